/*
 * Drives one loading-state view inside a RecyclerView. Callers choose a state through bindData or
 * the named methods, which store the image, text and button label with configurate and then call
 * update to switch what is visible. IDLE and LOADING_SUCCESS hide the whole container, LOADING
 * plays a Lottie spinner, and the three blank-page states show an image, a description and an
 * optional button. The state kept in mProgress is shared with the button's click listener, which
 * sends a click to the matching Callback method.
 */
package com.taltevo.android.oa.base.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

public class ProgressHolder extends RecyclerView.ViewHolder {

    private final View mContainer;
    private final RelativeLayout mRlProgress;
    private final LottieAnimationView mLavLoad;
    private final LinearLayout mLayoutDesc;
    private final ImageView mImg;
    private final TextView mTvDesc;

    private final Button mBtnNavigator;

    /**
     * IMG_DEFAULT uses the state's own drawable, IMG_NULL hides the image, and any other value is
     * used as a drawable id.
     */
    private int mImgResId;
    /**
     * A null description or button label hides that view in display.
     */
    private String mDesc;
    private String mNavigatorDesc;

    /**
     * These state codes are stored in mProgress, and update treats any other value as IDLE.
     */
    public static final int IDLE = 0;
    public static final int LOADING = 1;
    public static final int LOADING_SUCCESS = 2;
    public static final int LOADING_SUCCESS_BUT_EMPTY = 3;
    public static final int ERROR = 4;
    public static final int NETWORK_BLOCKED = 5;

    public static final int IMG_DEFAULT = -1;
    public static final int IMG_NULL = 0;

    private int mProgress = IDLE;

    private Callback mActionCallback;

