package com.torvilix.terraria_quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTheHomePageWithItsLogoZoomingInAndOut() {
        MainActivity activity = Screens.launch().get();

        assertEquals("Levels", ((Button) activity.findViewById(R.id.levels)).getText().toString());
        assertEquals("Mute", ((Button) activity.findViewById(R.id.Mute)).getText().toString());
        assertEquals("Exit", ((Button) activity.findViewById(R.id.exit)).getText().toString());
        ImageView logo = activity.findViewById(R.id.Logo);
        Animation zoomin = logo.getAnimation();
        // each frame moves the animation on by one frame's time: 70 frames pass its second
        for (int i = 0; i < 14; i++) Screens.frames();
        assertNotSame(zoomin, logo.getAnimation());
        for (int i = 0; i < 14; i++) Screens.frames();
        assertSame(zoomin, logo.getAnimation());
    }
}
