/*
 * Adapter listing favourite calls in a RecyclerView. onCreateViewHolder and onBindViewHolder
 * forward to createHolder and bindHolder, which inflate item_fav_call and fill each row from the
 * activity's favCalls list, attaching a ScheduleCallClickListener to the row's button. Row count
 * and binding both read favActivity.favCalls, not the calls field.
 */
package com.pelnelio.watafakecall;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.util.AppUtils;

import java.util.Collections;
import java.util.List;

import model.CallModel;

public class FavCallsAdapter extends RecyclerView.Adapter {
    Context context;
    final MyFavCallsActivity favActivity;
    List<CallModel> calls;

    public FavCallsAdapter(MyFavCallsActivity favActivity, Context c, List list) {
        this.favActivity = favActivity;
        this.calls = list;
        this.context = c;
        // Reverses the passed list in place; when it is the same object as favActivity.favCalls,
        // rows appear in reverse of their stored order.
        Collections.reverse(this.calls);
    }

    public FavCallViewHolder createHolder(ViewGroup group, int i) {
        return new FavCallViewHolder(this, LayoutInflater.from(this.context).inflate(R.layout.item_fav_call, group, false));
    }

    public void bindHolder(FavCallViewHolder holder, final int i) {
        CallModel call = this.favActivity.favCalls.get(i);
        Log.e("Name : ", call.getName());
        Log.e("Image : ", call.getPhoto());
        Log.e("App : ", call.getApp());

        try {
            AppUtils.loadImageAsync(this.favActivity, holder.profileImage, call.getPhoto());
            // A non-numeric duration throws here, and the catch skips the rest of the row, leaving
            // the time label, app icon and button listener unset.
            int duration = Integer.parseInt(call.getDuration());
            if (duration != 0) {
                holder.timeText.setText(duration + " min");
            } else {
                holder.timeText.setText("5 sec");
            }
            holder.appIcon.setImageResource(AppUtils.getAppIconRes(call.getApp()));
            holder.scheduleButton.setOnClickListener(new ScheduleCallClickListener(this, call));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getItemCount() {
        return this.favActivity.favCalls != null ? this.favActivity.favCalls.size() : 0;
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((FavCallViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int i) {
        return createHolder(group, i);
    }
}
