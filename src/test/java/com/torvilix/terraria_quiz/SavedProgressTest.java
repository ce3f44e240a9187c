/*
 * Robolectric checks that progress survives restarts and updates of the levels. A first start
 * writes the asset levels to the saved file unchanged, and a later start reads the progress back
 * from that file. A saved file with an older json_version takes the new questions but keeps its
 * points and completion counts. The last test reads the image-name index that LoadImages builds
 * during launch.
 */
package com.torvilix.terraria_quiz;

import static com.torvilix.terraria_quiz.Screens.openRow;
import static com.torvilix.terraria_quiz.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.torvilix.terraria_quiz.FileReader.LoadImages;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SavedProgressTest {

    /**
     * Opens the list from the home page, so it only works straight after launch.
     */
    private static View niveauRow(ActivityController<MainActivity> app, int position) {
        Screens.click(app, R.id.levels);
        return ((ListView) app.get().findViewById(R.id.LevelsList)).getChildAt(position);
    }

    @Test
    public void progressIsSavedAndReadByALaterStart() throws Exception {
        ActivityController<MainActivity> first = Screens.launch();
        // A first start finds no saved file and writes the asset JSON as it is.
        assertEquals(Screens.assetLevels().toString(), Screens.saved().toString());
        Screens.click(first, R.id.levels);
        openRow(first, 0);
        Screens.click(first, R.id.answer2);
        // The first activity is torn down before the second launch, as a restart would.
        first.pause().stop().destroy();

        View colours = niveauRow(Screens.launch(), 0);

        assertEquals("1 / 2", text(colours, R.id.faces));
        assertEquals("10", text(colours, R.id.scoreCount));
    }

    @Test
    public void anUpdateTakesTheNewLevelsAndKeepsTheProgress() throws Exception {
        // json_version 0 is below the asset value of 1, which the update writes back.
        JSONObject old = Screens.assetLevels().put("json_version", 0);
        JSONObject colours = old.getJSONObject("N1").put("points", 15).put("completed", 1);
        // The asset text replaces this old question while the seeded 15 points and completed count
        // stay.
        colours.getJSONArray("levels").getJSONObject(1).put("question", "An old question?");
        Screens.save(old);
        ActivityController<MainActivity> app = Screens.launch();

        View row = niveauRow(app, 0);
        assertEquals("15", text(row, R.id.scoreCount));
        assertEquals("1 / 2", text(row, R.id.faces));
        openRow(app, 0);
        assertEquals("What colour is fresh grass?", text(app, R.id.question));
        assertEquals(1, Screens.saved().getInt("json_version"));
    }

    @Test
    public void imageNamesAreIndexedOnceTheAppHasStarted() {
        ActivityController<MainActivity> app = Screens.launch();

        // Keys join a niveau and a zero-based question index: N1-0 is the sky question, the first
        // one in the Colours niveau.
        HashMap<String, String> names = new LoadImages(app.get()).getBitmapFileNames();
        assertEquals(6, names.size());
        assertEquals("sky.png", names.get("N1-0"));
        assertEquals("sum.png", names.get("N2-1"));
        assertEquals("coin.png", names.get("N3-1"));
    }
}
