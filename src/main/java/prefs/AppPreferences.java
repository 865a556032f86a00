package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's own settings, such as the chosen background and typeface.
 */
public final class AppPreferences {

    public static SharedPreferences get(Context context) {
        // Keys such as "background" and "typeface" share this default file.
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
