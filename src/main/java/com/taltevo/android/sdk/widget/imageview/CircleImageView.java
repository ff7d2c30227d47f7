package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A NetworkImageView drawn as a circle (its Config starts as SHAPE_CIRCLE; setConfig may change
 * it).
 */
public class CircleImageView extends NetworkImageView {

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setConfig(new Config(Config.SHAPE_CIRCLE));
    }
}
