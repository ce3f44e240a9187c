/*
 * Quiz screen for one niveau. The niveau number comes from the fragment arguments and is used to
 * open Json. loadQuestion reads the completed count to choose the next unanswered question, shows
 * its hint image, question and four answers, and goes back to Niveaus once every question is done.
 * Tapping the right answer records points less the wrong-tap penalty, marks the question done, may
 * show an interstitial ad, and calls loadQuestion again. Wrong taps turn the button red and add to
 * the penalty.
 */
package com.torvilix.terraria_quiz.com.torvilix.facequiz.fragement;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.torvilix.terraria_quiz.FileReader.Json;
import com.torvilix.terraria_quiz.FileReader.LargeBitmap;
import com.torvilix.terraria_quiz.R;

import java.io.IOException;

import org.json.JSONException;

public class answerPage extends Fragment {
    /**
     * minusPoints grows by one for each wrong tap on the current question. It is passed to
     * addPoints with the right answer.
     */
    private int Niveau = 0,currentQuestion,minusPoints = 0;
    private String image_Name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_answer, container, false);
        try {
            // Set by Niveaus as the row position plus one. If no arguments bundle was set,
            // getArguments() returns null and this line throws.
            Niveau = getArguments().getInt("Niveau");
            final Json json = new Json(getActivity(),getArguments().getInt("Niveau"));
            loadQuestion(rootView,json);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return rootView;
    }



    private void loadQuestion(final View rootView, final Json json) throws IOException {

        // Both are reset for each question so that wrong taps from the last question do not reduce
        // the next one's points.
        currentQuestion = 0;
        minusPoints = 0;
        int CelebrityCompleted=0;
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/terraria-font.ttf");

        ImageView hintImage = (ImageView) rootView.findViewById(R.id.hintImage);
        final Button answer1 = (Button) rootView.findViewById(R.id.answer1);
        final Button answer2 = (Button) rootView.findViewById(R.id.answer2);
        final Button answer3 = (Button) rootView.findViewById(R.id.answer3);
        final Button answer4 = (Button) rootView.findViewById(R.id.answer4);
        ImageButton back = (ImageButton) rootView.findViewById(R.id.Back);
        TextView completed_Points = (TextView) rootView.findViewById(R.id.doneFaces);
        TextView question = (TextView) rootView.findViewById(R.id.question);

        // A new interstitial is created and starts loading each time a question loads. The close
        // listener requests a fresh ad so the same object can be shown again.
        final InterstitialAd ad_popup = new InterstitialAd(getActivity());
        ad_popup.setAdUnitId(getResources().getString(R.string.ad_popup));
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_popup.loadAd(adRequest);
        ad_popup.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial(ad_popup);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a down-up pair of back key events so the activity treats the tap like the
                // hardware back key.
                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                getActivity().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            }
        });

        // The completed count is also the index of the next question: with 3 done, question index
        // 3 (the fourth) is shown.
        currentQuestion = json.getNiveaLevelCompleted();

        // Every question is answered. Niveaus replaces this screen without a back-stack entry, and
        // nothing else is set up.
        if(currentQuestion >= json.getamoutLevels())
        {
            getFragmentManager().beginTransaction().replace(R.id.Content, new Niveaus()).commit();
            return;
        }

        Matrix matrix = new Matrix();
        LargeBitmap lBM = new LargeBitmap();
        // The photo is decoded from assets under photos/, sampled with 250 by 250 as the target
        // size.
        Bitmap hintBit = lBM.decodeSampledBitmapFromFile(getResources().getAssets().open("photos/"+json.getImageName(currentQuestion)), 250, 250);


        // scale small images up to at least 200px
        if (200 > hintBit.getWidth())
            matrix.postScale(200 / (float) hintBit.getWidth(), 200 / (float) hintBit.getWidth());
        else if (200 > hintBit.getHeight())
            matrix.postScale(200 / (float) hintBit.getHeight(), 200 / (float) hintBit.getHeight());
        answer1.setTypeface(font);
        answer2.setTypeface(font);
        answer3.setTypeface(font);
        answer4.setTypeface(font);
        question.setTypeface(font);

        answer1.setText(json.getAnswer1(currentQuestion));
        answer2.setText(json.getAnswer2(currentQuestion));
        answer3.setText(json.getAnswer3(currentQuestion));
        answer4.setText(json.getAnswer4(currentQuestion));
        question.setText(json.getQuestion(currentQuestion));

        answer1.setBackgroundColor(Color.WHITE);
        answer2.setBackgroundColor(Color.WHITE);
        answer3.setBackgroundColor(Color.WHITE);
        answer4.setBackgroundColor(Color.WHITE);

        // The scale matrix is applied by copying the bitmap through it.
        hintImage.setImageBitmap(Bitmap.createBitmap(hintBit, 0, 0, hintBit.getWidth(), hintBit.getHeight(), matrix, false));
        CelebrityCompleted += json.getCelebrityCompleted();
        completed_Points.setText(CelebrityCompleted + "");

        // The right answer is the button whose text equals the face name, ignoring case. Each
        // button gets a new listener here, which replaces the one from the last question. If no
        // text matches, all four buttons count as wrong.
        if(json.getFaceName(currentQuestion).equalsIgnoreCase(json.getAnswer1(currentQuestion)))
        {
            answer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Order matters: points take the current penalty, then the question is
                        // marked done, and only then can loadQuestion read the new completed count
                        // to move on.
                        json.addPoints(currentQuestion,minusPoints);
                        json.setLevelCompleted(currentQuestion);
                        checkAd(json,ad_popup);
                        loadQuestion(rootView,json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            answer1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The red background stays until the next loadQuestion sets it back to white.
                    // Each tap adds one to the penalty, including repeat taps on the same button.
                    answer1.setBackgroundColor(Color.RED);
                    minusPoints++;
                }
            });
        }

        if(json.getFaceName(currentQuestion).equalsIgnoreCase(json.getAnswer2(currentQuestion)))
        {
            answer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        json.addPoints(currentQuestion,minusPoints);
                        json.setLevelCompleted(currentQuestion);
                        checkAd(json,ad_popup);
                        loadQuestion(rootView,json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            answer2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer2.setBackgroundColor(Color.RED);
                    minusPoints++;
                }
            });
        }

        if(json.getFaceName(currentQuestion).equalsIgnoreCase(json.getAnswer3(currentQuestion)))
        {
            answer3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        json.addPoints(currentQuestion,minusPoints);
                        json.setLevelCompleted(currentQuestion);
                        checkAd(json,ad_popup);
                        loadQuestion(rootView,json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            answer3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer3.setBackgroundColor(Color.RED);
                    minusPoints++;
                }
            });
        }

        if(json.getFaceName(currentQuestion).equalsIgnoreCase(json.getAnswer4(currentQuestion)))
        {
            answer4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        json.addPoints(currentQuestion,minusPoints);
                        json.setLevelCompleted(currentQuestion);
                        checkAd(json,ad_popup);
                        loadQuestion(rootView,json);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        else
        {
            answer4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer4.setBackgroundColor(Color.RED);
                    minusPoints++;
                }
            });
        }
    }

    /**
     * Counts down correct answers between ads. At zero the counter is reset and the ad is shown;
     * otherwise it goes down by one. With a count of 2, the next two correct answers bring it to 1
     * and then 0, and the third shows the ad. A JSONException is only printed.
     */
    private void checkAd(Json JSON,InterstitialAd ad_popup)
    {
        try {
            Log.d("celebrity quiz", "ad count " + JSON.getAdCount() + "   Name: ");
            if (JSON.getAdCount() == 0) {
                JSON.resetAdCount();
                ad_popup.show();
            } else {
                JSON.minusAdCount();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new request reloads the interstitial after it closes, so a later checkAd can show it
     * again.
     */
    private void requestNewInterstitial(InterstitialAd popup) {
        AdRequest adRequest = new AdRequest.Builder().build();
        popup.loadAd(adRequest);
    }

}
