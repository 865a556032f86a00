package util;

import android.content.Context;

/**
 * The rate prompt's settings; launches and dates are kept in "android_rate_pref_file".
 */
public final class RateHelper {

    public static RateHelper instance;

    public final Context context;
    public int installDays;
    public int launchTimes;
    public int remindDays;
    public boolean debug;

    public RateHelper(Context context) {
        // The application context keeps the helper from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    /** Whether that many days have passed since date (milliseconds). */
    public static boolean isElapsed(long date, int days) {
        // 24L makes the product a long: 30 days is 2,592,000,000 ms, which is beyond int's range.
        return System.currentTimeMillis() - date >= days * 24L * 60 * 60 * 1000;
    }
}
