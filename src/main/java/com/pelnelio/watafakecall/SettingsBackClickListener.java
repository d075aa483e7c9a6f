/*
 * Back control on the settings screen. A tap finishes the activity and returns to whatever screen
 * opened it.
 */
package com.pelnelio.watafakecall;

import android.view.View;

class SettingsBackClickListener implements View.OnClickListener {
    final AppSettingsActivity activity;
    SettingsBackClickListener(AppSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
