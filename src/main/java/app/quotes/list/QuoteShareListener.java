/*
 * Passes one quote's text, captured at bind time, and the QuotesAdapter's context to
 * QuoteActions.shareQuote when the row's share button is tapped.
 */
package app.quotes.list;

import android.view.View;

import utils.QuoteActions;

public final class QuoteShareListener implements View.OnClickListener {

    public final QuotesAdapter adapter;
    public final String quoteText;

    public QuoteShareListener(QuotesAdapter adapter, String quoteText) {
        this.adapter = adapter;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.shareQuote(adapter.context, quoteText);
    }
}
