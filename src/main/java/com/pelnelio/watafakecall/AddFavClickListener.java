/*
 * Click handler that passes the activity's current call model to CallRepository.saveCall; a true
 * result shows a short confirmation toast and removes the favourite marker from layout. A false
 * result leaves the screen as it was, with no message.
 */
package com.pelnelio.watafakecall;

import android.view.View;
import android.widget.Toast;

import app.calldb.CallRepository;

class AddFavClickListener implements View.OnClickListener {
    final NextCallActivity activity;

    AddFavClickListener(NextCallActivity nextCallActivity) {
        this.activity = nextCallActivity;
    }

    /**
     * The favourite marker is hidden only when saving succeeds.
     */
    public void onClick(View view) {
        if (CallRepository.saveCall(this.activity.callModel)) {
            Toast.makeText(this.activity, R.string.add_fav_call, Toast.LENGTH_SHORT).show();
            this.activity.favMarkView.setVisibility(View.GONE);
        }
    }
}
