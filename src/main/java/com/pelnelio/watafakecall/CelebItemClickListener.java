/*
 * Returns the tapped celebrity to the activity that opened the selection screen. The model goes
 * into a result Intent under "celeb" with RESULT_OK.
 */
package com.pelnelio.watafakecall;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import model.CelebModel;

class CelebItemClickListener implements View.OnClickListener {
    final CelebsAdapter adapter;
    final CelebModel celeb;

    CelebItemClickListener(CelebsAdapter adapter, CelebModel celeb) {
        this.adapter = adapter;
        this.celeb = celeb;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        data.putExtra("celeb", celeb);
        // The result is set before finish() so that the caller receives it when this screen
        // closes.
        adapter.activity.setResult(Activity.RESULT_OK, data);
        adapter.activity.finish();
    }
}
