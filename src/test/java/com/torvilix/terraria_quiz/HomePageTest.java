/*
 * Robolectric checks of the home page: the background music plays and loops after launch, the mute
 * toggle keeps its label, colour and playback through a trip to the levels list and back, and Exit
 * finishes the activity. Each test starts through Screens.launch, which resets the static mute and
 * sound state that earlier tests leave behind.
 */
package com.torvilix.terraria_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void musicPlaysAndLoops() {
        // The prepared event comes through the looper, after initialize has attached its listener.
        Screens.launch();

        // The player is reached through the class rather than the activity, so the same player
        // serves every screen.
        assertTrue(backgroundSound.mp.isPlaying());
        assertTrue(backgroundSound.mp.isLooping());
    }

    @Test
    public void muteStateHoldsAcrossAReturnToTheHomePage() {
        ActivityController<MainActivity> app = Screens.launch();

        // The first tap mutes; assertMute then expects the Unmute label in red with the music
        // stopped.
        Screens.click(app, R.id.Mute);
        assertMute(app, "Unmute", Color.RED, false);

        // A rebuilt home page must read the mute state that was kept, not fall back to its
        // default.
        Screens.click(app, R.id.levels);
        Screens.click(app, R.id.Back);
        assertMute(app, "Unmute", Color.RED, false);

        Screens.click(app, R.id.Mute);
        // The second tap undoes the mute: the label goes back to Mute, the colour to the grey
        // rgb(44, 45, 46), and the music plays again.
        assertMute(app, "Mute", Color.rgb(44, 45, 46), true);
    }

    /**
     * Checks label, text colour and playback together, so a screen that shows one state while the
     * player is in the other fails.
     */
    private static void assertMute(ActivityController<MainActivity> app, String label, int color, boolean playing) {
        Button mute = app.get().findViewById(R.id.Mute);
        assertEquals(label, mute.getText().toString());
        assertEquals(color, mute.getCurrentTextColor());
        assertEquals(playing, backgroundSound.mp.isPlaying());
    }

    @Test
    public void exitFinishesTheActivity() {
        ActivityController<MainActivity> app = Screens.launch();

        Screens.click(app, R.id.exit);

        assertTrue(app.get().isFinishing());
    }
}
