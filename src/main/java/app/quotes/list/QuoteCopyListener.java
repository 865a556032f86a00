/*
 * Passes one quote's text, captured at bind time, and the QuotesAdapter's context to
 * QuoteActions.copyQuote when the row's copy button is tapped.
 */
package app.quotes.list;

import android.view.View;

import utils.QuoteActions;

public final class QuoteCopyListener implements View.OnClickListener {

    public final QuotesAdapter adapter;
    public final String quoteText;

    public QuoteCopyListener(QuotesAdapter adapter, String quoteText) {
        this.adapter = adapter;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.copyQuote(adapter.context, quoteText);
    }
}
