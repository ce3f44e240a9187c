/*
 * A fragment whose onCreateView returns null, so it shows no view of its own.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Levels extends Fragment {

    private int Facesdone = 0;
    private int faces;
    private int Niveau = 0;
    private int currentFaceCheck;
    private int k = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A null view means the fragment adds nothing to its container.
        return null;
    }
}
