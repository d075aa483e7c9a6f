/*
 * Drives the settings screen through its list rows and then checks how the call screen acts on
 * what was stored. openSettings builds a new AppSettingsActivity before every test. tap clicks a
 * row by preference key, and chooseAutoCut sets the list value directly. The tests then start a
 * CallActivity and advance the main looper's clock to see whether the call ends on time or
 * vibrates. Intents for mail and the store are read back from the activity's shadow, and no other
 * screen is launched.
 */
package com.pelnelio.watafakecall;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.ListPreference;
import android.preference.Preference;
import android.provider.Settings;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.util.AppConstants;
import app.util.AppUtils;

/**
 * The settings screen, and its call settings as the call screens read them.
 */
public class AppSettingsActivityTest extends AppTestCase {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in openSettings before every test, so no test sees another test's screen.
     */
    private AppSettingsActivity settings;

    @Before
    public void openSettings() {
        settings = Robolectric.buildActivity(AppSettingsActivity.class,
                new Intent(app, AppSettingsActivity.class)).setup().get();
        // The preferences reach the list through a posted message.
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the preference's row in the settings list. */
    private void tap(String key) {
        // The adapter may hold rows that are not preferences, so only Preference items are matched
        // by key, and the row position is also passed as the click id.
        ListAdapter rows = settings.getListView().getAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            Object row = rows.getItem(i);
            if (row instanceof Preference && key.equals(((Preference) row).getKey())) {
                settings.getListView().performItemClick(null, i, i);
                // Idling lets the click's effects happen before the caller checks them, such as
                // the intent it starts or the value it toggles.
                shadowOf(getMainLooper()).idle();
                return;
            }
        }
        // Fails the test if the key is not on the screen, so a wrong key cannot pass silently.
        fail("no preference " + key);
    }

    /** Picks the auto-cut entry at index, as its list dialog does. */
    private void chooseAutoCut(int index) {
        ((ListPreference) settings.findPreference("pref_auto_cut_call")).setValueIndex(index);
    }

    /**
     * Builds a new call screen on each call, so settings changed earlier in the test are the ones
     * that screen starts with.
     */
    private CallActivity startCall() {
        return Robolectric.buildActivity(CallActivity.class, new Intent(app, CallActivity.class)).setup().get();
    }

    @Test
    public void feedbackMailsSupportWithDeviceInfoStoreOpensAndBackCloses() {
        tap("pref_feedback");
        // The feedback row starts a chooser, and the mail intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(AppConstants.SUPPORT_EMAIL, mail.getData().getSchemeSpecificPart());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The mail body must match AppUtils.buildDeviceInfo for this activity character for
        // character, and it must also include the version line.
        assertEquals(AppUtils.buildDeviceInfo(settings), text);
        assertTrue(text, text.contains("APP Version: 1.0"));

        tap("pref_rate_app");
        assertEquals("market://details?id=com.pelnelio.watafakecall",
                shadowOf(settings).getNextStartedActivity().getDataString());

        // The back button on the screen finishes the activity.
        settings.findViewById(R.id.settingsBack).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void autoCutEndsTheCallAfterTheChosenSecondsAndOffNever() {
        // Index 1 is the 10-second entry. Checking at 9 s and then at 10 s pins the cut to exactly
        // the chosen delay.
        chooseAutoCut(1); // 10 seconds
        CallActivity call = startCall();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(call.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(call.isFinishing());

        chooseAutoCut(0); // Off
        CallActivity untimed = startCall();
        // With Off, the screen is still open even after 61 s on the clock.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(untimed.isFinishing());
    }

    @Test
    public void callVibratesOnlyWhenVibrateIsOn() {
        // A default ringtone Robolectric's MediaPlayer can open, so the call screen rings.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_RINGTONE_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        // ShadowVibrator records whether a vibration was requested, so isVibrating shows what the
        // call screen asked for.
        Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);

        startCall();
        assertFalse(shadowOf(vibrator).isVibrating());

        // The first call did not vibrate, so the vibrate setting starts off and this tap turns it
        // on for the next call.
        tap("pref_notifications_vibrate");
        startCall();
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
