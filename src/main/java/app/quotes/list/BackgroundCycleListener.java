/*
 * Moves the quote pager through its background drawables on each tap. The chosen drawable is saved
 * under the "background" preference and applied to this page's layout, and the pager is told to
 * rebuild so every page rereads it. The position in the cycle lives in the CursorPagerAdapter's
 * backgroundIndex, so the listeners of all pages share one cycle.
 */
package app.quotes.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.telralin.stoicquotes.R;

import prefs.AppPreferences;

public final class BackgroundCycleListener implements View.OnClickListener {

    public final CursorPagerAdapter adapter;
    public final int[] backgrounds;
    public final Context context;
    public final RelativeLayout layout;

    public BackgroundCycleListener(
            CursorPagerAdapter adapter,
            int[] backgrounds,
            Context context,
            RelativeLayout layout
    ) {
        this.adapter = adapter;
        this.backgrounds = backgrounds;
        this.context = context;
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
        // Index 0 writes the first entry, so the first tap on a fresh adapter applies gradient_1
        // even when the page shows the gradient_9 default.
        if (adapter.backgroundIndex < backgrounds.length) {
            int background = backgrounds[adapter.backgroundIndex];

            SharedPreferences.Editor editor = AppPreferences.get(context).edit();
            editor.putInt("background", background);
            editor.apply();

            // apply() updates the in-memory preferences at once, so this read returns the value
            // just written; the fallback is used only when nothing is stored.
            layout.setBackgroundResource(
                    AppPreferences.get(context).getInt(
                            "background",
                            R.drawable.background_gradient_9
                    )
            );
        }
        // Example: a tap at index 8 writes gradient_9, then 8 + 1 = 9 is reset to 0, so the next
        // tap writes gradient_1 again.
        adapter.backgroundIndex = adapter.backgroundIndex + 1;
        // start over after the ninth background
        if (adapter.backgroundIndex == 9) {
            adapter.backgroundIndex = 0;
        }
        // tell the pager that its data changed
        adapter.notifyDataSetChanged();
    }
}
