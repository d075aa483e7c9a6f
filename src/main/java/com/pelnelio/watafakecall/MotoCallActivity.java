/*
 * Presents a Moto-style incoming-call screen on top of BaseCallActivity. onCreate binds the views,
 * fills in the contact name, phone, optional photo and network operator label, and routes touches
 * on the end, pick and img1 views to onTouch. playRingtone and stopAlerts override the base hooks
 * with a looping MediaPlayer fed from the bundled m_cut.mp3 asset; stopAlerts resets the shared
 * player field to null. Picking the call stops the ringtone, calls playVoiceRecording and switches
 * to the after-pick layout, which starts the call timer in valueView.
 */
package com.pelnelio.watafakecall;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import java.io.FileNotFoundException;
import java.io.IOException;

public class MotoCallActivity extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener {

    private TextView nameView;
    private TextView valueView;
    private TextView viaView;
    private TextView mobileView;
    private TextView viaConstView;
    private ImageView endCallButton;
    private ImageView pickButton;
    private ImageView defaultPic;
    private ImageView motoPic;
    private ImageView pauseButton;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private MediaPlayer player;
    private AssetFileDescriptor audioDescriptor;

    /**
     * Every view field is looked up here, so this must run after setContentView and before
     * setTouchListeners or any text is set, or those calls dereference null.
     */
    private void initViews() {
        nameView = (TextView) findViewById(R.id.txtName);
        valueView = (TextView) findViewById(R.id.txtValue);
        viaView = (TextView) findViewById(R.id.txtIncomingVia);
        viaConstView = (TextView) findViewById(R.id.txtIncomingViaConst);
        mobileView = (TextView) findViewById(R.id.txtMobile);
        endCallButton = (ImageView) findViewById(R.id.btnEndcall);
        pickButton = (ImageView) findViewById(R.id.btnCallPick);
        defaultPic = (ImageView) findViewById(R.id.defaultProfilePic);
        motoPic = (ImageView) findViewById(R.id.motoProfilePic);
        pauseButton = (ImageView) findViewById(R.id.imgPause);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
    }

    /**
     * Only these three views get this activity as touch listener; the other images are only made
     * opaque after picking.
     */
    private void setTouchListeners() {
        endCallButton.setOnTouchListener(this);
        pickButton.setOnTouchListener(this);
        img1.setOnTouchListener(this);
    }

    @Override
    protected void playRingtone() {
        // If openFd throws, the error is only logged and audioDescriptor keeps its earlier value;
        // whatever then fails in the next block is caught by its broad catch, so the screen simply
        // stays silent.
        try {
            audioDescriptor = getAssets().openFd("m_cut.mp3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(audioDescriptor.getFileDescriptor(), audioDescriptor.getStartOffset(),
                    audioDescriptor.getLength());
            // MediaPlayer keeps its own reference once setDataSource returns, so the asset
            // descriptor can be closed right away.
            audioDescriptor.close();
            // Looping keeps the ringtone going until stopAlerts runs.
            player.setLooping(true);
            player.prepare();
            player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void stopAlerts() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
            player = null;
        }
    }

    /**
     * Turns the ringing layout into the in-call one: it hides the pick button and the "incoming
     * via" label, shows the timer text, end and pause buttons, and starts the base call timer in
     * valueView.
     */
    private void showAfterPickLayout(){
        pickButton.setVisibility(View.GONE);
        valueView.setVisibility(View.VISIBLE);
        startCallTimer(valueView);
        viaConstView.setVisibility(View.GONE);
        endCallButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        // Brings the four action images to full opacity on pick.
        img1.setAlpha(1.0f);
        img2.setAlpha(1.0f);
        img3.setAlpha(1.0f);
        img4.setAlpha(1.0f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCallPick:
                playVoiceRecording();
                stopAlerts();
                showAfterPickLayout();
                break;
            case R.id.btnEndcall:
                terminateCall();
                break;
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_moto_call);
        initViews();
        setTouchListeners();
        nameView.setText(contactName);
        mobileView.setText(contactPhone);
        // Logs the chosen screen with id "101" and label "moto".
        AppUtils.logSelectContent(getBaseContext(),"101","moto");
        try {
            // The Moto picture replaces the default one only when loadBitmap returns a bitmap; a
            // null result or FileNotFoundException leaves the default picture showing.
            Bitmap bitmap = loadBitmap(imagePath);
            if (bitmap != null) {
                motoPic.setImageBitmap(bitmap);
                motoPic.setVisibility(View.VISIBLE);
                defaultPic.setVisibility(View.GONE);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
        try {
            TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // An empty or null operator name hides both carrier labels instead of showing a blank
            // "via" line.
            String carrierName = manager.getNetworkOperatorName();
            if (carrierName != null && carrierName.length()>0) {
                viaView.setText(carrierName);
            } else {
                viaView.setVisibility(View.GONE);
                viaConstView.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            viaView.setVisibility(View.GONE);
            viaConstView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Actions fire on ACTION_DOWN, the first touch, rather than on release; returning true
        // claims that gesture, while every other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                switch (v.getId()){
                    case R.id.btnEndcall:
                        terminateCall();
                        break;
                    // stopAlerts runs before the layout switch and playVoiceRecording, so the
                    // ringtone is released before the recording starts.
                    case R.id.btnCallPick:
                        stopAlerts();
                        showAfterPickLayout();
                        playVoiceRecording();
                        break;
                    case R.id.img1:
                        toggleSpeaker();
                        break;
                }
                return true;
        }
        return false;
    }
}
