/*
 * Follows one scheduled call from start to end. AppUtils.scheduleCallForApp with 1 sets an alarm
 * about a minute ahead; the test fires the alarm's PendingIntent, runs the
 * PlatformAlarmServiceExact start it produces, and waits for the activity the job launches. The
 * stored KEY_APP "com.facebook.orca" must lead to FbCallActivity, which shows the stored name.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.evernote.android.job.v14.PlatformAlarmServiceExact;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import app.util.AppUtils;
import app.util.PrefsHelper;

/**
 * A call scheduled for the stored style fires through android-job and opens that style's screen.
 */
public class SchedulingPathTest extends AppTestCase {

    @Test
    public void scheduledCallFiresAndOpensTheStyleScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.writeString(app, "KEY_APP", "com.facebook.orca");
        PrefsHelper.writeString(app, "KEY_NAME", "Ada Lovelace");

        AppUtils.scheduleCallForApp(app, 1);

        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        // The alarm may use the wall clock (RTC_WAKEUP) or the elapsed-realtime base, so "now" is
        // read from the clock that matches its type.
        long now = alarm.type == AlarmManager.RTC_WAKEUP ? System.currentTimeMillis()
                : SystemClock.elapsedRealtime();
        // One minute is 60 000 ms; the 1 000 ms delta absorbs time spent between scheduling and
        // this read.
        assertEquals(60_000, alarm.triggerAtTime - now, 1_000);
        // The looper is advanced a full minute to reach the trigger time before the PendingIntent
        // is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        // Sending the PendingIntent only records a service start; building the service from that
        // intent and calling startCommand is what runs it.
        Robolectric.buildService(PlatformAlarmServiceExact.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        Intent started = null;
        // The activity start is not recorded right after startCommand returns, so the loop sleeps
        // and idles up to 100 × 50 ms until the start appears.
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(started);
        assertEquals(FbCallActivity.class.getName(), started.getComponent().getClassName());
        FbCallActivity screen = Robolectric.buildActivity(FbCallActivity.class, started).setup().get();
        assertEquals("Ada Lovelace", ((TextView) screen.findViewById(R.id.txtName)).getText().toString());
    }
}
