package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A tab showing only its title.
 */
public class TextTabView extends BaseTabView {

    public TextTabView(Context context) {
        super(context);
        // The title is the only child, centred by the gravity set in BaseTabView.
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
