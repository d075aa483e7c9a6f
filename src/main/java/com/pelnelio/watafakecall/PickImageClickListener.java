/*
 * Forwards clicks to MainActivity's showPickImageDialog, and the picking itself happens in the
 * activity.
 */
package com.pelnelio.watafakecall;

import android.view.View;

class PickImageClickListener implements View.OnClickListener {

    final MainActivity activity;

    PickImageClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the image picker dialog.
     */
    @Override public void onClick(View view) {
        activity.showPickImageDialog();
    }
}
