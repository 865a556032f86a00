/*
 * Drives the home, author quotes, favourites and quote detail screens under Robolectric and checks
 * what their lists show and where their clicks lead. Each test starts activities through Screens
 * and, after a click, reads the intent the app tried to start with Screens.next and starts that
 * screen itself. Favourites are written straight into FavouritesDatabase before the screen that
 * lists them is started.
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telralin.stoicquotes.activities.FavouritesActivity;
import com.telralin.stoicquotes.activities.QuoteDetailActivity;
import com.telralin.stoicquotes.activities.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import database.FavouritesDatabase;
import utils.InitialsDrawable;

@RunWith(RobolectricTestRunner.class)
public class QuotesScreensTest
{
    @Before
    public void setUp()
    {
        Screens.reset();
    }

    @Test
    public void homeListsAuthorsAToZWithInitials()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // Expected rows in adapter order, A to Z; a one-word name gives its first two letters
        // (Epictetus gives EP), a two-word name the first letter of each word (Marcus Aurelius
        // gives MA).
        String[] names = {"Epictetus", "Marcus Aurelius", "Seneca"};
        String[] initials = {"EP", "MA", "SE"};
        for (int i = 0; i < names.length; i++)
        {
            View row = Screens.row(home, R.id.categories_recyclerview, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.text)).getText().toString());
            // Checks the text field of the InitialsDrawable on the row's image, not anything
            // drawn.
            assertEquals(initials[i], ((InitialsDrawable) ((ImageView) row.findViewById(R.id.image_view)).getDrawable()).text);
        }
    }

    @Test
    public void authorRowOpensTheirQuotesAndUpGoesBack()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // Row 1 is Marcus Aurelius in the A-to-Z order checked by the test above.
        Screens.row(home, R.id.categories_recyclerview, 1).performClick();
        // The click only records the intent, so the test starts QuotesActivity with it below.
        Intent intent = Screens.next();
        assertEquals("marcus_aurelius", intent.getStringExtra("author_id"));

        // Saved as id "5" before the quotes screen starts; the test expects row 1 to show the
        // filled heart and row 0 the border, which ties this id to row 1.
        new FavouritesDatabase(home).addFavourite("5", "saved", "Marcus Aurelius");
        QuotesActivity quotes = Screens.start(QuotesActivity.class, intent);
        assertEquals("Marcus Aurelius", quotes.getSupportActionBar().getTitle());
        RecyclerView list = quotes.findViewById(R.id.quotes_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        View row = Screens.row(quotes, R.id.quotes_recyclerview, 0);
        assertEquals("Remember this, that very little is needed to make a happy life.",
                ((TextView) row.findViewById(R.id.quote_text_view)).getText().toString());
        assertEquals(R.drawable.ic_favorite_border, heart(row));
        assertEquals(R.drawable.ic_favorite, heart(Screens.row(quotes, R.id.quotes_recyclerview, 1)));

        // The action bar's Up item is expected to finish this screen.
        shadowOf(quotes).clickMenuItem(android.R.id.home);
        assertTrue(quotes.isFinishing());
    }

    @Test
    public void favouritesNewestFirstDeleteAndOpen()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // Calls the navigation handler directly with a fake menu item, without opening any menu.
        home.onNavigationItemSelected(new RoboMenuItem(R.id.favourites));
        Intent intent = Screens.next();
        assertEquals(FavouritesActivity.class.getName(), intent.getComponent().getClassName());

        FavouritesDatabase database = new FavouritesDatabase(home);
        database.addFavourite("1", "older", "Seneca");
        // Lets 10 ms of main-looper time pass between the two saves, so "newer" is saved later
        // and, newest first, lands at row 0.
        Screens.pass(10);
        database.addFavourite("7", "newer", "Epictetus");
        FavouritesActivity favourites = Screens.start(FavouritesActivity.class, intent);
        // When there are rows, the empty message is hidden as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, favourites.emptyText.getVisibility());
        View first = Screens.row(favourites, R.id.favourites_recyclerview, 0);
        assertEquals("newer", ((TextView) first.findViewById(R.id.favourites_tv_quote)).getText().toString());

        // Clicking the text of row 1 ("older") should open the detail pager at that same position,
        // 1.
        Screens.row(favourites, R.id.favourites_recyclerview, 1).findViewById(R.id.favourites_tv_quote).performClick();
        QuoteDetailActivity detail = Screens.start(QuoteDetailActivity.class, Screens.next());
        ViewPager pager = detail.findViewById(R.id.single_quote_viewpager);
        assertEquals(1, pager.getCurrentItem());
        QuoteActionsTest.page(pager, "older");

        // first is the row captured before the detail screen opened; deleting it removes id "7"
        // and shrinks the list from 2 rows to 1, leaving "older" at row 0.
        first.findViewById(R.id.favourites_delete_button).performClick();
        assertFalse(database.isFavourite("7"));
        assertEquals(1, favourites.favouritesList.getAdapter().getItemCount());
        assertEquals("older", ((TextView) Screens.row(favourites, R.id.favourites_recyclerview, 0)
                .findViewById(R.id.favourites_tv_quote)).getText().toString());
    }

    @Test
    public void favouritesWithNoneSavedShowsEmptyText()
    {
        FavouritesActivity favourites = Screens.start(FavouritesActivity.class, new Intent());
        assertEquals(View.VISIBLE, favourites.emptyText.getVisibility());
        assertEquals(0, favourites.favouritesList.getAdapter().getItemCount());
    }

    /**
     * Gives the drawable resource id the favourite button's image was created from, so tests
     * compare against R.drawable ids.
     */
    static int heart(View row)
    {
        ImageButton button = row.findViewById(R.id.quote_favourite_button);
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }
}
