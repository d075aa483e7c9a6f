/*
 * Exercises MainActivity's form from start to finish. It covers validation, scheduling through
 * android-job, choosing a style on SelectAppActivity, and results from the celebrity, voice,
 * gallery and camera pickers. It also covers the update prompt, driven by a remote-config file.
 * Picker results are fed back with ShadowActivity.receiveResult rather than by running the picker
 * screens, and the values PrefsHelper stored are read back to see what the form saved. The
 * celebrity test serves its image from a local HttpServer by pointing ApiConfig.BASE_URL at it,
 * and restores the URL afterwards.
 */
package com.pelnelio.watafakecall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.support.v7.app.AlertDialog;

import com.evernote.android.job.JobManager;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.util.PrefsHelper;
import model.CelebModel;
import network.ApiConfig;

public class MainActivityTest extends AppTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        // Clears KEY_APP the way the splash does, so the default style is selected, and builds a
        // new MainActivity on each call.
        PrefsHelper.writeString(app, "KEY_APP", "");
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Clicks the view, then returns what it asked for and answers it with the given data. */
    private Intent answer(MainActivity main, View view, Intent data) {
        view.performClick();
        // The click must have started an activity for a result, or request is null and the next
        // line fails. The request's intent is returned so the caller can check which screen was
        // asked for.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, data);
        return request.intent;
    }

    /** Taps the caller photo and returns the pick-source dialog's view of that id. */
    private View pickSource(MainActivity main, int viewId) {
        // Tapping the avatar badge shows the dialog for choosing gallery or camera, and the view
        // is looked up inside that dialog rather than the activity.
        main.avatarBadge.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog.findViewById(viewId);
    }

    @Test
    public void filledFormSchedulesDefaultOrChosenStyleAndBadInputSchedulesNothing() {
        MainActivity main = start();
        // With the form empty, only the name error is set.
        main.findViewById(R.id.btnSchedule).performClick();
        assertNotNull(main.nameInput.getError());
        main.nameInput.setText("Ann");
        main.emailInput.setText("not-an-email");
        main.findViewById(R.id.btnSchedule).performClick();
        // With a name but a malformed email, the email error is set, and the checks below confirm
        // that no job, screen or count increment came from either failed attempt.
        assertNotNull(main.emailInput.getError());
        assertEquals(0, JobManager.instance().getAllJobRequests().size());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(0L, PrefsHelper.readLong(app, "CALL_COUNT", 0L));

        main.phoneInput.setText("555 0100");
        main.emailInput.setText("ann@mail.example");
        // Progress 2 is shown as "2 min" and stored as "2" under KEY_TIME.
        main.timeSeekBar.setProgress(2);
        assertEquals("2 min", main.timeLabel.getText().toString());
        // Clicking the checkbox ticks it, which is stored as PREF_CALL_LOG true.
        main.findViewById(R.id.chkCallLog).performClick();
        main.findViewById(R.id.btnSchedule).performClick();

        assertEquals("Ann", PrefsHelper.readString(app, "KEY_NAME", ""));
        assertEquals("555 0100", PrefsHelper.readString(app, "KEY_PHONE", ""));
        assertEquals("ann@mail.example", PrefsHelper.readString(app, "KEY_EMAIL", ""));
        assertEquals("2", PrefsHelper.readString(app, "KEY_TIME", ""));
        assertTrue(PrefsHelper.readBoolean(app, "PREF_CALL_LOG", false));
        // CALL_COUNT counts successful schedules only: 1 now, and 2 after the next schedule below.
        assertEquals(1L, PrefsHelper.readLong(app, "CALL_COUNT", 0L));
        // An empty KEY_APP (as the splash leaves it) schedules the default style's job.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("job_tag").size());
        assertEquals("Call scheduled", ShadowToast.getTextOfLatestToast());
        // A successful schedule moves on to NextCallActivity.
        assertEquals(NextCallActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // A style picked on the style screen is the one scheduled next.
        main.findViewById(R.id.imgApp).performClick();
        // The style screen is built from the intent MainActivity started for it.
        SelectAppActivity styles = Robolectric.buildActivity(SelectAppActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Choosing this style finishes the style screen, and the next schedule on the main screen
        // then uses job_skaype_tag.
        styles.findViewById(R.id.imgSkaype).performClick();
        assertTrue(styles.isFinishing());
        main.findViewById(R.id.btnSchedule).performClick();
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("job_skaype_tag").size());
        assertEquals(2L, PrefsHelper.readLong(app, "CALL_COUNT", 0L));

        // While that call is due, opening the main screen again shows its countdown.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the reopened screen find the pending call and start NextCallActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(NextCallActivity.class.getName(),
                shadowOf(reopened).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnedCelebrityAndVoiceLandInFormAndPrefs() throws Exception {
        // The image bytes are read from a path relative to the working directory.
        byte[] image = Files.readAllBytes(Paths.get("stubs/celebs/images/leo_hart.png"));
        // Port 0 lets the OS pick a free port, and the server listens on loopback only.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/images/leo_hart.png", exchange -> {
            // The response length is set to the exact byte count before the body is written.
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        // Saved so the finally block can put the shared static back for later tests.
        String baseUrl = ApiConfig.BASE_URL;
        try {
            // The base URL ends in a slash so that, with the relative image path, it matches the
            // context registered on the server.
            ApiConfig.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            MainActivity main = start();
            CelebModel celeb = new CelebModel();
            celeb.setCelebName("Leo Hart");
            celeb.setCelebPhone("+1 555 0104");
            celeb.setCelebEmail("leo.hart@mail.example");
            celeb.setCelebImage("images/leo_hart.png");
            // The CelebModel comes back to the activity as the "celeb" extra of the result.
            Intent asked = answer(main, main.findViewById(R.id.btnFamous), new Intent().putExtra("celeb", celeb));
            assertEquals(SelectFamousActivity.class.getName(), asked.getComponent().getClassName());
            assertEquals("Leo Hart", main.nameInput.getText().toString());
            assertEquals("+1 555 0104", main.phoneInput.getText().toString());
            assertEquals("leo.hart@mail.example", main.emailInput.getText().toString());
            // The image arrives off the main thread, so the loop alternates real sleeps with
            // looper idling until imageSelected turns true. It runs at most 250 rounds, which is
            // about 5 s of real sleep.
            for (int i = 0; i < 250 && !main.imageSelected; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            // The downloaded image must be saved to the file path stored in IMAGE_PATH.
            assertTrue(new File(PrefsHelper.readString(app, "IMAGE_PATH", "")).isFile());

            asked = answer(main, main.findViewById(R.id.btnVoice),
                    new Intent().putExtra("file", new String[]{"hello", "/sdcard/WhatAFakeCall/hello.3gp"}));
            assertEquals(SelectVoiceActivity.class.getName(), asked.getComponent().getClassName());
            assertEquals("/sdcard/WhatAFakeCall/hello.3gp", PrefsHelper.readString(app, "PREF_VOICE_PATH", ""));
            assertEquals("hello", ((TextView) main.findViewById(R.id.txtVoice)).getText().toString());
        } finally {
            ApiConfig.BASE_URL = baseUrl;
            server.stop(0);
        }
    }

    @Test
    public void galleryAndCameraImagesAreSavedUnderImagePath() throws Exception {
        MainActivity main = start();
        // Writes a real 8×8 PNG to disk so the gallery result's file URI can be decoded.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery option starts ACTION_PICK, and choosing it also closes the dialog.
        Intent asked = answer(main, pickSource(main, R.id.dialog_pick_image), new Intent().setData(Uri.fromFile(picked)));
        assertEquals(Intent.ACTION_PICK, asked.getAction());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File saved = new File(PrefsHelper.readString(app, "IMAGE_PATH", ""));
        assertTrue(saved.isFile());
        assertTrue(main.imageSelected);

        // Deleting the first saved file means the next isFile check can only pass if the camera
        // branch writes a file of its own.
        saved.delete();
        asked = answer(main, pickSource(main, R.id.dialog_click_image),
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
        assertTrue(new File(PrefsHelper.readString(app, "IMAGE_PATH", "")).isFile());
        picked.delete();
    }

    @Test
    public void updatePromptShowsOnlyForNewerRemoteVersion() throws Exception {
        File remote = File.createTempFile("remote", ".properties");
        try {
            // The system property points remote config at this temporary file, which each start
            // reads.
            System.setProperty("remoteconfig.file", remote.getPath());
            // A remote version code of 1 is not newer than the installed build, so no dialog
            // should be created.
            Files.write(remote.toPath(), "latest_version_code=1\n".getBytes());
            start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A null latest dialog means no dialog was created at all during this test.
            assertNull(ShadowDialog.getLatestDialog());

            Files.write(remote.toPath(), "latest_version_code=2\n".getBytes());
            MainActivity main = start();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Pressing the positive button closes the prompt and opens the app's store page.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertFalse(dialog.isShowing());
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        } finally {
            // Clears the property and file so later tests do not read this remote config.
            System.clearProperty("remoteconfig.file");
            remote.delete();
        }
    }
}
