/*
 * Wraps an inflated layout holding a cancel label, a confirm label and a wheel into a panel that
 * can be shown or hidden. getView inflates the layout once, finds the views and wires the click
 * handlers. show, hide, isShow and the text and data setters use views created there, so getView
 * must run before them. Confirm passes the wheel's current index to the positive listener, and
 * cancel calls the negative listener; both then hide the panel. setDataList keeps the list for
 * getItem lookups and hands the same list to the wheel adapter.
 */
package com.taltevo.android.sdk.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.R;
import com.taltevo.android.sdk.widget.picker.wheel.WheelAdapter;
import com.taltevo.android.sdk.widget.picker.wheel.WheelView;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class PickerView {

    private View mView;
    private TextView mTvCancel;
    private TextView mTvConfirm;
    private WheelView mPicker;

    private WheelAdapter mWheelAdapter;

    private Context mContext;

    private List<String> list;

    private OnPositiveClickListener mOnPositiveClickListener;
    private OnNegativeClickListener mOnNegativeClickListener;

    public PickerView(Context context) {
        mContext = context;
    }

    public View getView() {
        if (mView != null) return mView;
        // Inflated without a parent, so the returned view is not attached to any hierarchy here.
        mView = LayoutInflater.from(mContext).inflate(R.layout.piker_view, null);
        initialize();
        return mView;
    }

    /**
     * initViews must come first, because initListener sets handlers on the views it looks up.
     */
    private void initialize() {
        initViews();
        initListener();
        initData();
    }

    private void initListener() {
        mTvCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != mOnNegativeClickListener) {
                    mOnNegativeClickListener.onClick();
                }
                // Hiding comes after the callback, so the listener still sees the panel as shown.
                hide();
            }
        });
        mTvConfirm.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != mOnPositiveClickListener) {
                    // The index is the wheel position; getItem turns it back into the matching
                    // string from the list.
                    mOnPositiveClickListener.onClick(mPicker.getCurrentItem());
                }
                hide();
            }
        });
    }

    private void initData() {

    }

    private void initViews() {
        mTvCancel = mView.findViewById(R.id.tv_cancel);
        mTvConfirm = mView.findViewById(R.id.tv_confirm);
        mPicker = mView.findViewById(R.id.picker);

        // Each panel gets its own adapter, which setDataList later feeds.
        mWheelAdapter = new WheelAdapter();
        mPicker.setAdapter(mWheelAdapter);
    }

    public void show() {
        if (!isShow()) {
            mView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (isShow()) {
            mView.setVisibility(View.GONE);
        }
    }

    public void setCancelButtonVisibility(boolean visible) {
        if (visible) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
    }

    public boolean isShow() {
        // Only VISIBLE counts as shown, so an INVISIBLE panel reads as hidden and show would make
        // it visible again.
        return mView.getVisibility() == View.VISIBLE;
    }

    public void setPositiveText(String positiveText) {
        // A null label becomes empty text rather than being passed to the view.
        mTvConfirm.setText(positiveText == null ? "" : positiveText);
    }

    public void setNegativeText(String negativeText) {
        mTvCancel.setText(negativeText == null ? "" : negativeText);
    }

    public void setPositiveTextColor(int positiveTextColor) {
        mTvConfirm.setTextColor(positiveTextColor);
    }

    public void setNegativeTextColor(int negativeTextColor) {
        mTvCancel.setTextColor(negativeTextColor);
    }

    public void setPositiveTextSize(float positiveTextSize) {
        // The float overload of setTextSize reads the value in scaled pixels (sp).
        mTvConfirm.setTextSize(positiveTextSize);
    }

    public void setNegativeTextSize(float negativeTextSize) {
        mTvCancel.setTextSize(negativeTextSize);
    }

    public void setOnPositiveClickListener(OnPositiveClickListener onPositiveClickListener) {
        mOnPositiveClickListener = onPositiveClickListener;
    }

    public void setOnNegativeClickListener(OnNegativeClickListener onNegativeClickListener) {
        this.mOnNegativeClickListener = onNegativeClickListener;
    }

    public void setDataList(List<String> list) {
        // The list is stored by reference, so later edits to it are not announced to the wheel
        // unless setDataList is called again.
        this.list = list;
        mWheelAdapter.setTitleList(list);

    }

    /**
     * Returns null for a null or empty list or an out-of-range index; for example, with three
     * items, i = 3 or i = -1 gives null.
     */
    public String getItem(int i) {
        if (CollectionUtils.isNotEmpty(list) && i >= 0 && i < list.size()) {
            return list.get(i);
        }
        return null;
    }

    public interface OnPositiveClickListener {
        void onClick(int index);
    }


    public interface OnNegativeClickListener {
        void onClick();
    }


}
