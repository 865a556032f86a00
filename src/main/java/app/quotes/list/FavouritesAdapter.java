/*
 * Shows saved favourite quotes from a cursor in a RecyclerView, each row with the quote text and
 * delete, copy and share buttons. Each bind moves the cursor to the row, reads the id from column
 * 0 and the text from column 1, and attaches new listeners carrying those values.
 * FavouriteRemoveListener replaces this adapter's cursor field after deleting, so the cursor is
 * shared, replaceable state rather than fixed at construction.
 */
package app.quotes.list;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.stoicquotes.R;

public final class FavouritesAdapter extends RecyclerView.Adapter {

    public Context context;
    public Cursor cursor;

    public FavouritesAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    @Override
    public int getItemCount() {
        // A null cursor shows an empty list.
        if (cursor == null) {
            return 0;
        } else {
            return cursor.getCount();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FavouritesViewHolder viewHolder = (FavouritesViewHolder) holder;
        cursor.moveToPosition(position);
        String quoteId = cursor.getString(0);
        String quoteText = cursor.getString(1);

        //ASSIGN TEXTVIEW
        Spanned spanned = Html.fromHtml(quoteText);
        viewHolder.quoteView.setText(spanned);
        // Listeners are replaced on each bind, so a recycled row never keeps the previous quote's
        // id, text or position.
        viewHolder.quoteView.setOnClickListener(new FavouriteOpenListener(this, position));
        viewHolder.deleteButton.setOnClickListener(
                new FavouriteRemoveListener(this, quoteId)
        );
        //COPY LISTENER
        viewHolder.copyButton.setOnClickListener(
                new FavouriteCopyListener(this, quoteText)
        );
        //SHARE LISTENER
        viewHolder.shareButton.setOnClickListener(
                new FavouriteShareListener(this, quoteText)
        );
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View layout = inflater.inflate(R.layout.favourites_item_layout, parent, false);
        return new FavouritesViewHolder(layout);
    }

    /**
     * Static, with no link to the adapter; the listeners carry the adapter instead.
     */
    public static final class FavouritesViewHolder extends RecyclerView.ViewHolder {

        public TextView quoteView;
        public ImageButton deleteButton, copyButton, shareButton;

        public FavouritesViewHolder(View view) {
            super(view);
            quoteView = view.findViewById(R.id.favourites_tv_quote);
            shareButton = view.findViewById(R.id.favourites_share_button);
            copyButton = view.findViewById(R.id.favourites_copy_button);
            deleteButton = view.findViewById(R.id.favourites_delete_button);
        }
    }
}
