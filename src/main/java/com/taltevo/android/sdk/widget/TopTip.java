/*
 * Shows at most one transient tip at a time as a window added through the activity's
 * WindowManager, with all state held in static fields shared by every caller. show first dismisses
 * any current tip, records the activity and parameters, registers a lifecycle callback so
 * destroying that activity dismisses the tip, then inflates the layout, adds it at the top of the
 * window, picks its background and springs it down into place. When the spring ends, a tip that is
 * not pinned schedules a timer that posts dismiss to the main thread after its duration; a pinned
 * tip stays until tapped or dragged. dismiss removes the window and clears the shared references.
 */
package com.taltevo.android.sdk.widget;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.SpringAnimation;

import com.taltevo.android.utils.DensityUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Timer;
import java.util.TimerTask;

import javax.validation.constraints.NotNull;

public class TopTip {

    /**
     * Milliseconds; used when a Param has no positive duration.
     */
    private static final int DURATION_DEFAULT = 1500;
    /**
     * Spring settings are public and read on each show, so changes affect the next tip.
     */
    public static float stiffness = 425.0f;
    public static float dampingRatio = 0.66f;

    /**
     * Top margin in pixels: action bar height plus the toptip spacing dimension, computed in show
     * before initLayout reads it.
     */
    private static int Position_Y;
    private static Activity mContext;
    private static View mRoot;
    private static MaxWidthFrameLayout mToptipView;
    private static LinearLayout.LayoutParams mToptipParams;
    private static SpringAnimation mAnim;
    private static TimerTask mTimerTask;
    private static Param mParam;

