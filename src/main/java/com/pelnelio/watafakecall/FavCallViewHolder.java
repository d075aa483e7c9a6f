/*
 * RecyclerView holder for one favourite-call row: the constructor finds the app icon, profile
 * image, time label and schedule button in the inflated item_fav_call view once, so each bind
 * reuses them. It also keeps the adapter that created it.
 */
package com.pelnelio.watafakecall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class FavCallViewHolder extends RecyclerView.ViewHolder {
    public ImageView appIcon;
    public ImageView profileImage;
    public TextView timeText;
    public Button scheduleButton;
    final FavCallsAdapter owner;

    public FavCallViewHolder(FavCallsAdapter favCallsAdapter, View view) {
        super(view);
        this.owner = favCallsAdapter;
        this.appIcon = (ImageView) view.findViewById(R.id.imgApp);
        this.profileImage = (ImageView) view.findViewById(R.id.imgProfile);
        this.timeText = (TextView) view.findViewById(R.id.txtTime);
        this.scheduleButton = (Button) view.findViewById(R.id.txt_schedule_call);
    }
}
