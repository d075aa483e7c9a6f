/*
 * Click handler that opens SelectAppActivity from the main activity with a plain explicit intent;
 * no result is requested, so nothing comes back to MainActivity.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class AppPickerClickListener implements View.OnClickListener {
    final MainActivity activity;

    AppPickerClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, SelectAppActivity.class));
    }
}
