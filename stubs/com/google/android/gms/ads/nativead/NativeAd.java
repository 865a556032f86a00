// Stand-in for Google Mobile Ads (not served here): a native ad with a headline.
package com.google.android.gms.ads.nativead;

public class NativeAd {

    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
