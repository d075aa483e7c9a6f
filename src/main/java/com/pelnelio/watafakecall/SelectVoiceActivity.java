/*
 * Manages the audio clips offered as the caller's voice, kept as files in a WhatAFakeCall folder
 * on external storage. loadRecordings lists that folder into the shared recordings list and a new
 * RecordingsAdapter. freeFilePath picks new file names counting from the size of that list.
 * Recording goes menu, permission check, startRecording, then a non-cancelable dialog with a
 * running timer; stopRecording releases the recorder and reloads the list. Picking goes
 * openFilePicker, then onActivityResult, which resolves the returned Uri to a file path with
 * getPathFromUri and copies the file in under a SELECTED_ name.
 */
package com.pelnelio.watafakecall;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.PermissionHelper;

public class SelectVoiceActivity extends AppCompatActivity {


    /**
     * Resolved once when the class loads and used for every listing, recording and copy.
     */
    private static final String recordingsDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatAFakeCall";
    static final boolean showAds = AppConstants.ADS_ENABLED;
    private MediaRecorder recorder;
    private String currentFilePath;
    private RecyclerView recordingsList;
    /**
     * Rebuilt by loadRecordings. freeFilePath reads its size, so loadRecordings in onCreate must
     * run before any recording or import.
     */
    ArrayList<File> recordings;
    private RecordingsAdapter recordingsAdapter;
    private PermissionHelper permissionHelper;
    private View emptyView;
    CountDownTimer timer;
    /**
     * Zeroed by startTimer and formatted by showElapsedTime.
     */
    int elapsedSeconds;
    /**
     * Set back to true before each prepare/start attempt; false only when that attempt threw.
     */
    private boolean recordingOk = true;

