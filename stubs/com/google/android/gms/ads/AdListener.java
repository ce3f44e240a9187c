// Stand-in for Google's mobile ads, which no registry here serves: the callback for a closed ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
