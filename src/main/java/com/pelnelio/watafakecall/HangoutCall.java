/*
 * Shows an incoming-call screen from the hangout_call layout, with its own looping ringtone read
 * from the app assets. initViews hides the after-pick layout and binds four views to onTouch. A
 * pick calls stopAlerts, swaps to the after-pick layout, starts the timer in timeText and calls
 * playVoiceRecording. playRingtone and stopAlerts share ringPlayer: the first creates and starts
 * it, the second stops and releases it and clears the field.
 */
package com.pelnelio.watafakecall;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.BitmapUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class HangoutCall extends BaseCallActivity implements View.OnClickListener,
		View.OnTouchListener {

	private View afterLayout, beforeLayout, muteButton;
	private TextView nameText, titleAfterText, emailText, timeText;
	private ImageView profileImageAfter;
	private ImageView pickButton, endCallButton;
	private ImageView profileImage;
	private AssetFileDescriptor ringtoneAsset;
	private MediaPlayer ringPlayer;

	private void initViews() {
		muteButton = findViewById(R.id.ivCallMute);
		beforeLayout = findViewById(R.id.parentBefore);
		afterLayout = findViewById(R.id.parentAfter);
		afterLayout.setVisibility(View.GONE);
		// Each lookup is scoped to its own layout, so a view is searched for only within the
		// before-pick or the after-pick tree.
		pickButton = (ImageView) beforeLayout.findViewById(R.id.btnPickCall);
		nameText = (TextView) beforeLayout.findViewById(R.id.txtName);
		emailText = (TextView) beforeLayout.findViewById(R.id.txtEmailId);
		profileImage = (ImageView) beforeLayout
				.findViewById(R.id.imgHangoutProfile);

		profileImageAfter = (ImageView) afterLayout
				.findViewById(R.id.imgHangoutProfile1);
		timeText = (TextView) afterLayout.findViewById(R.id.txtTime);
		endCallButton = (ImageView) afterLayout.findViewById(R.id.ivCallEnd);
		titleAfterText = (TextView) afterLayout
				.findViewById(R.id.txtTitleAfter);

		pickButton.setOnTouchListener(this);
		endCallButton.setOnTouchListener(this);
		titleAfterText.setOnTouchListener(this);
		muteButton.setOnTouchListener(this);
	}

	private void showAfterPick() {
		afterLayout.setVisibility(View.VISIBLE);
		beforeLayout.setVisibility(View.GONE);
		startCallTimer(timeText);
	}

	@Override
	protected void playRingtone() {
		try {
			// Opens the bundled hg_call.mp3 asset. A failure to open is only printed.
			ringtoneAsset = getAssets().openFd("hg_call.mp3");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ringPlayer = new MediaPlayer();
		try {
			// The asset lies inside the package file, so the player gets the shared descriptor
			// with the asset's offset and length. The descriptor can be closed as soon as
			// setDataSource returns.
			ringPlayer.setDataSource(ringtoneAsset.getFileDescriptor(),
					ringtoneAsset.getStartOffset(), ringtoneAsset.getLength());
			ringtoneAsset.close();
			// Looping keeps it ringing until stopAlerts. prepare is synchronous, so start can
			// follow directly.
			ringPlayer.setLooping(true);
			ringPlayer.prepare();
			ringPlayer.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void stopAlerts() {
		// A playing player is stopped, and any player is released. Nulling it makes later calls do
		// nothing.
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
		case R.id.btnPickCall:
			stopAlerts();
			showAfterPick();
			break;
		case R.id.ivCallEnd:
			terminateCall();
			break;
		case R.id.txtTitleAfter:
			launchApp("com.google.android.talk");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hangout_call);
		initViews();
		AppUtils.logSelectContent(getBaseContext(), "4", "com.google.android.talk");

		// contactName fills both the before-pick heading and the after-pick title, while
		// contactEmail appears only before pick.
		nameText.setText("Voice call from " + contactName);
		emailText.setText("Answering as " + contactEmail);
		titleAfterText.setText(contactName);
		if (imagePath != null && imagePath.length() > 0) {
			try {
				Bitmap pp = loadBitmap(imagePath);
				if (pp != null) {
					// One circle crop serves both picture views: the before view gets a black
					// background, and the after view loses its padding. A null bitmap shows a
					// toast, while a null crop changes nothing.
					Bitmap ppc = BitmapUtils.toCircle(pp);
					if (ppc != null) {
						profileImage.setImageBitmap(ppc);
						profileImage.setBackgroundColor(Color.BLACK);
						profileImageAfter.setImageBitmap(ppc);
						profileImageAfter.setPadding(0, 0, 0, 0);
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
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		switch (view.getId()) {
		case R.id.btnPickCall:
			// stopAlerts releases the ringtone player before the recording starts.
			stopAlerts();
			showAfterPick();
			playVoiceRecording();
			break;
		case R.id.ivCallEnd:
			terminateCall();
			break;
		case R.id.txtTitleAfter:
			launchApp("com.google.android.talk");
			break;
		case R.id.ivCallMute:
			toggleSpeaker();
			break;
		}
		return true;
	}
}
