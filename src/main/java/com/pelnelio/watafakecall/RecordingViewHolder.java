/*
 * Holds one recording row. It keeps the root view for the select click, the play button whose icon
 * shows play or pause, and the name and time text views, all found once at construction.
 */
package com.pelnelio.watafakecall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class RecordingViewHolder extends RecordingBaseViewHolder {
    final RecordingsAdapter outerAdapter;
    View root;
    ImageView playButton;
    TextView recordingName;
    TextView recordingTime;

    public RecordingViewHolder(RecordingsAdapter adapter, View root) {
        super(adapter, root);
        this.outerAdapter = adapter;
        this.root = root;
        playButton = (ImageView) root.findViewById(R.id.imgPlay);
        recordingName = (TextView) root.findViewById(R.id.txtRecordingName);
        recordingTime = (TextView) root.findViewById(R.id.txtRecordingTime);
    }
}
