/*
 * Lists quotes from a cursor in a RecyclerView, each row with the quote text and share, copy and
 * favourite buttons. Each bind moves the cursor to the row and reads id, text and author id by
 * column position, and the author by name. It then sets the heart icon from FavouritesDatabase and
 * attaches fresh listeners carrying those values. Opening a quote hands the row position and
 * author id on to the detail screen.
 */
package app.quotes.list;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.stoicquotes.R;

import database.FavouritesDatabase;

public final class QuotesAdapter extends RecyclerView.Adapter {

    public Context context;
    public Cursor cursor;

    public QuotesAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        // The cursor must be non-null from construction on, as this count calls it without a
        // check.
        return cursor.getCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QuotesViewHolder viewHolder = (QuotesViewHolder) holder;
        cursor.moveToPosition(position);
        String quoteId = cursor.getString(0);
        String quoteText = cursor.getString(1);
        String authorId = cursor.getString(2);
        // The author is looked up by column name, so the query must include an author column; the
        // first three columns are read by position.
        String author = cursor.getString(cursor.getColumnIndex("author"));

        // The favourite state is read from the database on each bind, so a change made elsewhere
        // shows once the row is rebound.
        FavouritesDatabase favouritesDatabase = new FavouritesDatabase(this.context);
        if (favouritesDatabase.isFavourite(quoteId)) {
            viewHolder.favouriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            viewHolder.favouriteButton.setImageResource(R.drawable.ic_favorite_border);
        }

        //ASSIGN TEXTVIEW
        viewHolder.quoteView.setText(Html.fromHtml(quoteText));
        //OPEN LISTENER
        viewHolder.quoteView.setOnClickListener(new QuoteOpenListener(this, position, authorId));
        //COPY LISTENER
        viewHolder.copyButton.setOnClickListener(new QuoteCopyListener(this, quoteText));
        //SHARE LISTENER
        viewHolder.shareButton.setOnClickListener(new QuoteShareListener(this, quoteText));
        //FAVOURITE LISTENER
        viewHolder.favouriteButton.setOnClickListener(
                new QuoteFavouriteListener(this, viewHolder, quoteId, quoteText, author)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.quotes_item_layout, parent, false);
        return new QuotesViewHolder(layout);
    }

    /**
     * Static, with no link to the adapter; QuoteFavouriteListener receives the holder so a toggle
     * can reach this row's favouriteButton.
     */
    public static final class QuotesViewHolder extends RecyclerView.ViewHolder {

        public TextView quoteView;
        public ImageButton shareButton, copyButton, favouriteButton;

        public QuotesViewHolder(View view) {
            super(view);
            quoteView = view.findViewById(R.id.quote_text_view);
            shareButton = view.findViewById(R.id.quote_share_button);
            copyButton = view.findViewById(R.id.quote_copy_button);
            favouriteButton = view.findViewById(R.id.quote_favourite_button);
        }
    }
}
