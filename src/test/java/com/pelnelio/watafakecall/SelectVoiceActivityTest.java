/*
 * Drives the voice-picking screen under Robolectric: it lists the recordings folder, records
 * through a timed dialog, copies a picked audio file in, plays rows one at a time, reacts to
 * permission results and hands a tapped row back to its caller. Before each test the recordings
 * folder is emptied, so files seeded by one test never reach the next; its path is read from the
 * activity's static field. A test seeds files with chosen modified times, builds a fresh activity
 * with start() and acts through menu items, dialogs and clicks. It then reads the list through
 * rows(), which keys the laid-out rows by their shown name.
 */
package com.pelnelio.watafakecall;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import app.util.AppUtils;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SelectVoiceActivityTest extends AppTestCase {

    /**
     * Order matters: deniedPermissionsGiveTheirMessage compares the requested array to this one,
     * and its grant-result arrays are read in this order, record audio first and storage second.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void emptyFolder() {
        // The test works in the very folder the activity lists and writes to. mkdirs comes first
        // because listFiles gives null for a folder that does not exist, and that would fail the
        // loop on the first run.
        folder = new File((String) ReflectionHelpers.getStaticField(SelectVoiceActivity.class, "recordingsDirectory"));
        folder.mkdirs();
        for (File f : folder.listFiles()) {
            f.delete();
        }
    }

    /**
     * Writes the file's own name as its content, so every seeded file is non-empty. It also sets
     * the modified time, which the list shows as the row's date; a time of 0 is used where the
     * date does not matter.
     */
    private File recording(String name, long modified) throws IOException {
        File f = new File(folder, name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(modified);
        return f;
    }

    private SelectVoiceActivity start() {
        // setup() takes the activity through create, start and resume, so the list is already
        // filled from the folder. Each call builds a new activity, which is why a test that adds
        // files afterwards calls start() again.
        return Robolectric.buildActivity(SelectVoiceActivity.class, new Intent(app, SelectVoiceActivity.class)).setup().get();
    }

    /** The recording rows by shown name, after a layout pass (row 0 is the ad). */
    private Map<String, RecordingViewHolder> rows(SelectVoiceActivity activity) {
        // Idling the main looper lets posted layout work run, so laid-out positions have view
        // holders. The instanceof check skips positions without a holder and the ad row, and if
        // two rows had the same shown name only the last would be kept.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(R.id.recycleRecordings);
        Map<String, RecordingViewHolder> rows = new HashMap<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder instanceof RecordingViewHolder) {
                rows.put(((RecordingViewHolder) holder).recordingName.getText().toString(), (RecordingViewHolder) holder);
            }
        }
        return rows;
    }

    private int icon(RecordingViewHolder row) {
        // Robolectric's drawable shadow remembers the resource id a drawable was loaded from,
        // which lets the tests tell the play icon from the pause icon.
        return shadowOf(row.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void listsFolderFilesByNameAndDateOrEmptyText() throws IOException {
        SelectVoiceActivity empty = start();
        // An empty folder shows the no-recordings text and no recording rows.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.txtNoRecording).getVisibility());
        assertTrue(rows(empty).isEmpty());

        // A fixed epoch-millisecond time keeps the expected date text independent of the clock;
        // the second file is 86400000 ms, one day, later.
        long time = 1500000000000L;
        recording("memo.3gp", time);
        recording("AUDIO_1.3gp", time + 86400000L);
        SelectVoiceActivity activity = start();
        // A fresh activity is needed to see the two new files. Rows are keyed without the .3gp
        // extension, so memo.3gp shows as memo.
        assertEquals(View.GONE, activity.findViewById(R.id.txtNoRecording).getVisibility());
        Map<String, RecordingViewHolder> rows = rows(activity);
        assertEquals(2, rows.size());
        assertEquals(AppUtils.formatDayTime(time), rows.get("memo").recordingTime.getText().toString());
        assertEquals(AppUtils.formatDayTime(time + 86400000L), rows.get("AUDIO_1").recordingTime.getText().toString());
    }

    @Test
    public void recordShowsCountingDialogAndStopSavesFile() throws IOException {
        // One recording already exists, so the new one is expected as AUDIO_1. Permissions are
        // granted before start so the record item goes straight to the dialog.
        recording("memo.3gp", 0);
        shadowOf(app).grantPermissions(PERMISSIONS);
        SelectVoiceActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_record);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView timer = dialog.findViewById(R.id.txtTimings);
        // The timer counts up a second a tick (the clock is advanced a second at a time).
        for (int i = 0; i < 65; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // 65 one-second steps make 1 minute 5 seconds, shown as mm:ss.
        assertEquals("01:05", timer.getText().toString());

        dialog.findViewById(R.id.btnStopRecording).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(new File(folder, "AUDIO_1.3gp").exists());
        // The list grows to two rows in the same activity, without a restart.
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void pickedFileIsCopiedIntoFolder() throws IOException {
        // 3000 zero bytes followed by a short text, so the byte-for-byte comparison covers more
        // than a handful of bytes and checks the tail too.
        File picked = File.createTempFile("song", ".mp3");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[3000]);
            out.write("tune".getBytes());
        }
        SelectVoiceActivity activity = start();
        pick(activity, Uri.fromFile(picked));

        // In an empty folder the first picked file becomes SELECTED_0.3gp, whatever its own name
        // and extension.
        File copy = new File(folder, "SELECTED_0.3gp");
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(rows(activity).containsKey("SELECTED_0"));
    }

    /** Picks the file through the audio picker, as the pick menu item starts it. */
    private void pick(SelectVoiceActivity activity, Uri file) {
        shadowOf(activity).clickMenuItem(R.id.action_pick);
        // The started intent is taken back as the picker would get it. The file's Uri is then
        // returned with RESULT_OK through the activity's result handling.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("audio/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(file));
    }

    @Test
    public void pickedDownloadIsCopiedByItsRawPathAndAnUnreadablePickLeavesNothing() throws IOException {
        File picked = File.createTempFile("ring", ".mp3");
        Files.write(picked.toPath(), "tune".getBytes());
        String downloads = "com.android.providers.downloads.documents";
        ResolveInfo provider = new ResolveInfo();
        provider.providerInfo = new ProviderInfo();
        provider.providerInfo.authority = downloads;
        // DocumentsContract only treats a Uri as a document Uri when a provider of
        // PROVIDER_INTERFACE with that authority resolves. Registering one makes the built Uri
        // count as a document from the downloads provider.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), provider);
        SelectVoiceActivity activity = start();

        // The document id carries raw: and the file's absolute path, and the copy must hold that
        // file's bytes.
        pick(activity, DocumentsContract.buildDocumentUri(downloads, "raw:" + picked.getAbsolutePath()));
        assertArrayEquals("tune".getBytes(), Files.readAllBytes(new File(folder, "SELECTED_0.3gp").toPath()));

        // A content Uri of an unknown authority cannot be read. The toast appears, no SELECTED_1
        // is written and the list keeps just the first copy.
        pick(activity, Uri.parse("content://com.example.cloud/audio/7"));
        assertEquals("Unable to use the picked file", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "SELECTED_1.3gp").exists());
        assertEquals(1, rows(activity).size());
    }

    /** A recorder whose stop fails, as a real one's does when nothing valid was recorded. */
    @Implements(MediaRecorder.class)
    public static class FailingStopRecorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void stop() {
            // Every stop throws, so the test sees how the activity copes with a failed stop; the
            // shadow applies only to the test that names it in @Config.
            throw new RuntimeException("stop failed");
        }
    }

    @Test
    @Config(shadows = FailingStopRecorder.class)
    public void recordingTakesAFreeNameAndAFailedStopStillReleasesTheRecorder() throws IOException {
        // AUDIO_0 was deleted: one recording is left, and its name is the count-based one.
        recording("AUDIO_1.3gp", 0);
        shadowOf(app).grantPermissions(PERMISSIONS);
        SelectVoiceActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_record);
        // The recorder is read from the activity's private field while it is recording, to check
        // its output path now and its state after stop.
        MediaRecorder recorder = ReflectionHelpers.getField(activity, "recorder");
        // With one file the count gives AUDIO_1, which is taken, so AUDIO_2 is expected.
        assertEquals(new File(folder, "AUDIO_2.3gp").getPath(), shadowOf(recorder).getOutputPath());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnStopRecording).performClick();
        // Even though stop threw, the recorder ends released.
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
        // The list still shows two rows after the failed stop.
        assertEquals(2, rows(activity).size());
    }

    @Test
    public void playTogglesRowIconAndAnotherRowStopsTheFirst() throws IOException {
        // Every data source is given a 60000 ms duration and no preparation delay, so the shadow
        // player can prepare these small seeded files.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        recording("one.3gp", 0);
        recording("two.3gp", 0);
        SelectVoiceActivity activity = start();
        // The adapter is kept so its private player field can be read after each click.
        RecordingsAdapter adapter = (RecordingsAdapter) ((RecyclerView) activity.findViewById(R.id.recycleRecordings)).getAdapter();

        rows(activity).get("one").playButton.performClick();
        // Rows are read again after each click, as the list may bind fresh holders.
        Map<String, RecordingViewHolder> rows = rows(activity);
        assertEquals(R.drawable.ic_pause_black, icon(rows.get("one")));
        assertEquals(R.drawable.ic_play, icon(rows.get("two")));
        android.media.MediaPlayer first = ReflectionHelpers.getField(adapter, "player");
        assertTrue(first.isPlaying());

        // Playing a second row must put the first back to the play icon and leave a playing player
        // for the second.
        rows.get("two").playButton.performClick();
        rows = rows(activity);
        assertEquals(R.drawable.ic_play, icon(rows.get("one")));
        assertEquals(R.drawable.ic_pause_black, icon(rows.get("two")));
        android.media.MediaPlayer second = ReflectionHelpers.getField(adapter, "player");
        assertTrue(second.isPlaying());

        // Clicking the playing row again stops it and restores its play icon.
        rows.get("two").playButton.performClick();
        assertEquals(R.drawable.ic_play, icon(rows(activity).get("two")));
        assertFalse(second.isPlaying());
    }

    @Test
    public void deniedPermissionsGiveTheirMessage() {
        SelectVoiceActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_record);
        // With nothing granted, the record item asks for both permissions at once, in PERMISSIONS
        // order.
        assertArrayEquals(PERMISSIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        int denied = PackageManager.PERMISSION_DENIED;
        // Results are fed straight to the activity; with both denied the general message is shown.
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{denied, denied});
        assertEquals("Please provide permissions to use this feature", ShadowToast.getTextOfLatestToast());

        // Storage is granted and record audio is denied with a rationale allowed, which gives the
        // record-audio message.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{denied, PackageManager.PERMISSION_GRANTED});
        assertEquals("Please provide record audio permission to use this feature.", ShadowToast.getTextOfLatestToast());

        // Denied for good: the app's settings page opens instead.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, false);
        activity.onRequestPermissionsResult(101, PERMISSIONS, new int[]{denied, PackageManager.PERMISSION_GRANTED});
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void tapReturnsNameAndPath() throws IOException {
        File memo = recording("memo.3gp", 0);
        SelectVoiceActivity activity = start();
        // Tapping a row's root finishes the screen with RESULT_OK and a file extra holding the
        // shown name and then the absolute path.
        rows(activity).get("memo").root.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{"memo", memo.getAbsolutePath()},
                shadowOf(activity).getResultIntent().getStringArrayExtra("file"));
    }
}
