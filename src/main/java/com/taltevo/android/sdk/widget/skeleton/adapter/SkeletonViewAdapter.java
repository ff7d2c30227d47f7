package com.taltevo.android.sdk.widget.skeleton.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.skeleton.ViewReplacer;

/**
 * Shows a skeleton layout in the place of a content view while it loads.
 */
public class SkeletonViewAdapter {

    private final View mContentView;
    private final SkeletonConfig mConfig = new SkeletonConfig();

    public SkeletonViewAdapter(View contentView) {
        mContentView = contentView;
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

    public void replace(ViewReplacer viewReplacer) {
        // Without a layout reference (0 is never a valid resource id) there is nothing to show, so
        // nothing is replaced.
        if (viewReplacer == null || mContentView == null || mConfig.layoutReference == 0) {
            return;
        }
        // The content's parent only supplies layout params; the ViewReplacer decides where the
        // skeleton goes.
        ViewGroup parent = mContentView.getParent() instanceof ViewGroup ? (ViewGroup) mContentView.getParent() : null;
        // Each call inflates a new skeleton.
        viewReplacer.replace(mConfig.inflate(mContentView.getContext(), parent));
    }

    public void restore(ViewReplacer viewReplacer) {
        if (viewReplacer != null) {
            viewReplacer.restore();
        }
    }
}