    /**
     * Only destruction acts, and only for the activity currently showing the tip; other activities
     * being destroyed leave it alone.
     */
    private static final Application.ActivityLifecycleCallbacks sLifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            if (activity == mContext) {
                dismiss();
            }
        }
    };

    public static synchronized void show(Activity context, Param param) {
        // Null inputs are ignored silently, leaving any current tip in place.
        if (context == null || param == null) {
            return;
        }

        // Clears the previous tip first, so a second show replaces rather than stacks.
        dismiss();

        mContext = context;
        mParam = param;
        // Unregistering first keeps the single callback from being registered twice when show runs
        // repeatedly.
        context.getApplication().unregisterActivityLifecycleCallbacks(sLifecycle);
        context.getApplication().registerActivityLifecycleCallbacks(sLifecycle);
        Position_Y = DensityUtils.getActionBarHeight(mContext) + mContext.getResources().getDimensionPixelOffset(R.dimen.space_between_toptip_and_toolbar);

        // Position_Y must already be set here, since initLayout copies it into the top margin.
        mRoot = initLayout(mContext, mParam.message, mParam.pin);

        final WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        final WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.format = PixelFormat.TRANSLUCENT;
        windowParams.windowAnimations = R.style.TopTip;
        // Not focusable keeps key input with the activity, and not touch modal passes touches
        // outside the tip to windows behind it.
        windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        windowParams.x = 0;
        windowParams.y = 0;
        // x and y stay 0; the vertical offset comes from the inner view's top margin, not from the
        // window position.
        windowParams.gravity = Gravity.CENTER | Gravity.TOP;
        windowManager.addView(mRoot, windowParams);

        // Needs mToptipView, which initLayout has just assigned.
        updateBackground();

        showAnim();
    }

    private static View initLayout(Context context, String message, boolean pin) {
        // Inflated without a parent because the WindowManager supplies the window parameters.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_toptip, null, false);
        mToptipView = root.findViewById(R.id.layout_toptip);
        mToptipParams = (LinearLayout.LayoutParams) mToptipView.getLayoutParams();
        mToptipParams.topMargin = Position_Y;
        mToptipView.setLayoutParams(mToptipParams);
        mToptipView.setMaxWidth(DensityUtils.dp2px(context, 288));
        TextView tvTip = mToptipView.findViewById(R.id.tv_tip);
        tvTip.setText(message);

        //pin标记
        View flag = mToptipView.findViewById(R.id.view_pin_flag);
        flag.setVisibility(pin ? View.VISIBLE : View.GONE);

        if (pin) {
            mToptipView.setOnClickListener(v -> dismiss());

            // Any move event dismisses and is consumed; other events return false so the click
            // listener still receives taps.
            mToptipView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    dismiss();
                    return true;
                }
                return false;
            });
        }

        return root;
    }

    private static void showAnim() {
        // Springs translationY to 0 from a start 44 dp above, so the tip drops into place.
        mAnim = new SpringAnimation(mToptipView, SpringAnimation.TRANSLATION_Y, 0);
        mAnim.getSpring().setDampingRatio(dampingRatio);
        mAnim.getSpring().setStiffness(stiffness);
        mAnim.setStartValue(-DensityUtils.dp2px(mContext, 44));
        // dismiss clears mParam before cancelling mAnim, so an end callback caused by that cancel
        // finds null and schedules nothing.
        mAnim.addEndListener((animation, canceled, value, velocity) -> {
            if (mParam != null && !mParam.pin) {
                // A zero or negative duration, e.g. 0, is replaced by 1500 ms and written back
                // into the Param.
                if (mParam.duration <= 0) {
                    mParam.duration = DURATION_DEFAULT;
                }

                // The TimerTask runs on the Timer's own thread, so dismiss is posted to the main
                // looper where the views live.
                final Handler handler = new Handler(mContext.getMainLooper());
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        handler.post(() -> {
                            dismiss();
                        });
                    }
                };
                new Timer().schedule(mTimerTask, mParam.duration);
            }
        });
        mAnim.start();
    }

    private static void hideAnim() {
        AnimationSet set = new AnimationSet(false);

        // Moves from Position_Y up by 44 dp over 175 ms, alongside a fade from full to zero
        // opacity.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, Position_Y, Position_Y - DensityUtils.dp2px(mContext, 44));
        translateAnimation.setDuration(175);
        set.addAnimation(translateAnimation);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(175);
        set.addAnimation(alphaAnimation);

        mToptipView.setLayoutAnimation(new LayoutAnimationController(set));
    }

    private static void updateBackground() {
        // Pinned tips always get the red background; otherwise style picks black or red, and any
        // other value keeps the layout's own background.
        if (mParam != null) {
            if (!mParam.pin) {
                switch (mParam.style) {
                    case Style.BLACK:
                        mToptipView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.toptip_bg_black));
                        break;
                    case Style.RED:
                        mToptipView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.toptip_bg_red));
                        break;
                }
            } else {
                mToptipView.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.toptip_bg_red));
            }
        }
    }

    public static void dismiss() {
        mParam = null;
        try {
            // Removal happens only while the view is attached, so calling dismiss with no tip
            // shown skips it.
            if (mContext != null && mRoot != null && mRoot.getParent() != null) {
                hideAnim();
                WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                windowManager.removeView(mRoot);
                mRoot = null;
                mToptipView = null;
                mContext = null;
            }

            // The task reference is kept after cancel; cancelling an already run or cancelled task
            // has no effect.
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }

            if (mAnim != null) {
                mAnim.cancel();
                mAnim = null;
            }

        } catch (Exception e) {
            // Any exception from removal or cancelling is printed and swallowed, so callers never
            // see a failure.
            e.printStackTrace();
        }
    }


    /**
     * Mutable settings for one tip; showAnim may overwrite duration.
     */
    public static class Param {
        public String message;
        /**
         * Delay in milliseconds after the spring settles, ignored for pinned tips.
         */
        public int duration = DURATION_DEFAULT;
        public boolean pin = false;
        public int style = Style.BLACK;
    }

    /**
     * Source retention only, so the allowed values are checked by lint, not at runtime.
     */
    @IntDef({
            Style.BLACK,
            Style.RED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {
        int BLACK = 0;
        int RED = 1;
    }

    /**
     * Shortcut for a black, non-pinned tip with the default duration.
     */
    public static void showTopTip(Activity context, @NotNull String message) {
        Param param = new Param();
        param.message = message;
        param.pin = false;
        show(context, param);
    }

}
