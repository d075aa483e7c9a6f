/*
 * Starts SelectFamousActivity for a result. Request code 202 marks the result when it comes back.
 */
package com.pelnelio.watafakecall;

import android.content.Intent;
import android.view.View;

class OpenFamousSelectClickListener implements View.OnClickListener {

    final MainActivity activity;

    OpenFamousSelectClickListener(MainActivity activity) {

        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, SelectFamousActivity.class), 202);
    }
}
