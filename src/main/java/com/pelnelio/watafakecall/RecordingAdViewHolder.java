/*
 * Holder for the ad row of the recordings list. It finds its AdView once so the adapter can load
 * an ad into it when the row is bound.
 */
package com.pelnelio.watafakecall;

import android.view.View;

import com.google.android.gms.ads.AdView;

class RecordingAdViewHolder extends RecordingBaseViewHolder {
    final RecordingsAdapter outerAdapter;
    AdView adView;

    public RecordingAdViewHolder(RecordingsAdapter adapter, View root) {
        super(adapter, root);
        this.outerAdapter = adapter;
        adView = (AdView) root.findViewById(R.id.adView);
    }
}
