package util;

import android.app.Activity;
import android.os.SystemClock;

/**
 * Keeps in memory when tracking started and which screen was shown last.
 */
public final class Tracker {

    public static long startedAt;
    public static String lastScreen;

    public static void start(Activity activity) {
        // Only the first call in a process sets it; uptime stops during deep sleep.
        if (startedAt == 0) {
            startedAt = SystemClock.uptimeMillis();
        }
    }

    public static void update(Activity activity) {
        lastScreen = activity.getClass().getSimpleName();
    }
}
