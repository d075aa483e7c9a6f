/*
 * Shows a full-screen countdown to a scheduled call. buildIntent packs the saved call settings
 * from PrefsHelper into a CallModel extra, which onCreate reads back. onCreate also works out
 * secondsLeft from the stored target time, binds the views, attaches AddFavClickListener to the
 * favourite mark and starts the countdown through showCallerInfo. formatTimer renders secondsLeft
 * as mm:ss, and onDestroy cancels the timer.
 */
package com.pelnelio.watafakecall;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import app.util.AppUtils;
import app.util.PrefsHelper;

import model.CallModel;

public class NextCallActivity extends AppCompatActivity {
    int secondsLeft;
    private TextView timingsView;
    ImageView appIcon;
    ImageView personIcon;
    CountDownTimer countdownTimer;
    TextView favMarkView;
    CallModel callModel;
    private AdView adView;
    private String selectedApp;

    /**
     * Each setting is read with an empty default, and the call-log flag becomes the string "1" or
     * "0". The extra key "callmodel" must match the one onCreate uses with getParcelable.
     */
    public static Intent buildIntent(Context context) {
        Intent i = new Intent(context, NextCallActivity.class);
        CallModel callModel = new CallModel();
        callModel.setName(PrefsHelper.readString(context,"KEY_NAME",""));
        callModel.setPhone(PrefsHelper.readString(context,"KEY_PHONE",""));
        callModel.setDuration(PrefsHelper.readString(context,"KEY_TIME",""));
        callModel.setVoice(PrefsHelper.readString(context,"PREF_VOICE_PATH", ""));
        callModel.setEmail(PrefsHelper.readString(context, "KEY_EMAIL", ""));
        callModel.setIncludeLogs(PrefsHelper.readBoolean(context, "PREF_CALL_LOG", false) ? "1" : "0");
        callModel.setPhoto(PrefsHelper.readString(context, "IMAGE_PATH", ""));
        callModel.setApp(PrefsHelper.readString(context, "KEY_APP", ""));
        i.putExtra("callmodel",callModel);
        return i;
    }

    private void showCallerInfo() {
        try{
            // A failure while loading the caller photo is only logged, so the icon and countdown
            // below are still set up.
            AppUtils.loadImageAsync(this,personIcon,PrefsHelper.readString(getBaseContext(), "IMAGE_PATH", ""));
        } catch (Exception e){
            e.printStackTrace();
        }
        appIcon.setImageResource(AppUtils.getAppIconRes(selectedApp));
        startCountdown(timingsView);
    }

    /**
     * Splits secondsLeft into minutes and seconds and zero-pads each to two digits; for example,
     * 125 gives 2 and 5, shown as "02:05", and 754 gives 12 and 34, shown as "12:34". Minutes of
     * 100 or more are shown in full.
     */
    final void formatTimer(TextView timer) {
        int actualSeconds = (secondsLeft) % 60;
        int actualMinutes = (secondsLeft) / 60;
        String text = "";
        if (actualMinutes < 10) {
            text += "0"+actualMinutes;
            if (actualSeconds <10 ) {
                text+=":0"+actualSeconds;
            } else {
                text+=":"+actualSeconds;
            }
        } else {
            text+=""+actualMinutes;
            if (actualSeconds < 10) {
                text+= ":0"+actualSeconds;
            } else {
                text+=":"+actualSeconds;
            }
        }
        timer.setText(text);
    }

    public void startCountdown(TextView timerView) {
        // Integer.MAX_VALUE milliseconds with a 1000 ms tick means the timer ticks once a second
        // and in practice never runs out on its own, so onDestroy cancels it.
        countdownTimer = new NextCallCountDownTimer(NextCallActivity.this, Integer.MAX_VALUE, 1000, timerView);
        countdownTimer.start();
    }

    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        // Dismisses the keyguard and keeps the screen on while this window is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_call_full_screen);
        // The key must match the writer's key exactly, including its letter case.
        long targetTime = PrefsHelper.readLong(getBaseContext(),"KEy_NEXT_CALL_TIME",0l);
        long currentTime = System.currentTimeMillis();
        Log.e("Next:",""+targetTime);
        Log.e("Current:",""+currentTime);
        // The millisecond gap is divided by 1000 and truncated; for example, a target 12,500 ms
        // ahead gives 12.
        secondsLeft = (int)((targetTime-currentTime)/1000);
        callModel = getIntent().getExtras().getParcelable("callmodel");
        // A gap of exactly zero seconds is shown as 5 seconds instead.
        if (secondsLeft ==0){
            secondsLeft = 5;
        }
        timingsView = (TextView) findViewById(R.id.txtTimings);
        appIcon = (ImageView) findViewById(R.id.imgAppIcon);
        personIcon = (ImageView) findViewById(R.id.imgPersonIcon);
        favMarkView = (TextView) findViewById(R.id.txt_mark_fav);
        favMarkView.setOnClickListener(new AddFavClickListener(this));
        adView = (AdView) findViewById(R.id.adView);
        selectedApp = PrefsHelper.readString(getBaseContext(), "KEY_APP", "");
        showCallerInfo();
        AppUtils.loadAd(adView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Guards against a destroy that happens before showCallerInfo has created the timer.
            if (countdownTimer!=null){
                countdownTimer.cancel();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
