/*
 * Feeds the celebrity list to a RecyclerView, adding one ad row at adPosition while the activity's
 * showAds flag is on. getItemViewType marks that slot as type 1, and onCreateViewHolder inflates
 * either the ad layout or the celebrity layout from that type. onBindViewHolder shifts rows after
 * the ad back by one to index the list, and getItemCount adds the extra row to match. All of these
 * read showAds on every call, so the row count, the types and the indexing change together when
 * the flag flips.
 */
package com.pelnelio.watafakecall;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import model.CelebModel;
import network.ApiConfig;
import app.util.AppUtils;

class CelebsAdapter extends RecyclerView.Adapter {
    final SelectFamousActivity activity;

    /**
     * The ad position stays 0, so when ads are shown the ad is always the first row.
     */
    private int adPosition = 0;

    private List<CelebModel> celebs;

    public CelebsAdapter(SelectFamousActivity activity, List celebs) {
        this.activity = activity;
        this.celebs = celebs;
    }

    /**
     * A viewType of 1 while showAds is off falls through to a normal celebrity row.
     */
    public CelebBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        CelebBaseViewHolder celebViewHolder;
        // A single ad row sits at adPosition when ads are enabled
        if ((activity.showAds) && (viewType == 1)) {
            View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.native_add_celeb, parent, false);
            celebViewHolder = new CelebAdViewHolder(this, adView);
        } else {
            View celebView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_celeb, parent, false);
            celebViewHolder = new CelebViewHolder(this, celebView);
        }
        return celebViewHolder;
    }

    public void bindViewHolder(CelebBaseViewHolder holder, int position) {
        if (holder instanceof CelebViewHolder) {
            int itemPosition;
            // Example with ads on and adPosition 0: row 0 is the ad and row 3 shows celebs.get(2).
            // With ads off, row 3 shows celebs.get(3).
            if (position > adPosition && activity.showAds) {
                itemPosition = position - 1;
            } else {
                itemPosition = position;
            }
            // The model at the shifted index supplies the name, the image path that Picasso loads
            // after ApiConfig.BASE_URL, and the object returned by the click listener.
            CelebModel celeb = celebs.get(itemPosition);
            ((CelebViewHolder) holder).celebName.setText(celeb.getCelebName());
            // Load Image
            com.squareup.picasso.Picasso.with(activity.getBaseContext()).load(ApiConfig.BASE_URL + celeb.getCelebImage()).into(((CelebViewHolder) holder).celebImage);
            // Click Listener
            ((CelebViewHolder) holder).root.setOnClickListener(new CelebItemClickListener(this, celeb));

        } else if (holder instanceof CelebAdViewHolder) {
            // A new ad is requested each time an ad row is bound, including when a recycled ad row
            // is bound again.
            AppUtils.loadAd(((CelebAdViewHolder) holder).adView);
        }
    }

    /**
     * Replaces the list and refreshes the views.
     */
    public void setCelebs(List<CelebModel> celebs) {
        this.celebs = celebs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CelebBaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Return the size of your dataset (invoked by the layout manager)
     */
    @Override
    public int getItemCount() {
        // A null list gives 0 rows even with ads on. An empty list with ads on gives a single ad
        // row.
        if (activity.showAds) {
            if (celebs != null) {
                // One extra row for the ad
                return celebs.size() + 1;
            }
        } else {
            if (celebs != null) {
                return celebs.size();
            }
        }
        return 0;
    }

    /**
     * This method indicates the view type of a particular element in the dataset
     */
    @Override
    public int getItemViewType(int position) {
        if (activity.showAds) {
            return position == adPosition ? 1 : 0;
        } else {
            // The default view type is 0, the same as a celebrity row, so every row becomes a
            // celebrity row.
            return super.getItemViewType(position);
        }
    }
}
