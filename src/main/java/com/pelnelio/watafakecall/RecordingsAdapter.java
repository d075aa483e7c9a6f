/*
 * Lists recorded files with an optional ad row and plays them through a single MediaPlayer. Ads
 * follow SelectVoiceActivity's static showAds flag, and the ad occupies adPosition, so later rows
 * map to the recording index minus one. playingPosition holds the row currently playing, or -1,
 * and is shared with the play and completion listeners, which call playRecording and rebind rows.
 * stopPlayback lets the activity end playback from outside. Only one player exists at a time
 * because each playRecording call releases the previous one first.
 */
package com.pelnelio.watafakecall;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import app.util.AppUtils;

class RecordingsAdapter extends RecyclerView.Adapter {
    final SelectVoiceActivity activity;

    private int adPosition = 0;

    /**
     * This is an adapter position, not a list index, so with ads on it is one more than the
     * recording's index.
     */
    int playingPosition = -1;

    private List<File> recordings;

    /**
     * A new player is created for each playback in playRecording and released at the start of the
     * next call. It is null before the first playback.
     */
    private MediaPlayer player;

    public RecordingsAdapter(SelectVoiceActivity activity, List recordings) {
        this.activity = activity;
        this.recordings = recordings;
    }

    private void loadNativeAd(RecordingAdViewHolder holder) {
        if (SelectVoiceActivity.showAds) {
            AppUtils.loadAd(holder.adView);
        }
    }

    /**
     * A viewType of 1 while ads are off falls through to a normal recording row.
     */
    public RecordingBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        RecordingBaseViewHolder recordingViewHolder;
        // A single ad row sits at adPosition when ads are enabled
        if (SelectVoiceActivity.showAds && viewType == 1) {
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_ad_voice, parent, false);
            recordingViewHolder = new RecordingAdViewHolder(this, adView);
        } else {
            View recordingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recording, parent, false);
            recordingViewHolder = new RecordingViewHolder(this, recordingView);
        }
        return recordingViewHolder;
    }

    public void stopPlayback() {
        // This checks the activity's recordings list, not this adapter's, and does nothing if that
        // list is null or empty or no row is marked as playing. The player is stopped here; the
        // next playRecording call releases it.
        if (activity.recordings != null && activity.recordings.size() > 0 && playingPosition != -1) {
            int position = playingPosition;
            playingPosition = -1;
            notifyItemChanged(position);
            if (player != null && player.isPlaying()) {
                player.stop();
            }
        }
    }

    public void bindViewHolder(RecordingBaseViewHolder holder, int position) {
        if (holder instanceof RecordingViewHolder) {
            int itemPosition;
            // Example with ads on and adPosition 0: row 0 is the ad and row 1 shows
            // recordings.get(0). With ads off, rows map directly to list indexes.
            if (position <= adPosition) {
                itemPosition = position;
            } else if (SelectVoiceActivity.showAds) {
                itemPosition = position - 1;
            } else {
                itemPosition = position;
            }
            // The name drops its last four characters when it is longer than four, and the time
            // comes from the file's lastModified value through AppUtils.formatDayTime.
            File recording = recordings.get(itemPosition);
            // Hide the 4-character file extension
            if (recording.getName().length() > 4) {
                ((RecordingViewHolder) holder).recordingName.setText(recording.getName().substring(0, recording.getName().length() - 4));
            } else {
                ((RecordingViewHolder) holder).recordingName.setText(recording.getName());
            }
            ((RecordingViewHolder) holder).recordingTime.setText(AppUtils.formatDayTime(recording.lastModified()));
            // playingPosition is compared with the adapter position, not the list index, and the
            // play listener is also given the adapter position so the two stay consistent.
            if (playingPosition == position) {
                ((RecordingViewHolder) holder).playButton.setImageResource(R.drawable.ic_pause_black);
            } else {
                ((RecordingViewHolder) holder).playButton.setImageResource(R.drawable.ic_play);
            }
            // Play Button
            ((RecordingViewHolder) holder).playButton.setOnClickListener(new RecordingPlayClickListener(this, recording, position));
            // Select Click Listener
            ((RecordingViewHolder) holder).root.setOnClickListener(new RecordingSelectListener(this, recording));
        } else if (holder instanceof RecordingAdViewHolder) {
            loadNativeAd((RecordingAdViewHolder) holder);
        }
    }

    /**
     * With isPlay false this only stops and releases the current player. With isPlay true it also
     * starts a new player on the given file.
     */
    protected void playRecording(File file, int position, boolean isPlay) {
        // A player that is still playing is stopped, and any earlier player is released here.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
        // prepare() is synchronous, so start() runs only after the file is ready. Any exception is
        // printed and swallowed, leaving a player that never started.
        if (isPlay) {
            player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The completion listener carries this row's position so that a natural end of
            // playback clears playingPosition and rebinds that row.
            player.setOnCompletionListener(new PlaybackCompletionListener(this, position));
            try {
                FileInputStream fis = new FileInputStream(new File(file.getAbsolutePath()));
                player.setDataSource(fis.getFD());
                // The stream can be closed once setDataSource returns, because the player keeps
                // its own hold on the file descriptor.
                fis.close();
                player.prepare();
                player.start();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecordingBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        // A null list gives 0 rows. An empty list with ads on gives a single ad row.
        int itemCount = 0;
        if (SelectVoiceActivity.showAds) {
            // One extra row for the ad
            if (recordings != null) {
                itemCount = recordings.size() + 1;
            }
        } else {
            if (recordings != null) {
                itemCount = recordings.size();
            }
        }
        return itemCount;
    }

    /**
     * This method indicates the view type of a particular element in the dataset
     */
    @Override
    public int getItemViewType(int position) {
        if (SelectVoiceActivity.showAds) {
            return position == adPosition ? 1 : 0;
        } else {
            // The default view type is 0, so every row is a recording row.
            return super.getItemViewType(position);
        }
    }
}
