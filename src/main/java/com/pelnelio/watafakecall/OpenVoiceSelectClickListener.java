/*
 * Starts SelectVoiceActivity for a result. Request code 301 marks the result when it comes back.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class OpenVoiceSelectClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenVoiceSelectClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, SelectVoiceActivity.class), 301);
    }
}
