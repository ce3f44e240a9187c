/*
 * Builds, in the background, a map from keys such as N2-0 (Niveau 2, level index 0) to that
 * level's image name, reading the counts and names through Json. Each run replaces the static
 * maps, which the getters return once the task has finished.
 */
package com.torvilix.terraria_quiz.FileReader;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class LoadImages  extends AsyncTask<Integer, Void, LinkedHashMap<String,Bitmap>> {
    static LinkedHashMap<String, Bitmap> bitmaps;
    static HashMap<String,String> bitmapFileName;
    Context context;
    public LoadImages(Context context){
        this.context = context;
    }
    @Override
    protected LinkedHashMap<String,Bitmap> doInBackground(Integer... integers) {
        bitmaps = new LinkedHashMap<>();
        bitmapFileName =new HashMap<>();
        // Every new Json rereads the whole file, and one is built for each loop test and for each
        // level.
        for(int i = 1;i <= new Json(context,0).getAmoutNiveau();i++){
            for(int j = 0 ;j < new Json(context,i).getamoutLevels();j++){
                try {
                    Json JSON = new Json(context,i);
                    bitmapFileName.put("N"+i+"-"+(j),JSON.getImageName(j));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return  bitmaps;
    }
    public LinkedHashMap<String,Bitmap> getBitmaps(){
        return  bitmaps;
    }
    public HashMap<String,String> getBitmapFileNames(){
        return  bitmapFileName;
    }
    @Override
    protected void onPostExecute(LinkedHashMap<String,Bitmap> bitmap) {
        Log.d("background", bitmap.size()+"");
        super.onPostExecute(bitmap);
    }
}
