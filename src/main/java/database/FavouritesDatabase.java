/*
 * SQLite helper for the app's quotes: on first open it builds the authors and quotes tables by
 * running a SQL script from the assets, then it serves an author's quotes and keeps the favourites
 * table keyed by quote id. Callers make a new helper for each use, and each method opens the
 * database through it.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The bundled authors and quotes, created from assets/quotes.sql, and the saved favourites.
 */
public final class FavouritesDatabase extends SQLiteOpenHelper {

    /**
     * Kept for onCreate, which reads the script from this context's assets.
     */
    public final Context context;

    public FavouritesDatabase(Context context) {
        // Version 1 with an empty onUpgrade: the script runs only when the database has no version
        // yet.
        super(context, "quotes.db", null, 1);
        this.context = context;
    }

    /**
     * SQLiteOpenHelper calls this inside a transaction on first open; throwing here leaves no
     * committed tables, so the next open runs the script again.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // One statement per ';' at a line's end.
        try (InputStream in = context.getAssets().open("quotes.sql");
             Scanner scanner = new Scanner(in, "UTF-8").useDelimiter(";\\s*\\n")) {
            while (scanner.hasNext()) {
                // Whitespace left after the last delimiter comes back as a token; trim turns it
                // into an empty string, which is skipped.
                String sql = scanner.next().trim();
                if (!sql.isEmpty()) {
                    db.execSQL(sql);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("quotes.sql missing", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Opens the database, creating it on first use; the handle is the one getReadableDatabase gives. */
    public SQLiteDatabase openDatabase() {
        return getWritableDatabase();
    }

    /** An author's quotes: id, quote, author_id, author. */
    public Cursor getQuotes(String authorId) {
        // The caller owns the returned cursor and must close it; authorId is bound as an argument,
        // not put into the SQL text.
        return getReadableDatabase().rawQuery(
                "SELECT q.ID, q.quote, q.author_id, a.author FROM quotes_table q"
                        + " JOIN authors_table a ON a.author_id = q.author_id"
                        + " WHERE q.author_id = ? ORDER BY q.ID",
                new String[]{authorId});
    }

    public boolean isFavourite(String quoteId) {
        try (Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT 1 FROM favourites WHERE id = ?", new String[]{quoteId})) {
            // True when at least one favourites row has this id.
            return cursor.moveToFirst();
        }
    }

    public void addFavourite(String quoteId, String quote, String author) {
        ContentValues values = new ContentValues();
        values.put("id", quoteId);
        values.put("quote", quote);
        values.put("author", author);
        values.put("date", System.currentTimeMillis());
        // If the row clashes with a unique or key column, CONFLICT_REPLACE drops the old row and
        // inserts this one, so the stored date becomes that of the latest add.
        getWritableDatabase().insertWithOnConflict("favourites", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavourite(String quoteId) {
        // Deleting an id that was never saved removes nothing and raises no error.
        getWritableDatabase().delete("favourites", "id = ?", new String[]{quoteId});
    }
}
