/*
 * Shared parent of the recordings list's row holders. It keeps the owning adapter so that both row
 * kinds fit one type.
 */
package com.pelnelio.watafakecall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecordingBaseViewHolder extends RecyclerView.ViewHolder {
    final RecordingsAdapter adapter;

    public RecordingBaseViewHolder(RecordingsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
