/*
 * Click handler that starts SelectVoiceActivity for a result under request code 301, so the choice
 * comes back through the main activity's onActivityResult.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class SelectVoiceClickListener implements View.OnClickListener {
    final MainActivity activity;

    SelectVoiceClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.startActivityForResult(new Intent(this.activity, SelectVoiceActivity.class), 301);
    }
}
