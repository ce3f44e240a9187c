/*
 * Supplies six fixed opaque RGB colour values, built into a new list on each call, so a caller can
 * change its list without affecting later calls.
 */
package com.torvilix.terraria_quiz;

import android.graphics.Color;

import java.util.ArrayList;

public class ColorsListNiveau {
    public ColorsListNiveau(){

    }
    public ArrayList<Integer> getColorArrayList(){
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(224,210,52));
        colors.add(Color.rgb(145,224,52));
        colors.add(Color.rgb(52,224,137));
        colors.add(Color.rgb(52,214,224));
        colors.add(Color.rgb(224,52,145));
        colors.add(Color.rgb(52,161,224));
        return colors;
    }
}
