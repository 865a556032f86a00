/*
 * Moves the quote pager through its font list on each tap. The chosen font resource is saved under
 * the "typeface" preference and applied to this page's quote text at once. The pager is then told
 * to rebuild so every page rereads the preference. The cycle position lives in
 * CursorPagerAdapter.typefaceIndex, shared by the listeners of all pages.
 */
package app.quotes.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.telralin.stoicquotes.R;

import fonts.TypefaceLoader;
import prefs.AppPreferences;

public final class TypefaceCycleListener implements View.OnClickListener {

    public final CursorPagerAdapter adapter;
    public final int[] typefaces;
    public final Context context;
    public final TextView textView;

    public TypefaceCycleListener(
            CursorPagerAdapter adapter,
            int[] typefaces,
            Context context,
            TextView textView
    ) {
        this.adapter = adapter;
        this.typefaces = typefaces;
        this.context = context;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Index 0 writes TYPEFACES[0], so the first tap on a fresh adapter applies quicksand_bold
        // even when pages showed the artifika default.
        if (adapter.typefaceIndex < typefaces.length) {
            int typeface = typefaces[adapter.typefaceIndex];

            SharedPreferences.Editor editor = AppPreferences.get(context).edit();
            editor.putInt("typeface", typeface);
            editor.apply();

            // apply() updates the in-memory preferences at once, so this read returns the font
            // just written.
            Typeface customTypeface = TypefaceLoader.load(
                    context,
                    AppPreferences.get(context).getInt("typeface", R.font.artifika)
            );
            textView.setTypeface(customTypeface);
            // tell the pager that its data changed
            adapter.notifyDataSetChanged();
        }
        // Example: a tap at index 13 writes artifika, then 13 + 1 = 14 is reset to 0, so the next
        // tap starts again at quicksand_bold.
        adapter.typefaceIndex = adapter.typefaceIndex + 1;
        // start over after the fourteenth typeface
        if (adapter.typefaceIndex == 14) {
            adapter.typefaceIndex = 0;
        }
    }
}
