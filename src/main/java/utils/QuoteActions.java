package utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageButton;

import com.telralin.stoicquotes.R;

import database.FavouritesDatabase;

/**
 * What can be done with a quote: copy, share, save as a favourite; and opening a link.
 */
public final class QuoteActions {

    public static void copyQuote(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("quote", text));
    }

    public static void shareQuote(Context context, String text) {
        // There is no FLAG_ACTIVITY_NEW_TASK, so callers pass an activity context.
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser asks for an app every time instead of using a default.
        context.startActivity(Intent.createChooser(send, "Share quote"));
    }

    /** Saves the quote, or removes it if it is saved, and shows the matching heart. */
    public static void toggleFavourite(Context context, ImageButton button, String id, String text, String author) {
        FavouritesDatabase database = new FavouritesDatabase(context);
        // The state is read from the database, not the button, so after the click the heart
        // matches what is stored.
        if (database.isFavourite(id)) {
            database.removeFavourite(id);
            button.setImageResource(R.drawable.ic_favorite_border);
        } else {
            database.addFavourite(id, text, author);
            button.setImageResource(R.drawable.ic_favorite);
        }
    }

    public static void openUrl(Context context, String url) {
        // Throws ActivityNotFoundException if no app handles the url.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
