/*
 * Holds one celebrity row. The root view receives the click listener, and the image and name views
 * are found once here, so binding does not search for them each time.
 */
package com.pelnelio.watafakecall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class CelebViewHolder extends CelebBaseViewHolder {
    final CelebsAdapter outerAdapter;
    View root;
    ImageView celebImage;
    TextView celebName;

    public CelebViewHolder(CelebsAdapter outerAdapter, View root) {
        super(outerAdapter, root);
        this.outerAdapter = outerAdapter;
        this.root = root;
        celebImage = (ImageView) root.findViewById(R.id.imgCeleb);
        celebName = (TextView) root.findViewById(R.id.txtCelebName);
    }
}
