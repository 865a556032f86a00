/*
 * Opens the detail screen for a tapped quote row, passing the row position, the "QUOTES" source
 * marker and the author's id as extras.
 */
package app.quotes.list;

import android.content.Intent;
import android.view.View;

import com.telralin.stoicquotes.activities.QuoteDetailActivity;

import utils.HanselAndGretel;

public final class QuoteOpenListener implements View.OnClickListener {

    public final QuotesAdapter adapter;
    public final int position;
    /**
     * Read from the cursor's column 2 at bind time and sent with the position, so the intent names
     * both the author and the row index within this adapter's cursor.
     */
    public final String authorId;

    public QuoteOpenListener(QuotesAdapter adapter, int position, String authorId) {
        this.adapter = adapter;
        this.position = position;
        this.authorId = authorId;
    }

    @Override
    public void onClick(View view) {
        HanselAndGretel.mark();
        Intent intent = new Intent(adapter.context, QuoteDetailActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("INCOMING ACTIVITY", "QUOTES");
        intent.putExtra("author_id", authorId);
        adapter.context.startActivity(intent);
    }
}
