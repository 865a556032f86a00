/*
 * Load listener for a native ad: it keeps the ad, registers itself as MainActivity's sheet
 * callback and switches the exit sheet on; its Exit action finishes that activity.
 */
package listeners;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telralin.stoicquotes.MainActivity;

import callbacks.BottomSheetCallback;

/**
 * Keeps the loaded native ad and arms the home screen's exit sheet with it.
 */
public final class NativeAdCallback implements NativeAd.OnNativeAdLoadedListener, BottomSheetCallback {

    public final MainActivity activity;
    public NativeAd nativeAd;

    public NativeAdCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // The ad is stored before the two activity fields are set, so once showBottomSheet is
        // true, getNativeAd already returns the ad.
        nativeAd = ad;
        activity.sheetCallback = this;
        activity.showBottomSheet = true;
    }

    @Override
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    @Override
    public void onExit() {
        activity.finish();
    }
}
