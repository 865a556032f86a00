/*
 * Passes the favourite's quote text, captured at bind time, and the adapter's context to
 * QuoteActions.copyQuote when a row's copy button is tapped.
 */
package app.quotes.list;

import android.view.View;

import utils.QuoteActions;

public final class FavouriteCopyListener implements View.OnClickListener {

    public final FavouritesAdapter adapter;
    public final String quoteText;

    public FavouriteCopyListener(FavouritesAdapter adapter, String quoteText) {
        this.adapter = adapter;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.copyQuote(adapter.context, quoteText);
    }
}
