/*
 * Opens the detail screen for a favourites row, passing the row's position and the "FAVOURITE"
 * source marker as extras.
 */
package app.quotes.list;

import android.content.Intent;
import android.view.View;

import com.telralin.stoicquotes.activities.QuoteDetailActivity;

import utils.HanselAndGretel;

public final class FavouriteOpenListener implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    /**
     * The adapter position at bind time; removing a favourite calls notifyDataSetChanged, so
     * visible rows are rebound and receive listeners with fresh positions.
     */
    public final int position;

    public FavouriteOpenListener(FavouritesAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        HanselAndGretel.mark();
        Intent intent = new Intent(adapter.context, QuoteDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("INCOMING ACTIVITY", "FAVOURITE");
        adapter.context.startActivity(intent);
    }
}
