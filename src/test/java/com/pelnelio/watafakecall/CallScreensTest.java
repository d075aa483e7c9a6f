/*
 * Each screen test runs the job for one style's tag and builds the screen from the Intent that job
 * starts, so the mapping from tag to screen is checked along with the screen itself. press stands
 * in for taps, and assertTimerRuns checks the running timer. The slide-to-answer screen instead
 * needs a gesture that drag and slide build in window coordinates. One test checks that a
 * destroyed screen stops updating its timer.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.util.PrefsHelper;

/**
 * The WhatsApp-style, Skype, Messenger and Hangouts call screens, each opened from the Intent its
 * job starts, with a caller in the prefs: the name shows, answering starts the timer, ending
 * finishes the screen.
 */
public class CallScreensTest extends AppTestCase {

    private Application app;

    @Before
    public void caller() {
        // The caller is stored in prefs before any screen opens, because each screen shows the
        // name and email read from prefs.
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.writeString(app, "KEY_NAME", "Ada Lovelace");
        PrefsHelper.writeString(app, "KEY_EMAIL", "ada@example.org");
    }

    @Test
    public void skypeScreen() {
        SkypeCall activity = openFromJob("job_skaype_tag", SkypeCall.class);
        assertEquals("Ada Lovelace", text(activity, R.id.tvName));

        // The answer button reacts to touch down and switches the screen to its answered layout.
        press(activity, R.id.ivCall);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlCallPicked).getVisibility());
        assertTimerRuns(activity, R.id.tvTimer);
        press(activity, R.id.ivCallEndPicked);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void destroyedScreenStopsItsCallTimer() {
        // Built straight from an Intent rather than through a job, and the controller is kept so
        // the screen can be destroyed.
        ActivityController<SkypeCall> screen = Robolectric.buildActivity(SkypeCall.class,
                new Intent(app, SkypeCall.class)).setup();
        press(screen.get(), R.id.ivCall);
        assertTimerRuns(screen.get(), R.id.tvTimer);
        screen.pause().stop().destroy();
        // The text is captured after destroy, and it must stay the same through three more
        // seconds, which fails if the timer keeps posting updates.
        String shown = text(screen.get(), R.id.tvTimer);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, text(screen.get(), R.id.tvTimer));
    }

    @Test
    public void messengerScreen() {
        FbCallActivity activity = openFromJob("job_fb_tag", FbCallActivity.class);
        assertEquals("Ada Lovelace", text(activity, R.id.txtName));

        press(activity, R.id.ivCall);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivCallEndFinal).getVisibility());
        assertTimerRuns(activity, R.id.lbMsg);
        press(activity, R.id.ivCallEndFinal);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hangoutsScreen() {
        HangoutCall activity = openFromJob("job_hg_tag", HangoutCall.class);
        // This screen wraps the caller's name and email in fixed phrases.
        assertEquals("Voice call from Ada Lovelace", text(activity, R.id.txtName));
        assertEquals("Answering as ada@example.org", text(activity, R.id.txtEmailId));

        press(activity, R.id.btnPickCall);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.parentAfter).getVisibility());
        assertTimerRuns(activity, R.id.txtTime);
        // After answering, tapping the title shows a toast instead of opening anything.
        press(activity, R.id.txtTitleAfter);
        assertEquals("App not installed on device !", ShadowToast.getTextOfLatestToast());
        press(activity, R.id.ivCallEnd);
        assertTrue(activity.isFinishing());
    }

    /** Moves a finger on imgCallPick from its centre by fraction of the track, in window coordinates. */
    private static void drag(CallActivity activity, int action, float fraction) {
        View track = activity.findViewById(R.id.relCallPick);
        int[] at = new int[2];
        track.getLocationInWindow(at);
        // x starts at the track's left edge plus half the pick icon's width, which is the icon's
        // centre at rest, and moves by fraction times the track width. For example, a track at x
        // 20 that is 300 wide, with a 60-wide icon and a fraction of 0.5, gives 20 + 30 + 150 =
        // 200.
        float x = at[0] + activity.findViewById(R.id.imgCallPick).getWidth() / 2f
                + fraction * track.getWidth();
        // y is the vertical centre of the track in window coordinates.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x,
                at[1] + track.getHeight() / 2f, 0);
        // The event goes to the activity rather than the view, so the window routes it by its
        // coordinates the way a real touch would be routed.
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void slide(CallActivity activity, float fraction) {
        // The finger goes down at the rest position and then moves in ten equal steps. A fraction
        // of 0.5 gives moves at 0.05, 0.10, and so on up to 0.50 of the width.
        drag(activity, MotionEvent.ACTION_DOWN, 0);
        for (int i = 1; i <= 10; i++) {
            drag(activity, MotionEvent.ACTION_MOVE, fraction * i / 10);
        }
    }

    @Test
    public void whatsAppStyleScreenSlidesToAnswer() {
        CallActivity activity = openFromJob("job_tag", CallActivity.class);
        assertEquals("Ada Lovelace", text(activity, R.id.txtName));
        // Frames are paused (AppTestCase): one frame lays the screen out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View pick = activity.findViewById(R.id.imgCallPick);
        View callLayout = activity.findViewById(R.id.callLayout);
        // A slide of 0.5 should move the icon by half the track width.
        float half = activity.findViewById(R.id.relCallPick).getWidth() / 2f;

        slide(activity, 0.5f);
        // The 1-pixel tolerance absorbs float rounding in the translation.
        assertEquals(half, pick.getTranslationX(), 1f);
        drag(activity, MotionEvent.ACTION_UP, 0.5f);
        // Releasing halfway snaps the icon back to 0 and leaves the incoming-call layout shown.
        assertEquals(0f, pick.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, callLayout.getVisibility());

        // A fraction of 1.2 overshoots the end of the track, so the release counts as an answer
        // and the incoming layout is hidden.
        slide(activity, 1.2f);
        drag(activity, MotionEvent.ACTION_UP, 1.2f);
        assertEquals(View.GONE, callLayout.getVisibility());
        assertTimerRuns(activity, R.id.txtStatus);
        press(activity, R.id.btnEndcall);
        assertTrue(activity.isFinishing());
    }
}
