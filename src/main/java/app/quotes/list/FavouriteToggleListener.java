/*
 * Holds everything QuoteActions.toggleFavourite needs for one pager page: the context, the page's
 * heart button, and the quote's id, text and author, all fixed when the page is built. On each tap
 * it forwards them unchanged. CursorPagerAdapter sets the button's starting icon from
 * FavouritesDatabase.
 */
package app.quotes.list;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import utils.QuoteActions;

public final class FavouriteToggleListener implements View.OnClickListener {

    public final Context context;
    public final ImageButton button;
    public final String quoteId;
    public final String quoteText;
    public final String author;

    public FavouriteToggleListener(
            Context context,
            ImageButton button,
            String quoteId,
            String quoteText,
            String author
    ) {
        this.context = context;
        this.button = button;
        this.quoteId = quoteId;
        this.quoteText = quoteText;
        this.author = author;
    }

    @Override
    public void onClick(View view) {
        QuoteActions.toggleFavourite(context, button, quoteId, quoteText, author);
    }
}
