/*
 * Passes the favourite's quote text, captured at bind time, and the adapter's context to
 * QuoteActions.shareQuote when a row's share button is tapped.
 */
package app.quotes.list;

import android.view.View;

import utils.QuoteActions;

public final class FavouriteShareListener implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    public final String quoteText;

    public FavouriteShareListener(FavouritesAdapter adapter, String quoteText) {
        this.adapter = adapter;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.shareQuote(adapter.context, quoteText);
    }
}
