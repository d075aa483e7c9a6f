/*
 * Toggles playback for one recording row using the adapter's playingPosition, an adapter row index
 * where -1 means nothing is playing.
 */
package com.pelnelio.watafakecall;

import android.view.View;

import java.io.File;

class RecordingPlayClickListener implements View.OnClickListener {
    final RecordingsAdapter adapter;
    final File file;
    final int position;

    RecordingPlayClickListener(RecordingsAdapter adapter, File file, int position) {
        this.adapter = adapter;
        this.file = file;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // There are three cases. Nothing playing: start this file. This row already playing: stop
        // it. Another row playing: switch to this file. playRecording releases any earlier player
        // itself, so the switch case only has to rebind the old row.
        if (adapter.playingPosition == -1) {
            // Start Playing
            adapter.playRecording(file, position, true);
            // The rebind runs on a later layout pass, after playingPosition is set below, so this
            // row is drawn with the pause icon.
            adapter.notifyItemChanged(position);
            adapter.playingPosition = position;
        } else if (adapter.playingPosition == position) {
            // Stop Playing
            adapter.playingPosition = -1;
            adapter.notifyItemChanged(position);
            adapter.playRecording(file, position, false);
        } else {
            // Stop the current playback and start playing this one
            int currentPos = adapter.playingPosition;
            // By the time this rebind runs, playingPosition already points at the new row, so the
            // old row shows play again.
            adapter.notifyItemChanged(currentPos);
            adapter.playRecording(file, position, true);
            adapter.notifyItemChanged(position);
            adapter.playingPosition = position;
        }
    }
}
