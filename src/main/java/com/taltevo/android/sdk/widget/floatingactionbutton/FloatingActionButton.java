package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A floating button that can be shown and hidden with optional animations.
 */
public class FloatingActionButton extends AppCompatImageButton {

    private Animation mShowAnimation;
    private Animation mHideAnimation;

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setShowAnimation(Animation showAnimation) {
        mShowAnimation = showAnimation;
    }

    public void setHideAnimation(Animation hideAnimation) {
        mHideAnimation = hideAnimation;
    }

    public boolean isHidden() {
        // Both INVISIBLE and GONE count as hidden.
        return getVisibility() != VISIBLE;
    }

    public void show(boolean animate) {
        // Already visible: returns, so repeated calls do not restart the show animation.
        if (!isHidden()) {
            return;
        }
        // Stops any running hide animation so it does not play on over the shown button.
        clearAnimation();
        setVisibility(VISIBLE);
        if (animate && mShowAnimation != null) {
            startAnimation(mShowAnimation);
        }
    }

    public void hide(boolean animate) {
        if (isHidden()) {
            return;
        }
        clearAnimation();
        if (animate && mHideAnimation != null) {
            startAnimation(mHideAnimation);
        }
        // INVISIBLE keeps the button's space in layout, so neighbouring views do not move when it
        // hides.
        setVisibility(INVISIBLE);
    }
}
