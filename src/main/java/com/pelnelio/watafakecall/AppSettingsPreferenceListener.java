package com.pelnelio.watafakecall;

import android.preference.Preference;

class AppSettingsPreferenceListener implements Preference.OnPreferenceClickListener {
    final AppSettingsActivity settingsActivity;

    AppSettingsPreferenceListener(AppSettingsActivity appSettingsActivity) {
        this.settingsActivity = appSettingsActivity;
    }

    /**
     * Delegates to handleSettingClick for any preference and always reports the click as handled.
     */
    public boolean onPreferenceClick(Preference preference) {
        this.settingsActivity.handleSettingClick();
        return true;
    }
}
