/*
 * Shows an incoming call from the imo_call_activity layout, with the name and picture repeated in
 * a before-pick and an after-pick layout. Without a picture path it draws a round tile of up to
 * two initials on a random colour. Otherwise it shows the circle-cropped picture in both image
 * views. onTouch acts on ACTION_DOWN: a pick calls stopAlerts and switches layouts, and the two
 * end buttons and the loud button go to base-activity methods.
 */
package com.pelnelio.watafakecall;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.BitmapUtils;

import java.io.FileNotFoundException;

public class ImoCallActivity extends BaseCallActivity implements
		View.OnClickListener, View.OnTouchListener {
	private View beforeLayout, afterLayout, loudButton;
	private ImageView profileImage, profileImageAfter;
	private ImageView pickButton, endCallButton, endCallAfterButton;
	private TextView nameText, nameAfterText;

	private void showAfterPick() {
		beforeLayout.setVisibility(View.GONE);
		afterLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ivCallPick:
			playVoiceRecording();
			stopAlerts();
			showAfterPick();
			break;
		case R.id.ivCallEnd:
			handleEnd();
			break;
		case R.id.ivCallEndAfter:
			terminateCall();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imo_call_activity);
		initViews();
		setTouchListeners();

		AppUtils.logSelectContent(getBaseContext(), "6", "com.imo.android.imoim");
		// The after-pick layout is hidden in code, so only the before-pick layout shows until a
		// pick.
		afterLayout.setVisibility(View.GONE);
		nameText.setText(contactName);
		nameAfterText.setText(contactName);
		if (imagePath == null || imagePath.length() <= 0) {
			// Without a picture, show the first two initials of the name
			String initial = "";
			// Splitting on single spaces leaves empty pieces where spaces repeat, and the loop
			// skips them. "mary  jane doe" gives "mary", "", "jane", "doe" and the initials "mj",
			// shown upper-cased. An empty name gives an empty string.
			String[] nameFrags = contactName.split(" ");
			int nameCount = 0;
			for (String nameFrag : nameFrags) {
				if (nameFrag.isEmpty()) {
					continue;
				}
				initial += nameFrag.charAt(0);
				nameCount++;
				if (nameCount == 2) {
					break;
				}
			}
			// A new colour is drawn on each onCreate, so the same contact may get a different
			// colour each time. One drawable serves both image views.
			int color = com.amulyakhare.textdrawable.util.ColorGenerator.MATERIAL.getRandomColor();
			com.amulyakhare.textdrawable.TextDrawable drawable = com.amulyakhare.textdrawable.TextDrawable.builder().beginConfig().withBorder(4).toUpperCase().endConfig().buildRound(initial, color);
			profileImage.setImageDrawable(drawable);
			profileImageAfter.setImageDrawable(drawable);
		} else {
			try {
				Bitmap pp = loadBitmap(imagePath);
				if (pp != null) {
					Bitmap ppc = BitmapUtils.toCircle(pp);
					if (ppc != null) {
						profileImage.setImageBitmap(ppc);
						profileImageAfter.setImageBitmap(ppc);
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
		case R.id.ivCallEnd:
			handleEnd();
			break;
		case R.id.ivCallEndAfter:
			terminateCall();
			break;
		case R.id.ivCallPick:
			// On touch, stopAlerts runs before playVoiceRecording, whereas onClick calls
			// playVoiceRecording first.
			stopAlerts();
			showAfterPick();
			playVoiceRecording();
			break;
		case R.id.ivLoud:
			toggleSpeaker();
			break;
		}
		return true;
	}

	/**
	 * Must run before setTouchListeners, which binds listeners to these fields.
	 */
	protected void initViews() {
		loudButton = findViewById(R.id.ivLoud);
		profileImage = (ImageView) findViewById(R.id.imoProfilePic);
		profileImageAfter = (ImageView) findViewById(R.id.imoProfilePicAfter);
		nameAfterText = (TextView) findViewById(R.id.txtNameAfter);
		nameText = (TextView) findViewById(R.id.txtName);
		endCallButton = (ImageView) findViewById(R.id.ivCallEnd);
		pickButton = (ImageView) findViewById(R.id.ivCallPick);
		endCallAfterButton = (ImageView) findViewById(R.id.ivCallEndAfter);
		beforeLayout = findViewById(R.id.imoBefore);
		afterLayout = findViewById(R.id.imoAfter);
	}

	protected void setTouchListeners() {
		endCallButton.setOnTouchListener(this);
		pickButton.setOnTouchListener(this);
		endCallAfterButton.setOnTouchListener(this);
		loudButton.setOnTouchListener(this);
	}

}
