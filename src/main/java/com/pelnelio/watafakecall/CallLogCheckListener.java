/*
 * Checkbox listener that mirrors the check state into the boolean preference PREF_CALL_LOG through
 * PrefsHelper, using the activity's base context; each toggle overwrites the value written by the
 * previous one.
 */
package com.pelnelio.watafakecall;

import android.widget.CompoundButton;

import app.util.PrefsHelper;

class CallLogCheckListener implements CompoundButton.OnCheckedChangeListener {
    final MainActivity activity;

    CallLogCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            PrefsHelper.writeBoolean(this.activity.getBaseContext(), "PREF_CALL_LOG", Boolean.valueOf(true));
        } else {
            PrefsHelper.writeBoolean(this.activity.getBaseContext(), "PREF_CALL_LOG", Boolean.valueOf(false));
        }
    }
}
