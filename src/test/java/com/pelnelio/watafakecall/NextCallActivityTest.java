/*
 * Tests the countdown screen for the next scheduled call. The gap between the stored
 * KEy_NEXT_CALL_TIME and Robolectric's clock drives an mm:ss text that updates once a second, and
 * the screen finishes one tick after it shows 00:00. The tests also check the icon chosen for the
 * stored style, the caller photo (which appears only after the looper is polled), and the
 * mark-favourite button that saves the call to CallRepository.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import app.calldb.CallRepository;
import app.util.PrefsHelper;
import model.CallModel;

/** Instrumented so that the screen's System.currentTimeMillis reads Robolectric's clock. */
@Config(instrumentedPackages = "com.pelnelio.watafakecall.NextCallActivity")
public class NextCallActivityTest extends AppTestCase {
    private final Application app = RuntimeEnvironment.getApplication();

    private NextCallActivity open(long msAhead) {
        // ShadowSystem.currentTimeMillis reads the same clock as the instrumented screen, so the
        // gap the screen sees at setup is exactly msAhead.
        PrefsHelper.writeLong(app, "KEy_NEXT_CALL_TIME", ShadowSystem.currentTimeMillis() + msAhead);
        return Robolectric.buildActivity(NextCallActivity.class, NextCallActivity.buildIntent(app)).setup().get();
    }

    @Test
    public void countsDownInMinutesAndSeconds() {
        PrefsHelper.writeString(app, "KEY_APP", "com.whatsapp");
        // A gap of 65 900 ms first shows "01:04", one second below the truncated 65 s; one second
        // of looper time then gives "01:03".
        NextCallActivity activity = open(65_900);
        TextView timings = activity.findViewById(R.id.txtTimings);
        assertEquals("01:04", timings.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("01:03", timings.getText().toString());
    }

    @Test
    public void closesAtZero() {
        PrefsHelper.writeString(app, "KEY_APP", "com.whatsapp");
        // By the same rule, 2 900 ms shows "00:01". One tick later it shows "00:00" and the screen
        // is still open; only the following tick finishes it.
        NextCallActivity activity = open(2_900);
        TextView timings = activity.findViewById(R.id.txtTimings);
        assertEquals("00:01", timings.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:00", timings.getText().toString());
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsStyleIconAndCallerPhoto() throws Exception {
        File photo = new File(app.getFilesDir(), "caller.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PrefsHelper.writeString(app, "IMAGE_PATH", photo.getPath());
        PrefsHelper.writeString(app, "KEY_APP", "com.viber.voip");
        NextCallActivity activity = open(60_000);

        // getCreatedFromResId shows which drawable resource the icon came from: "com.viber.voip"
        // must map to R.drawable.viber_logo.
        assertEquals(R.drawable.viber_logo,
                shadowOf(((ImageView) activity.findViewById(R.id.imgAppIcon)).getDrawable()).getCreatedFromResId());
        ImageView person = activity.findViewById(R.id.imgPersonIcon);
        // The photo does not appear during setup, so the loop sleeps real time and drains the main
        // looper, giving up after 100 tries of 20 ms (about 2 s).
        for (int i = 0; i < 100 && person.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(person.getDrawable());
    }

    @Test
    public void markFavouriteSavesTheCallToastsAndHidesTheMark() {
        // These form values are what the click must persist in the saved call.
        PrefsHelper.writeString(app, "KEY_APP", "com.whatsapp");
        PrefsHelper.writeString(app, "KEY_NAME", "Ann");
        PrefsHelper.writeString(app, "KEY_TIME", "3");
        PrefsHelper.writeString(app, "PREF_VOICE_PATH", "/voice/a.3gp");
        NextCallActivity activity = open(60_000);
        View mark = activity.findViewById(R.id.txt_mark_fav);
        mark.performClick();

        assertEquals(app.getString(R.string.add_fav_call), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, mark.getVisibility());
        // The first loaded call is the one just saved; its duration holds KEY_TIME as the string
        // "3".
        CallModel saved = CallRepository.loadCalls().get(0);
        assertEquals("Ann", saved.getName());
        assertEquals("3", saved.getDuration());
        assertEquals("/voice/a.3gp", saved.getVoice());
    }
}
