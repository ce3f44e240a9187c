/*
 * A fragment whose onCreateView returns null, so it adds no view to its container.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

public class answer extends Fragment {
    int niveau;
    String inputedName = "",image_Name = "";
    private float upDown;
    private LinearLayout top_inputHolder = null;

    HashMap<Integer,Character> inputedNameArray = new HashMap<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With no view returned, nothing from this fragment appears on screen.
        return null;
    }
}
