package com.torvilix.terraria_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTheHomePage() {
        MainActivity activity = Screens.launch().get();

        assertNotNull(activity.findViewById(R.id.Logo));
        assertEquals("Levels", ((Button) activity.findViewById(R.id.levels)).getText().toString());
        assertEquals("Mute", ((Button) activity.findViewById(R.id.Mute)).getText().toString());
        assertEquals("Exit", ((Button) activity.findViewById(R.id.exit)).getText().toString());
    }
}
