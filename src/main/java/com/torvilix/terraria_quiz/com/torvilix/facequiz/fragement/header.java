/*
 * Sets up the shared header on a screen: its Back button sends a back key press to the activity,
 * and its doneFaces text shows the completed count read from the given Json object. The root view
 * must contain views with ids Back and doneFaces. All the work happens in the constructor, so
 * creating the object is enough.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.torvilix.terraria_quiz.FileReader.Json;
import com.torvilix.terraria_quiz.R;

public class header {



    public header(final Activity act,View Rootview,Json json)
    {


        ImageButton back = (ImageButton)Rootview.findViewById(R.id.Back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A down-up pair of key events makes the activity handle this tap like the
                // hardware back key.
                act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });

        int CelebrityCompleted = 0;
        // The count is read once, so the text does not change until a new header is built.
        CelebrityCompleted += json.getCelebrityCompleted();
        TextView doneCelebritys = (TextView)Rootview.findViewById(R.id.doneFaces);
        Log.d("Celebrity Quiz",CelebrityCompleted+"");

        doneCelebritys.setText(CelebrityCompleted+"");

    }

}
