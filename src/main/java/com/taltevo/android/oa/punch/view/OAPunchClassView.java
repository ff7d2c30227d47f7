package com.taltevo.android.oa.punch.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * The name of a shift (class) over its rows in the punch timeline, when two shifts are shown.
 */
public class OAPunchClassView extends LinearLayout {
    private final TextView mTvTitle;

    public OAPunchClassView(Context context) {
        this(context, null);
    }

    public OAPunchClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvTitle = new TextView(context);
        // The size is in sp, the unit TextView.setTextSize(float) uses.
        mTvTitle.setTextSize(12);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_008));
        addView(mTvTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitle(String title) {
        // A null title shows as empty text rather than reaching setText.
        mTvTitle.setText(title == null ? "" : title);
    }
}
