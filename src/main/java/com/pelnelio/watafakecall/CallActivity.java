/*
 * Builds an incoming-call screen from activity_call, shows the contact name and, when a path is
 * set, a picture, then binds touch listeners to the drop button, both button layouts and the pick
 * button. handleTouch moves the pick button along its track and calls answerCall when the button
 * reaches the end. answerCall hides callLayout, so any later handleTouch call returns at once.
 * onStop cancels the call timer and calls stopAlerts, and onDestroy calls stopAlerts again.
 */
package com.pelnelio.watafakecall;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import java.io.FileNotFoundException;

public class CallActivity extends BaseCallActivity{

	ImageView pickButton;
	LinearLayout animateLayout;
	private TextView nameView, statusText, slideHint;
	private ImageView dropButton, triangleLeft, triangleRight, speakerButton,
			messageButton, muteButton, profileImage, endCallButton;
	private View callLayout, greenView,pickLayout,dropLayout;
	private int counter = 0;
	/**
	 * setContentView must run before initViews, or its findViewById lookups find nothing.
	 * initViews must run before the name, picture and listener steps, which all read its fields.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		
		setContentView(R.layout.activity_call);
		initViews();
		AppUtils.logSelectContent(getBaseContext(), "1", "com.whatsapp");
		nameView.setText(contactName);
		
		// A null or empty path keeps the layout's default picture. A missing file is only printed,
		// with the same result.
		if (imagePath != null && imagePath.length() > 0) {
			try {
				profileImage.setImageBitmap(loadBitmap(imagePath));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		
		dropButton.setOnTouchListener(new HangUpTouchListener(this));
		dropLayout.setOnTouchListener(new EndCallTouchListener(this));
		pickLayout.setOnTouchListener(new ResetTouchListener(this));			
		pickButton.setOnTouchListener(new GestureTouchListener(this));
		
	}	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopAlerts();
	}



	@Override
	protected void onStop() {
		super.onStop();
		cancelCallTimer();		
		stopAlerts();
	}
	
	protected void onResume() {
		super.onResume();		
	}

	/** Looks up the views and starts the slide-in animation. */
	 protected void initViews() {		
		triangleLeft = (ImageView) findViewById(R.id.imgTraingle);
		triangleRight= (ImageView)findViewById(R.id.imgTraingleRight);
		animateLayout = (LinearLayout) findViewById(R.id.linearAnimate);
		nameView = (TextView) findViewById(R.id.txtName);
		statusText = (TextView) findViewById(R.id.txtStatus);
		slideHint = (TextView) findViewById(R.id.txtSlideToOpen);
		callLayout = findViewById(R.id.callLayout);
		dropButton = (ImageView) findViewById(R.id.imgCallDrop);	
		pickButton = (ImageView) findViewById(R.id.imgCallPick);
		messageButton = (ImageView) findViewById(R.id.imgMsg);
		speakerButton = (ImageView) findViewById(R.id.imgLoudSpeaker);
		muteButton = (ImageView) findViewById(R.id.imgMute);
		profileImage = (ImageView)findViewById(R.id.imgPP);
		endCallButton = (ImageView)findViewById(R.id.btnEndcall);
		greenView = findViewById(R.id.animateViewGreen);
		pickLayout = findViewById(R.id.relCallPick);
		dropLayout = findViewById(R.id.relCallDrop);
		messageButton.setOnClickListener(new WhatsAppClickListener(this));
		messageButton.setOnTouchListener(new WhatsAppTouchListener(this));
		
		
		// Moves animateLayout 250 pixels right of its current translation over one second. The
		// listener is given this activity and the same animator.
		ViewPropertyAnimator vpaSlideIn = animateLayout.animate().translationXBy(250).setDuration(1000);
		vpaSlideIn.setListener(new SlideAnimatorListener(this, vpaSlideIn));
		
	}
	

	/**
	 * Moves pickButton with the finger along its track inside pickLayout. Reaching the end of the
	 * track answers the call; later moves of the same gesture are ignored.
	 */
	void handleTouch(MotionEvent event) {
		if (callLayout.getVisibility() != View.VISIBLE) {
			return;
		}
		// trackEnd is how far pickButton can move right before its untranslated right edge meets
		// the parent's width. With pickLayout 600 wide and the button's right edge at 150, the
		// limit is 450.
		float trackEnd = pickLayout.getWidth() - pickButton.getRight();
		// Centres the button on the touch point: translation 100, touch x 80 and width 120 give
		// 100 + 80 - 60 = 120, which the next line keeps within 0 to 450.
		float offset = pickButton.getTranslationX() + event.getX() - pickButton.getWidth() / 2f;
		pickButton.setTranslationX(Math.max(0, Math.min(offset, trackEnd)));
		// The unclamped offset is tested, so a fast drag past the end still answers.
		if (offset >= trackEnd) {
			answerCall();
		}
	}

	/** Puts pickButton back at the start of its track. */
	void resetSlider() {
		pickButton.setTranslationX(0);
	}

	/** Switches the screen to the answered-call state. */
	protected void answerCall() {
		// The end button gets its touch listener only here, so it reacts only after the call is
		// answered.
		playVoiceRecording();
		stopAlerts();
		startCallTimer(statusText);
		slideHint.setVisibility(View.GONE);
		endCallButton.setVisibility(View.VISIBLE);
		endCallButton.setOnTouchListener(new CallEndTouchListener(this));
		callLayout.setVisibility(View.GONE);
		speakerButton.setVisibility(View.VISIBLE);
		muteButton.setVisibility(View.VISIBLE);		
		speakerButton.setOnClickListener(new SpeakerClickListener(this));
	}

	

}
