/*
 * Shows a full-screen splash with a background colour picked at random from the default palette.
 * After 3500 ms it hands control to a runnable holding this activity.
 */
package com.telralin.stoicquotes.activities;

import ui.SplashRunnable;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.telralin.stoicquotes.R;

import utils.ColorPalette;

import java.util.Objects;

public class SplashScreen extends AppCompatActivity
{
    public static final int NO_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // FLAG_LAYOUT_NO_LIMITS lets the window extend past the screen decorations, so the colour
        // fills behind the system bars.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ActionBar actionBar = getSupportActionBar();
        // Throws if the theme provides no action bar.
        Objects.requireNonNull(actionBar).hide();
        setContentView(R.layout.activity_splash_screen);

        // Uses the shared default palette.
        ColorPalette colorPalette= ColorPalette.DEFAULT;
        RelativeLayout splashRootLayout = findViewById(R.id.splash_root_layout);
        // The random pick runs on every creation, so the colour can change from one launch to the
        // next.
        splashRootLayout.setBackgroundColor(colorPalette.getRandomColor());

        new Handler().postDelayed(new SplashRunnable(this),3500);
    }
}
