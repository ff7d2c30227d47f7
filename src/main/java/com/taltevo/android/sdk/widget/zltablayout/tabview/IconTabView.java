package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * A tab with an icon loaded from a url, switching between the normal and the selected icon.
 */
abstract class IconTabView extends BaseTabView {

    protected final ImageView mIconView;
    private String mNormalIconUrl;
    private String mSelectedIconUrl;

    IconTabView(Context context) {
        super(context);
        mIconView = new ImageView(context);
        mIconView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    public void setNormalIconUrl(String normalIconUrl) {
        mNormalIconUrl = normalIconUrl;
        loadIcon();
    }

    public void setSelectedIconUrl(String selectedIconUrl) {
        mSelectedIconUrl = selectedIconUrl;
        loadIcon();
    }

    @Override
    protected void updateState() {
        super.updateState();
        loadIcon();
    }

    private void loadIcon() {
        // The field is set only after the superclass constructor returns, so a call that early
        // would find it null.
        if (mIconView == null) {
            return;
        }
        // An empty selected url falls back to the normal icon; with both empty the icon is
        // cleared.
        String url = mSelected && !TextUtils.isEmpty(mSelectedIconUrl) ? mSelectedIconUrl : mNormalIconUrl;
        if (TextUtils.isEmpty(url)) {
            mIconView.setImageDrawable(null);
            return;
        }
        try {
            // Glide throws when the view's context is already destroyed; the icon is then cleared
            // instead of crashing.
            Glide.with(getContext()).load(url).into(mIconView);
        } catch (RuntimeException e) {
            mIconView.setImageDrawable(null);
        }
    }
}
