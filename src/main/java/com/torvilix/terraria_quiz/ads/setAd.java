/*
 * Loads a banner ad, as soon as it is constructed, into the AdView with id banner_bottom found
 * under the given root view.
 */
package com.torvilix.terraria_quiz.ads;

import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.torvilix.terraria_quiz.R;

public class setAd {
    InterstitialAd ad_popup;

    public setAd(View Rootview) {
        AdView ads = (AdView) Rootview.findViewById(R.id.banner_bottom);
        AdRequest adRequest = new AdRequest.Builder().build();
        ads.loadAd(adRequest);
    }
}
