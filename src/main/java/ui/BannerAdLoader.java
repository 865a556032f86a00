/*
 * Runnable that builds an adaptive banner sized to the container's current width and loads it into
 * that container; it has to run after layout, because before layout the width is 0.
 */
package ui;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telralin.stoicquotes.R;

/**
 * Puts one banner, as wide as the laid-out container, in place of any banner it held.
 */
public final class BannerAdLoader implements Runnable {

    public final Activity activity;
    public final FrameLayout container;

    public BannerAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void run() {
        float density = activity.getResources().getDisplayMetrics().density;
        // Pixels to dp: a 1080 px container at density 3.0 gives a width of 360.
        int width = (int) (container.getWidth() / density);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner_ad_unit));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width));
        // Clearing the container first keeps it at exactly one banner when this runs again.
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
