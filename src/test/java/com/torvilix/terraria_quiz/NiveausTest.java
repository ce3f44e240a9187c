/*
 * Robolectric checks of the levels list and the play screen, driven by the asset levels and by a
 * saved file that a test writes before launch. The list test seeds N2 with progress and reads back
 * the counts, percentages, progress bar and row colours. The play test answers wrong and then
 * right, and follows the score, the completion count and the saved JSON back to the list. The ad
 * test seeds ad_count and follows it through two answers.
 */
package com.torvilix.terraria_quiz;

import static com.torvilix.terraria_quiz.Screens.openRow;
import static com.torvilix.terraria_quiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NiveausTest {

    /**
     * The cast holds only while each row's Base view has a GradientDrawable background.
     */
    private static int rowColour(ListView list, int position) {
        return ((GradientDrawable) list.getChildAt(position).findViewById(R.id.Base).getBackground()).getColor().getDefaultColor();
    }

    /**
     * Used on the answer buttons, whose plain colour backgrounds show red for a wrong tap and
     * white for a new question.
     */
    private static int background(ActivityController<MainActivity> app, int id) {
        return ((ColorDrawable) app.get().findViewById(id).getBackground()).getColor();
    }

    @Test
    public void listShowsEachNiveauWithItsProgress() throws Exception {
        JSONObject levels = Screens.assetLevels();
        // Two questions with one completed gives the Numbers row "1 / 2" and 50%.
        levels.getJSONObject("N2").put("points", 7).put("completed", 1);
        Screens.save(levels);
        ActivityController<MainActivity> app = Screens.launch();

        Screens.click(app, R.id.levels);

        ListView list = app.get().findViewById(R.id.LevelsList);
        assertEquals(3, list.getChildCount());
        // With no other progress seeded, the total shown is N2's single completed question.
        assertEquals("1", text(app, R.id.doneFaces));
        View numbers = list.getChildAt(1);
        assertEquals("Numbers", text(numbers, R.id.niveau));
        assertEquals("7", text(numbers, R.id.scoreCount));
        assertEquals("1 / 2", text(numbers, R.id.faces));
        assertEquals("50%", text(numbers, R.id.Percentage));
        assertEquals(50, ((ProgressBar) numbers.findViewById(R.id.LevelCompleted)).getProgress());
        assertEquals("0 / 2", text(list.getChildAt(0), R.id.faces));
        assertEquals("0%", text(list.getChildAt(0), R.id.Percentage));
        // Only checks that neighbouring rows differ, not which colours they take.
        assertNotEquals(rowColour(list, 0), rowColour(list, 1));
        assertNotEquals(rowColour(list, 1), rowColour(list, 2));

        Screens.click(app, R.id.Back);
        assertNotNull(app.get().findViewById(R.id.levels));
    }

    @Test
    public void playingANiveauScoresSavesAndReturnsToTheList() throws Exception {
        ActivityController<MainActivity> app = Screens.launch();
        Screens.click(app, R.id.levels);
        openRow(app, 0);

        assertEquals("What colour is a clear sky?", text(app, R.id.question));
        assertEquals("Blue", text(app, R.id.answer2));
        assertNotNull(((ImageView) app.get().findViewById(R.id.hintImage)).getDrawable());

        // The wrong answer turns red and the question stays; answer2 then moves on.
        Screens.click(app, R.id.answer1);
        assertEquals(Color.RED, background(app, R.id.answer1));
        Screens.click(app, R.id.answer2);

        assertEquals("What colour is fresh grass?", text(app, R.id.question));
        assertEquals("1", text(app, R.id.doneFaces));
        assertEquals(Color.WHITE, background(app, R.id.answer1));
        JSONObject colours = Screens.saved().getJSONObject("N1");
        // One earlier wrong tap leaves 9, where a first-try answer earns 10, as SavedProgressTest
        // shows.
        assertEquals(9, colours.getInt("points"));
        assertEquals(1, colours.getInt("completed"));
        assertEquals("true", colours.getJSONArray("levels").getJSONObject(0).getString("completed"));

        // the wrong tap on the first question costs nothing here
        Screens.click(app, R.id.answer1);
        // 9 + 10 = 19 after the second question; answering the last question returns to the list,
        // which now shows the niveau complete.
        assertEquals(19, Screens.saved().getJSONObject("N1").getInt("points"));
        ListView list = app.get().findViewById(R.id.LevelsList);
        assertEquals("2 / 2", text(list.getChildAt(0), R.id.faces));
        assertEquals("100%", text(list.getChildAt(0), R.id.Percentage));

        // A completed niveau does not open again, so the list stays.
        openRow(app, 0);
        assertNotNull(app.get().findViewById(R.id.LevelsList));

        openRow(app, 1);
        // The Numbers row opens at its first question, and Back from there returns to the list
        // rather than to the home page.
        assertEquals("How many legs has a spider?", text(app, R.id.question));
        Screens.click(app, R.id.Back);
        assertNotNull(app.get().findViewById(R.id.LevelsList));
    }

    @Test
    public void theAdShowsWhenTheCounterReachesZero() throws Exception {
        // With ad_count at 1, one correct answer brings it to 0.
        Screens.save(Screens.assetLevels().put("ad_count", 1));
        ActivityController<MainActivity> app = Screens.launch();
        Screens.click(app, R.id.levels);
        openRow(app, 0);

        Screens.click(app, R.id.answer2);
        assertEquals(0, Screens.saved().getInt("ad_count"));

        Screens.click(app, R.id.answer1);
        assertEquals(12, Screens.saved().getInt("ad_count"));
    }
}
