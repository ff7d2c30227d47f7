/*
 * A LottieAnimationView whose detach hook has an empty body, so the parent class's detach handling
 * does not run when the view leaves its window.
 */
package com.taltevo.android.forum.view;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

public class PostLottieAnimationView extends LottieAnimationView {
    public PostLottieAnimationView(Context context) {
        super(context);
    }

    public PostLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
    }
}
