/*
 * Shows an incoming call from the hike_call layout with the contact's name, number and picture.
 * Two pick buttons share one answer path: call stopAlerts, start the timer in callTypeText, swap
 * the before-pick layout for the after-pick one and call playVoiceRecording. onTouch acts only on
 * ACTION_DOWN and also handles the two end buttons and the speaker. onClick repeats those cases
 * except the speaker.
 */
package com.pelnelio.watafakecall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import java.io.FileNotFoundException;

public class HikeCallActivity extends BaseCallActivity implements
		View.OnClickListener, View.OnTouchListener {

	private View beforePickLayout, afterPickLayout;
	private ImageView pickButton, pickButtonAlt, endCallButton,
			endCallBeforePickButton;
	private ImageView profileImage;
	private TextView callTypeText, nameText, numberText;
	private View speakerButton;
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnPickCall:
		case R.id.btnPick2:
			stopAlerts();
			startCallTimer(callTypeText);
			beforePickLayout.setVisibility(View.GONE);
			afterPickLayout.setVisibility(View.VISIBLE);
			playVoiceRecording();
			break;
		case R.id.btnEndCallBeforePick:
			handleEnd();
			break;
		case R.id.btnEndCall:
			terminateCall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hike_call);
		// Here view lookup runs first and listener binding second.
		// Swapping the calls would bind to unassigned fields.
		initViews();
		setTouchListeners();
		AppUtils.logSelectContent(getBaseContext(), "7", "com.bsb.hike");
		// contactName and contactPhone are not declared here, so they are inherited from the base
		// activity.
		nameText.setText(contactName);
		numberText.setText(contactPhone);
		try {
			// The picture is loaded whatever imagePath holds. A missing file is only printed, and
			// a null bitmap keeps the layout's picture.
			Bitmap pp = loadBitmap(imagePath);
			if (pp != null) {
				profileImage.setImageBitmap(pp);
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void setTouchListeners() {
		// Requires the lookups in initViews to have run.
		endCallBeforePickButton.setOnTouchListener(this);
		endCallButton.setOnTouchListener(this);
		pickButtonAlt.setOnTouchListener(this);
		pickButton.setOnTouchListener(this);
		speakerButton.setOnTouchListener(this);
	}

	private void initViews() {
		speakerButton = findViewById(R.id.imgSpeaker);
		profileImage = (ImageView) findViewById(R.id.imgProfilePicHike);
		endCallButton = (ImageView) findViewById(R.id.btnEndCall);
		endCallBeforePickButton = (ImageView) findViewById(R.id.btnEndCallBeforePick);
		pickButtonAlt = (ImageView) findViewById(R.id.btnPick2);
		pickButton = (ImageView) findViewById(R.id.btnPickCall);
		nameText = (TextView) findViewById(R.id.txtName);
		numberText = (TextView) findViewById(R.id.txtNumber);
		beforePickLayout = findViewById(R.id.rel_before_pick);
		afterPickLayout = findViewById(R.id.rel_after_pick);
		callTypeText = (TextView) findViewById(R.id.txtCallType);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Events other than down return false and are not consumed. Every down event returns true,
		// whether a case matched or not.
		if (event.getAction() != MotionEvent.ACTION_DOWN) {
			return false;
		}
		switch (view.getId()) {
		// Both pick ids fall through to the same steps, and stopAlerts runs before
		// playVoiceRecording.
		case R.id.btnPickCall:
		case R.id.btnPick2:
			stopAlerts();
			startCallTimer(callTypeText);
			beforePickLayout.setVisibility(View.GONE);
			afterPickLayout.setVisibility(View.VISIBLE);
			playVoiceRecording();
			break;
		case R.id.btnEndCallBeforePick:
			handleEnd();
			break;
		case R.id.btnEndCall:
			terminateCall();
			break;
		case R.id.imgSpeaker:
			toggleSpeaker();
			break;
		}

		return true;
	}

}
