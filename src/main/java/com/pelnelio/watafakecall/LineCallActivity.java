/*
 * Shows an incoming call from the line_call layout, with a looping ringtone from the bundled
 * line_ring.wav asset. onCreate looks up views, binds four of them to onTouch and fills in the
 * name and picture. A down touch on the pick button swaps to the after-pick layout, starts the
 * timer in timerText, stops the ringtone, replaces the dots text with the timer and calls
 * playVoiceRecording. The other buttons end the call or toggle the speaker. playRingtone and
 * stopAlerts share ringPlayer: the first creates it and the second releases it.
 */
package com.pelnelio.watafakecall;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class LineCallActivity extends BaseCallActivity implements
		View.OnClickListener, View.OnTouchListener {

	private View beforePickLayout, afterPickLayout;
	private ImageView pickButton, endCallButton, endCallAfterButton;
	private ImageView profileImage;
	private TextView nameText,timerText,dotsText;
	private AssetFileDescriptor ringAsset;
	private MediaPlayer ringPlayer;
	private View speakerButton;

	private void setTouchListeners() {
		// All four fields come from initViews, so it must run first.
		speakerButton.setOnTouchListener(this);
		endCallButton.setOnTouchListener(this);
		endCallAfterButton.setOnTouchListener(this);
		pickButton.setOnTouchListener(this);
	}

	/**
	 * Only looks up views. onCreate calls it before the listener binding.
	 */
	private void initViews() {
		speakerButton = findViewById(R.id.btnSpeaker);
		endCallButton = (ImageView) findViewById(R.id.btnEndCall);
		endCallAfterButton = (ImageView) findViewById(R.id.btnEndCallAfter);
		pickButton = (ImageView) findViewById(R.id.btnPickCall);
		timerText = (TextView)findViewById(R.id.txtTimer);
		nameText = (TextView) findViewById(R.id.txtName);
		profileImage = (ImageView) findViewById(R.id.imgProfileLine);
		beforePickLayout = findViewById(R.id.rel_before_pick);
		afterPickLayout = findViewById(R.id.rel_after_pick);
		dotsText = (TextView)findViewById(R.id.txtDots);
	}

	@Override
	protected void playRingtone() {
		try {
			// A failure to open is only printed, and the player is still created below.
			ringAsset = getAssets().openFd("line_ring.wav");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ringPlayer = new MediaPlayer();
		try {
			// The descriptor covers the packed asset, so the offset and length pick out the file.
			// It may be closed once setDataSource returns.
			ringPlayer.setDataSource(ringAsset.getFileDescriptor(),
					ringAsset.getStartOffset(), ringAsset.getLength());
			ringAsset.close();
			// Looping keeps it ringing until stopAlerts releases the player.
			ringPlayer.setLooping(true);
			ringPlayer.prepare();
			ringPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void stopAlerts() {
		// Stops a playing player, then releases and nulls any player, so repeated calls are harmless.
		if (ringPlayer != null) {
			if (ringPlayer.isPlaying()) {
				ringPlayer.stop();
			}
			ringPlayer.release();
			ringPlayer = null;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnEndCall:
			handleEnd();
			break;
		case R.id.btnEndCallAfter:
			terminateCall();			
			break;
		case R.id.btnPickCall:
			playVoiceRecording();
			afterPickLayout.setVisibility(View.VISIBLE);
			beforePickLayout.setVisibility(View.GONE);
			startCallTimer(timerText);
			stopAlerts();
			// Hiding dotsText and showing timerText reveals the timer that startCallTimer has just
			// begun updating.
			dotsText.setVisibility(View.GONE);
			timerText.setVisibility(View.VISIBLE);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.line_call);
		initViews();
		setTouchListeners();
		AppUtils.logSelectContent(getBaseContext(), "8", "jp.naver.line.android");
		nameText.setText(contactName);
		// An empty path skips loading. A null bitmap shows a toast, and a missing file is only
		// printed.
		if (imagePath != null && imagePath.length() > 0) {
			try {
				Bitmap pp = loadBitmap(imagePath);
				if (pp != null) {
					if (pp != null) {
						profileImage.setImageBitmap(pp);
					}
				} else {
					Toast.makeText(this, "unable to load image",
							Toast.LENGTH_SHORT).show();
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Only down events are handled. Others return false, and every down event is consumed.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		switch (view.getId()) {
		case R.id.btnPickCall:
			afterPickLayout.setVisibility(View.VISIBLE);
			beforePickLayout.setVisibility(View.GONE);
			startCallTimer(timerText);
			stopAlerts();
			dotsText.setVisibility(View.GONE);
			timerText.setVisibility(View.VISIBLE);
			playVoiceRecording();
			break;
		case R.id.btnEndCall:
			handleEnd();
			break;
		case R.id.btnEndCallAfter:
			terminateCall();			
			break;
		case R.id.btnSpeaker:
			toggleSpeaker();
			break;
		}

		return true;
	}

}
