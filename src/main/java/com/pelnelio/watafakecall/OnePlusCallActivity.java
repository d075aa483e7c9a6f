/*
 * Presents a OnePlus-style incoming-call screen on top of BaseCallActivity. initViews starts with
 * the before-pick layout visible and the after-pick layout gone, and onCreate fills in the name,
 * phone and an optional circular photo. Every interactive view sends its touches to onTouch;
 * either pick button stops the alerts, calls playVoiceRecording and runs showAfterPick, which
 * swaps the two layouts and starts the call timer. The end button before picking goes to handleEnd
 * and the one after goes to terminateCall.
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

public class OnePlusCallActivity extends BaseCallActivity implements View.OnClickListener, View.OnTouchListener {

    private ImageView profileImage;
    private ImageView img1;
    private ImageView endAfterPickButton;
    private ImageView endBeforePickButton;
    private ImageView pick2Button;
    private TextView nameView;
    private TextView phoneView;
    private TextView timingsView;
    private ImageView pickButton;
    private View beforePickLayout;
    private View afterPickLayout;




    /**
     * Starts the base call timer in timingsView, then shows the after-pick layout over the
     * before-pick one and restyles the name with the OnePlus text colour at 18 units.
     */
    private void showAfterPick() {
        startCallTimer(timingsView);
        afterPickLayout.setVisibility(View.VISIBLE);
        beforePickLayout.setVisibility(View.GONE);
        timingsView.setVisibility(View.VISIBLE);
        nameView.setTextSize(18.0f);
        nameView.setTextColor(getResources().getColor(R.color.txt_color_one_plus));
    }

    /**
     * These five views must already be bound by initViews; all use this activity as their touch
     * listener.
     */
    private void setTouchListeners(){
        img1.setOnTouchListener(this);
        endBeforePickButton.setOnTouchListener(this);
        pickButton.setOnTouchListener(this);
        endAfterPickButton.setOnTouchListener(this);
        pick2Button.setOnTouchListener(this);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.one_plus_call);
        initViews();
        setTouchListeners();
        nameView.setText(contactName);
        phoneView.setText(contactPhone);
        // Logs the chosen screen with id "103" and label "one_plus".
        AppUtils.logSelectContent(getBaseContext(),"103","one_plus");
        // A null or empty path skips loading and keeps the layout's default picture.
        if (imagePath!=null && imagePath.length()>0) {
            try {
                Bitmap bitmap = loadBitmap(imagePath);
                if (bitmap != null) {
                    // The photo is shown only in its circular form; if toCircle returns null the
                    // default picture stays.
                    Bitmap roundedBitmap = BitmapUtils.toCircle(bitmap);
                    if(roundedBitmap!=null){
                        profileImage.setImageBitmap(roundedBitmap);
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
                    case R.id.btnEndCallBeforePick:
                        handleEnd();
                        break;
                    case R.id.btnPickCall:
                        stopAlerts();
                        playVoiceRecording();
                        showAfterPick();
                        break;
                    case R.id.ivCallEndAfter:
                        terminateCall();
                        break;
                    case R.id.img1:
                        toggleSpeaker();
                        break;
                    // The second pick button behaves exactly like btnPickCall.
                    case R.id.btnPick2:
                        stopAlerts();
                        playVoiceRecording();
                        showAfterPick();
                        break;
                }
                return true;
        }
        return false;
    }

    protected void initViews() {
        nameView = (TextView) findViewById(R.id.txtName);
        phoneView = (TextView) findViewById(R.id.txtPhone);
        timingsView = (TextView) findViewById(R.id.txtTimings);
        profileImage = (ImageView) findViewById(R.id.imgOnePlus);
        img1 = (ImageView) findViewById(R.id.img1);
        endAfterPickButton = (ImageView) findViewById(R.id.ivCallEndAfter);
        endBeforePickButton = (ImageView) findViewById(R.id.btnEndCallBeforePick);
        pickButton = (ImageView) findViewById(R.id.btnPickCall);
        pick2Button = (ImageView) findViewById(R.id.btnPick2);
        afterPickLayout = findViewById(R.id.rel_after_pick);
        beforePickLayout = findViewById(R.id.rel_before_pick);
        // Sets the initial ringing state; showAfterPick later reverses these two visibilities.
        beforePickLayout.setVisibility(View.VISIBLE);
        afterPickLayout.setVisibility(View.GONE);

    }

}
