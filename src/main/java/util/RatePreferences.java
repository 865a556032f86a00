/*
 * Opens an editor on the private file that the rate prompt's Later button writes; changes take
 * effect only after apply or commit.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes to the rate prompt's preferences.
 */
public final class RatePreferences {

    public static SharedPreferences.Editor getEditor(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE).edit();
    }
}
