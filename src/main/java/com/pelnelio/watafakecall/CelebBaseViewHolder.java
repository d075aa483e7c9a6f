/*
 * Common parent of the celebrity list's row holders. It keeps the owning adapter so that both row
 * kinds can be created and bound through one type.
 */
package com.pelnelio.watafakecall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class CelebBaseViewHolder extends RecyclerView.ViewHolder {
    final CelebsAdapter adapter;

    public CelebBaseViewHolder(CelebsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
