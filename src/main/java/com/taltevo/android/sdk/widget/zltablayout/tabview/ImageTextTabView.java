package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A tab with a large icon above its title.
 */
public class ImageTextTabView extends IconTabView {

    public ImageTextTabView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // A 36 dp square, e.g. 108 px at density 3, above the title.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        addView(mIconView, new LayoutParams(size, size));
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
