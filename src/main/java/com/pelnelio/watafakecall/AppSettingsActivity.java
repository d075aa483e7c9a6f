package com.pelnelio.watafakecall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import app.util.AppConstants;
import app.util.AppUtils;

/**
 * Settings screen. The call settings are stored in the default shared preferences, where
 * BaseCallActivity reads them; feedback and the store link are handled by the listeners.
 */
public class AppSettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        addPreferencesFromResource(R.xml.app_preferences);
        findPreference("pref_feedback").setOnPreferenceClickListener(new FeedbackPreferenceListener(this));
        findPreference("pref_rate_app").setOnPreferenceClickListener(new RateAppPreferenceListener(this));
        findViewById(R.id.settingsBack).setOnClickListener(new SettingsBackClickListener(this));
    }

    /**
     * Offers the mail apps a feedback mail to support, with the device details as its text.
     */
    void sendFeedback() {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", AppConstants.SUPPORT_EMAIL, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " feedback");
        emailIntent.putExtra(Intent.EXTRA_TEXT, AppUtils.buildDeviceInfo(this));
        startActivity(Intent.createChooser(emailIntent, "Send feedback"));
    }
}
