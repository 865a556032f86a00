package ui;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telralin.stoicquotes.activities.QuoteDetailActivity;

/**
 * Hands the loaded interstitial to the pager screen, which shows it after some page changes.
 */
public final class InterstitialCallback extends InterstitialAdLoadCallback {

    public final QuoteDetailActivity activity;

    public InterstitialCallback(QuoteDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        // This only stores the ad; the pager screen decides when to show it. A later load replaces
        // it.
        activity.interstitialAd = ad;
    }
}
