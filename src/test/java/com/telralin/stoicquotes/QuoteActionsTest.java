/*
 * Robolectric tests of what can be done with a quote: copy, share and favourite on a row of the
 * Marcus Aurelius list, opening a quote in the pager with the same actions on its page, and the
 * pager's background and typeface cycles, which wrap around and are saved in AppPreferences. The
 * page helper finds a pager child by the quote text it shows.
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.telralin.stoicquotes.activities.FavouritesActivity;
import com.telralin.stoicquotes.activities.QuoteDetailActivity;
import com.telralin.stoicquotes.activities.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quotes.list.CursorPagerAdapter;
import database.FavouritesDatabase;
import prefs.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class QuoteActionsTest
{
    /**
     * Text of the first row of the Marcus Aurelius list that setUp opens.
     */
    static final String HAPPY = "Remember this, that very little is needed to make a happy life.";

    QuotesActivity quotes;
    View row;

    @Before
    public void setUp()
    {
        // Every test starts from this list, with its first row at hand.
        Intent intent = new Intent().putExtra("author", "Marcus Aurelius").putExtra("author_id", "marcus_aurelius");
        quotes = Screens.start(QuotesActivity.class, intent);
        row = Screens.row(quotes, R.id.quotes_recyclerview, 0);
    }

    @Test
    public void copyPutsTheQuoteOnTheClipboard()
    {
        row.findViewById(R.id.quote_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(HAPPY, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareStartsAChooserWithTheQuote()
    {
        row.findViewById(R.id.quote_share_button).performClick();
        // The started intent is the chooser; the send intent is inside it under EXTRA_INTENT.
        Intent chooser = Screens.next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(HAPPY, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void heartSavesThenRemovesTheQuote()
    {
        // The first tap saves the quote and shows the filled heart; the favourites screen then
        // lists one item.
        row.findViewById(R.id.quote_favourite_button).performClick();
        assertEquals(R.drawable.ic_favorite, QuotesScreensTest.heart(row));
        FavouritesActivity favourites = Screens.start(FavouritesActivity.class, new Intent());
        assertEquals(1, favourites.favouritesList.getAdapter().getItemCount());

        row.findViewById(R.id.quote_favourite_button).performClick();
        assertEquals(R.drawable.ic_favorite_border, QuotesScreensTest.heart(row));
        // The second tap removes the quote again; 4 is the id of this row's quote.
        assertFalse(new FavouritesDatabase(quotes).isFavourite("4"));
    }

    @Test
    public void quoteOpensThePagerAtItAndPagesCarryTheActions()
    {
        // Tapping the text of row 1 starts the pager, which must open at that position among the
        // author's three quotes.
        Screens.row(quotes, R.id.quotes_recyclerview, 1).findViewById(R.id.quote_text_view).performClick();
        QuoteDetailActivity detail = Screens.start(QuoteDetailActivity.class, Screens.next());
        ViewPager pager = detail.findViewById(R.id.single_quote_viewpager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, pager.getAdapter().getCount());
        View page = page(pager, "No longer talk at all about the kind of man that a good man ought to be, but be such.");

        page.findViewById(R.id.page_favourite).performClick();
        // The page's heart saves this quote under id 5.
        assertTrue(new FavouritesDatabase(detail).isFavourite("5"));
        page.findViewById(R.id.page_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("No longer talk at all about the kind of man that a good man ought to be, but be such.",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backgroundAndTypefaceCyclesWrapAndAreSaved()
    {
        QuoteDetailActivity detail = Screens.start(QuoteDetailActivity.class,
                new Intent().putExtra("INCOMING ACTIVITY", "QUOTES").putExtra("author_id", "seneca"));
        ViewPager pager = detail.findViewById(R.id.single_quote_viewpager);
        CursorPagerAdapter adapter = (CursorPagerAdapter) pager.getAdapter();
        View page = page(pager, "While we are postponing, life speeds by.");

        page.findViewById(R.id.page_background).performClick();
        // The first tap saves background_gradient_1.
        assertEquals(R.drawable.background_gradient_1, AppPreferences.get(detail).getInt("background", 0));
        for (int i = 1; i < 9; i++)
        {
            page.findViewById(R.id.page_background).performClick();
        }
        // Nine taps in all bring backgroundIndex back to 0, with background_gradient_9 as the
        // saved value.
        assertEquals(0, adapter.backgroundIndex);
        assertEquals(R.drawable.background_gradient_9, AppPreferences.get(detail).getInt("background", 0));

        for (int i = 0; i < 13; i++)
        {
            page.findViewById(R.id.page_typeface).performClick();
        }
        // Thirteen taps reach index 13; the fourteenth wraps the index to 0 and saves artifika.
        assertEquals(13, adapter.typefaceIndex);
        page.findViewById(R.id.page_typeface).performClick();
        assertEquals(0, adapter.typefaceIndex);
        assertEquals(R.font.artifika, AppPreferences.get(detail).getInt("typeface", 0));

        // a page built after the choice, here after a restart, uses the saved background
        page.findViewById(R.id.page_background).performClick();
        // The activity restarts with the same intent, after the tap above has saved
        // background_gradient_1 again.
        QuoteDetailActivity again = Screens.start(QuoteDetailActivity.class, detail.getIntent());
        View rebuilt = page((ViewPager) again.findViewById(R.id.single_quote_viewpager), "While we are postponing, life speeds by.");
        assertEquals(R.drawable.background_gradient_1, shadowOf(rebuilt.getBackground()).getCreatedFromResId());
    }

    /** The pager's page that shows this quote. */
    static View page(ViewPager pager, String quote)
    {
        // Only the pages the pager has already built are its children, so the quote has to be on
        // the current page or a neighbour.
        for (int i = 0; i < pager.getChildCount(); i++)
        {
            View page = pager.getChildAt(i);
            if (quote.equals(((TextView) page.findViewById(R.id.page_quote)).getText().toString()))
            {
                return page;
            }
        }
        // The failure message names the quote whose page was not found.
        throw new AssertionError("no page shows " + quote);
    }
}
