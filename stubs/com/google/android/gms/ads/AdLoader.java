// Stand-in for Google Mobile Ads (not served here): a load always succeeds with a stand-in
// native ad, delivered on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {

    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener listener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // The request is ignored here, whereas the library sends it with the ad unit id to fetch
        // an ad.
        new Handler(Looper.getMainLooper()).post(new Delivery(listener, new NativeAd("Stand-in ad " + adUnitId)));
    }

    public static final class Builder {

        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener listener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, listener);
        }
    }

    static final class Delivery implements Runnable {

        private final NativeAd.OnNativeAdLoadedListener listener;
        private final NativeAd ad;

        Delivery(NativeAd.OnNativeAdLoadedListener listener, NativeAd ad) {
            this.listener = listener;
            this.ad = ad;
        }

        @Override
        public void run() {
            listener.onNativeAdLoaded(ad);
        }
    }
}