    public static boolean isExternalStorageUri(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /**
     * Minutes are padded to two digits only below 10, and seconds are always padded to two.
     * Example: 75 gives 1 min 15 s, shown as "01:15"; 605 gives 10 min 5 s, shown as "10:05".
     */
    void showElapsedTime(TextView timerView) {
        int seconds = elapsedSeconds % 60;
        int minutes = elapsedSeconds / 60;
        String result = "" + minutes;
        if (minutes < 10) {
            result = "0" + minutes;
            if (seconds < 10) {
                result += ":0" + seconds;
            } else {
                result += ":" + seconds;
            }
        } else {
            result = "" + minutes;
            if (seconds < 10) {
                result += ":0" + seconds;
            } else {
                result += ":" + seconds;
            }
        }
        timerView.setText(result);
    }

    public static boolean isDownloadsUri(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocumentUri(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getPathFromUri(final Uri uri) {
        // Document Uris only exist from KitKat on; earlier Uris skip straight to the scheme checks
        // below.
        final boolean isInKitkat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Uri contentUri = uri;
        String selection = null;
        String[] selectionArgs = null;
        // DocumentProvider
        if (isInKitkat && DocumentsContract.isDocumentUri(getApplicationContext(), uri)) {
            // ExternalStorageProvider
            if (isExternalStorageUri(uri)) {
                // External storage document ids have the form volume:relative/path. The part after
                // the colon is always resolved against the primary external storage directory.
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            // DownloadsProvider
            else if (isDownloadsUri(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // Newer providers give "raw:" and the file's own path.
                if (id.startsWith("raw:")) {
                    // Drops the four-character "raw:" prefix, leaving the absolute path.
                    return id.substring(4);
                }
                // Other download document ids are numeric row ids, appended to the public
                // downloads content URI.
                contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
            }
            // MediaProvider
            else if (isMediaDocumentUri(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(":");
                // Media ids have the form type:rowId. Example: "audio:42" queries the audio table
                // with _id=42. An unknown type keeps the document Uri but still applies the _id
                // selection.
                final String type = split[0];
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[]{split[1]};
            }
        }
        // For content Uris, the path comes from the DATA column of the first row. A failed query,
        // a missing column or no rows all end in null.
        if ("content".equalsIgnoreCase(contentUri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = null;
            try {
                cursor = getContentResolver()
                        .query(contentUri, projection, selection, selectionArgs,
                                null);
                // Throws when the provider has no DATA column; the catch below swallows it, and
                // the method returns null.
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index);
                }
            } catch (Exception e) {

            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if ("file".equalsIgnoreCase(contentUri.getScheme())) {
            // File Uris already carry the path.
            return contentUri.getPath();
        }
        // A null result makes copyFile throw in onActivityResult, whose catch removes the
        // placeholder file.
        return null;
    }

    private void openFilePicker() {
        Intent intent = new Intent();
        // Show only audio files
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // Below Android N, a plain GET_CONTENT picker is used. From N on, OPEN_DOCUMENT is
            // used, limited to openable, local audio.
            intent.setType("audio/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.setType("audio/*");
        }

        // Request code 1 is the value onActivityResult checks.
        startActivityForResult(intent, 1);
    }

    private void showRecordingDialog() {
        LayoutInflater inflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_recording, null);
        // Not cancelable, so back or an outside touch cannot close it; only the stop button's
        // listener, which receives the dialog, can.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false).setView(view).create();
        dialog.show();
        TextView timerView = (TextView) view.findViewById(R.id.txtTimings);
        // The timer starts when the dialog shows, before prepare and start are tried below.
        startTimer(timerView);
        view.findViewById(R.id.btnStopRecording).setOnClickListener(new StopRecordingClickListener(this, dialog));

    }


    private void requestRecordPermissions() {
        // Both permissions are asked in one request. onRequestPermissionsResult reads
        // grantResults[0] as audio and [1] as storage in this order.
        permissionHelper.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    protected void startRecording() {
        AppUtils.logSelectContent(getBaseContext(), AppConstants.ITEM_ID_RECORD_VOICE, "RECORD_VOICE");
        // The file index starts at the current number of recordings: with three files present, the
        // new one is AUDIO_3.3gp, or the next free index if that name is taken.
        currentFilePath = freeFilePath("AUDIO_");
        // MediaRecorder needs source, then output format, then encoder and output file set before
        // prepare; reordering these calls throws IllegalStateException.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(currentFilePath);
        try {
            // An empty file is made at the chosen name before recording, so the name is taken even
            // if recording fails.
            new File(currentFilePath).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The dialog appears even when prepare or start fails below; recordingOk then holds false.
        showRecordingDialog();
        try {
            recordingOk = true;
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            recordingOk = false;
            e.printStackTrace();
        } catch (IOException e) {
            recordingOk = false;
            e.printStackTrace();
        }
    }

    /**
     * The first name of the form prefix + index + ".3gp", counting up from the number of
     * recordings, that no file in the recordings directory holds yet.
     */
    private String freeFilePath(String prefix) {
        // Starting at the list size usually lands on a free name at once. The loop only steps past
        // names that already exist.
        int index = recordings.size();
        while (new File(recordingsDirectory + "/" + prefix + index + ".3gp").exists()) {
            index++;
        }
        return recordingsDirectory + "/" + prefix + index + ".3gp";
    }

    public void startTimer(TextView txtTimer) {
        elapsedSeconds = 0;
        // A duration of Integer.MAX_VALUE milliseconds with a 1000 ms tick keeps the countdown
        // running for the whole recording.
        timer = new VoiceCountDownTimer(this, Integer.MAX_VALUE, 1000, txtTimer);
        timer.start();
    }

    public void copyFile(String inFile, String outFile) throws IOException {
        File source = new File(inFile);
        File dest = new File(outFile);

        // An existing destination is overwritten, because FileOutputStream truncates it.
        if (!dest.exists()) {
            dest.createNewFile();
        }

        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(dest);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of file, which ends the loop; each pass writes only the len bytes
        // actually read.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    protected void loadRecordings() {
        recordings = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the list then stays
        // empty and the empty view shows.
        File[] fileList = new File(recordingsDirectory).listFiles();
        if (fileList != null && fileList.length > 0) {
            for (File file : fileList) {
                recordings.add(file);
            }
        }
        // Reverses whatever order listFiles returned.
        Collections.reverse(recordings);
        // A new adapter is made on each reload rather than updating the old one.
        recordingsAdapter = new RecordingsAdapter(this, recordings);
        recordingsList.setAdapter(recordingsAdapter);
        if (recordings != null && recordings.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Must follow startRecording, which creates recorder.
     */
    protected void stopRecording() {
        try {
            // stop() throws a RuntimeException when nothing valid was recorded. The recorder is
            // released and the list is reloaded in either case.
            recorder.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            // Released in finally so the microphone is freed even when stop threw, and nulled so
            // the stale object is not reused.
            recorder.release();
            recorder = null;
        }
        loadRecordings();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);
        // Request code 1 is the audio picker started in openFilePicker();
        // the picked file is copied into the recordings directory.

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Uri uri = resultData.getData();
            // Imports use the same free-name search as recordings, with a SELECTED_ prefix.
            currentFilePath = freeFilePath("SELECTED_");
            try {
                new File(currentFilePath).createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                String path = null;
                // From KitKat on, the Uri is resolved through getPathFromUri; earlier versions use
                // the Uri's path as is. Any failure in either path, including a non-numeric
                // download id, lands in the catch below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    path = getPathFromUri(uri);
                    copyFile(path, currentFilePath);
                } else {
                    path = uri.getPath();
                    copyFile(path, currentFilePath);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // No empty placeholder is left in the list as a recording.
                new File(currentFilePath).delete();
                Toast.makeText(this, "Unable to use the picked file", Toast.LENGTH_SHORT).show();
            }

            loadRecordings();

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_voice);
        recordingsList = (RecyclerView) findViewById(R.id.recycleRecordings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false);
        recordingsList.setLayoutManager(layoutManager);
        AppUtils.logSelectContent(getBaseContext(), AppConstants.ITEM_ID_SELECT_VOICE, "SELECT_VOICE");
        emptyView = findViewById(R.id.txtNoRecording);
        permissionHelper = new PermissionHelper(this);
        // mkdir creates only this one folder, directly under the external storage root.
        File file = new File(recordingsDirectory);
        if (!file.exists()) {
            file.mkdir();
        }
        loadRecordings();

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_record, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        switch (item.getItemId()) {

            case R.id.action_pick:
                openFilePicker();
                break;

            case R.id.action_record:
                // Both permissions are needed: the microphone to record and storage to write into
                // the recordings folder.
                if (permissionHelper.hasRecordAudioPermission() && permissionHelper.hasStoragePermission()) {
                    startRecording();
                } else {
                    requestRecordPermissions();
                }
                break;
            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Two results are expected for the two permissions. An empty array, as on a cancelled
        // request, falls to the generic toast.
        if (grantResults.length > 1) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startRecording();
            } else if (!permissionHelper.hasRecordAudioPermission() && !permissionHelper.hasStoragePermission()) {
                Toast.makeText(this, "Please provide permissions to use this feature", Toast.LENGTH_SHORT).show();
            } else {
                // Exactly one is missing. The audio permission is checked first, so a storage
                // problem surfaces only after audio is granted.
                if (!permissionHelper.hasRecordAudioPermission()) {
                    // When the system will no longer show the prompt, the app settings screen
                    // opens instead of a toast.
                    if (permissionHelper.isPermissionPermanentlyDenied(Manifest.permission.RECORD_AUDIO)) {
                        permissionHelper.openAppSettings();
                    } else {
                        Toast.makeText(this, "Please provide record audio permission to use this feature.", Toast.LENGTH_SHORT).show();
                    }

                } else if (!permissionHelper.hasStoragePermission()) {
                    if (permissionHelper.isPermissionPermanentlyDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionHelper.openAppSettings();
                    } else {
                        Toast.makeText(this, "Please provide storage permission to use this feature.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } else {
            Toast.makeText(this, "Please provide permissions to use this feature", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any clip the list is playing when the screen leaves view; recordingsAdapter is set
        // by loadRecordings in onCreate.
        recordingsAdapter.stopPlayback();
    }
}
