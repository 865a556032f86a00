/*
 * Builds the main screen: an alphabetical list of authors read from the database, a banner ad, a
 * native ad request, and a navigation drawer. It also schedules a daily alarm broadcast near 08:10
 * and counts launches in shared preferences to decide whether to post a rating prompt. When
 * started with the notification extra, it opens a dialog showing the passed quote with copy, share
 * and close buttons. Back presses are handled in this order: close the drawer, show the bottom
 * sheet, or require a second press to exit. The cursor and database helper are kept in fields so
 * that onDestroy can close them.
 */
package com.telralin.stoicquotes;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telralin.stoicquotes.activities.FavouritesActivity;
import com.telralin.stoicquotes.receiver.AlarmReceiver;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.navigation.NavigationView;

import util.RateHelper;
import util.RatePreferences;
import util.RateRunnable;
import util.Tracker;

import app.quotes.list.CategoryAdapter;
import app.quotes.list.CopyTextListener;
import app.quotes.list.ShareTextListener;
import database.FavouritesDatabase;

import ui.BannerAdLoader;
import ui.BottomSheetFragment;
import utils.QuoteActions;

import callbacks.BottomSheetCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

import listeners.BackPressResetRunnable;
import listeners.DialogCloseListener;
import listeners.NativeAdCallback;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Default for missing preference entries, so an absent launch counter reads as zero launches.
     */
    public static final int NO_VALUE = 0;
    /**
     * Set by the first back press. While it stays true, the next back press finishes the activity
     * through super.onBackPressed.
     */
    public boolean backPressedOnce = false;
    /**
     * Passed to every bottom sheet that the back press creates. Nothing in this class assigns it.
     */
    public BottomSheetCallback sheetCallback;
    /**
     * While true, every back press opens a new sheet and never reaches the exit path.
     */
    public boolean showBottomSheet = false;
    /** The authors list and its database, whose cursor is released when the activity is destroyed. */
    public CategoryAdapter categoryAdapter;
    public FavouritesDatabase dbHelper;

    @Override
    public final void onBackPressed()
    {
        // The drawer is checked first, so an open drawer takes priority over both the sheet and
        // the exit logic.
        DrawerLayout drawerLayout= findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        else if (showBottomSheet)
        {
            BottomSheetFragment bottomSheetFragment = new BottomSheetFragment();
            bottomSheetFragment.callback = sheetCallback;
            bottomSheetFragment.show(getSupportFragmentManager(), "BottomSheet");
        }
        else
        {
            // On the first press the flag is still false, so the method sets it, shows the toast,
            // and posts a runnable holding this activity for 2000 ms later. A press that finds the
            // flag still true exits.
            if (backPressedOnce)
            {
                super.onBackPressed();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new BackPressResetRunnable(this), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        RecyclerView categoriesRV = findViewById(R.id.categories_recyclerview);
        categoriesRV.setHasFixedSize(true);
        // A vertical list.
        categoriesRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        categoryAdapter = new CategoryAdapter(this);
        dbHelper = new FavouritesDatabase(this);
        // The readable handle is obtained before openDatabase, and the query runs on that handle.
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = null;
        // If opening or querying throws, the cursor stays null and the adapter receives null.
        try
        {
            dbHelper.openDatabase();
            cursor = db.rawQuery("SELECT * FROM authors_table ORDER BY author ASC", null);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // The cursor is stored on the adapter so that onDestroy can close it there.
        categoryAdapter.cursor = cursor;
        categoriesRV.setAdapter(categoryAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // post defers the banner load until the container's queued work runs, after onCreate has
        // returned.
        adContainerView.post(new BannerAdLoader(this,adContainerView));
        // The same two calls run again in onResume, so a fresh launch makes each call twice.
        Tracker.start(this);
        Tracker.update(this);

        String nativeAdUnitId = getString(R.string.native_ad_unit);
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(this, nativeAdUnitId);
        // Each native ad the loader delivers is handed to a callback that holds this activity.
        adLoaderBuilder.forNativeAd(new NativeAdCallback(this));
        AdLoader adLoader = adLoaderBuilder.build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);

        // Schedule the daily notification at 08:10
        Intent intent = new Intent(this, AlarmReceiver.class);
        // The request code is fixed at 0 and the intent is the same on every launch, so the same
        // PendingIntent comes back and the alarm set below replaces the earlier one instead of
        // adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
        Calendar current = Calendar.getInstance();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 8);
        cal.set(Calendar.MINUTE, 10);
        // Example: at 09:00 the target of 08:10 today has already passed, so it moves to 08:10
        // tomorrow. At 07:00 it stays today. Seconds and milliseconds keep the current time's
        // values.
        if (current.after(cal))
        {
            cal.add(Calendar.DATE, 1);
        }
        if (alarmManager != null)
        {
            // The alarm is inexact, so the system may shift delivery, and it wakes the device each
            // day.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, cal.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
        }

        //RateHelper
        if (RateHelper.instance == null)
        {
            synchronized (RateHelper.class)
            {
                if (RateHelper.instance == null)
                {
                    RateHelper.instance = new RateHelper(this);
                }
            }
        }
        RateHelper rateHelper = RateHelper.instance;
        // The prompt needs at least 3 launches, plus the install and remind periods of 2 days each
        // to have elapsed. Setting debug to false forces the real checks.
        rateHelper.installDays = 2;
        rateHelper.launchTimes = 3;
        rateHelper.remindDays = 2;
        rateHelper.debug = false;

        // Remember the first launch date and count the launches
        if (rateHelper.context.getSharedPreferences("android_rate_pref_file",MODE_PRIVATE).getLong("android_rate_install_date",0L) == 0L)
        {
            SharedPreferences.Editor installEditor = RatePreferences.getEditor(rateHelper.context);
            installEditor.putLong("android_rate_install_date", new Date().getTime());
            installEditor.apply();
        }
        // Example: the first launch stores 1 and the third stores 3.
        int launchCount = rateHelper.context.getSharedPreferences("android_rate_pref_file",MODE_PRIVATE).getInt("android_rate_launch_times",NO_VALUE) + 1;
        SharedPreferences.Editor launchEditor = RatePreferences.getEditor(rateHelper.context);
        launchEditor.putInt("android_rate_launch_times", launchCount);
        launchEditor.apply();

        boolean shouldShowRateDialog;

        if (rateHelper.debug)
        {
            shouldShowRateDialog = true;
        }
        else
        {
            // apply updates the in-memory preferences at once, so this read already sees the count
            // just written. On the third launch, 3 >= 3 is true.
            boolean isOverLaunched = rateHelper.context.getSharedPreferences("android_rate_pref_file",MODE_PRIVATE).getInt("android_rate_launch_times",NO_VALUE) >= rateHelper.launchTimes;
            boolean isOverInstalled = RateHelper.isElapsed(rateHelper.context.getSharedPreferences("android_rate_pref_file",MODE_PRIVATE).getLong("android_rate_install_date",NO_VALUE),rateHelper.installDays);
            boolean isOverRemind = RateHelper.isElapsed(rateHelper.context.getSharedPreferences("android_rate_pref_file",MODE_PRIVATE).getLong("android_rate_remind_interval",NO_VALUE),rateHelper.remindDays);
            // All three conditions must hold.
            shouldShowRateDialog = isOverLaunched && isOverInstalled && isOverRemind;
        }
        if (shouldShowRateDialog)
        {
            // The prompt runner is posted 5000 ms later, and only while the activity is not
            // finishing.
            if (!isFinishing())
            {
                new Handler().postDelayed(new RateRunnable(rateHelper,this),5000);
            }
        }

        Intent activityCallIntent = getIntent();
        String activityType = activityCallIntent.getStringExtra("INCOMING ACTIVITY");
        if (activityType!=null)
        {
            // Only an extra exactly equal to this literal, trailing space included, opens the
            // dialog.
            if (activityType.contentEquals("Notification "))
            {
                final Dialog notificationDialog = new Dialog(this);
                notificationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                notificationDialog.setContentView(R.layout.dialog_notification);
                notificationDialog.setCancelable(true);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
                Window window = notificationDialog.getWindow();
                Objects.requireNonNull(window);
                // The window's current attributes are copied first, so only the width and height
                // change.
                lp.copyFrom(window.getAttributes());
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

                TextView notificationText = notificationDialog.findViewById(R.id.notification_quotes);
                // If the QUOTE extra is absent this is null, and the same value goes to the copy
                // and share listeners.
                String quotesNotifyText=activityCallIntent.getStringExtra("QUOTE");
                notificationText.setText(quotesNotifyText);
                notificationDialog.findViewById(R.id.notification_copy).setOnClickListener(new CopyTextListener(this,quotesNotifyText));
                notificationDialog.findViewById(R.id.notification_share).setOnClickListener(new ShareTextListener(this,quotesNotifyText));
                notificationDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(notificationDialog));
                notificationDialog.show();
                // The full-width parameters are applied after show() so that the displayed window
                // takes them.
                notificationDialog.getWindow().setAttributes(lp);
            }
        }

        //Navigation Drawer
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(drawerToggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state.
        drawerToggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_rate)
        {
            final String appId = getPackageName();
            final String rateUrl = "market://details?id=" + appId;
            QuoteActions.openUrl(this, rateUrl);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Only favourites starts an activity, but true is returned for every item, so any item is
        // shown as selected.
        if (item.getItemId() == R.id.favourites)
        {
            Intent intent = new Intent(getBaseContext(), FavouritesActivity.class);
            startActivity(intent);
        }
        return true;
    }

    //AppBarMenu
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        Tracker.start(this);
        Tracker.update(this);
    }

    @Override
    public final void onDestroy()
    {
        super.onDestroy();
        // The cursor is null if the query failed in onCreate, so it is checked before closing. The
        // helper is closed afterwards.
        if (categoryAdapter.cursor != null)
        {
            categoryAdapter.cursor.close();
        }
        dbHelper.close();
    }
}
