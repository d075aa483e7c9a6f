package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evernote.android.job.Job;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;
import customviews.CircleView;

/**
 * The phone-maker call screens (Moto, Samsung, OnePlus), the Mi swipe and the animation screen.
 */
public class PhoneCallScreensTest extends AppTestCase {

    private Application app;
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void putCaller() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.writeString(app, "KEY_NAME", "Ann Lee");
        PrefsHelper.writeString(app, "KEY_PHONE", "555 0100");
        // Any data source plays, so the ringtone and voice players can be seen started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /** Runs the screen's job as android-job would and opens the activity it starts. */
    private <T extends Activity> T openFromJob(Job job, Class<T> screen) {
        ReflectionHelpers.callInstanceMethod(Job.class, job, "setContext", ClassParameter.from(Context.class, app));
        ReflectionHelpers.callInstanceMethod(job, "onRunJob", ClassParameter.from(Job.Params.class, null));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void assertTimerRuns(Activity activity, int timerId) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(activity, timerId), text(activity, timerId).matches("00:0[1-9]"));
    }

    private static boolean speakerOn(Activity activity) {
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    @Test
    public void motoRingsShowsCarrierAnswersWithVoiceAndEnds() throws Exception {
        File voice = File.createTempFile("voice", ".3gp");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        PrefsHelper.writeString(app, "PREF_VOICE_PATH", voice.getPath());
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperatorName("Acme Mobile");

        MotoCallActivity moto = openFromJob(new MotoCallJob(), MotoCallActivity.class);
        assertEquals("Ann Lee", text(moto, R.id.txtName));
        assertEquals("555 0100", text(moto, R.id.txtMobile));
        assertEquals("Acme Mobile", text(moto, R.id.txtIncomingVia));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        touch(moto, R.id.btnCallPick);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(View.VISIBLE, moto.findViewById(R.id.btnEndcall).getVisibility());
        assertTimerRuns(moto, R.id.txtValue);
        touch(moto, R.id.img1);
        assertTrue(speakerOn(moto));

        touch(moto, R.id.btnEndcall);
        assertTrue(moto.isFinishing());
    }

    @Test
    public void samsungDeclinesBeforeAndEndsAfterAnswering() {
        SamsungCallActivity declined = openFromJob(new SamsungCallJob(), SamsungCallActivity.class);
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        touch(declined, R.id.ivCallEnd);
        assertTrue(declined.isFinishing());

        SamsungCallActivity samsung = openFromJob(new SamsungCallJob(), SamsungCallActivity.class);
        assertEquals("Ann Lee", text(samsung, R.id.txtName));
        touch(samsung, R.id.ivCall);
        assertEquals(View.GONE, samsung.findViewById(R.id.layoutSamsungBefore).getVisibility());
        assertEquals("Ann Lee", text(samsung, R.id.txtNameAfter));
        assertTimerRuns(samsung, R.id.txtTimer);
        touch(samsung, R.id.viewSpeaker);
        assertTrue(speakerOn(samsung));

        touch(samsung, R.id.ivCallEndAfter);
        assertTrue(samsung.isFinishing());
    }

    @Test
    public void onePlusDeclinesBeforeAndEndsAfterAnswering() {
        OnePlusCallActivity declined = openFromJob(new OnePlusCallJob(), OnePlusCallActivity.class);
        touch(declined, R.id.btnEndCallBeforePick);
        assertTrue(declined.isFinishing());

        OnePlusCallActivity onePlus = openFromJob(new OnePlusCallJob(), OnePlusCallActivity.class);
        assertEquals("Ann Lee", text(onePlus, R.id.txtName));
        assertEquals("555 0100", text(onePlus, R.id.txtPhone));
        touch(onePlus, R.id.btnPickCall);
        assertEquals(View.VISIBLE, onePlus.findViewById(R.id.rel_after_pick).getVisibility());
        assertTimerRuns(onePlus, R.id.txtTimings);
        touch(onePlus, R.id.img1);
        assertTrue(speakerOn(onePlus));

        touch(onePlus, R.id.ivCallEndAfter);
        assertTrue(onePlus.isFinishing());
    }

    @Test
    public void miSwipeCompletesOnlyPast75dp() {
        MiCallActivity mi = Robolectric.buildActivity(MiCallActivity.class,
                new Intent(app, MiCallActivity.class)).setup().get();
        View pick = mi.findViewById(R.id.ivCallPick);
        float threshold = 75 * Resources.getSystem().getDisplayMetrics().density;

        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Started", ShadowToast.getTextOfLatestToast());
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, threshold - 5, 0));
        assertEquals("Started", ShadowToast.getTextOfLatestToast());
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, threshold + 5, 0));
        assertEquals("ended", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animationScreenHoldsCircleView() {
        TestAnimationActivity anim = Robolectric.buildActivity(TestAnimationActivity.class,
                new Intent(app, TestAnimationActivity.class)).setup().get();
        android.widget.LinearLayout parent = anim.findViewById(R.id.parent);
        assertTrue(parent.getChildAt(0) instanceof CircleView);
    }
}
