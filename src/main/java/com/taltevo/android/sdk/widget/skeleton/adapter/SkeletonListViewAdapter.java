package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * A ListView adapter of itemCount skeleton rows.
 */
public class SkeletonListViewAdapter extends BaseAdapter {

    /**
     * Setters only store values; rows already inflated keep the settings they were inflated with.
     */
    private int mItemCount;
    private final SkeletonConfig mConfig = new SkeletonConfig();

    public void setItemCount(int itemCount) {
        mItemCount = itemCount;
    }

    public void setLayoutReference(int layoutReference) {
        mConfig.layoutReference = layoutReference;
    }

    public void shimmer(boolean shimmer) {
        mConfig.shimmer = shimmer;
    }

    public void setShimmerColor(int shimmerColor) {
        mConfig.shimmerColor = shimmerColor;
    }

    public void setShimmerAngle(int shimmerAngle) {
        mConfig.shimmerAngle = shimmerAngle;
    }

    public void setShimmerDuration(int shimmerDuration) {
        mConfig.shimmerDuration = shimmerDuration;
    }

    public void setFade(boolean fade) {
        mConfig.fade = fade;
    }

    public void setFadeDuration(int fadeDuration) {
        mConfig.fadeDuration = fadeDuration;
    }

    @Override
    public int getCount() {
        return mItemCount;
    }

    @Override
    public Object getItem(int position) {
        // Skeleton rows have no data behind them.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every row is the same placeholder, so a recycled row is reused unchanged with nothing to
        // bind.
        if (convertView != null) {
            return convertView;
        }
        return mConfig.inflate(parent.getContext(), parent);
    }
}
