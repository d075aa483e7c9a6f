/*
 * Presents a Samsung-style incoming-call screen on top of BaseCallActivity. onCreate binds a
 * before-answer layout and an after-answer layout, hides the latter, fills in the contact text,
 * tints the status bar and loads an optional photo: the full image goes before answering and a
 * circular copy goes after. playRingtone and stopAlerts override the base hooks with a looping
 * MediaPlayer over the bundled s_cut.mp3 asset, shared through ringtonePlayer. Touches on the
 * pick, end, end-after and speaker views are routed to onTouch; answerCall stops the ringtone,
 * swaps the layouts and starts the call timer.
 */
package com.pelnelio.watafakecall;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.BitmapUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class SamsungCallActivity extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener {

    private TextView nameView;
    private TextView mobileView;
    private ImageView endButton;
    private ImageView pickButton;
    private View beforeLayout;
    private View afterLayout;
    private ImageView afterProfilePic;
    private TextView nameAfterView;
    private TextView mobileAfterView;
    private TextView timerView;
    private ImageView profileImage;
    private MediaPlayer ringtonePlayer;
    private AssetFileDescriptor audioDescriptor;
    private View speakerView;
    private ImageView endAfterButton;


    /**
     * stopAlerts comes first so the ringtone is released before the layouts swap. The after-answer
     * name and number are filled only here, with a single space after "Mobile".
     */
    private void answerCall() {
        stopAlerts();
        afterLayout.setVisibility(View.VISIBLE);
        beforeLayout.setVisibility(View.GONE);
        startCallTimer(timerView);
        nameAfterView.setText(contactName);
        mobileAfterView.setText("Mobile "+contactPhone);
    }

    /**
     * If openFd throws, the error is only logged and the next block's broad catch absorbs whatever
     * then fails, leaving the screen silent.
     */
    @Override
    protected void playRingtone() {
        try {
            audioDescriptor = getAssets().openFd("s_cut.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ringtonePlayer = new MediaPlayer();
        try {
            ringtonePlayer.setDataSource(audioDescriptor.getFileDescriptor(), audioDescriptor.getStartOffset(),
                    audioDescriptor.getLength());
            // MediaPlayer holds its own reference after setDataSource returns, so the descriptor
            // can be closed right away.
            audioDescriptor.close();
            ringtonePlayer.setLooping(true);
            ringtonePlayer.prepare();
            ringtonePlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void stopAlerts() {
        if (ringtonePlayer != null) {
            if (ringtonePlayer.isPlaying()) {
                ringtonePlayer.stop();
            }
            ringtonePlayer.release();
            ringtonePlayer = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCall:
                playVoiceRecording();
                answerCall();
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
        setContentView(R.layout.layout_samsung);
        profileImage = (ImageView) findViewById(R.id.smgProfilePic);
        nameView = (TextView) findViewById(R.id.txtName);
        mobileView = (TextView) findViewById(R.id.txtMobile);
        speakerView = findViewById(R.id.viewSpeaker);
        nameAfterView = (TextView)findViewById(R.id.txtNameAfter);
        mobileAfterView = (TextView) findViewById(R.id.txtMobileAfter);
        timerView = (TextView) findViewById(R.id.txtTimer);
        afterProfilePic = (ImageView) findViewById(R.id.imgSamsungProfilePicAfter);
        afterLayout = findViewById(R.id.layoutSamsungCallAfter);
        beforeLayout = findViewById(R.id.layoutSamsungBefore);
        // Logs the chosen screen with id "102" and label "samsung".
        AppUtils.logSelectContent(getBaseContext(),"102","samsung");
        // The after-answer layout starts hidden; answerCall shows it and hides the before layout.
        afterLayout.setVisibility(View.GONE);
        endAfterButton = (ImageView) findViewById(R.id.ivCallEndAfter);
        nameView.setText(contactName);
        mobileView.setText("Mobile  "+contactPhone);
        pickButton = (ImageView) findViewById(R.id.ivCall);
        endButton = (ImageView) findViewById(R.id.ivCallEnd);
        // All four interactive views send touches to onTouch; the view ids checked there must
        // match these.
        endAfterButton.setOnTouchListener(this);
        pickButton.setOnTouchListener(this);
        endButton.setOnTouchListener(this);
        speakerView.setOnTouchListener(this);

        Window window = this.getWindow();

        // draw the system bar background and clear FLAG_TRANSLUCENT_STATUS flag:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // finally change the color
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.green_samsung));
        }

        // A null or empty path skips loading and keeps the layout's default pictures.
        if (imagePath!=null && imagePath.length()>0) {
            try {
                Bitmap bitmap = loadBitmap(imagePath);
                if (bitmap != null) {
                    profileImage.setImageBitmap(bitmap);
                    // The uncropped bitmap goes to the before-answer picture and a circular copy
                    // to the after-answer one, which is set only when toCircle returns non-null.
                    Bitmap roundedBitmap = BitmapUtils.toCircle(bitmap);
                    if(roundedBitmap!=null){
                        afterProfilePic.setImageBitmap(roundedBitmap);
                    }

                } else {
                    // A null bitmap shows a short toast, while a FileNotFoundException is only
                    // logged.
                    Toast.makeText(this, "unable to load image", Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e1) {
                e1.printStackTrace();
            }
        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions fire on ACTION_DOWN; returning true claims the gesture, and every other action
        // returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()){
                    case R.id.ivCallEnd:
                        handleEnd();
                        break;
                    case R.id.ivCall:
                        // Here answerCall runs before playVoiceRecording, so the ringtone is
                        // stopped before the recording starts.
                        answerCall();
                        playVoiceRecording();
                        break;
                    case R.id.ivCallEndAfter:
                        terminateCall();
                        break;
                    case R.id.viewSpeaker:
                        toggleSpeaker();
                        break;
                }
                return true;
        }
        return false;
    }
}
