package utils;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Leaves a crumb, the time of the tap, for each tap that opens a screen; kept in memory only.
 */
public final class HanselAndGretel {

    public static final List<Long> trail = new ArrayList<>();

    public static void mark() {
        // Uptime in milliseconds; the list grows until the process ends.
        trail.add(SystemClock.uptimeMillis());
    }
}
