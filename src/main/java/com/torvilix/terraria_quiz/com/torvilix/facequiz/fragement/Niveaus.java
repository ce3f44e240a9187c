/*
 * Lists every niveau with its progress and opens the quiz screen for the one tapped. A single Json
 * object is moved to each niveau number in turn, and its score, completed count, level total and
 * name are copied into four parallel lists for NiveausArrayAdapter. A tap passes the 1-based
 * niveau number to answerPage. The banner ad and the header (back button and completed count) are
 * set up last.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.torvilix.terraria_quiz.FileReader.Json;
import com.torvilix.terraria_quiz.ListviewAdapters.NiveausArrayAdapter;
import com.torvilix.terraria_quiz.R;
import com.torvilix.terraria_quiz.ads.setAd;

import java.util.ArrayList;

public class Niveaus extends Fragment {

    private int niveau = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View Rootview = inflater.inflate(R.layout.fragment_niveaus, container, false);
        ArrayList<Integer> score = new ArrayList<>();
        ArrayList<Integer> CompLevels = new ArrayList<>();
        ArrayList<Integer> Levels = new ArrayList<>();
        ArrayList<String> niveaNames = new ArrayList<>();
        DisplayMetrics display = getActivity().getResources().getDisplayMetrics();
        float screenWidth = (display.widthPixels + 10) / display.density;
        final ListView Listlevels = (ListView)Rootview.findViewById(R.id.LevelsList);
        // Opened on niveau 1; editNiveau in the loop below moves it to each niveau in turn.
        final Json JSON = new Json(getActivity(),1);
        // Runs from 0 up to and including the count, skipping 0, so niveaus 1 to count are read.
        // With a count of 3, niveaus 1, 2 and 3 fill list positions 0, 1 and 2.
        for(int i = 0; i <= JSON.getAmoutNiveau(); i++)
        {
            Log.d("QUIZ",i+"");
            if(i != 0)
            {
                // Called before the four getters, which take no niveau number, so each set of
                // values belongs to niveau i.
                JSON.editNiveau(i);
                score.add(JSON.getNiveauPoints());
                CompLevels.add(JSON.getNiveaLevelCompleted());
                Levels.add(JSON.getamoutLevels());
                niveaNames.add(JSON.getNiveauName());
            }
        }


        NiveausArrayAdapter adapter = new NiveausArrayAdapter(getActivity(),score,CompLevels,Levels,niveaNames);
        Log.e("fd","fd");
        Listlevels.setAdapter(adapter);
        Log.e("gg","gg");

        Listlevels.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.d("face Quiz","item clicked");
                final Bundle bundle = new Bundle();
                answerPage Levels = new answerPage();
                // Turns the 0-based row into the 1-based niveau number used in the loop: row 0
                // opens niveau 1.
                bundle.putInt("Niveau",position+1);
                Levels.setArguments(bundle);
                // The back-stack entry lets the back key return to this list from the quiz.
                getFragmentManager().beginTransaction().replace(R.id.Content, Levels).addToBackStack("Niveaus").commit();
            }
        });


        new setAd(Rootview);
        new header(getActivity(),Rootview,JSON);
        return Rootview;
    }

}
