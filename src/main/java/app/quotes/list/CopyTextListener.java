/*
 * Click listener bound to one pager page's quote text, which it passes with its context to
 * QuoteActions.copyQuote; the text is fixed when the page is built.
 */
package app.quotes.list;

import android.content.Context;
import android.view.View;

import utils.QuoteActions;

public final class CopyTextListener implements View.OnClickListener {

    public final Context context;
    public final String quoteText;

    public CopyTextListener(Context context, String quoteText) {
        this.context = context;
        this.quoteText = quoteText;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.copyQuote(context, quoteText);
    }
}
