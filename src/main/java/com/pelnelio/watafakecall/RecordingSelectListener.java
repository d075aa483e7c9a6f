/*
 * Returns the chosen recording to the calling activity: a two-element array of display name and
 * absolute path under "file", with RESULT_OK, and then closes the screen.
 */
package com.pelnelio.watafakecall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.File;

class RecordingSelectListener implements View.OnClickListener {
    final RecordingsAdapter adapter;
    final File file;
    RecordingSelectListener(RecordingsAdapter adapter, File file) {
        this.adapter = adapter;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        String fileName;
        // Names longer than four characters lose their last four characters, so "voice.wav"
        // becomes "voice". A name of four or fewer characters is kept whole.
        if (file.getName().length() > 4) {
            fileName = file.getName().substring(0, file.getName().length() - 4);
        } else {
            fileName = file.getName();
        }
        data.putExtra("file", new String[]{fileName, file.getAbsolutePath()});
        adapter.activity.setResult(Activity.RESULT_OK, data);
        adapter.activity.finish();
    }
}
