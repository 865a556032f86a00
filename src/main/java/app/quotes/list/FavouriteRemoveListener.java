package app.quotes.list;

import android.view.View;

import database.FavouritesDatabase;

/**
 * Deletes a favourite, then reloads the list so the removed row disappears.
 */
public final class FavouriteRemoveListener implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    public final String quoteId;

    public FavouriteRemoveListener(FavouritesAdapter adapter, String id) {
        this.adapter = adapter;
        this.quoteId = id;
    }

    @Override
    public void onClick(View view) {
        new FavouritesDatabase(adapter.context).removeFavourite(quoteId);
        // The ORDER BY is passed inside the table name, giving newest first, the same order the
        // list is expected to show.
        adapter.cursor =
                new FavouritesDatabase(adapter.context).getReadableDatabase().query(
                        "favourites ORDER BY date DESC",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
        // The whole list is rebound because the cursor was replaced, not edited row by row.
        adapter.notifyDataSetChanged();
    }
}
