/*
 * Settings click handler that calls AppUtils.openPlayStore with the settings activity and returns
 * true, marking the preference click as handled.
 */
package com.pelnelio.watafakecall;

import android.preference.Preference;

import app.util.AppUtils;

class RateAppPreferenceListener implements Preference.OnPreferenceClickListener {
    final AppSettingsActivity activity;

    RateAppPreferenceListener(AppSettingsActivity appSettingsActivity) {
        this.activity = appSettingsActivity;
    }

    public boolean onPreferenceClick(Preference preference) {
        AppUtils.openPlayStore(this.activity);
        return true;
    }
}
