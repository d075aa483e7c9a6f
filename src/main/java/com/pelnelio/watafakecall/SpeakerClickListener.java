/*
 * Switches call audio between speaker and earpiece through the activity's toggleSpeaker.
 */
package com.pelnelio.watafakecall;

import android.view.View;

class SpeakerClickListener implements View.OnClickListener{

    final CallActivity activity;

    SpeakerClickListener(CallActivity activity){

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.toggleSpeaker();
    }
}
