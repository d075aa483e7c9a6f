/*
 * Click handler that starts SelectAppActivity from the main activity without asking for a result,
 * the same action as AppPickerClickListener.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class SelectAppClickListener implements View.OnClickListener {
    final MainActivity activity;

    SelectAppClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, SelectAppActivity.class));
    }
}
