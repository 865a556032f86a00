/*
 * Opens the quotes screen for the author row that was tapped. onClick reads the row's current
 * position from its CategoryViewHolder and moves that holder's adapter cursor there. It then
 * copies the row's ID, author and author_id columns into the intent extras.
 */
package app.quotes.list;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.telralin.stoicquotes.activities.QuotesActivity;

import utils.HanselAndGretel;

public final class AuthorClickListener implements View.OnClickListener {

    public final CategoryAdapter.CategoryViewHolder holder;
    public final Context context;

    public AuthorClickListener(CategoryAdapter.CategoryViewHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        HanselAndGretel.mark();
        // The position is read at click time rather than stored at bind time, so a recycled holder
        // still reports the row it now shows.
        int position = holder.getAdapterPosition();
        holder.adapter.cursor.moveToPosition(position);
        Intent intent = new Intent(context, QuotesActivity.class);
        intent.putExtra("ID", holder.adapter.cursor.getString(0));
        intent.putExtra("author", holder.adapter.cursor.getString(1));
        intent.putExtra("author_id", holder.adapter.cursor.getString(2));
        context.startActivity(intent);
    }
}
