package com.pelnelio.watafakecall;

import com.evernote.android.job.JobManager;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import app.util.PrefsHelper;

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
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(MainAdManager.class, "interstitialAd", null);
        ReflectionHelpers.setStaticField(CallEndAdManager.class, "interstitialAd", null);
    }
}
