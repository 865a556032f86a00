/*
 * Robolectric tests for the ads and the back button: one banner per screen sized to its container,
 * the interstitial after page changes, the exit sheet once a native ad has loaded, back with the
 * drawer open, and the two-press exit. Each test starts from Screens.reset, and the Screens.pass
 * calls move time forward between steps.
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.telralin.stoicquotes.activities.QuoteDetailActivity;
import com.telralin.stoicquotes.activities.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ui.BottomSheetFragment;

@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
    @Before
    public void setUp()
    {
        Screens.reset();
    }

    @Test
    public void eachScreenHasOneBannerAsWideAsItsContainer()
    {
        ActivityController<QuotesActivity> controller = Robolectric.buildActivity(QuotesActivity.class,
                new Intent().putExtra("author_id", "seneca")).setup();
        Screens.pass(50);
        // The pause and resume between the two waits must still leave exactly one banner.
        controller.pause().resume();
        Screens.pass(50);
        FrameLayout container = controller.get().findViewById(R.id.ad_view_container);
        assertEquals(1, container.getChildCount());
        AdView banner = (AdView) container.getChildAt(0);
        assertTrue(container.getWidth() > 0);
        float density = container.getResources().getDisplayMetrics().density;
        // This is the same conversion BannerAdLoader makes: container pixels divided by density,
        // cut to an int.
        assertEquals((int) (container.getWidth() / density), banner.getAdSize().getWidth());
    }

    @Test
    public void everySeventhPageChangeShowsTheInterstitial()
    {
        QuoteDetailActivity detail = Screens.start(QuoteDetailActivity.class,
                new Intent().putExtra("INCOMING ACTIVITY", "QUOTES").putExtra("author_id", "seneca"));
        ViewPager pager = detail.findViewById(R.id.single_quote_viewpager);
        for (int i = 1; i <= 14; i++)
        {
            // i % 2 alternates between pages 1, 0, 1 and so on, so every call is a page change.
            pager.setCurrentItem(i % 2, false);
            // Integer division expects 0 shows after changes 1 to 6, 1 show after changes 7 to 13
            // and 2 shows at change 14.
            assertEquals(i / 7, detail.interstitialAd.shows);
        }
    }

    @Test
    public void backOpensTheExitSheetOnceTheNativeAdHasCome()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // The native ad has loaded by the time start returns, so back must open the sheet.
        assertTrue(home.showBottomSheet);
        home.onBackPressed();
        Screens.pass(50);
        BottomSheetFragment sheet = (BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        assertTrue(((TextView) sheet.getView().findViewById(R.id.sheet_headline)).getText().toString().startsWith("Stand-in ad"));
        sheet.dismiss();
        Screens.pass(50);
        // Dismissing the sheet must leave home running.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        Screens.pass(50);
        sheet = (BottomSheetFragment) home.getSupportFragmentManager().findFragmentByTag("BottomSheet");
        // Exit on a new sheet must finish home.
        sheet.getView().findViewById(R.id.sheet_exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithTheDrawerOpenOnlyClosesIt()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        // the drawer slides shut as frames are drawn
        for (int i = 0; i < 30; i++)
        {
            Screens.pass(16);
            // Each of the 30 rounds lets 16 ms pass and then draws the whole window into a bitmap,
            // about 480 ms in all.
            home.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // With the drawer open, back must neither open the sheet nor finish home.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("BottomSheet"));
        assertFalse(home.isFinishing());
    }

    @Test
    public void twoBacksWithin2sExitButNotAfter()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // as before the native ad has come
        home.showBottomSheet = false;
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 the window started by the first press is over, so the next press counts as a
        // first press again, and only the third press, right after it, exits.
        Screens.pass(2000);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
