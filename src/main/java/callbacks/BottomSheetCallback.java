package callbacks;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What the exit sheet shows, and what its Exit button does.
 */
public interface BottomSheetCallback {

    /**
     * Read when the sheet's view is built, so it must be non-null by then.
     */
    NativeAd getNativeAd();

    /**
     * Called after the sheet is dismissed.
     */
    void onExit();
}
