/*
 * Shows an incoming call from the fb_messenger layout. The contact name and picture path are read
 * from preferences instead of inherited fields, and the picture is cropped to a circle.
 * setTouchListeners sends five views to onTouch, which acts only on ACTION_DOWN. The call button
 * swaps the before-pick icons for the after-pick set, calls stopAlerts, starts the timer in
 * messageLabel and calls playVoiceRecording. The other views end or terminate the call, launch
 * another package or toggle the speaker.
 */
package com.pelnelio.watafakecall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.PrefsHelper;

import java.io.FileNotFoundException;

public class FbCallActivity extends BaseCallActivity implements
		View.OnClickListener, View.OnTouchListener {

	private ImageView endCallButton, finalEndButton, callButton;
	private ImageView profileImage;
	private TextView messageLabel, nameText, titleText;
	private View beforePickIcons, afterPickIcons;
	private View speakerButton;

	@Override
	public void onClick(View view) {
		// Repeats four of onTouch's cases, without the speaker case.
		switch (view.getId()) {
		case R.id.ivCall:
			afterPickIcons.setVisibility(View.VISIBLE);
			beforePickIcons.setVisibility(View.GONE);
			finalEndButton.setVisibility(View.VISIBLE);
			endCallButton.setVisibility(View.GONE);
			callButton.setVisibility(View.GONE);
			stopAlerts();
			startCallTimer(messageLabel);
			playVoiceRecording();
			break;
		case R.id.ivCallEnd:
			handleEnd();
			break;
		case R.id.txtTitle:
			stopAlerts();
			launchApp("com.facebook.orca");
			break;
		case R.id.ivCallEndFinal:
			terminateCall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fb_messenger);
		initViews();
		// initViews fills the fields that setTouchListeners and the name line read, so it has to
		// run first.
		setTouchListeners();
		AppUtils.logSelectContent(getBaseContext(), "3", "com.facebook.orca");
		String imgPath = PrefsHelper.readString(getBaseContext(),
				"IMAGE_PATH", "");
		String name = PrefsHelper.readString(getBaseContext(),
				"KEY_NAME", "");
		nameText.setText(name);
		// Each step falls back quietly: an empty path, a null bitmap or a null circle crop leaves
		// the layout's picture unchanged.
		if (imgPath != null && imgPath.length() > 0) {
			try {
				Bitmap pp = loadBitmap(imgPath);
				if (pp != null) {
					Bitmap ppc = BitmapUtils.toCircle(pp);
					if (ppc != null) {
						profileImage.setImageBitmap(ppc);
					}
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopAlerts();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Moves and releases return false and pass on to the view. Every down event is consumed,
		// even from a view whose id no case matches.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		switch (view.getId()) {
		case R.id.ivCall:
			// Answering also hides the call button, so a second pick can't come from it.
			afterPickIcons.setVisibility(View.VISIBLE);
			beforePickIcons.setVisibility(View.GONE);
			finalEndButton.setVisibility(View.VISIBLE);
			endCallButton.setVisibility(View.GONE);
			callButton.setVisibility(View.GONE);
			stopAlerts();
			startCallTimer(messageLabel);
			playVoiceRecording();
			break;
		case R.id.ivCallEnd:
			handleEnd();
			break;
		case R.id.txtTitle:
			stopAlerts();
			launchApp("com.facebook.orca");
			break;
		case R.id.ivCallEndFinal:
			terminateCall();
			break;
		case R.id.imgSpeaker:
			toggleSpeaker();
			break;
		}

		return true;
	}

	protected void initViews() {
		speakerButton = findViewById(R.id.imgSpeaker);

		finalEndButton = (ImageView) findViewById(R.id.ivCallEndFinal);
		endCallButton = (ImageView) findViewById(R.id.ivCallEnd);
		afterPickIcons = findViewById(R.id.iconsAfterPick);
		beforePickIcons = findViewById(R.id.iconsBeforePick);
		callButton = (ImageView) findViewById(R.id.ivCall);
		messageLabel = (TextView) findViewById(R.id.lbMsg);
		nameText = (TextView) findViewById(R.id.txtName);
		profileImage = (ImageView) findViewById(R.id.profilePicFB);
		titleText = (TextView) findViewById(R.id.txtTitle);

	}

	protected void setTouchListeners() {
		callButton.setOnTouchListener(this);
		endCallButton.setOnTouchListener(this);
		finalEndButton.setOnTouchListener(this);
		titleText.setOnTouchListener(this);
		speakerButton.setOnTouchListener(this);
	}

}
