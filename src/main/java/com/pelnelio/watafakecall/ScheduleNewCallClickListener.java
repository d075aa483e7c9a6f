/*
 * Schedules a fake call from MainActivity's form. Once validateInputs passes, it saves the name,
 * phone, email and delay, stores the due time and schedules the call. It then shows an
 * interstitial and a toast, increments the call count and opens NextCallActivity. If validation
 * fails, nothing happens.
 */
package com.pelnelio.watafakecall;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.PrefsHelper;

class ScheduleNewCallClickListener implements View.OnClickListener {

    final MainActivity activity;

    ScheduleNewCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        if (activity.validateInputs()) {
            PrefsHelper.writeString(activity.getBaseContext(),
                    "KEY_NAME", activity.nameInput.getText().toString());
            PrefsHelper.writeString(activity.getBaseContext(),
                    "KEY_PHONE", activity.phoneInput.getText().toString());
            PrefsHelper.writeString(activity.getBaseContext(),
                    "KEY_EMAIL", activity.emailInput.getText().toString());
            // The raw seek bar progress is stored, and it counts minutes.
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_TIME",
                    String.valueOf(activity.timeSeekBar.getProgress()));

            // Due time is now plus progress times SECONDS_IN_MINUTE times 1000 ms. At progress 0 it
            // equals now.
            long callTime = System.currentTimeMillis() + (activity.timeSeekBar.getProgress()
                    * AppConstants.SECONDS_IN_MINUTE) * 1000;
            Log.e("Seek Bar: ",""+ ((activity.timeSeekBar.getProgress() * AppConstants.SECONDS_IN_MINUTE) * 1000));
            // Preference keys are case-sensitive, so any reader must use this exact spelling,
            // KEy_NEXT_CALL_TIME.
            PrefsHelper.writeLong(activity.getBaseContext(),
                    "KEy_NEXT_CALL_TIME", callTime);
            // The scheduler receives the progress value itself, not the timestamp computed above.
            AppUtils.scheduleCallForApp(activity.getBaseContext(),
                    activity.timeSeekBar.getProgress());
            // Shown before leaving for NextCallActivity.
            activity.showInterstitialAd();
            Toast.makeText(activity, R.string.call_schedule_msg, Toast.LENGTH_SHORT).show();
            // increment call count
            PrefsHelper.writeLong(activity.getBaseContext(), "CALL_COUNT",
                    PrefsHelper.readLong(activity.getBaseContext(), "CALL_COUNT", 0L) + 1L);
            // Opens the next-call screen right after the ad and toast, so both are requested
            // before leaving.
            activity.startActivity(NextCallActivity.buildIntent(activity.getBaseContext()));
        }
    }
}
