/*
 * Drives four messenger-styled incoming-call screens (ViberCallActivity, ImoCallActivity,
 * HikeCallActivity, LineCallActivity) through ringing, answering and hanging up. Each screen is
 * opened with openFromJob from its job tag and then driven through the press and text helpers. The
 * @Before step stores a caller whose name every screen must show. Each answering test checks that
 * its speaker control flips the AudioManager speakerphone flag and that its end button finishes
 * the activity; most also check a running timer.
 */
package com.pelnelio.watafakecall;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.PrefsHelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Viber, Imo, Hike and Line styled screens, each opened from the Intent its job starts.
 */
public class MessengerCallScreensTest extends AppTestCase {

    private Application app;

    @Before
    public void storeCaller() {
        // commit() writes synchronously, so the name and phone are in the preferences before any
        // screen in the test is built.
        app = RuntimeEnvironment.getApplication();
        PrefsHelper.getPrefs(app).edit().putString("KEY_NAME", "Ada Lovelace")
                .putString("KEY_PHONE", "555 0101").commit();
    }

    /**
     * The flag is read before the press, so the check holds whether the speaker starts on or off:
     * it passes only if the press inverts the current state.
     */
    private void assertSpeakerToggles(Activity activity, int id) {
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        boolean before = audio.isSpeakerphoneOn();
        press(activity, id);
        assertEquals(!before, audio.isSpeakerphoneOn());
    }

    /** The texts that the view draws, at the size it is laid out to on the next frame. */
    private static List<String> drawnText(View view) {
        // Advancing the main looper by 100 ms lets a layout pass run, so getWidth and getHeight
        // are nonzero; Bitmap.createBitmap rejects a zero width or height.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> texts = new ArrayList<>();
        // This canvas records each string handed to drawText(String, float, float, Paint) instead
        // of rasterising it, so the list holds, in order, the text the view draws through that
        // overload.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        };
        view.draw(canvas);
        return texts;
    }

    @Test
    public void viberAnswersSwitchesToTheCallAndEnds() {
        ViberCallActivity viber = openFromJob("job_viber_tag", ViberCallActivity.class);
        assertEquals("Ada Lovelace", text(viber, R.id.txtName));

        // Before answering, the message button only raises a toast saying the target app is absent
        // on the test device.
        press(viber, R.id.btnMsg);
        assertEquals("App not installed on device !", ShadowToast.getTextOfLatestToast());

        press(viber, R.id.btnPickCall);
        // Answering must move the switcher to its second child, the layout that holds txtNameAfter
        // and txtTimer.
        assertEquals(1, ((ViewSwitcher) viber.findViewById(R.id.viewSwitcher)).getDisplayedChild());
        assertEquals("Ada Lovelace", text(viber, R.id.txtNameAfter));
        assertTimerRuns(viber, R.id.txtTimer);
        assertSpeakerToggles(viber, R.id.viewSpeaker);

        press(viber, R.id.imgEndCall);
        assertTrue(viber.isFinishing());
    }

    @Test
    public void imoShowsInitialsWithoutPhotoAnswersAndEnds() {
        ImoCallActivity imo = openFromJob("job_imo_tag", ImoCallActivity.class);
        assertEquals("Ada Lovelace", text(imo, R.id.txtName));
        // With no IMAGE_PATH stored, the picture draws the caller's initials instead: "Ada
        // Lovelace" yields "AL" as the one drawn string, the first letter of each word.
        assertEquals(Arrays.asList("AL"), drawnText(imo.findViewById(R.id.imoProfilePic)));

        press(imo, R.id.ivCallPick);
        // Answering hides the ringing layout imoBefore and shows the in-call layout imoAfter,
        // whose picture repeats the initials.
        assertEquals(View.GONE, imo.findViewById(R.id.imoBefore).getVisibility());
        assertEquals(View.VISIBLE, imo.findViewById(R.id.imoAfter).getVisibility());
        assertEquals(Arrays.asList("AL"), drawnText(imo.findViewById(R.id.imoProfilePicAfter)));
        assertSpeakerToggles(imo, R.id.ivLoud);

        press(imo, R.id.ivCallEndAfter);
        assertTrue(imo.isFinishing());
    }

    @Test
    public void imoShowsTheCallerPhotoCircled() throws Exception {
        // A 40×30 PNG is written as the caller photo; the in-call picture is expected at 30×30,
        // the shorter side, so the photo is cut square before it is shown.
        File photo = new File(app.getCacheDir(), "caller.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // IMAGE_PATH is written before the screen opens, and the bitmap is read right after setup
        // with no idling.
        PrefsHelper.getPrefs(app).edit().putString("IMAGE_PATH", photo.getPath()).commit();

        ImoCallActivity imo = openFromJob("job_imo_tag", ImoCallActivity.class);
        Bitmap shown = ((BitmapDrawable) ((ImageView) imo.findViewById(R.id.imoProfilePicAfter))
                .getDrawable()).getBitmap();
        assertEquals(30, shown.getWidth());
        assertEquals(30, shown.getHeight());
    }

    @Test
    public void hikeShowsCallerAnswersWithTimerAndEnds() {
        HikeCallActivity hike = openFromJob("job_hike_tag", HikeCallActivity.class);
        assertEquals("Ada Lovelace", text(hike, R.id.txtName));
        // Of the four messenger screens, only this one's assertions check the phone number as well
        // as the name.
        assertEquals("555 0101", text(hike, R.id.txtNumber));

        press(hike, R.id.btnPick2);
        assertEquals(View.VISIBLE, hike.findViewById(R.id.rel_after_pick).getVisibility());
        // After answering, txtCallType is the view whose text the timer check watches.
        assertTimerRuns(hike, R.id.txtCallType);
        assertSpeakerToggles(hike, R.id.imgSpeaker);

        press(hike, R.id.btnEndCall);
        assertTrue(hike.isFinishing());
    }

    @Test
    public void lineSwapsDotsForTimerAndEnds() {
        LineCallActivity line = openFromJob("job_line_tag", LineCallActivity.class);
        assertEquals("Ada Lovelace", text(line, R.id.txtName));

        press(line, R.id.btnPickCall);
        // Answering hides the txtDots text and shows the in-call layout.
        assertEquals(View.GONE, line.findViewById(R.id.txtDots).getVisibility());
        assertEquals(View.VISIBLE, line.findViewById(R.id.rel_after_pick).getVisibility());
        assertTimerRuns(line, R.id.txtTimer);
        assertSpeakerToggles(line, R.id.btnSpeaker);

        press(line, R.id.btnEndCallAfter);
        assertTrue(line.isFinishing());
    }

    @Test
    public void decliningBeforeAnsweringFinishes() {
        HikeCallActivity hike = openFromJob("job_hike_tag", HikeCallActivity.class);
        // Declining while ringing must finish the screen without the after-pick layout ever
        // becoming visible.
        press(hike, R.id.btnEndCallBeforePick);
        assertTrue(hike.isFinishing());
        assertFalse(hike.findViewById(R.id.rel_after_pick).isShown());
    }
}
