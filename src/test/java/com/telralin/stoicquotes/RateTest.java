/*
 * Checks the launch count and the day rules behind the rate prompt that a MainActivity launch can
 * show. Tests seed the prompt's shared preferences directly, launch, let main-looper time pass,
 * then read the latest dialog or started intent. The cases cover counting launches, a prompt on a
 * third launch two days after install, none on a second launch, and a two-day hold after "later".
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest
{
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000; the L keeps the product a long.
     */
    static final long DAY = 24L * 60 * 60 * 1000;

    SharedPreferences rate;

    @Before
    public void setUp()
    {
        Screens.reset();
        // The same preferences file the prompt keeps its counters in, opened here to seed and read
        // them.
        rate = RuntimeEnvironment.getApplication().getSharedPreferences("android_rate_pref_file", 0);
    }

    @Test
    public void eachLaunchIsCountedAndTheFirstStoresTheInstallDate()
    {
        Screens.start(MainActivity.class, new Intent());
        long installed = rate.getLong("android_rate_install_date", 0);
        assertTrue(installed > 0);
        Screens.start(MainActivity.class, new Intent());
        assertEquals(2, rate.getInt("android_rate_launch_times", 0));
        assertEquals(installed, rate.getLong("android_rate_install_date", 0));
    }

    @Test
    public void thirdLaunchTwoDaysAfterInstallPromptsAndRateOpensTheStore()
    {
        // Two launches stored, install two days ago: the launch below is the third and should
        // prompt.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 2 * DAY)
                .putInt("android_rate_launch_times", 2).commit();
        Screens.start(MainActivity.class, new Intent());
        Screens.pass(5000);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.pass(10);
        // The positive button should open the store page for this app's package.
        assertEquals("market://details?id=com.telralin.stoicquotes", Screens.next().getDataString());
    }

    @Test
    public void noPromptOnTheSecondLaunch()
    {
        // Only the install date is seeded, so the two launches below bring the count to just 2 and
        // no dialog may appear, even 9 days in.
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 9 * DAY).commit();
        Screens.start(MainActivity.class, new Intent());
        Screens.start(MainActivity.class, new Intent());
        Screens.pass(6000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void laterHoldsThePromptForTwoDays()
    {
        rate.edit().putLong("android_rate_install_date", System.currentTimeMillis() - 9 * DAY)
                .putInt("android_rate_launch_times", 5).commit();
        Screens.start(MainActivity.class, new Intent());
        Screens.pass(5000);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.pass(10);
        // Choosing "later" stores a remind time.
        assertTrue(rate.getLong("android_rate_remind_interval", 0) > 0);

        // Clears the recorded dialog, so the null check below sees only the next launch.
        ShadowDialog.reset();
        // Remind time set one minute short of two days ago, 172,740,000 ms back, so the two-day
        // hold has not ended and no prompt may appear.
        rate.edit().putLong("android_rate_remind_interval", System.currentTimeMillis() - 2 * DAY + 60000).commit();
        Screens.start(MainActivity.class, new Intent());
        Screens.pass(6000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateMenuOpensTheStorePage()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        // The rate menu item opens the same store page as the prompt.
        shadowOf(home).clickMenuItem(R.id.action_rate);
        assertEquals("market://details?id=com.telralin.stoicquotes", Screens.next().getDataString());
    }
}
