/*
 * Runnable that shows a rate dialog unless MainActivity is finishing. Rate opens the app's store
 * page through QuoteActions, and Later saves the current time in the rate preferences file as the
 * start of the remind interval.
 */
package util;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import com.telralin.stoicquotes.MainActivity;

import utils.QuoteActions;

/**
 * Shows the rate prompt, unless the activity is finishing by then.
 */
public final class RateRunnable implements Runnable {

    public final RateHelper rateHelper;
    public final MainActivity activity;

    public RateRunnable(RateHelper rateHelper, MainActivity activity) {
        this.rateHelper = rateHelper;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Showing a dialog on a finishing activity can fail or leak its window, so the prompt is
        // dropped in that case.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy the quotes, please take a moment to rate the app.")
                .setPositiveButton("Rate", new RateClickListener())
                .setNegativeButton("Later", new LaterClickListener())
                .show();
    }

    /** Opens the app's page in the store. */
    final class RateClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The store link is built from the package name of the running app.
            QuoteActions.openUrl(activity, "market://details?id=" + activity.getPackageName());
        }
    }

    /** Starts the remind interval from now. */
    final class LaterClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // rateHelper.context is the application context, so this write does not depend on the
            // activity still being alive.
            SharedPreferences.Editor editor = RatePreferences.getEditor(rateHelper.context);
            editor.putLong("android_rate_remind_interval", System.currentTimeMillis());
            // apply writes in the background and reports no failure.
            editor.apply();
        }
    }
}
