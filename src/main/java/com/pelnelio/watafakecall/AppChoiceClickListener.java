/*
 * Handles a tap on an app icon in the selection screen. Each messaging icon is dimmed, the tapped
 * icon is set to full opacity, and an identifier for the choice is saved under the "KEY_APP"
 * preference. The activity is then asked to refresh its highlight and is closed. The saved value
 * is a package name for the seven messaging apps and a short keyword for the Samsung, OnePlus and
 * Moto call screens.
 */
package com.pelnelio.watafakecall;

import android.view.View;

import app.util.PrefsHelper;

class AppChoiceClickListener implements View.OnClickListener {
    final SelectAppActivity activity;
    AppChoiceClickListener(SelectAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The seven messaging icons are reset to half opacity first, so the icon raised to 1.0
        // below is the one that stands out among them.
        activity.skypeIcon.setAlpha(0.5f);
        activity.fbIcon.setAlpha(0.5f);
        activity.hangoutsIcon.setAlpha(0.5f);
        activity.viberIcon.setAlpha(0.5f);
        activity.imoIcon.setAlpha(0.5f);
        activity.hikeIcon.setAlpha(0.5f);
        activity.lineIcon.setAlpha(0.5f);
        // Branches are matched by view id. A view id outside these ten raises no icon and writes
        // no preference, but the activity still refreshes its highlight and closes.
        if (v.getId() == R.id.imgSkaype) {
            activity.skypeIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.skype.android");
        } else if (v.getId() == R.id.imgFB) {
            activity.fbIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.facebook.orca");
        } else if (v.getId() == R.id.imgHG) {
            activity.hangoutsIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.google.android.talk");
        } else if (v.getId() == R.id.imgViber) {
            activity.viberIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.viber.voip");
        } else if (v.getId() == R.id.imgIMO) {
            activity.imoIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.imo.android.imoim");
        } else if (v.getId() == R.id.imgHike) {
            activity.hikeIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "com.bsb.hike");
        } else if (v.getId() == R.id.imgLINE) {
            activity.lineIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "jp.naver.line.android");
        } else if (v.getId() == R.id.imgSamsung) {
            activity.samsungIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "samsung");
        } else if (v.getId() == R.id.imgOnePlus) {
            activity.onePlusIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "one_plus");
        } else if (v.getId() == R.id.imgMoto) {
            activity.motoIcon.setAlpha(1.0f);
            PrefsHelper.writeString(activity.getBaseContext(), "KEY_APP", "moto");
        }
        // This is called after the preference write, so anything it reads from KEY_APP already
        // holds the new choice. finish() comes last so the refresh runs while the activity is
        // still open.
        activity.highlightSelectedApp();
        activity.finish();
    }

}
