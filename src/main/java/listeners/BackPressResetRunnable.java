package listeners;

import com.telralin.stoicquotes.MainActivity;

/**
 * Ends the window in which a second back press exits.
 */
public final class BackPressResetRunnable implements Runnable {

    public final MainActivity activity;

    public BackPressResetRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // After this, the next back press counts as a first one again.
        activity.backPressedOnce = false;
    }
}
