/*
 * Lists one author's quotes in a vertical list. The title comes from the "author" extra and the
 * query key from "author_id". The adapter is refreshed and a banner ad is loaded on every resume.
 * The up arrow behaves like back.
 */
package com.telralin.stoicquotes.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.quotes.list.QuotesAdapter;
import database.FavouritesDatabase;

import com.telralin.stoicquotes.R;

import util.Tracker;

import ui.BannerAdLoader;

public class QuotesActivity extends AppCompatActivity
{
    public QuotesAdapter quotesAdapter;
    public RecyclerView quotesList;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            // The title is read only when an action bar exists. If the extra is missing, the title
            // is null.
            String title = getIntent().getStringExtra("author");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }
        String authorId = getIntent().getStringExtra("author_id");

        quotesList = findViewById(R.id.quotes_recyclerview);
        quotesList.setLayoutManager(new LinearLayoutManager(this));
        FavouritesDatabase dbHelper = new FavouritesDatabase(QuotesActivity.this);
        // The helper stays local, and the adapter owns the cursor that getQuotes returns.
        quotesAdapter = new QuotesAdapter(this,dbHelper.getQuotes(authorId));
        quotesList.setAdapter(quotesAdapter);

        loadAd();
    }

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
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
        // Rebinds every row from the adapter's current cursor before the activity resumes.
        quotesAdapter.notifyDataSetChanged();
        super.onResume();
        // onCreate also loads an ad, so the first display requests two.
        loadAd();
    }

    public final void loadAd()
    {
        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        adContainerView.post(new BannerAdLoader(this, adContainerView));
        Tracker.start(this);
        Tracker.update(this);
    }
}
