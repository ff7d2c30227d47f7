/*
 * Wraps an inflated loading panel that shows either a progress indicator or a message label, never
 * both at once. Tapping the message calls the OnRetryListener if one is set. Both constructors
 * inflate the views and attach the click listener immediately, so the view is ready to add right
 * after construction.
 */
package com.taltevo.android.modual.launchpad.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.Utils;

public class LoadingIndicatorView {

    private View mLoadingIndicator;
    private IndicatorView mIndicatorView;
    private TextView mTvIndicatorMsg;

    private OnRetryListener mOnRetryListener;

    private LayoutInflater mInflater;
    private Context mContext;

    public void setOnRetryListener(OnRetryListener l) {
        mOnRetryListener = l;
    }

    public LoadingIndicatorView(Context context) {
        mContext = context;
        initViews();
        initListener();
    }

    public LoadingIndicatorView(Context context, LayoutInflater inflater) {
        mContext = context;
        mInflater = inflater;
        initViews();
        initListener();
    }

    /**
     * When no inflater is passed, one is taken from the context. Inflating with a null parent
     * leaves sizing to the container the caller adds it to.
     */
    private void initViews() {
        if (mInflater == null) {
            mInflater = LayoutInflater.from(mContext);
        }
        mLoadingIndicator = mInflater.inflate(R.layout.launchpad_layout_loading, null);
        mIndicatorView = (IndicatorView) mLoadingIndicator.findViewById(R.id.loading_indicator_view);
        mTvIndicatorMsg = (TextView) mLoadingIndicator.findViewById(R.id.tv_indicator_msg);
    }

    private void initListener() {
        mTvIndicatorMsg.setOnClickListener(mMildClickListener);
    }

    /**
     * A field initializer runs before the constructor body, so this listener already exists when
     * initListener attaches it.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_indicator_msg && mOnRetryListener != null) {
                mOnRetryListener.onRetry();
            }
        }
    };

    public View getView() {
        return mLoadingIndicator;
    }

    public void hide() {
        mLoadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Indicator state: panel visible, spinner shown, message hidden.
     */
    public void showIndicator() {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mIndicatorView.setVisibility(View.VISIBLE);
        mTvIndicatorMsg.setVisibility(View.GONE);
    }

    public void showMsg() {
        showMsg("");
    }

    /**
     * Message state: panel visible, spinner hidden, message shown.
     */
    public void showMsg(String msg) {
        mLoadingIndicator.setVisibility(View.VISIBLE);
        mIndicatorView.setVisibility(View.GONE);
        mTvIndicatorMsg.setVisibility(View.VISIBLE);

        // The label text is replaced only when Utils.isNullString is false for msg; otherwise it
        // keeps its previous text.
        if (!Utils.isNullString(msg)) {
            mTvIndicatorMsg.setText(msg);
        }
    }

    public void setBackgroundColor(int color) {
        mLoadingIndicator.setBackgroundColor(color);
    }

    public void setIndicatorColor(int color) {
        mIndicatorView.setIndicatorColor(color);
    }

    public void setTextColor(int color) {
        mTvIndicatorMsg.setTextColor(color);
    }


    public interface OnRetryListener {
        void onRetry();
    }
}
