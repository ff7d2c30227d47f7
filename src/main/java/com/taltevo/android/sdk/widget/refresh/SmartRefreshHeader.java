/*
 * Header for a SmartRefreshLayout built from two Lottie views: a "show" animation scrubbed by the
 * pull distance and a looping "cycle" animation played while refreshing. The constructor inflates
 * the layout and applies the XML theme, which picks the background color and the white or black
 * assets for both views; an explicit srh_theme_color then overrides the theme color. During a drag
 * onMoving drives the show view, onStateChanged switches which view is visible and vibrates once
 * the pull passes the release point, and onStartAnimator and onFinish start and stop the loop.
 */
package com.taltevo.android.sdk.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.VibrateUtils;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SmartRefreshHeader extends InternalAbstract implements RefreshHeader, RefreshConstant {

    /**
     * Driven frame by frame from the drag percentage instead of playing on its own.
     */
    private LottieAnimationView lottieAnimationViewShow;
    /**
     * Visible from ReleaseToRefresh through RefreshFinish and looped only between onStartAnimator
     * and onFinish.
     */
    private LottieAnimationView lottieAnimationViewCycle;

    private Theme theme;
    private int themeColor;
    private RefreshKernel refreshKernel;

    public SmartRefreshHeader(Context context) {
        this(context, null);
    }

    public SmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.layout_smart_refresh_header, this);
        lottieAnimationViewShow = findViewById(R.id.srh_loading_view_show);
        lottieAnimationViewCycle = findViewById(R.id.srh_loading_view_cycle);

        //get attrs
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshHeader);
        // The theme runs before the color attribute so an explicit srh_theme_color replaces the
        // theme's background color.
        setTheme(Theme.formValue(ta.getInt(R.styleable.SmartRefreshHeader_srh_theme, Theme.LIGHT.value)));
        if (ta.hasValue(R.styleable.SmartRefreshHeader_srh_theme_color)) {
            themeColor = ta.getColor(R.styleable.SmartRefreshHeader_srh_theme_color, themeColor);
            setThemeColor(themeColor);
        }

        ta.recycle();
    }

    /**
     * Ignores null and a repeat of the current theme; the first call always applies because the
     * field starts as null.
     */
    public SmartRefreshHeader setTheme(Theme theme) {
        if (theme != null && this.theme != theme) {
            this.theme = theme;
            //change theme
            switch (theme) {
                case DEEP:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_theme);
                    break;
                case LIGHT:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_theme);
                    break;
                default:
                    break;
            }
            // setThemeColor also forwards the color to the kernel when one is already attached, so
            // a theme change after initialization repaints the area behind the header.
            this.setThemeColor(themeColor);
            this.setLoadingViewResource();
        }
        return this;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        this.setBackgroundColor(themeColor);
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, themeColor);
        }
    }

    /**
     * DEEP picks the white assets and LIGHT the black ones; with no theme set the assets stay as
     * inflated.
     */
    private void setLoadingViewResource() {
        if (theme == null) {
            return;
        }
        switch (theme) {
            case DEEP:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_white);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_white);
                break;
            case LIGHT:
                lottieAnimationViewShow.setAnimation(R.raw.show_small_black);
                lottieAnimationViewCycle.setAnimation(R.raw.cycle_small_black);
                break;
            default:
                break;
        }
    }

    /**
     * The color may have been set in the constructor before any kernel existed, so it is sent
     * again here.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        this.refreshKernel = kernel;
        this.refreshKernel.requestDrawBackgroundFor(this, themeColor);
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        super.onMoving(isDragging, percent, offset, height, maxDragHeight);
        // The drag percent is clamped to the range 0 to 1, so a pull of 1.4 gives full opacity and
        // the last frame, while -0.2 gives 0.
        float alpha = Math.max(0f, Math.min(1f, percent));
        lottieAnimationViewShow.setAlpha(alpha);
        // Using the same clamped value as the Lottie progress makes the show animation advance
        // with the finger and reach its end exactly at the refresh threshold.
        lottieAnimationViewShow.setProgress(alpha);
        lottieAnimationViewCycle.setAlpha(alpha);
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        // Starts the loop once the refresh begins; onStateChanged has already made the cycle view
        // visible at that point.
        super.onStartAnimator(layout, height, maxDragHeight);
        lottieAnimationViewCycle.playAnimation();
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the loop, and the returned 10 is the time the layout waits before closing the
        // header.
        lottieAnimationViewCycle.cancelAnimation();
        return 10;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        // Vibrates once each time the pull crosses into the release-to-refresh state.
        if (newState == RefreshState.ReleaseToRefresh) {
            VibrateUtils.getInstance(ModuleApplication.getApplication()).vibrate(1);
        }
        // From the release point until the refresh finishes the looping view replaces the
        // pull-driven one; in every other state, including a pull back below the threshold, the
        // show view returns.
        if (newState == RefreshState.ReleaseToRefresh || newState == RefreshState.RefreshReleased || newState == RefreshState.Refreshing
                || newState == RefreshState.RefreshFinish) {
            lottieAnimationViewCycle.setVisibility(VISIBLE);
            lottieAnimationViewShow.setVisibility(GONE);
        } else {
            lottieAnimationViewCycle.setVisibility(GONE);
            lottieAnimationViewShow.setVisibility(VISIBLE);
        }
    }

}
