/*
 * Wraps a divider layout that is inflated once, on first request, and then cached. The stored
 * height is applied to the inner divider view as layout params of full parent width by that many
 * pixels. setHeight updates the stored value and reapplies it to the cached view, building the
 * view first if it does not exist yet.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;

public class Divider {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private View mView;
    private int mHeight;

    public Divider(Context context, LayoutInflater layoutInflater, int height) {
        mContext = context;
        mLayoutInflater = layoutInflater;
        mHeight = height;
    }

    /**
     * Falls back to an inflater from the context when none was given. Inflating with a null parent
     * means the only sizing the divider gets is the params set below.
     */
    private View newView() {
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        mView = mLayoutInflater.inflate(R.layout.launchpad_layout_divider, null);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
        mView.findViewById(R.id.view_divider).setLayoutParams(layoutParams);
        return mView;
    }

    /**
     * Synchronized so two threads calling at once cannot both inflate a view; later calls return
     * the cached instance.
     */
    public synchronized View getView() {
        if (mView == null) {
            mView = newView();
        }
        return mView;
    }

    public int getHeight() {
        return mHeight;
    }

    /**
     * Calls getView first, so setting a height before the view was ever requested inflates it now
     * with the new height.
     */
    public void setHeight(int mHeight) {
        this.mHeight = mHeight;

        View view = this.getView();
        if (null == view)
            return;

        if (mView != null && mView.findViewById(R.id.view_divider) != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeight);
            mView.findViewById(R.id.view_divider).setLayoutParams(layoutParams);
        }
    }
}
