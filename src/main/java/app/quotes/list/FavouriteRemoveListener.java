/*
 * Deletes one favourite by id, then replaces the adapter's cursor with a new query of the
 * favourites table, closes the old cursor and tells the list to redraw.
 */
package app.quotes.list;

import android.database.Cursor;
import android.view.View;

import database.FavouritesDatabase;

public final class FavouriteRemoveListener implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    public final String quoteId;

    public FavouriteRemoveListener(FavouritesAdapter adapter, String id) {
        this.adapter = adapter;
        this.quoteId = id;
    }

    @Override
    public void onClick(View view) {
        FavouritesDatabase dbHelper = new FavouritesDatabase(adapter.context);
        dbHelper.removeFavourite(quoteId);
        Cursor previous = adapter.cursor;
        // The ORDER BY clause rides in the table argument, so the query reads all columns of
        // favourites with the newest date first.
        adapter.cursor =
                dbHelper.getReadableDatabase().query(
                        "favourites ORDER BY date DESC",
                        null,
                        null,
                        null,
                        null,
                        null,
                        null
                );
        // The old cursor is closed only after the field points at the new one, so binds never see
        // a closed cursor.
        if (previous != null) {
            previous.close();
        }
        adapter.notifyDataSetChanged();
    }
}
