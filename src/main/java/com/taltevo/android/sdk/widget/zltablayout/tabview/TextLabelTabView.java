package com.taltevo.android.sdk.widget.zltablayout.tabview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

/**
 * A tab showing its title in a rounded label, filled while selected.
 */
public class TextLabelTabView extends BaseTabView {

    private final GradientDrawable mLabelBackground = new GradientDrawable();

    public TextLabelTabView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Together with the padding below this sizes the rounded label around the title.
        mLabelBackground.setCornerRadius(14 * density);
        int h = (int) (12 * density);
        int v = (int) (4 * density);
        mTextView.setPadding(h, v, h, v);
        mTextView.setBackground(mLabelBackground);
        addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Gives the label its unselected white fill before any selection arrives.
        updateState();
    }

    @Override
    protected void updateState() {
        super.updateState();
        // Field initializers run only after the superclass constructor, so a call from there would
        // find this null.
        if (mLabelBackground != null) {
            mLabelBackground.setColor(mSelected ? Color.parseColor("#1A2E7CF6") : Color.WHITE);
        }
    }
}
