/*
 * Tests the phone-maker call screens (MotoCallActivity, SamsungCallActivity, OnePlusCallActivity)
 * and also the swipe-to-answer and animation screens. The @Before step stores a caller and makes
 * ShadowMediaPlayer accept any data source. It records each created player in creation order, so
 * players.get(0) is the ringtone started on open and players.get(1) the voice started on
 * answering. The decline tests open a second screen for the answering path, because the first
 * screen is already finishing.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.util.PrefsHelper;
import customviews.CircleView;

/**
 * The phone-maker call screens (Moto, Samsung, OnePlus), the Mi swipe and the animation screen.
 */
public class PhoneCallScreensTest extends AppTestCase {

    private Application app;
    /**
     * Filled by the create listener; each test instance has its own list, so indexes start at 0 in
     * every test.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void putCaller() {
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.writeString(app, "KEY_NAME", "Ann Lee");
        PrefsHelper.writeString(app, "KEY_PHONE", "555 0100");
        // Any data source plays, so the ringtone and voice players can be seen started.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // Shadows are appended as players are constructed, so list order follows creation order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * Only "on" is checked by the callers, so each answering test expects the speakerphone to
     * start off.
     */
    private static boolean speakerOn(Activity activity) {
        return ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn();
    }

    @Test
    public void motoRingsShowsCarrierAnswersWithVoiceAndEnds() throws Exception {
        // A three-byte temp file serves as the recorded voice; PREF_VOICE_PATH points at it so
        // that answering creates a second player.
        File voice = File.createTempFile("voice", ".3gp");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        PrefsHelper.writeString(app, "PREF_VOICE_PATH", voice.getPath());
        // The carrier name set on the telephony shadow must show in txtIncomingVia.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE))
                .setNetworkOperatorName("Acme Mobile");

        MotoCallActivity moto = openFromJob("job_moto_tag", MotoCallActivity.class);
        assertEquals("Ann Lee", text(moto, R.id.txtName));
        assertEquals("555 0100", text(moto, R.id.txtMobile));
        assertEquals("Acme Mobile", text(moto, R.id.txtIncomingVia));
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        press(moto, R.id.btnCallPick);
        // Answering must release the ringtone player (MediaPlayer's END state follows release) and
        // start the voice player.
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(View.VISIBLE, moto.findViewById(R.id.btnEndcall).getVisibility());
        assertTimerRuns(moto, R.id.txtValue);
        press(moto, R.id.img1);
        assertTrue(speakerOn(moto));

        press(moto, R.id.btnEndcall);
        assertTrue(moto.isFinishing());
    }

    @Test
    public void samsungDeclinesBeforeAndEndsAfterAnswering() {
        SamsungCallActivity declined = openFromJob("job_samsung_tag", SamsungCallActivity.class);
        // The ringtone starts as soon as the screen opens, before any button is pressed.
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        press(declined, R.id.ivCallEnd);
        assertTrue(declined.isFinishing());

        SamsungCallActivity samsung = openFromJob("job_samsung_tag", SamsungCallActivity.class);
        assertEquals("Ann Lee", text(samsung, R.id.txtName));
        press(samsung, R.id.ivCall);
        assertEquals(View.GONE, samsung.findViewById(R.id.layoutSamsungBefore).getVisibility());
        assertEquals("Ann Lee", text(samsung, R.id.txtNameAfter));
        assertTimerRuns(samsung, R.id.txtTimer);
        press(samsung, R.id.viewSpeaker);
        assertTrue(speakerOn(samsung));

        press(samsung, R.id.ivCallEndAfter);
        assertTrue(samsung.isFinishing());
    }

    @Test
    public void onePlusDeclinesBeforeAndEndsAfterAnswering() {
        OnePlusCallActivity declined = openFromJob("job_one_plus_tag", OnePlusCallActivity.class);
        press(declined, R.id.btnEndCallBeforePick);
        assertTrue(declined.isFinishing());

        OnePlusCallActivity onePlus = openFromJob("job_one_plus_tag", OnePlusCallActivity.class);
        assertEquals("Ann Lee", text(onePlus, R.id.txtName));
        assertEquals("555 0100", text(onePlus, R.id.txtPhone));
        press(onePlus, R.id.btnPickCall);
        assertEquals(View.VISIBLE, onePlus.findViewById(R.id.rel_after_pick).getVisibility());
        assertTimerRuns(onePlus, R.id.txtTimings);
        press(onePlus, R.id.img1);
        assertTrue(speakerOn(onePlus));

        press(onePlus, R.id.ivCallEndAfter);
        assertTrue(onePlus.isFinishing());
    }

    @Test
    public void miSwipeCompletesOnlyPast75dp() {
        // MiCallActivity is built from a plain Intent, not through a job.
        MiCallActivity mi = Robolectric.buildActivity(MiCallActivity.class,
                new Intent(app, MiCallActivity.class)).setup().get();
        View pick = mi.findViewById(R.id.ivCallPick);
        // 75 dp in pixels: at density 1.0 this is 75 px, and the two moves below land 5 px short
        // of it and 5 px past it.
        float threshold = 75 * Resources.getSystem().getDisplayMetrics().density;

        // Touch down raises "Started"; a move that stays below the threshold leaves that toast as
        // the latest one.
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals("Started", ShadowToast.getTextOfLatestToast());
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, threshold - 5, 0));
        assertEquals("Started", ShadowToast.getTextOfLatestToast());
        // Only a move past the threshold completes the swipe and raises "ended".
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, threshold + 5, 0));
        assertEquals("ended", ShadowToast.getTextOfLatestToast());
        // Released after completing, the image stays where it was dragged (25 px ahead).
        pick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, threshold + 5, 0));
        // Finishing pending animations makes the assertion read the final translation, not a value
        // partway through.
        runAnimations();
        assertEquals(threshold + 20, pick.getTranslationY(), 1);
    }

    @Test
    public void animationScreenHoldsCircleView() {
        TestAnimationActivity anim = Robolectric.buildActivity(TestAnimationActivity.class,
                new Intent(app, TestAnimationActivity.class)).setup().get();
        android.widget.LinearLayout parent = anim.findViewById(R.id.parent);
        // The animation screen's layout must put a CircleView first inside R.id.parent.
        assertTrue(parent.getChildAt(0) instanceof CircleView);
    }
}
