/*
 * Home screen with a looping logo animation and three buttons. Levels replaces the Content
 * container with the Niveaus list and keeps this screen on the back stack. Exit finishes the
 * activity. Mute switches background sound between pause and play. The mute state lives in a
 * static field, so a new HomePage view shows the same label and sound state as before.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.torvilix.terraria_quiz.R;
import com.torvilix.terraria_quiz.backgroundSound;

public class HomePage extends Fragment {

    /**
     * True means sound is on and the button reads "Mute". Being static, the value lasts across
     * HomePage instances while the process runs, and onCreateView applies it again.
     */
    private static boolean toggleMute = true;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View Rootview = inflater.inflate(R.layout.fragment_home, container, false);
        Animation zoomin = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomin);
        Animation zoomout = AnimationUtils.loadAnimation(getActivity(), R.anim.zoomout);
        Animation rotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation);
        final ImageView logo = (ImageView) Rootview.findViewById(R.id.Logo);

        final Button mute = (Button)Rootview.findViewById(R.id.Mute);

        // On the first visit the sound is only set up. Later visits take toggleMute and set the
        // button text, the colour and the playback to match.
        if(!new backgroundSound(getActivity()).isLoaded()) {
            new backgroundSound(getActivity()).initialize();
        }
        else
        {
            if(toggleMute == false)
            {
                toggleMute = false;
                mute.setText("Unmute");
                mute.setTextColor(Color.RED);
                new backgroundSound(getActivity()).pause();

            }
            else {
                toggleMute = true;
                mute.setText("Mute");
                mute.setTextColor(Color.rgb(44,45,46));
                new backgroundSound(getActivity()).play();
            }
        }
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/terraria-font.ttf");
        // Each setAnimation call replaces the one before it. The loop is driven by the
        // startAnimation call and the listeners below.
        logo.setAnimation(zoomin);
        logo.setAnimation(zoomout);
        logo.setAnimation(rotate);

        // zoom in and out alternately, forever
        logo.startAnimation(zoomin);
        // When each animation ends it starts the other one, so zoom-in and zoom-out take turns for
        // as long as the view exists.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logo.startAnimation(zoomout);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

        });
        zoomout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                logo.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ((Button) Rootview.findViewById(R.id.levels)).setTypeface(font);
        ((Button) Rootview.findViewById(R.id.levels)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("2131492920", "Levels clicked");
                // The back-stack entry lets the back key return from Niveaus to this screen.
                getFragmentManager().beginTransaction().replace(R.id.Content, new Niveaus()).addToBackStack("Homepage").commit();
            }
        });

        ((Button) Rootview.findViewById(R.id.exit)).setTypeface(font);
        ((Button) Rootview.findViewById(R.id.exit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        ((Button) Rootview.findViewById(R.id.Mute)).setTypeface(font);
        ((Button) Rootview.findViewById(R.id.Mute)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the static toggleMute and updates the label, colour and playback together,
                // so onCreateView restores the same state next time.
                if(toggleMute)
                {

                    toggleMute = false;
                    mute.setText("Unmute");
                    mute.setTextColor(Color.RED);
                    new backgroundSound(getActivity()).pause();
                }
                else
                {
                    toggleMute = true;
                    mute.setText("Mute");
                    mute.setTextColor(Color.rgb(44, 45, 46));
                    new backgroundSound(getActivity()).play();
                }
            }
        });
        return Rootview;
    }



}
