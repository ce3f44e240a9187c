/*
 * Hosts the quiz: on a fresh start it loads the main layout, adds the home page fragment into the
 * Content container and starts LoadImages.
 */
package com.torvilix.terraria_quiz;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.torvilix.terraria_quiz.FileReader.LoadImages;
import com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement.HomePage;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The fragment manager restores its fragments after a recreation, so adding here again
        // would stack a second home page and rerun the image load.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.Content, new HomePage()).commit();
            new LoadImages(this).execute();
        }
    }
}
