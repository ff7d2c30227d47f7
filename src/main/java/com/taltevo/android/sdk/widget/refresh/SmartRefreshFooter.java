/*
 * Footer for a SmartRefreshLayout that shows a looping Lottie spinner while more data loads, or a
 * "no more" text once the layout reports the end of data. The constructor inflates the layout,
 * loads three view animations and applies a theme from XML, which sets background color, text
 * color and spinner asset; explicit color attributes then override the theme colors. The library
 * calls onInitialized, then onStartAnimator and onFinish around each load, and setNoMoreData swaps
 * the spinner for the label. The noMoreData flag is shared by these callbacks and turns the
 * spinner logic off while it is set.
 */
package com.taltevo.android.sdk.widget.refresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.utils.DensityUtils;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class SmartRefreshFooter extends InternalAbstract implements RefreshFooter, RefreshConstant {

    private LottieAnimationView lottieAnimationView;
    /**
     * shortOut, longIn and longOut are reused for both the spinner and the label, so each use
     * clears the view's running animation first.
     */
    private Animation shortOut, longIn, longOut;
    private TextView tvNoMore;

    /**
     * Stays null until the first setTheme call, which lets the constructor's setTheme always go
     * through its change branch.
     */
    private Theme theme;
    private int themeColor;
    private int textColor;
    /**
     * Set only in onInitialized; before that, color changes update the view background but cannot
     * ask the layout to redraw behind the footer.
     */
    private RefreshKernel refreshKernel;
    protected boolean noMoreData = false;

    public SmartRefreshFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View.inflate(context, R.layout.layout_smart_refresh_footer, this);
        shortOut = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_short_out);
        longIn = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_long_in);
        longOut = AnimationUtils.loadAnimation(context, R.anim.smart_refresh_load_long_out);
        lottieAnimationView = findViewById(R.id.srf_loading_view);
        tvNoMore = findViewById(R.id.tv_no_more);

        //get attrs
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshFooter);
        // The theme is applied before the color attributes so that srf_theme_color and
        // srf_text_color, when present, replace the theme's colors instead of being overwritten by
        // them.
        setTheme(Theme.formValue(ta.getInt(R.styleable.SmartRefreshFooter_srf_theme, Theme.LIGHT.value)));
        if (ta.hasValue(R.styleable.SmartRefreshFooter_srf_theme_color)) {
            themeColor = ta.getColor(R.styleable.SmartRefreshFooter_srf_theme_color, themeColor);
            setThemeColor(themeColor);
        }
        if (ta.hasValue(R.styleable.SmartRefreshFooter_srf_text_color)) {
            textColor = ta.getColor(R.styleable.SmartRefreshFooter_srf_text_color, textColor);
            setTextColor(textColor);
        }
        ta.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The label's existing params are edited in place where possible, so the old gravity and
        // margins are captured first to detect a real change.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) tvNoMore.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int oldGravity = layoutParams.gravity, oldTop = layoutParams.topMargin, oldBottom = layoutParams.bottomMargin;
        // A scaleY of -1 is what SmartRefreshReverseLayout sets on its children, so the label
        // moves to the bottom with a 16dp margin to appear at the visual top.
        if (getScaleY() == -1f) {
            //布局倒置
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.bottomMargin = DensityUtils.dp2px(getContext(), 16);
        } else {
            layoutParams.gravity = Gravity.TOP;
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), 16);
        }
        // setLayoutParams requests another layout, so it runs only when something changed; otherwise
        // every layout pass would schedule the next one.
        if (layoutParams != tvNoMore.getLayoutParams() || oldGravity != layoutParams.gravity
                || oldTop != layoutParams.topMargin || oldBottom != layoutParams.bottomMargin) {
            tvNoMore.setLayoutParams(layoutParams);
        }
    }

    public SmartRefreshFooter setTheme(Theme theme) {
        // Setting the same theme again is a no-op, so custom colors set later are not reset by a
        // repeated call.
        if (theme != null && this.theme != theme) {
            this.theme = theme;
            //change theme
            switch (theme) {
                case DEEP:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_theme);
                    textColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_deep_text);
                    break;
                case LIGHT:
                    themeColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_theme);
                    textColor = ContextCompat.getColor(getContext(), R.color.smart_refresh_light_text);
                    break;
                default:
                    break;
            }
            // Both colors and the spinner asset are reapplied through the public setters so the
            // kernel also receives the new background color once it is attached.
            this.setThemeColor(themeColor);
            this.setTextColor(textColor);
            this.setLoadingViewResource();
        }
        return this;
    }

    /**
     * Stores the color so onInitialized can pass it to the kernel later if the kernel is not
     * attached yet.
     */
    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        this.setBackgroundColor(themeColor);
        if (refreshKernel != null) {
            refreshKernel.requestDrawBackgroundFor(this, themeColor);
        }
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        tvNoMore.setTextColor(textColor);
    }

    /**
     * Chooses the white spinner for DEEP and the black one for LIGHT; with no theme yet it leaves
     * the current asset unchanged.
     */
    private void setLoadingViewResource() {
        if (theme == null) {
            return;
        }
        switch (theme) {
            case DEEP:
                lottieAnimationView.setAnimation(R.raw.cycle_small_white);
                break;
            case LIGHT:
                lottieAnimationView.setAnimation(R.raw.cycle_small_black);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the kernel for later color changes and immediately sends the current theme color,
     * which may have been set before attachment.
     */
    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        super.onInitialized(kernel, height, maxDragHeight);
        this.refreshKernel = kernel;
        this.refreshKernel.requestDrawBackgroundFor(this, themeColor);
    }

    /**
     * Called when loading starts; the spinner is shown, faded in with longIn and its Lottie loop
     * started, unless the end of data was already reported.
     */
    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        super.onStartAnimator(layout, height, maxDragHeight);
        if (!noMoreData) {
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setVisibility(VISIBLE);
            lottieAnimationView.startAnimation(longIn);
            lottieAnimationView.playAnimation();
        }
    }

    /**
     * The returned value is how long the layout waits before closing the footer:
     * ANIM_DURATION_SHORT after a successful load, ANIM_DURATION_LONG after a failed one, and 0
     * once there is no more data so nothing is delayed.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (!noMoreData) {
            lottieAnimationView.clearAnimation();
            lottieAnimationView.setVisibility(GONE);
            if (success) {
                lottieAnimationView.startAnimation(shortOut);
                return ANIM_DURATION_SHORT;
            }else {
                lottieAnimationView.startAnimation(longOut);
                return ANIM_DURATION_LONG;
            }
        }
        return 0;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        if (noMoreData) {
            return;
        }
    }

    /**
     * Both views' running animations are cleared before switching, so a fade from a previous call
     * cannot keep playing on the view being replaced.
     */
    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            lottieAnimationView.clearAnimation();
            tvNoMore.clearAnimation();
            // Entering the no-more state fades the label in and stops the Lottie loop so the
            // hidden spinner does not keep animating.
            if (noMoreData) {
                tvNoMore.setVisibility(VISIBLE);
                tvNoMore.startAnimation(longIn);
                lottieAnimationView.cancelAnimation();
                lottieAnimationView.setVisibility(GONE);
            } else {
                tvNoMore.setVisibility(GONE);
                tvNoMore.startAnimation(shortOut);
                lottieAnimationView.setVisibility(VISIBLE);
                lottieAnimationView.startAnimation(longIn);
                lottieAnimationView.playAnimation();
            }
        }
        // Returns true whether or not the flag changed.
        return true;
    }

    /**
     * The label text comes from the layout file until this is called.
     */
    public void setNoMoreLabel(String noMoreLabel) {
        if (tvNoMore != null) {
            tvNoMore.setText(noMoreLabel);
        }
    }
}
