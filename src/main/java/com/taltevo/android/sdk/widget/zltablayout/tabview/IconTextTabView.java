package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A tab with a small icon left of its title.
 */
public class IconTextTabView extends IconTabView {

    public IconTextTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // An 18 dp square, e.g. 36 px at density 2, with a 9 px gap to the title.
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = size / 4;
        addView(mIconView, lp);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
