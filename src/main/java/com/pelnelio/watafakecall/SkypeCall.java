/*
 * Shows a pretend incoming call styled as Skype, built on BaseCallActivity. onCreate reads the
 * caller name and image path from preferences and shows the image cropped to a circle.
 * playRingtone loops a bundled mp3 until stopAlerts stops and releases the player. Answering hides
 * the calling layout, shows the answered layout, stops the ring, starts the call timer, cancels
 * the automatic hang-up and plays the chosen voice clip. setTouchListeners registers only touch
 * listeners, so onTouch acts on ACTION_DOWN; onClick repeats the same branches but is not
 * registered in the code shown.
 */
package com.pelnelio.watafakecall;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;

import app.util.AppUtils;
import app.util.BitmapUtils;
import app.util.PrefsHelper;

public class SkypeCall extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener{


    private ImageView callButton;
    private ImageView callerImage;
    private ImageView callerPlaceholder;
    private ImageView endCallButton;
    private ImageView backButton;
    private ImageView messageButton;
    private TextView nameText;
    private TextView pickedNameText;
    private TextView timerText;
    private RelativeLayout callingLayout;
    private RelativeLayout pickedLayout;
    private ImageView pickedCallerImage;
    private ImageView pickedEndButton;
    private MediaPlayer ringPlayer;
    private View speakerView;
    AssetFileDescriptor ringtoneFd;


    @Override
    protected void playRingtone() {
        try {
            // A failed open leaves ringtoneFd as it was; on the first call that is null, so
            // setDataSource below throws into the catch.
            ringtoneFd = this.getAssets().openFd("skypecall.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        ringPlayer = new MediaPlayer();
        try {
            // The asset descriptor points into the packaged file, so its start offset and length
            // are needed to read only the mp3.
            ringPlayer.setDataSource(ringtoneFd.getFileDescriptor(), ringtoneFd.getStartOffset(), ringtoneFd.getLength());
            ringtoneFd.close();
            // Loop the ringtone
            ringPlayer.setLooping(true);
            ringPlayer.prepare();
            ringPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void stopAlerts() {
        // A playing player is stopped. Any player is released, also one whose prepare or start
        // failed.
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

        switch (view.getId()){

            case R.id.ivCall:
                // The visibility check makes answering happen once; later touches on the call
                // button do nothing.
                if(callingLayout.getVisibility()==View.VISIBLE) {
                    callingLayout.setVisibility(View.GONE);
                    pickedLayout.setVisibility(View.VISIBLE);
                    stopAlerts();
                    startCallTimer(timerText);
                    cancelAutoCut();
                    playVoiceRecording();
                }
                break;
            case R.id.ivCallEnd:
                handleEnd();
                break;
            case R.id.ivMsg:
            case R.id.ivBack:
                // The message and back buttons both lead to the same package name.
                launchApp("com.skype.android");
                break;
            case R.id.ivCallEndPicked:
                terminateCall();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.skype_call);
        initViews();
        setTouchListeners();

        String imagePath = PrefsHelper.readString(getBaseContext(), "IMAGE_PATH","");
        String name = PrefsHelper.readString(getBaseContext(),"KEY_NAME","");
        // The call type is logged as item "2".
        AppUtils.logSelectContent(getBaseContext(), "2", "com.skype.android");
        nameText.setText(name);
        pickedNameText.setText(name);

        // With no saved path, the layout's default images stay.
        if(imagePath!=null && imagePath.length()>0){
            try {
                Bitmap bitmap = loadBitmap(imagePath);
                if(bitmap!=null){
                    // The one circular bitmap is shared by the ringing view and the answered view.
                    Bitmap roundedBitmap = BitmapUtils.toCircle(bitmap);
                    if(roundedBitmap!=null){
                        callerPlaceholder.setImageBitmap(roundedBitmap);
                        pickedCallerImage.setImageBitmap(roundedBitmap);
                    }
                }else{
                    Toast.makeText(this,"unable to load image",Toast.LENGTH_SHORT).show();
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean consumed = false;
        // Acting on ACTION_DOWN makes buttons respond at first touch. Other actions return false.
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            switch (v.getId()){

                case R.id.ivCall:
                    if(callingLayout.getVisibility()==View.VISIBLE) {
                        callingLayout.setVisibility(View.GONE);
                        pickedLayout.setVisibility(View.VISIBLE);
                        stopAlerts();
                        startCallTimer(timerText);
                        cancelAutoCut();
                        playVoiceRecording();
                    }
                    break;
                case R.id.ivCallEnd:
                    handleEnd();
                    break;
                case R.id.ivMsg:
                case R.id.ivBack:
                    launchApp("com.skype.android");
                    break;
                case R.id.ivCallEndPicked:
                    terminateCall();
                    break;
                case R.id.viewSpeaker:
                    toggleSpeaker();
                    break;
            }
            // Any ACTION_DOWN is consumed, including on views with no branch above.
            consumed = true;
        }
        return consumed;
    }


    protected void setTouchListeners(){
        callButton.setOnTouchListener(this);
        endCallButton.setOnTouchListener(this);
        pickedEndButton.setOnTouchListener(this);
        backButton.setOnTouchListener(this);
        messageButton.setOnTouchListener(this);
        speakerView.setOnTouchListener(this);

    }

    public void initViews(){
        speakerView = findViewById(R.id.viewSpeaker);
        callButton = (ImageView) findViewById(R.id.ivCall);
        callerImage = (ImageView) findViewById(R.id.ivCaller);
        callerPlaceholder = (ImageView) findViewById(R.id.ivCallerNoImage);
        endCallButton = (ImageView)findViewById(R.id.ivCallEnd);
        backButton = (ImageView)findViewById(R.id.ivBack);
        messageButton = (ImageView)findViewById(R.id.ivMsg);
        nameText = (TextView) findViewById(R.id.tvName);
        pickedNameText = (TextView) findViewById(R.id.tvNamePicked);
        timerText = (TextView) findViewById(R.id.tvTimer);
        callingLayout = (RelativeLayout)findViewById(R.id.rlCalling);
        pickedCallerImage = (ImageView)findViewById(R.id.ivCallerPicked);
        pickedEndButton = (ImageView) findViewById(R.id.ivCallEndPicked);
        pickedLayout = (RelativeLayout)findViewById(R.id.rlCallPicked);

    }
}
