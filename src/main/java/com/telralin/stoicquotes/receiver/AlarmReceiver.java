/*
 * Runs when the daily alarm fires: it reads one random quote from the bundled database, builds a
 * tap intent that carries that quote to MainActivity, and posts it as the single notification on
 * its own channel. The one string read from the cursor feeds both the notification text and the
 * intent extra, so a tap shows exactly the quote that was notified.
 */
package com.telralin.stoicquotes.receiver;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.telralin.stoicquotes.MainActivity;
import com.telralin.stoicquotes.R;

import database.FavouritesDatabase;

/**
 * Posts the daily notification with a quote picked at random; tapping it shows the quote in
 * MainActivity's dialog.
 */
public class AlarmReceiver extends BroadcastReceiver
{
    /**
     * The same id names the channel and goes into the builder; from API level O a notification
     * only shows when the two match.
     */
    public static final String CHANNEL_ID = "daily_quote";
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent)
    {
        String quote;
        // try-with-resources closes the cursor before the notification is built; the String read
        // from it stays usable after the close.
        try (Cursor cursor = new FavouritesDatabase(context).getReadableDatabase()
                .rawQuery("SELECT quote FROM quotes_table ORDER BY RANDOM() LIMIT 1", null))
        {
            cursor.moveToFirst();
            quote = cursor.getString(0);
        }

        Intent open = new Intent(context, MainActivity.class);
        open.putExtra("INCOMING ACTIVITY", "Notification ");
        open.putExtra("QUOTE", quote);
        open.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent each day and replaces
        // its extras with the new quote; FLAG_IMMUTABLE stops the apps that receive it from
        // changing the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, open,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API level O; creating one that already exists makes no second
        // channel, so this can run on every alarm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Daily quote",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_favorite)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(quote)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(quote))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // With a fixed id, each day's notification replaces the previous one if that is still
        // shown.
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
