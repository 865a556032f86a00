/*
 * Runnable that starts MainActivity from the splash screen and then finishes the splash.
 */
package ui;

import android.content.Intent;

import com.telralin.stoicquotes.MainActivity;
import com.telralin.stoicquotes.activities.SplashScreen;

/**
 * Hands over from the splash to the home screen.
 */
public final class SplashRunnable implements Runnable {

    public final SplashScreen splashScreen;

    public SplashRunnable(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void run() {
        splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
        // Finishing takes the splash off the back stack, so back from home does not return to it.
        splashScreen.finish();
    }
}
