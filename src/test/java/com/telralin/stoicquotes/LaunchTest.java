/*
 * Robolectric test of a launch: the package's launcher activity must be the splash, with a
 * non-zero background colour, and it must hand over to MainActivity between 3400 and 3600 of
 * passed time. Home then has to list three authors, with Epictetus first.
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telralin.stoicquotes.activities.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Before
    public void setUp()
    {
        Screens.reset();
    }

    @Test
    public void launcherHandsOverToHomeListingAuthors() throws Exception
    {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telralin.stoicquotes");
        // The launcher class comes from the launch intent instead of being named, so the test also
        // checks which activity is set as the launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertTrue(splash instanceof SplashScreen);
        assertTrue(((ColorDrawable) splash.findViewById(R.id.splash_root_layout).getBackground()).getColor() != 0);

        Screens.pass(3400);
        assertTrue(!splash.isFinishing());
        Screens.pass(200);
        assertTrue(splash.isFinishing());
        // The intent the splash started; the test then uses it to open home.
        Intent next = Screens.next();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity home = Screens.start(MainActivity.class, next);
        RecyclerView list = home.findViewById(R.id.categories_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Epictetus", ((TextView) Screens.row(home, R.id.categories_recyclerview, 0).findViewById(R.id.text)).getText().toString());
    }
}
