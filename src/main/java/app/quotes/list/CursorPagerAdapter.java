/*
 * Builds one swipeable page per cursor row, each showing a quote with buttons to favourite, copy,
 * share, cycle the background and cycle the typeface. Pages read the saved background and typeface
 * preferences when they are built. The two cycle listeners write those preferences and call
 * notifyDataSetChanged; because getItemPosition answers POSITION_NONE, every page is then
 * destroyed and rebuilt with the new choice. The adapter also holds the two indices those
 * listeners advance, so all pages share one position in each cycle.
 */
package app.quotes.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.telralin.stoicquotes.R;

import database.FavouritesDatabase;
import fonts.TypefaceLoader;
import prefs.AppPreferences;

public final class CursorPagerAdapter extends PagerAdapter {

    /**
     * Nine drawables walked in order by BackgroundCycleListener, which wraps its index back to 0
     * at 9, the length of this array.
     */
    public static final int[] BACKGROUNDS = {
            R.drawable.background_gradient_1, R.drawable.background_gradient_2,
            R.drawable.background_gradient_3, R.drawable.background_gradient_4,
            R.drawable.background_gradient_5, R.drawable.background_gradient_6,
            R.drawable.background_gradient_7, R.drawable.background_gradient_8,
            R.drawable.background_gradient_9
    };
    /**
     * Fourteen fonts walked in order by TypefaceCycleListener, which wraps at 14, the length of
     * this array; artifika, the default when nothing is saved, is the last entry.
     */
    public static final int[] TYPEFACES = {
            R.font.quicksand_bold, R.font.architects_daughter, R.font.dejavu_sans, R.font.dejavu_sans_oblique, R.font.dejavu_sans_extralight,
            R.font.dejavu_sans_condensed, R.font.dejavu_sans_condensed_bold, R.font.dejavu_sans_mono,
            R.font.dejavu_sans_mono_bold, R.font.dejavu_serif_bold, R.font.dejavu_serif_bold_italic,
            R.font.dejavu_serif_condensed, R.font.dejavu_serif_condensed_italic, R.font.artifika
    };

    public Cursor cursor;
    /**
     * Index into BACKGROUNDS of the next background to apply, advanced by the background listener
     * of every page.
     */
    public int backgroundIndex = 0;
    /**
     * Index into TYPEFACES of the next font to apply, advanced by the typeface listener of every
     * page.
     */
    public int typefaceIndex = 0;

    public CursorPagerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        RelativeLayout page = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.quote_page, container, false);
        // Column 0 is the quote id and column 1 its text; the author is looked up by name, so the
        // query must include an author column.
        cursor.moveToPosition(position);
        String quoteId = cursor.getString(0);
        String quoteText = cursor.getString(1);
        String author = cursor.getString(cursor.getColumnIndex("author"));

        // the saved choices, with the cycle listeners' defaults
        SharedPreferences preferences = AppPreferences.get(context);
        page.setBackgroundResource(preferences.getInt("background", R.drawable.background_gradient_9));
        TextView quoteView = page.findViewById(R.id.page_quote);
        quoteView.setText(quoteText);
        quoteView.setTypeface(TypefaceLoader.load(context, preferences.getInt("typeface", R.font.artifika)));

        ImageButton favouriteButton = page.findViewById(R.id.page_favourite);
        // A new database helper for each page checks whether the quote is already a favourite,
        // choosing the filled or the outline icon.
        if (new FavouritesDatabase(context).isFavourite(quoteId)) {
            favouriteButton.setImageResource(R.drawable.ic_favorite);
        } else {
            favouriteButton.setImageResource(R.drawable.ic_favorite_border);
        }
        favouriteButton.setOnClickListener(
                new FavouriteToggleListener(context, favouriteButton, quoteId, quoteText, author)
        );
        page.findViewById(R.id.page_copy).setOnClickListener(new CopyTextListener(context, quoteText));
        page.findViewById(R.id.page_share).setOnClickListener(new ShareTextListener(context, quoteText));
        page.findViewById(R.id.page_background).setOnClickListener(
                new BackgroundCycleListener(this, BACKGROUNDS, context, page)
        );
        page.findViewById(R.id.page_typeface).setOnClickListener(
                new TypefaceCycleListener(this, TYPEFACES, context, quoteView)
        );
        // The page itself is both added to the container and returned as the key object, which is
        // what isViewFromObject compares against.
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // every page is rebuilt on a notify, so it takes the new background or typeface
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null cursor, left when the query fails, shows an empty pager.
        if (cursor == null) {
            return 0;
        }
        return cursor.getCount();
    }
}
