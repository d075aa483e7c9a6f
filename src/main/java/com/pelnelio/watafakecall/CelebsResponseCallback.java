/*
 * Receives the result of the celebrity list request. On error it shows a message and the retry
 * button, choosing the no-connection text for Volley's NoConnectionError. On success it hides
 * those views and the progress bar. If the response's success field matches FLAG_ENABLED, ignoring
 * case, it records the sync time, sorts the list and installs a new adapter.
 */
package com.pelnelio.watafakecall;

import android.view.View;

import java.util.Collections;

import model.CelebsResponse;
import network.ResponseCallback;
import app.util.AppConstants;
import app.util.PrefsHelper;

class CelebsResponseCallback implements ResponseCallback<CelebsResponse> {
    final SelectFamousActivity activity;
    CelebsResponseCallback(SelectFamousActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String requestTag, com.android.volley.VolleyError error) {
        activity.errorMessage.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
        if (error instanceof com.android.volley.NoConnectionError) {
            activity.errorMessage.setText(R.string.internet_msg);
        } else {
            activity.errorMessage.setText(R.string.err_msg);
        }
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(String requestTag, CelebsResponse response) {
        activity.errorMessage.setVisibility(View.GONE);
        activity.progressBar.setVisibility(View.GONE);
        activity.retryButton.setVisibility(View.GONE);
        // A null response or a different flag hides the loading views but leaves the previous list
        // and adapter in place.
        if ((response != null) && AppConstants.FLAG_ENABLED.equalsIgnoreCase(response.getSuccess())) {
            // Remember when the list was last fetched
            PrefsHelper.writeLong(activity.getBaseContext(), "KEY_LAST_SYNCED", System.currentTimeMillis());
            activity.celebs = response.getUserRecord();
            // The activity's list is sorted in place by CelebModel's natural ordering, so
            // CelebModel must be Comparable. The sort happens before the adapter wraps the list.
            Collections.sort(activity.celebs);
            activity.adapter = new CelebsAdapter(activity, activity.celebs);
            activity.celebList.setAdapter(activity.adapter);
        }
    }
}
