/*
 * Tests the favourites list. A call is marked favourite through the txt_mark_fav button on
 * NextCallActivity, which saves the values then in the form preferences, and MyFavCallsActivity
 * lists the saved calls. Repeated marks collapse into one row, including names that differ only in
 * letter case. A row's schedule control writes that call's values back over the form preferences,
 * schedules a job under the call's style tag and opens NextCallActivity with the call as the
 * "callmodel" extra.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evernote.android.job.JobManager;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.util.PrefsHelper;
import model.CallModel;

public class MyFavCallsActivityTest extends AppTestCase {
    /**
     * JUnit builds a new instance for each test method, so this is read once per test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private MyFavCallsActivity openFavourites() {
        // setup() drives the activity through create, start and resume; idling 100 ms then lets
        // posted work fill the list before the assertions run.
        MyFavCallsActivity activity = Robolectric.buildActivity(MyFavCallsActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    private void markFavourite() {
        // A call time 60 s ahead gives NextCallActivity a running countdown, so the screen is
        // still open when the mark button is clicked.
        PrefsHelper.writeLong(app, "KEy_NEXT_CALL_TIME", System.currentTimeMillis() + 60_000);
        NextCallActivity next = Robolectric.buildActivity(NextCallActivity.class, NextCallActivity.buildIntent(app))
                .setup().get();
        // Each click saves one favourite built from whatever the form preferences hold at that
        // moment.
        next.findViewById(R.id.txt_mark_fav).performClick();
    }

    @Test
    public void showsEmptyTextWhenNoFavourites() {
        MyFavCallsActivity activity = openFavourites();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtNoFav).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recycleFav).getVisibility());
    }

    @Test
    public void callsDifferingOnlyInLetterCaseAreOneFavourite() {
        // Same style with names "Ann" and then "ANN": the two marks must count as a single
        // favourite.
        PrefsHelper.writeString(app, "KEY_APP", "com.viber.voip");
        PrefsHelper.writeString(app, "KEY_NAME", "Ann");
        markFavourite();
        PrefsHelper.writeString(app, "KEY_NAME", "ANN");
        markFavourite();
        RecyclerView list = openFavourites().findViewById(R.id.recycleFav);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void callMarkedTwiceIsListedOnceAndSchedulesAgainFromItsRow() {
        // These form values are captured by the favourite; each is overwritten below, to show that
        // the row restores them.
        PrefsHelper.writeString(app, "KEY_NAME", "Ann");
        PrefsHelper.writeString(app, "KEY_PHONE", "555");
        PrefsHelper.writeString(app, "KEY_TIME", "2");
        PrefsHelper.writeString(app, "PREF_VOICE_PATH", "/voice/a.3gp");
        PrefsHelper.writeBoolean(app, "PREF_CALL_LOG", true);
        PrefsHelper.writeString(app, "KEY_APP", "com.viber.voip");
        markFavourite();
        markFavourite();
        // the form moves on before the favourite is scheduled again
        PrefsHelper.writeString(app, "KEY_NAME", "Bob");
        PrefsHelper.writeString(app, "KEY_TIME", "9");
        PrefsHelper.writeString(app, "PREF_VOICE_PATH", "");
        PrefsHelper.writeBoolean(app, "PREF_CALL_LOG", false);
        PrefsHelper.writeString(app, "KEY_APP", "samsung");

        MyFavCallsActivity activity = openFavourites();
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoFav).getVisibility());
        RecyclerView list = activity.findViewById(R.id.recycleFav);
        assertEquals(1, list.getAdapter().getItemCount());
        // One laid-out row matches the single adapter item, so getChildAt(0) is that favourite's
        // row.
        assertEquals(1, list.getChildCount());

        // The clock is read before the click to bound the call time the click computes.
        long before = System.currentTimeMillis();
        list.getChildAt(0).findViewById(R.id.txt_schedule_call).performClick();

        assertEquals("Ann", PrefsHelper.readString(app, "KEY_NAME", ""));
        assertEquals("2", PrefsHelper.readString(app, "KEY_TIME", ""));
        assertEquals("/voice/a.3gp", PrefsHelper.readString(app, "PREF_VOICE_PATH", ""));
        assertTrue(PrefsHelper.readBoolean(app, "PREF_CALL_LOG", false));
        assertEquals("com.viber.voip", PrefsHelper.readString(app, "KEY_APP", ""));
        long next = PrefsHelper.readLong(app, "KEy_NEXT_CALL_TIME", 0);
        // KEY_TIME "2" is read as minutes: the stored call time must fall 2 × 60 000 = 120 000 ms
        // after the click, bounded by the clock readings before and after it.
        assertTrue(next >= before + 120_000 && next <= System.currentTimeMillis() + 120_000);
        // The job is scheduled under the saved style's tag, not under the tag of the "samsung"
        // style left in the form.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("job_viber_tag").size());
        assertTrue(JobManager.instance().getAllJobRequestsForTag("job_samsung_tag").isEmpty());

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NextCallActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann", ((CallModel) started.getParcelableExtra("callmodel")).getName());
    }
}
