package com.pelnelio.watafakecall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import app.calldb.CallDatabaseHelper;
import app.util.PrefsHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the Robolectric tests. Animation frames run only when the clock is advanced (the call
 * screens loop their animations forever), and the app's static caches, which would still point
 * at the previous test's Application, are cleared after each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void clearStatics() {
        ReflectionHelpers.setStaticField(PrefsHelper.class, "prefs", null);
        ReflectionHelpers.setStaticField(JobManager.class, "instance", null);
        for (JobApi api : JobApi.values()) {
            api.invalidateCachedProxy();
        }
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(CallDatabaseHelper.class, "instance", null);
        ReflectionHelpers.setStaticField(MainAdManager.class, "interstitialAd", null);
        ReflectionHelpers.setStaticField(CallEndAdManager.class, "interstitialAd", null);
    }

    /**
     * Runs the job TagJobCreator makes for the tag, as android-job would when it fires, and opens
     * the screen from the Intent the job starts.
     */
    protected static <T extends Activity> T openFromJob(String tag, Class<T> screen) {
        Application app = RuntimeEnvironment.getApplication();
        Job job = new TagJobCreator().create(tag);
        ReflectionHelpers.callInstanceMethod(Job.class, job, "setContext",
                ClassParameter.from(Context.class, app));
        ReflectionHelpers.callInstanceMethod(job, "onRunJob",
                ClassParameter.from(Job.Params.class, null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** A finger going down on the view: the call screens act on ACTION_DOWN. */
    protected static void press(Activity activity, int id) {
        activity.findViewById(id).dispatchTouchEvent(
                MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** View animations run to their end: each advance of the clock runs one paused frame. */
    protected static void runAnimations() {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Two seconds on, an answered call's timer reads 00:01 to 00:09. */
    protected static void assertTimerRuns(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(activity, id), text(activity, id).matches("00:0[1-9]"));
    }
}
