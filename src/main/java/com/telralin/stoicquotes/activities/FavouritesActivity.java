/*
 * Lists saved favourites, newest first, and shows an empty-state label when there are none. The
 * list is queried again on every resume so that changes made on other screens appear. Each load
 * closes the previous cursor before building a fresh adapter. Because onCreate and onResume both
 * load, the first display queries and loads an ad twice.
 */
package com.telralin.stoicquotes.activities;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.list.FavouritesAdapter;
import database.FavouritesDatabase;

import com.telralin.stoicquotes.R;

import util.Tracker;

import ui.BannerAdLoader;

public class FavouritesActivity extends AppCompatActivity
{
    public FavouritesDatabase dbHelper;
    public FavouritesAdapter favouritesAdapter;
    /**
     * Found in onCreate. loadFavourites depends on it, so it must be set before the first load.
     */
    public RecyclerView favouritesList;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        emptyText = findViewById(R.id.empty_textview);
        favouritesList = findViewById(R.id.favourites_recyclerview);
        favouritesList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        // Created before loadFavourites, which reads from this helper.
        dbHelper = new FavouritesDatabase(FavouritesActivity.this);

        loadFavourites();
        loadAd();

        // INVISIBLE hides the label but keeps its space in the layout.
        if (favouritesAdapter.getItemCount()==0)
        {
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyText.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadFavourites()
    {
        // The previous adapter's cursor is replaced below, so it is closed first.
        if (favouritesAdapter != null && favouritesAdapter.cursor != null)
        {
            favouritesAdapter.cursor.close();
        }
        Cursor cursor = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try
        {
            dbHelper.openDatabase();
            cursor = db.rawQuery("SELECT * FROM favourites ORDER BY Date DESC", null);
        }
        catch (Exception e)
        {
            // On failure the adapter is built with a null cursor.
            e.printStackTrace();
        }
        // A new adapter replaces the old one on every call instead of swapping its cursor.
        favouritesAdapter = new FavouritesAdapter(this,cursor);
        favouritesList.setAdapter(favouritesAdapter);
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow acts the same as the back key.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        loadFavourites();
        loadAd();
        if (favouritesAdapter.getItemCount()==0)
        {
            emptyText.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyText.setVisibility(View.INVISIBLE);
        }
    }

    public final void loadAd()
    {
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        // Deferred with post until after the current pass, like the other screens. The Tracker
        // calls repeat on every load.
        adContainerView.post(new BannerAdLoader(this, adContainerView));

        Tracker.start(this);
        Tracker.update(this);
    }
}
