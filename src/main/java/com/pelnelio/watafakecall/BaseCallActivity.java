/*
 * Shared base for the simulated incoming-call screens. onCreate wakes and unlocks the screen,
 * reads the contact details and settings from preferences, starts loading the call-end
 * interstitial, starts the ringtone and vibration, and may arm an auto-cut timer. Subclasses
 * answer by starting the call timer and voice playback, and end through terminateCall or
 * handleEnd, which stop the alerts, try the ad and finish. The timers and listeners in this
 * package call back into its fields and methods, so adLoaded, elapsedSeconds and finish() are
 * shared with them. The lifecycle callbacks pair the proximity listener and the wake lock, and
 * release the audio and ad resources.
 */
package com.pelnelio.watafakecall;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.util.AppUtils;
import app.util.PrefsHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class BaseCallActivity extends AppCompatActivity implements
        SensorEventListener,
        AudioManager.OnAudioFocusChangeListener {

    private CallEndAdManager callEndAds;
    private Ringtone ringtone;
    private Vibrator vibrator;
    /**
     * Vibrator pattern: wait 0 ms, vibrate 1500 ms, pause 500 ms. startVibration passes repeat
     * index 0, so the pattern loops until it is cancelled.
     */
    private long[] vibratePattern = {0, 1500, 500};
    private long oneHourMillis = 3600000L;
    private CountDownTimer autoCutTimer;
    private PowerManager powerManager;
    private SharedPreferences preferences;

    /**
     * Proximity screen-off lock created in onCreate. It is taken when the call timer starts and
     * released in onStop and onDestroy.
     */
    private PowerManager.WakeLock wakeLock;
    private SensorManager sensorManager;
    private Sensor proximitySensor;
    private CountDownTimer callTimer;
    public String imagePath;
    public String contactName;
    public String contactEmail;
    public String contactPhone;
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;

    /**
     * Read by onResume, which finishes the screen at once when this is true.
     */
    public boolean callEnded;
    /**
     * Set by the first handleEnd, so a second handleEnd finishes immediately instead of waiting on
     * FinishTimer.
     */
    private  boolean finishing = false;
    /**
     * Written by CallAdListener when the interstitial loads or fails. handleEnd uses it to choose
     * between a delayed finish and an immediate one.
     */
    boolean adLoaded = false;
    /**
     * Seconds since the call was answered. CallTimer increments it once per tick, and
     * showElapsedTime formats it.
     */
    int elapsedSeconds = 0;

    /**
     * Formats elapsedSeconds as minutes:seconds. Seconds are always padded to two digits, and
     * minutes are padded only below 10: 65 gives 01:05 and 725 gives 12:05. Minutes never roll
     * into hours, so 3661 shows 61:01.
     */
    void showElapsedTime(TextView timeView){
        int seconds = elapsedSeconds % 60;
        int minutes = elapsedSeconds / 60;
        String format = "";

        if (minutes < 10) {
            format += "0"+minutes;
            if (seconds < 10) {
                format += ":0"+seconds;
            }else{
                format += ":"+seconds;
            }
        }else{
            format += minutes;
            if (seconds < 10) {
                format += ":0"+seconds;
            }else{
                format += ":"+seconds;
            }
        }
        timeView.setText(format);
    }

    protected Bitmap loadBitmap(String path) throws FileNotFoundException {
        return AppUtils.loadBitmapFromFile(this, path);
    }

    private void acquireWakeLock() {
        wakeLock.acquire();
    }

    /**
     * Chooses the routing from speakerOn, which both routing methods keep in step with the audio
     * mode.
     */
    protected void toggleSpeaker() {
        if (speakerOn) {
            routeToEarpiece();
        } else {
            routeToSpeaker();
        }
    }

    /**
     * Holds the proximity wake lock and starts a CallTimer that ticks every second. Its span of
     * Integer.MAX_VALUE ms is about 24.8 days, so in practice it runs until it is cancelled.
     */
    public void startCallTimer(TextView timeView) {

        acquireWakeLock();
        callTimer = new CallTimer(this, Integer.MAX_VALUE, 1000, timeView);
        callTimer.start();
    }

    /**
     * Finishes the activity one second later. handleEnd uses this only when an ad has loaded.
     */
    private void startFinishTimer() {
        new FinishTimer(this, 1000, 500).start();
    }

    /**
     * Sets in-call mode with the speakerphone off, so voice playback on STREAM_VOICE_CALL comes
     * from the earpiece.
     */
    protected void routeToEarpiece() {
        audioManager.setMode(AudioManager.MODE_IN_CALL);
        audioManager.setSpeakerphoneOn(false);
        speakerOn = false;
    }

    /**
     * For a package with no launch entry, getLaunchIntentForPackage returns null. Any exception
     * from starting the intent is caught and shown as a toast.
     */
    public void launchApp(String packageName) {
        try {
            PackageManager packageManager = getPackageManager();
            Intent appIntent = packageManager.getLaunchIntentForPackage(packageName);
            startActivity(appIntent);
        } catch (Exception e) {
            Toast.makeText(this, "App not installed on device !", Toast.LENGTH_SHORT).show();
        }
    }

    protected void routeToSpeaker() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
        speakerOn = true;
    }

    /**
     * Loops the recording saved under PREF_VOICE_PATH through the voice-call stream. It returns
     * silently if no path is set or the file is gone, and it logs the error and skips playback if
     * opening or preparing fails.
     */
    protected void playVoiceRecording() {
        String voice = PrefsHelper.readString(getBaseContext(), "PREF_VOICE_PATH", "");

        if (voice.length() == 0 || !new File(voice).exists()) {
            return;
        }

        // The audio is routed to the earpiece before the player is created, so the loop starts in
        // call mode.
        routeToEarpiece();

        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);

        try {
            FileInputStream fileInputStream = new FileInputStream(new File(voice));
            // MediaPlayer allows the descriptor to be closed once setDataSource returns, so the
            // stream is closed before prepare.
            mediaPlayer.setDataSource(fileInputStream.getFD());
            fileInputStream.close();
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e1) {
            e1.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The player is released and nulled, so repeated calls do nothing extra. Routing then returns
     * to speaker mode whether or not anything was playing.
     */
    protected void stopVoicePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        routeToSpeaker();
    }

    /**
     * Creates a call end ad listener
     */
    protected com.google.android.gms.ads.AdListener createAdListener() {
        return new CallAdListener(this);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only a permanent focus loss matters here, and it silences the alerts. Gain and transient
        // loss are ignored.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                stopAlerts();
                break;
        }
    }

    /**
     * Requests audio focus
     *
     * @return True if request is successful
     */
    protected boolean requestAudioFocus() {
        // Requests permanent focus on the music stream. playRingtone rings only when the request
        // is granted.
        return audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the call screen turn the display on, appear over the lock screen and
        // stay lit.
        int flags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

        getWindow().addFlags(flags);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // With this lock held, covering the proximity sensor during the call blanks the screen.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "MyWakeLock");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        callLogEnabled = PrefsHelper.readBoolean(getBaseContext(), "PREF_CALL_LOG", false);
        imagePath = PrefsHelper.readString(getBaseContext(), "IMAGE_PATH", "");
        contactName = PrefsHelper.readString(getBaseContext(), "KEY_NAME", "");
        contactEmail = PrefsHelper.readString(getBaseContext(), "KEY_EMAIL", "");
        contactPhone = PrefsHelper.readString(getBaseContext(), "KEY_PHONE", "");

        // The ad manager is a process-wide singleton. initAd builds the interstitial with this
        // screen's listener and starts loading it.
        callEndAds = CallEndAdManager.getInstance();
        callEndAds.initAd(getBaseContext(), createAdListener());

        playRingtone();

        // Holds a number of seconds as a string, and -1 means no auto-cut.
        String time = preferences.getString("pref_auto_cut_call", "-1");

        if (time != null && !time.equalsIgnoreCase("-1")) {

            // Seconds become milliseconds, so "30" gives 30000. The interval equals the span, so
            // only onFinish matters. A non-numeric value throws NumberFormatException here.
            long millis = Integer.parseInt(time) * 1000;
            autoCutTimer = new AutoCutTimer(this, millis, millis);
            autoCutTimer.start();
        }
    }

    /**
     * Does nothing when no auto-cut was armed.
     */
    public void cancelAutoCut() {
        if (autoCutTimer != null) {
            autoCutTimer.cancel();
        }
    }

    public void cancelCallTimer() {
        if (callTimer != null) {
            callTimer.cancel();
        }
    }

    protected void startVibration() {
        // Vibrates only when pref_notifications_vibrate is on. Repeat index 0 loops the pattern
        // until stopVibration runs.
        final boolean vibrateEnabled = preferences.getBoolean("pref_notifications_vibrate", false);

        if (vibrateEnabled) {
            if (vibrator != null) {
                vibrator.vibrate(vibratePattern, 0);
            }
        }
    }

    protected void stopVibration() {
        if (vibrator != null) {
            if (vibrator.hasVibrator()) {
                vibrator.cancel();
            }
        }
    }

    /**
     * Starts playback of the default ringtone
     */
    protected void playRingtone() {
        try {
            Uri ringtoneUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            ringtone = RingtoneManager.getRingtone(getBaseContext(), ringtoneUri);

            if (requestAudioFocus()) {
                ringtone.play();
                startVibration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean showCallEndAd() {

        return callEndAds.showAd();
    }

    /**
     * Stops the ringtone and vibration and abandons audio focus. Each step checks for null, so it
     * can run more than once and before these fields are set.
     */
    protected void stopAlerts() {
        if (ringtone != null) {
            if (ringtone.isPlaying()) {
                ringtone.stop();
            }
        }
        stopVibration();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(this);
        }
    }

    /**
     * Stops the alerts, tries the call-end ad and stops the call timer. It then finishes at once
     * unless an ad has loaded, in which case FinishTimer finishes one second later. finishing is
     * set last, so a second call finishes immediately.
     */
    protected void handleEnd() {
        stopAlerts();
        showCallEndAd();
        cancelCallTimer();
        if (finishing) {
            finish();
        } else {
            if(adLoaded){
                startFinishTimer();
            }else {
                finish();
            }
        }

        finishing = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelAutoCut();
        cancelCallTimer();
        stopVoicePlayback();
        callEndAds.releaseAd();
        try {
            if (wakeLock != null) {
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;

        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                consumed = false;
                break;

            default:
                Log.e("Key Clicked::",""+keyCode);
                consumed = true;
                break;
        }

        return consumed;
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    protected void onResume() {
        // After onStop has released the wake lock, it is taken again here if the call timer
        // exists.
        super.onResume();

        if (callEnded) {
            finish();
        }

        sensorManager.registerListener(this, proximitySensor,
                SensorManager.SENSOR_DELAY_NORMAL);

        if(callTimer!=null){
            acquireWakeLock();
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopAlerts();
        if (wakeLock != null) {
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }

    /**
     * Ends the call outright: it stops the alerts, both timers and voice playback, and finishes
     * without the delay that handleEnd may add for a loaded ad.
     */
    protected void terminateCall() {
        stopAlerts();
        cancelCallTimer();
        cancelAutoCut();
        showCallEndAd();
        finish();
        stopVoicePlayback();
    }

    private Boolean callLogEnabled = false;
    /**
     * Current audio route. Only routeToSpeaker and routeToEarpiece set it.
     */
    private boolean speakerOn = false;


}