    public ProgressHolder(View progressView, Callback actionCallback) {
        super(progressView);
        mContainer = progressView.findViewById(R.id.layout_loading);
        mRlProgress = (RelativeLayout) progressView.findViewById(R.id.rl_progress_load);
        mLavLoad = (LottieAnimationView) progressView.findViewById(R.id.lav_load);
        mLayoutDesc = (LinearLayout) progressView.findViewById(R.id.layout_desc);
        mImg = (ImageView) progressView.findViewById(R.id.img);
        mTvDesc = (TextView) progressView.findViewById(R.id.tv_desc);
        mBtnNavigator = (Button) progressView.findViewById(R.id.btn_navigator);

        // Hides the container before any state is set; mProgress already starts as IDLE.
        update(IDLE);

        mActionCallback = actionCallback;
        // The listener reads mProgress at click time, so it acts on the last state set. Clicks in
        // IDLE, LOADING or LOADING_SUCCESS, or with a null callback, do nothing.
        mBtnNavigator.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                switch (mProgress) {
                    case IDLE:
                        break;
                    case LOADING:
                        break;
                    case LOADING_SUCCESS:
                        break;
                    case LOADING_SUCCESS_BUT_EMPTY:
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterEmpty();
                        }
                        break;
                    case ERROR:
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterError();
                        }
                        break;
                    case NETWORK_BLOCKED:
                        if (null != mActionCallback) {
                            mActionCallback.todoAfterNetworkBlocked();
                        }
                        break;
                }
            }
        });
    }

    public void bindData(int progress) {
        // IDLE and unknown codes fall through without calling update, so the view keeps its
        // previous state.
        switch (progress) {
            case IDLE:
                break;
            case LOADING:
                loading();
                break;
            case LOADING_SUCCESS:
                loadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                loadingSuccessButEmpty();
                break;
            case ERROR:
                error();
                break;
            case NETWORK_BLOCKED:
                // Passes a null button label, so this path hides the button, unlike
                // networkblocked() with no arguments, which sets a label.
                networkblocked(R.drawable.uikit_blankpage_no_wifi_icon, itemView.getContext().getString(R.string.no_network_dialog), null);
                break;
        }
    }

    /**
     * 预加载
     */
    public void loading() {
        update(LOADING);
    }

    /**
     * 有内容
     */
    public void loadingSuccess() {
        update(LOADING_SUCCESS);
    }

    /**
     * 没有任何内容
     */
    public void loadingSuccessButEmpty() {
        // Uses the state's default image and no button label, so the button stays hidden.
        configurate(IMG_DEFAULT, "暂时还没有动态", null).
                update(LOADING_SUCCESS_BUT_EMPTY);
    }

    public void loadingSuccessButEmpty(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).
                update(LOADING_SUCCESS_BUT_EMPTY);
    }

    /**
     * 接口报错，服务器发生错误，请稍后重试
     */
    public void error() {
        // Same as the empty case: default image and no button.
        configurate(IMG_DEFAULT, "服务器发生错误，请稍后重试", null).
                update(ERROR);
    }

    public void error(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).
                update(ERROR);
    }

    /**
     * 没网
     */
    public void networkblocked() {
        configurate(IMG_DEFAULT, "网络连接异常，请检查你的网络环境", "再试一次").
                update(NETWORK_BLOCKED);
    }

    /**
     * 没网
     */
    public void networkblocked(int imgResId, String desc, String navigatorDesc) {
        configurate(imgResId, desc, navigatorDesc).
                update(NETWORK_BLOCKED);
    }

    /**
     * 设置图片和文案
     */
    private ProgressHolder configurate(int imgResId, String desc, String navigatorDesc) {
        // Must run before update because display reads these fields. They persist until the next
        // configurate, since loading and success do not reset them. Returns this so update can be
        // chained.
        mImgResId = imgResId;
        mDesc = desc;
        mNavigatorDesc = navigatorDesc;
        return this;
    }

    private void update(int progress) {
        // Stored before drawing so the click listener sees the new state at once.
        mProgress = progress;
        switch (mProgress) {
            case IDLE:
                onIdle();
                break;
            case LOADING:
                onLoading();
                break;
            case LOADING_SUCCESS:
                onLoadingSuccess();
                break;
            case LOADING_SUCCESS_BUT_EMPTY:
                display(R.drawable.uikit_blankpage_empty_icon);
                break;
            case ERROR:
                display(R.drawable.uikit_blankpage_error_interface_icon);
                break;
            case NETWORK_BLOCKED:
                display(R.drawable.uikit_blankpage_no_wifi_icon);
                break;
            default:
                onIdle();
                break;
        }
    }

    private void onIdle() {
        mContainer.setVisibility(View.GONE);
    }

    private void onLoading() {
        mLayoutDesc.setVisibility(View.GONE);
        mRlProgress.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);
        // The animation is set again on every loading call before it plays.
        mLavLoad.setAnimation(R.raw.cycle_big_black);
        mLavLoad.playAnimation();
    }

    private void onLoadingSuccess() {
        mContainer.setVisibility(View.GONE);
    }

    private void display(int resId) {
        mLayoutDesc.setVisibility(View.VISIBLE);
        mRlProgress.setVisibility(View.GONE);
        mContainer.setVisibility(View.VISIBLE);
        // Stops the spinner, which is hidden at this point anyway.
        mLavLoad.cancelAnimation();
        // For example, error() draws the error-interface icon, error(IMG_NULL, text, null) hides
        // the image, and error with any other id draws that id. The image is set as the view
        // background.
        switch (mImgResId) {
            case IMG_DEFAULT:
                mImg.setBackgroundResource(resId);
                mImg.setVisibility(View.VISIBLE);
                break;
            case IMG_NULL:
                mImg.setVisibility(View.GONE);
                break;
            default:
                mImg.setBackgroundResource(mImgResId);
                mImg.setVisibility(View.VISIBLE);
                break;
        }

        if (null == mDesc) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mDesc);
            mTvDesc.setVisibility(View.VISIBLE);
        }

        if (null == mNavigatorDesc) {
            mBtnNavigator.setVisibility(View.GONE);
        } else {
            mBtnNavigator.setText(mNavigatorDesc);
            mBtnNavigator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its methods are reached only through the navigator button, which is visible only when a
     * button label was configured.
     */
    public interface Callback {
        void todoAfterEmpty();
        void todoAfterError();
        void todoAfterNetworkBlocked();
    }
}
