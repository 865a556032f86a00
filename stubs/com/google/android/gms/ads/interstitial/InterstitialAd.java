// Stand-in for Google Mobile Ads (not served here): a load always succeeds on the main looper;
// show() displays nothing and only counts that it was asked to.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    /** How many times show() was called. */
    public int shows = 0;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Always reports a loaded ad; the SDK can fail to load instead.
        new Handler(Looper.getMainLooper()).post(new Delivery(callback));
    }

    public void show(Activity activity) {
        shows++;
    }

    static final class Delivery implements Runnable {

        private final InterstitialAdLoadCallback callback;

        Delivery(InterstitialAdLoadCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            callback.onAdLoaded(new InterstitialAd());
        }
    }
}
