/*
 * Checks the home page after launch: the labels of its three buttons, and a logo whose zoom
 * animation gives way to another and then returns as the same object, so the zoom in and out keeps
 * repeating.
 */
package com.torvilix.terraria_quiz;

import static com.torvilix.terraria_quiz.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.animation.Animation;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchShowsTheHomePageWithItsLogoZoomingInAndOut() {
        ActivityController<MainActivity> app = Screens.launch();

        assertEquals("Levels", text(app, R.id.levels));
        assertEquals("Mute", text(app, R.id.Mute));
        assertEquals("Exit", text(app, R.id.exit));
        ImageView logo = app.get().findViewById(R.id.Logo);
        // Kept so the later checks can compare animations by identity.
        Animation zoomin = logo.getAnimation();
        // each frame moves the animation on by one frame's time: 70 frames pass its second
        for (int i = 0; i < 14; i++) Screens.frames();
        // After 70 frames the logo runs another animation, and 70 more bring back this very
        // object.
        assertNotSame(zoomin, logo.getAnimation());
        for (int i = 0; i < 14; i++) Screens.frames();
        assertSame(zoomin, logo.getAnimation());
    }
}
