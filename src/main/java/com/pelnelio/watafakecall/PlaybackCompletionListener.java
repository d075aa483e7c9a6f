/*
 * When a recording plays to its end, clears the adapter's playing index and rebinds the row this
 * listener was created for, so that row's button shows play again.
 */
package com.pelnelio.watafakecall;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final RecordingsAdapter adapter;
    final int position;

    PlaybackCompletionListener(RecordingsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        adapter.playingPosition = -1;
        adapter.notifyItemChanged(position);
    }
}
