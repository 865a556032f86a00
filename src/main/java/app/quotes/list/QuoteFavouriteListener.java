/*
 * Forwards a tap on a quote row's heart button to QuoteActions.toggleFavourite with the adapter's
 * context, that row's favouriteButton and the quote's id, text and author. The button is read from
 * the holder at click time, while the quote values are fixed at bind time. QuotesAdapter replaces
 * this listener on every bind, so the two stay matched.
 */
package app.quotes.list;

import android.view.View;

import utils.QuoteActions;

public final class QuoteFavouriteListener implements View.OnClickListener {

    public final QuotesAdapter adapter;
    public final QuotesAdapter.QuotesViewHolder holder;
    public final String quoteId;
    public final String quoteText;
    public final String author;

    public QuoteFavouriteListener(
            QuotesAdapter adapter,
            QuotesAdapter.QuotesViewHolder holder,
            String quoteId,
            String quoteText,
            String author
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.quoteId = quoteId;
        this.quoteText = quoteText;
        this.author = author;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.toggleFavourite(
                adapter.context,
                holder.favouriteButton,
                quoteId,
                quoteText,
                author
        );
    }
}
