/*
 * Builds and resumes activities, advances the main looper's clock, takes the intents the app tried
 * to start, and lays out a RecyclerView so a row at a given position exists to inspect.
 */
package com.telralin.stoicquotes;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import util.RateHelper;

/** Starts screens and lets time pass, as the tests need. */
final class Screens
{
    /** The rate helper is a process singleton; each test has a new application. */
    static void reset()
    {
        RateHelper.instance = null;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent)
    {
        // setup() takes the activity through create, start and resume; pass(50) then runs what it
        // posted for the first 50 ms.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        pass(50);
        return activity;
    }

    static void pass(long millis)
    {
        // Runs every task due within this span while advancing the looper clock by it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Intent next()
    {
        // Takes one recorded intent off the queue per call, giving null once none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static View row(Activity activity, int listId, int position)
    {
        RecyclerView list = activity.findViewById(listId);
        // Exact 320 x 2000 px layout makes the list bind rows, which
        // findViewHolderForAdapterPosition needs; only rows that fit in 2000 px get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
