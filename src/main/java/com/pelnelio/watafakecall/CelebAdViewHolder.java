/*
 * Row holder for the ad slot in the celebrity list. It finds the AdView once so the adapter can
 * load an ad into it when the row is bound.
 */
package com.pelnelio.watafakecall;

import android.view.View;

import com.google.android.gms.ads.AdView;

class CelebAdViewHolder extends CelebBaseViewHolder {
    final CelebsAdapter outerAdapter;
    AdView adView;

    public CelebAdViewHolder(CelebsAdapter outerAdapter, View root) {
        super(outerAdapter, root);
        this.outerAdapter = outerAdapter;
        adView = (AdView) root.findViewById(R.id.adView);
    }
}
