/*
 * Click handler on a favourite row that replays a saved call: it copies the call's app, contact
 * details, voice path, log flag, duration and photo into shared preferences, stores the next call
 * time, schedules the call through AppUtils.scheduleCallForApp, and opens the countdown screen
 * with a slide-up transition.
 */
package com.pelnelio.watafakecall;

import android.view.View;
import android.widget.Toast;

import app.util.AppConstants;
import app.util.AppUtils;
import app.util.PrefsHelper;

import model.CallModel;

class ScheduleCallClickListener implements View.OnClickListener {
    final CallModel call;
    final FavCallsAdapter adapter;

    ScheduleCallClickListener(FavCallsAdapter adapter, CallModel call) {
        this.adapter = adapter;
        this.call = call;
    }

    public void onClick(View view) {
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "KEY_APP", this.call.getApp());
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "KEY_EMAIL", this.call.getEmail());
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "KEY_NAME", this.call.getName());
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "KEY_PHONE", this.call.getPhone());
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "PREF_VOICE_PATH", this.call.getVoice());
        boolean includeLogs = false;
        // A null flag means no call log; only the text "1", ignoring case, turns it on.
        if (this.call.isIncludeLogs() != null) {
            includeLogs = this.call.isIncludeLogs().equalsIgnoreCase("1");
        }
        PrefsHelper.writeBoolean(this.adapter.favActivity.getBaseContext(), "PREF_CALL_LOG", includeLogs);
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "KEY_TIME", this.call.getDuration());
        PrefsHelper.writeString(this.adapter.favActivity.getBaseContext(), "IMAGE_PATH", this.call.getPhoto());
        Toast.makeText(this.adapter.context, this.adapter.context.getString(R.string.call_schedule_msg), Toast.LENGTH_SHORT).show();
        // Duration counts minutes: "2" gives now plus 2 × SECONDS_IN_MINUTE × 1000 ms. The product
        // is computed as an int before it is added to the long, and a non-numeric duration throws
        // NumberFormatException here.
        long nextCall = System.currentTimeMillis() + Integer.parseInt(this.call.getDuration()) * AppConstants.SECONDS_IN_MINUTE * 1000;
        PrefsHelper.writeLong(this.adapter.favActivity.getBaseContext(), "KEy_NEXT_CALL_TIME", nextCall);
        AppUtils.scheduleCallForApp(this.adapter.context, Integer.parseInt(this.call.getDuration()));
        this.adapter.favActivity.startActivity(NextCallActivity.buildIntent(this.adapter.context));
        this.adapter.favActivity.overridePendingTransition(R.anim.slide_up, R.anim.stay);
    }
}
