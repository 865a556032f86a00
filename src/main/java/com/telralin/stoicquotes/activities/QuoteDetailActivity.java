/*
 * Shows quotes full screen in a swipeable pager, starting at the passed position. The INCOMING
 * ACTIVITY extra selects the data source: it holds either one author's quotes or all favourites,
 * newest first. An interstitial ad is requested on creation. A page listener counts page changes
 * and shows the ad once enough changes have passed and an ad object is present. The system bars
 * and action bar are hidden before the layout is set.
 */
package com.telralin.stoicquotes.activities;

import ui.BannerAdLoader;
import ui.InterstitialCallback;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewpager.widget.ViewPager;

import app.quotes.list.CursorPagerAdapter;
import database.FavouritesDatabase;

import com.telralin.stoicquotes.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

public class QuoteDetailActivity extends AppCompatActivity
{
    /**
     * Default position when the position extra is missing, so the pager starts on the first page.
     */
    public static final int NONE = 0;
    /**
     * This file never assigns it. While it stays null, the listener shows nothing and the count
     * keeps rising.
     */
    public InterstitialAd interstitialAd;
    /**
     * Compared before it is incremented. It is reset only when an ad is actually shown.
     */
    public int viewedCount = 0;      // Track number of views
    public int adInterval = 6;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Configure the system bars through the insets controller
        View decorView =getWindow().getDecorView();
        WindowInsetsControllerCompat windowInsetsControllerCompat = ViewCompat.getWindowInsetsController(decorView);
        if (windowInsetsControllerCompat != null)
        {
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars());
            // Hidden bars reappear briefly when the user swipes from the edge, then hide again.
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }

        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar. Otherwise the action bar is hidden before
        // the layout is set.
        Objects.requireNonNull(actionBar).hide();
        setContentView(R.layout.activity_quote_detail);

        AdRequest adRequest = new AdRequest.Builder().build();
        // The load runs asynchronously, and its result goes to a callback holding this activity.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_unit), adRequest, new InterstitialCallback(this));

        Intent intent = getIntent();
        String incomingActivity = intent.getStringExtra("INCOMING ACTIVITY");
        String authorId = intent.getStringExtra("author_id");
        int itemIndex = intent.getIntExtra("position", NONE);

        FavouritesDatabase dbHelper = new FavouritesDatabase(QuoteDetailActivity.this);
        Cursor cursor;
        ViewPager viewPager = findViewById(R.id.single_quote_viewpager);
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.post(new BannerAdLoader(this,adContainerView));

        // The checks use contains, not equality, so an extra containing both words runs both
        // branches and the favourites adapter replaces the quotes adapter.
        if (incomingActivity!=null)
        {
            if (incomingActivity.contains("QUOTES"))
            {
                // If the author_id extra is missing, null is passed to the query.
                cursor = dbHelper.getQuotes(authorId);
                CursorPagerAdapter adapter = new CursorPagerAdapter(cursor);
                viewPager.setAdapter(adapter);
                viewPager.setCurrentItem(itemIndex);
            }
        }
        if (incomingActivity != null)
        {
            if (incomingActivity.contains("FAVOURITE"))
            {
                Cursor favouritesCursor = null;
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // If opening or querying throws, the pager adapter gets a null cursor.
                try
                {
                    dbHelper.openDatabase();
                    favouritesCursor = db.rawQuery("SELECT * FROM favourites ORDER BY Date DESC", null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                CursorPagerAdapter adapter = new CursorPagerAdapter(favouritesCursor);
                viewPager.setAdapter(adapter);
                // Set after the adapter, since the pager needs the page count. ViewPager clamps a
                // position past the last page to the last one.
                viewPager.setCurrentItem(itemIndex);
            }
        }
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageScrollStateChanged(int state) { }

            @Override
            public void onPageSelected(int position) {
                // Count the number of view changes
                if (viewedCount++ >= adInterval) {
                    // Show the ad after every adInterval view changes
                    if (interstitialAd != null) {
                        interstitialAd.show(QuoteDetailActivity.this);
                        viewedCount = 0; // Reset the view count
                    }
                }
            }
        };
        viewPager.addOnPageChangeListener(listener);
    }
}
