/*
 * Robolectric tests for the daily quote: home must schedule a repeating wake-up alarm aimed at
 * AlarmReceiver; the receiver's notification must lead to a dialog that shows the same quote and
 * has working copy, share and close buttons; and home opened without a quote extra must show no
 * dialog.
 */
package com.telralin.stoicquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telralin.stoicquotes.receiver.AlarmReceiver;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest
{
    @Before
    public void setUp()
    {
        Screens.reset();
    }

    @Test
    public void homeSetsTheDailyAlarmAtTheNext0810()
    {
        MainActivity home = Screens.start(MainActivity.class, new Intent());
        AlarmManager alarms = (AlarmManager) home.getSystemService(Context.ALARM_SERVICE);
        // The next alarm due, taken from the shadow of home's AlarmManager.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // The alarm repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, at.get(Calendar.MINUTE));
        // The trigger must be in the future and at most a day ahead: at 09:00 it is 08:10 the next
        // day, and at 07:00 it is 08:10 the same day.
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());
        assertTrue(at.getTimeInMillis() <= System.currentTimeMillis() + AlarmManager.INTERVAL_DAY);
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // The receiver must also be registered, or the alarm's broadcast would reach nothing.
        assertFalse(home.getPackageManager().queryBroadcastReceivers(new Intent(home, AlarmReceiver.class), 0).isEmpty());
    }

    @Test
    public void notificationTapShowsTheSameQuoteInTheDialog()
    {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver is called directly with an empty intent, in place of the alarm.
        new AlarmReceiver().onReceive(app, new Intent());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        String quote = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The intent stored in the notification's PendingIntent, which is what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(quote, tap.getStringExtra("QUOTE"));

        MainActivity home = Screens.start(MainActivity.class, tap);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog that home opens must show the notified quote.
        assertEquals(quote, ((TextView) dialog.findViewById(R.id.notification_quotes)).getText().toString());
        dialog.findViewById(R.id.notification_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        dialog.findViewById(R.id.notification_share).performClick();
        // The share button starts a chooser, and the send intent wrapped inside it must carry the
        // quote.
        assertEquals(quote, ((Intent) Screens.next().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void homeWithoutTheExtrasShowsNoDialog()
    {
        // An INCOMING ACTIVITY extra with no QUOTE extra must not open the dialog.
        Screens.start(MainActivity.class, new Intent().putExtra("INCOMING ACTIVITY", "Notification"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
