package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a font resource as a Typeface.
 */
public final class TypefaceLoader {

    public static Typeface load(Context context, int fontId) {
        // fontId must name a font resource, such as R.font.artifika.
        return ResourcesCompat.getFont(context, fontId);
    }
}
