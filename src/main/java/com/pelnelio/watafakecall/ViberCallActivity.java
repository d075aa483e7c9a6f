/*
 * Incoming-call screen styled after Viber, built on BaseCallActivity. onCreate inflates the
 * layout, binds views, logs the content selection and fills in the name and photo; playRingtone
 * loops an asset ringtone until stopAlerts releases the player. Pressing answer or call stops the
 * ring, starts the call timer, switches to the in-call view, cancels the auto cut and plays the
 * voice recording; the end buttons, message button and speaker area go to base-class actions.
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
import android.widget.ViewSwitcher;

import app.util.AppUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class ViberCallActivity extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener {

    private ImageView pickButton, callButton, endCallButton, msgButton, profileImage;
    private ViewSwitcher callSwitcher;
    private TextView nameText, timerText, nameAfterText;
    private ImageView parentImage, endCallImage;
    /**
     * Decoded once in onCreate and reused as the answered-call background in showAfterPick.
     */
    private Bitmap profileBitmap;
    private View speakerView;
    /**
     * Held only while playRingtone hands the asset range to the player; closed right after
     * setDataSource.
     */
    private AssetFileDescriptor audioFileDescriptor;
    private MediaPlayer ringPlayer;

    /**
     * Looks up views and attaches touch listeners. It must run after
     * setContentView, or findViewById returns null and the listener calls throw.
     */
    private void initViews() {
        speakerView = findViewById(R.id.viewSpeaker);
        profileImage = (ImageView) findViewById(R.id.imgProfileViber);
        callButton = (ImageView) findViewById(R.id.btnCall);
        endCallButton = (ImageView) findViewById(R.id.btnEndCall);
        pickButton = (ImageView) findViewById(R.id.btnPickCall);
        msgButton = (ImageView) findViewById(R.id.btnMsg);
        nameText = (TextView) findViewById(R.id.txtName);
        nameAfterText = (TextView) findViewById(R.id.txtNameAfter);
        callSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        parentImage = (ImageView) findViewById(R.id.parentImage);
        endCallImage = (ImageView) findViewById(R.id.imgEndCall);
        timerText = (TextView) findViewById(R.id.txtTimer);

        pickButton.setOnTouchListener(this);
        callButton.setOnTouchListener(this);
        endCallButton.setOnTouchListener(this);
        msgButton.setOnTouchListener(this);
        endCallImage.setOnTouchListener(this);
        speakerView.setOnTouchListener(this);
    }

    /**
     * Puts the contact photo behind the in-call view and moves the switcher to its next child;
     * ViewSwitcher wraps around, so a second answer press flips back.
     */
    private void showAfterPick() {
        parentImage.setImageBitmap(profileBitmap);
        callSwitcher.showNext();
    }

    @Override
    protected void playRingtone() {
        try {
            // If the asset cannot be opened, audioFileDescriptor keeps its old value, null on
            // first use, and the next block's exception is caught, so no ringtone plays.
            audioFileDescriptor = getAssets().openFd("viber_rt.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ringPlayer = new MediaPlayer();
        try {
            // Offset and length limit playback to this asset's range inside the packed APK; the
            // bare descriptor alone would point at the start of that file.
            ringPlayer.setDataSource(audioFileDescriptor.getFileDescriptor(),
                    audioFileDescriptor.getStartOffset(), audioFileDescriptor.getLength());
            audioFileDescriptor.close();
            // Looping keeps the ring going until stopAlerts; prepare is synchronous, so start can
            // follow at once.
            ringPlayer.setLooping(true);
            ringPlayer.prepare();
            ringPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void stopAlerts() {
        // Stops the player while it is playing and releases it in any case. Nulling the field makes
        // a repeated call a no-op.
        if (ringPlayer != null) {
            if (ringPlayer.isPlaying()) {
                ringPlayer.stop();
            }
            ringPlayer.release();
            ringPlayer = null;
        }
    }

    /**
     * initViews registers only touch listeners; this switch mirrors onTouch, but it plays the
     * recording first and has no speaker case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCall:
            case R.id.btnPickCall:
                playVoiceRecording();
                stopAlerts();
                startCallTimer(timerText);
                showAfterPick();
                cancelAutoCut();
                break;
            case R.id.btnEndCall:
                handleEnd();
                break;
            case R.id.imgEndCall:
                terminateCall();
                break;
            case R.id.btnMsg:
                launchApp("com.viber.voip");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.viber_call);
        this.initViews();
        AppUtils.logSelectContent(getBaseContext(), "5", "com.viber.voip");
        nameText.setText(contactName);
        nameAfterText.setText(contactName);
        // If the image file is missing, profileBitmap stays null. showAfterPick then passes
        // null to setImageBitmap, which clears the image.
        try {
            profileBitmap = loadBitmap(imagePath);
            profileImage.setImageBitmap(profileBitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only ACTION_DOWN is acted on; other actions return false, so the view's own touch
        // handling processes them.
        if (event.getAction() != MotionEvent.ACTION_DOWN)
            return false;
        switch (v.getId()) {
            case R.id.btnCall:
            case R.id.btnPickCall:
                // On answer the ring stops before the timer starts and the view switches, and the
                // voice recording starts last.
                stopAlerts();
                startCallTimer(timerText);
                showAfterPick();
                cancelAutoCut();
                playVoiceRecording();
                break;
            case R.id.btnEndCall:
                handleEnd();
                break;
            case R.id.imgEndCall:
                terminateCall();
                break;
            case R.id.btnMsg:
                launchApp("com.viber.voip");
                break;
            case R.id.viewSpeaker:
                toggleSpeaker();
                break;
        }
        // Returning true consumes the press, even for ids not listed above.
        return true;
    }
}
