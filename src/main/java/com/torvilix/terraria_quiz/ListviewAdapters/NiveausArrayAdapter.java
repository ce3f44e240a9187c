/*
 * Shows one list row per niveau, built from four parallel lists that share an index: score,
 * completed levels, total levels and name. getView fills each row with the name, the score, a
 * "completed / total" count and a percentage on a progress bar, and colours the row background.
 * Row colours come from currentColor, a counter kept across getView calls, so a row's colour
 * follows the order in which rows are built and not its position. getCount reads the size of
 * score, so every other list needs at least that many items.
 */
package com.torvilix.terraria_quiz.ListviewAdapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torvilix.terraria_quiz.ColorsListNiveau;
import com.torvilix.terraria_quiz.R;

import java.util.ArrayList;

public class NiveausArrayAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList<Integer> score;
    private ArrayList<String> NiveaNames;
    private ArrayList<Integer> CompLevels;
    private ArrayList<Integer> Levels;
    /**
     * Index into the ColorsListNiveau list. It moves forward once per getView call, so scrolling
     * back can repaint a row in a different colour.
     */
    private int currentColor = 0;

    /**
     * Levels is also handed to the superclass, but getCount and getView read the four lists
     * directly by position.
     */
    public NiveausArrayAdapter(Context context, ArrayList<Integer> score, ArrayList<Integer> CompLevels, ArrayList<Integer> Levels, ArrayList<String> NiveaNames) {
        super(context, 0, Levels);
        this.context = context;
        this.score = score;
        this.CompLevels = CompLevels;
        this.Levels = Levels;
        this.NiveaNames = NiveaNames;
        Log.d("Friend Quiz",score.size()+"");
    }

    @Override
    public int getCount() {
        // The row count comes from score, not from the Levels list given to the superclass.
        return score.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns no item, so click handlers work from the position only (Niveaus turns it into a
        // niveau number).
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and every field is set again below, so nothing from its
        // old position stays on screen.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.niveau_item, parent, false);
        }
        Log.d("Friend Quiz","getView Called  1 ");
        // The font is loaded from assets again for every row that is bound.
        Typeface font = Typeface.createFromAsset(this.context.getAssets(), "fonts/terraria-font.ttf");

        TextView scoreTitle = (TextView)convertView.findViewById(R.id.scoreTitle);
        TextView facesTitle = (TextView)convertView.findViewById(R.id.facesTitle);
        TextView niveau = (TextView)convertView.findViewById(R.id.niveau);
        TextView scores = (TextView)convertView.findViewById(R.id.scoreCount);
        TextView faces = (TextView)convertView.findViewById(R.id.faces);
        TextView percentage = (TextView)convertView.findViewById(R.id.Percentage);
        LinearLayout Base = (LinearLayout) convertView.findViewById(R.id.Base);
        // The cast on the next line needs bg_niveau_items to be a shape drawable. mutate() gives
        // this row its own colour instead of sharing one with every row.
        Base.setBackgroundResource(R.drawable.bg_niveau_items);
        GradientDrawable Base_bg = (GradientDrawable)Base.getBackground().mutate();
        ArrayList<Integer> colors = new ColorsListNiveau().getColorArrayList();
        // cycle through the colour list, wrapping around at the end
        if((currentColor ) == colors.size()){
            currentColor = 0;
        }
        Log.d("Friend Quiz","getView Called  2 ");

        // With three colours, successive calls use indexes 0, 1, 2, then wrap to 0 through the
        // check above.
        Base_bg.setColor(colors.get(currentColor));
        currentColor++;
        ProgressBar completed = (ProgressBar)convertView.findViewById(R.id.LevelCompleted);
        // A total of zero would make the division meaningless, so that case, and zero completed,
        // both show 0%. Example: 7 of 20 gives 7/20 = 0.35, times 100 rounds to 35, shown as
        // "35%".
        if(Levels.get(position)!= 0 && CompLevels.get(position)!= 0)
        {
            completed.setProgress(Math.round(((float)CompLevels.get(position)/Levels.get(position))*100));
            percentage.setText(Math.round(((float)CompLevels.get(position)/Levels.get(position))*100)+"%");
        }
        else
        {
            completed.setProgress(0);
            percentage.setText("0%");
        }
        Log.d("Friend Quiz","getView Called  3 ");
        // The max is 100 so the bar matches the percentage scale used above.
        completed.setMax(100);

        scoreTitle.setTypeface(font);
        facesTitle.setTypeface(font);
        niveau.setTypeface(font);
        scores.setTypeface(font);
        faces.setTypeface(font);
        percentage.setTypeface(font);

        niveau.setText(NiveaNames.get(position));
        scores.setText( String.valueOf(score.get(position)));
        // Shown as completed over total, for example "7 / 20".
        faces.setText( String.valueOf(CompLevels.get(position)) + " / " +  String.valueOf(Levels.get(position)));
        Log.d("Friend Quiz","getView Called   ");

        return convertView;
    }
}
