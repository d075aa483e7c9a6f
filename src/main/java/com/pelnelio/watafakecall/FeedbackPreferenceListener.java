package com.pelnelio.watafakecall;

import android.preference.Preference;

class FeedbackPreferenceListener implements Preference.OnPreferenceClickListener {
    final AppSettingsActivity settingsActivity;

    FeedbackPreferenceListener(AppSettingsActivity appSettingsActivity) {
        this.settingsActivity = appSettingsActivity;
    }

    /**
     * Delegates to sendFeedback for any preference and always reports the click as handled.
     */
    public boolean onPreferenceClick(Preference preference) {
        this.settingsActivity.sendFeedback();
        return true;
    }
}
