/*
 * Retry button handler that asks the activity to request the celebrity list again through
 * loadCelebs.
 */
package com.pelnelio.watafakecall;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final SelectFamousActivity activity;
    RetryClickListener(SelectFamousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadCelebs();
    }
}
