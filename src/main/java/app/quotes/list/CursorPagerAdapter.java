package app.quotes.list;

import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import pager.BasePagerAdapter;

/**
 * A pager over a cursor that also keeps the current background and typeface positions shared by
 * the cycle listeners.
 */
public final class CursorPagerAdapter extends BasePagerAdapter {

    public Cursor cursor;
    public int backgroundIndex = 0;
    public int typefaceIndex = 0;

    public CursorPagerAdapter(Cursor cursor) {
        this.cursor = cursor;
    }

    @Override
    public void destroyItem(ViewGroup container, Object object) {
        // The object given back is the page view itself, so destroying a page means removing it
        // from the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return cursor.getCount();
    }
}
