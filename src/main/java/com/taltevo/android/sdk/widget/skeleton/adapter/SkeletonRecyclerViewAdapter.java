package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter of itemCount skeleton rows.
 */
public class SkeletonRecyclerViewAdapter extends RecyclerView.Adapter<SkeletonRecyclerViewAdapter.SkeletonViewHolder> {

    /**
     * Setters only store values; holders already created keep the settings they were inflated
     * with.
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
    public SkeletonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets its own inflated placeholder, with its own shimmer animator when
        // shimmer is on.
        return new SkeletonViewHolder(mConfig.inflate(parent.getContext(), parent));
    }

    /**
     * Nothing to bind: every row is the same placeholder.
     */
    @Override
    public void onBindViewHolder(SkeletonViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mItemCount;
    }

    static class SkeletonViewHolder extends RecyclerView.ViewHolder {
        SkeletonViewHolder(View itemView) {
            super(itemView);
        }
    }
}
