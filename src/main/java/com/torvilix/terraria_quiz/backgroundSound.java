/*
 * Holds a single looping background-music MediaPlayer in a static field, so every instance
 * controls the same player. initialize creates it from the raw bg_sound resource and sets the
 * static flag that isLoaded reports.
 */
package com.torvilix.terraria_quiz;

import android.content.Context;
import android.media.MediaPlayer;

public class backgroundSound {
    Context context;
    static  boolean isLoaded = false;
    static  MediaPlayer mp;
    public backgroundSound(Context context){
        this.context = context;
    }
    public void initialize() {

        mp =MediaPlayer.create(context, R.raw.bg_sound);

        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();

                mp.setLooping(true);
            }
        });
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
     // The flag is set as soon as setup returns, not when playback actually starts.
     isLoaded =true;
    }

    public boolean isLoaded(){
        return isLoaded;
    }
    /**
     * play and pause use the shared static player, so initialize must have run on some instance
     * first.
     */
    public void play(){
                mp.start();
    }public void pause(){

                mp.pause();
    }

}
