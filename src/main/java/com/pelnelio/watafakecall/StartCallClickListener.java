package com.pelnelio.watafakecall;

import android.view.View;

class StartCallClickListener implements View.OnClickListener {

    final MainActivity activity;

    StartCallClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the image picker dialog instead of starting a call directly.
     */
    @Override public void onClick(View view) {
        activity.showPickImageDialog();
    }
}
