/*
 * Wraps an inflated list footer that shows a progress indicator, a message, or nothing, according
 * to a four-value State. setState is the single place that switches child visibility. The hint and
 * color setters only store text or apply colors, and the hint text is read when a TheEnd or Error
 * state is entered. The delayed overload posts the same change to the footer view's message queue.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.taltevo.android.sdk.widget.indicator.IndicatorView;

public class LoadingFooter {

    private View mLoadingFooter;
    private IndicatorView mIndicatorView;
    private TextView mTvIndicatorMsg;
    private LinearLayout mLayoutMsg;
    private View mViewRoot;

    /**
     * Null until the constructor's first setState call; after that it holds the last applied
     * state.
     */
    private State mState;
    private String mErrorHint;  //加载失败提示语
    private String mTheEndHint; // 已加载全部提示语
    private Context mContext;

    public enum State {
        Idle, TheEnd, Loading, Error
    }

    public LoadingFooter(Context context) {
        mContext = context;
        mLoadingFooter = LayoutInflater.from(context).inflate(R.layout.loading_footer_indicator, null);
        // The click listener's handler is empty; setting any listener makes the footer clickable.
        mLoadingFooter.setOnClickListener(new MildClickListener() {

            @Override
            public void onMildClick(View v) {
            }
        });
        mIndicatorView = (IndicatorView) mLoadingFooter.findViewById(R.id.loading_indicator_view);
        mTvIndicatorMsg = mLoadingFooter.findViewById(R.id.tv_indicator_msg);
        mLayoutMsg = mLoadingFooter.findViewById(R.id.layout_msg);
        mViewRoot = mLoadingFooter.findViewById(R.id.view_root);
        // mState starts unset, so this call runs the Idle branch and hides the inflated footer.
        setState(State.Idle);
    }

    public View getView() {
        return mLoadingFooter;
    }

    public State getState() {
        return mState;
    }

    public void setState(State status, long delay) {
        // Runs on the footer view's handler after delay milliseconds, and the state check happens
        // at that point, so this delayed call can override a later direct call.
        mLoadingFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(status);
            }
        }, delay);
    }

    public void setState(State status) {
        // Repeating the current state does nothing, so a hint changed while already in Error or
        // TheEnd is not shown until the state changes and comes back.
        if (mState == status) {
            return;
        }
        mState = status;
        // The footer is shown first for every state; only the Idle branch hides it again.
        mLoadingFooter.setVisibility(View.VISIBLE);
        switch (status) {
            case Loading:
                mLayoutMsg.setVisibility(View.GONE);
                mTvIndicatorMsg.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.VISIBLE);
                break;

            case TheEnd:
                // With no end hint, the footer stays visible but its message and indicator are
                // both gone.
                if (TextUtils.isEmpty(mTheEndHint)) {
                    mLayoutMsg.setVisibility(View.GONE);
                    mTvIndicatorMsg.setVisibility(View.GONE);
                } else {
                    mLayoutMsg.setVisibility(View.VISIBLE);
                    mTvIndicatorMsg.setVisibility(View.VISIBLE);
                    mTvIndicatorMsg.setText(mTheEndHint);
                }
                mIndicatorView.setVisibility(View.GONE);
                break;

            case Error:
                if (TextUtils.isEmpty(mErrorHint)) {
                    // A null or empty error hint falls back to the default error string resource.
                    mTvIndicatorMsg.setText(R.string.widget_loadingfooter_load_data_error);
                } else {
                    mTvIndicatorMsg.setText(mErrorHint);
                }
                mLayoutMsg.setVisibility(View.VISIBLE);
                mTvIndicatorMsg.setVisibility(View.VISIBLE);
                mIndicatorView.setVisibility(View.GONE);
                break;

            case Idle:
            default:
                mLayoutMsg.setVisibility(View.GONE);
                mTvIndicatorMsg.setVisibility(View.GONE);
                mLoadingFooter.setVisibility(View.GONE);
                mIndicatorView.setVisibility(View.GONE);
                break;
        }
    }

    public void setErrorHint(String errorHint) {
        mErrorHint = errorHint;
    }

    public void setTheEndHint(String theEndHint) {
        mTheEndHint = theEndHint;
    }

    public void setTheEndHintColor(@ColorRes int textColor) {
        // Colors the single message TextView, so the error text gets this color too.
        mTvIndicatorMsg.setTextColor(ContextCompat.getColor(mContext, textColor));
    }

    public void setCircleIndicatorColor(@ColorRes int ringIndicatorColor) {
        // Uses Resources.getColor without a theme, unlike the ContextCompat calls in the other
        // color setters.
        mIndicatorView.setIndicatorColor(mContext.getResources().getColor(ringIndicatorColor));
    }

    public void setLayoutMsgBackgroundColor(@ColorRes int backgroundColor) {
        mLayoutMsg.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColor));
    }

    public void setBackgroundColor(@ColorRes int backgroundColor) {
        mViewRoot.setBackgroundColor(ContextCompat.getColor(mContext, backgroundColor));
    }

    //是否显示底部的线
    public void showMsgLine(boolean showLine) {
        // Both lines are looked up on each call, and the boolean alone sets their visibility to
        // VISIBLE or GONE.
        View line1 = mLoadingFooter.findViewById(R.id.line1);
        View line2 = mLoadingFooter.findViewById(R.id.line2);
        if (showLine) {
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        } else {
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
        }
    }
}
