package com.taltevo.android.oa.workreport.view.filter;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down of filter sections with reset and confirm buttons. Confirm reports the values of
 * all sections together ({@link #getValues()}); reset clears every section. While the data for the
 * sections cannot be loaded, {@link #error()} shows a retry button instead of them.
 */
public class FilterPopupWindow extends PopupWindow {
    private final List<Filter> mFilters = new ArrayList<>();
    private final LinearLayout mLlFilterContainer;
    private final View mSvFilterContent;
    private final View mLlFilterError;
    private final RelativeLayout mRlFilterOperate;

    /**
     * True by default, so reset also closes the window unless a caller turns it off.
     */
    private boolean mResetDismiss = true;
    private OnRetryButtonClickListener mOnRetryButtonClickListener;
    private OnResetButtonClickListener mOnResetButtonClickListener;
    private OnConfirmButtonClickListener mOnConfirmButtonClickListener;

    public interface OnRetryButtonClickListener {
        void onClick(View v);
    }

    public interface OnResetButtonClickListener {
        void onClick();
    }

    public interface OnConfirmButtonClickListener {
        void onClick();
    }

    /**
     * Adds no method; it only lets callers name the listener through this class.
     */
    public interface OnDismissListener extends PopupWindow.OnDismissListener {
    }

    public FilterPopupWindow(Activity activity) {
        super(activity);
        // Inflated without a parent, so the size comes from the width and height set below.
        View root = LayoutInflater.from(activity).inflate(R.layout.popup_filter, null);
        mLlFilterContainer = root.findViewById(R.id.ll_filter_container);
        mSvFilterContent = root.findViewById(R.id.sv_filter_content);
        mLlFilterError = root.findViewById(R.id.ll_filter_error);
        mRlFilterOperate = root.findViewById(R.id.rl_filter_operate);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable so the window takes key input and Back closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that touches outside close the window on older platform
        // versions too.
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(activity, R.color.sdk_color_white)));

        root.findViewById(R.id.tv_filter_retry).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mOnRetryButtonClickListener != null) {
                    mOnRetryButtonClickListener.onClick(v);
                }
            }
        });
        root.findViewById(R.id.tv_filter_reset).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Sections are cleared before the listener runs, so the listener already reads
                // empty values.
                for (Filter filter : mFilters) {
                    filter.reset();
                }
                if (mOnResetButtonClickListener != null) {
                    mOnResetButtonClickListener.onClick();
                }
                // Closing comes last, after the reset listener has run.
                if (mResetDismiss) {
                    dismiss();
                }
            }
        });
        root.findViewById(R.id.tv_filter_confirm).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The listener runs before dismiss, so it still sees the window open. Confirm
                // always closes the window.
                if (mOnConfirmButtonClickListener != null) {
                    mOnConfirmButtonClickListener.onClick();
                }
                dismiss();
            }
        });
        // A new window starts with its sections shown, not the error view.
        general();
    }

    public void addFilterView(Filter filter) {
        mFilters.add(filter);
        // Sections appear in the order they are added, and getValues merges them in that same
        // order.
        mLlFilterContainer.addView(filter.getFilterView());
    }

    /**
     * The values of every section in one set.
     */
    public ContentValues getValues() {
        ContentValues values = new ContentValues();
        for (Filter filter : mFilters) {
            ContentValues filterValues = filter.getValues();
            // A section that returns null adds nothing. ContentValues.putAll overwrites keys, so a
            // later section wins on a duplicate key.
            if (filterValues != null) {
                values.putAll(filterValues);
            }
        }
        return values;
    }

    /**
     * Whether pressing reset also closes the window (it does unless set otherwise).
     */
    public void setResetDismiss(boolean resetDismiss) {
        mResetDismiss = resetDismiss;
    }

    /**
     * The bar with the reset and confirm buttons, for screens that apply a choice at once.
     */
    public RelativeLayout getRlFilterOperate() {
        return mRlFilterOperate;
    }

    /**
     * Shows the sections and the buttons.
     */
    public void general() {
        mSvFilterContent.setVisibility(View.VISIBLE);
        mLlFilterError.setVisibility(View.GONE);
    }

    /**
     * The sections could not be loaded: shows the retry button instead.
     */
    public void error() {
        // Only the sections and the error view swap; the reset and confirm bar is left as it was.
        mSvFilterContent.setVisibility(View.GONE);
        mLlFilterError.setVisibility(View.VISIBLE);
    }

    public void setOnRetryButtonClickListener(OnRetryButtonClickListener listener) {
        mOnRetryButtonClickListener = listener;
    }

    public void setOnResetButtonClickListener(OnResetButtonClickListener listener) {
        mOnResetButtonClickListener = listener;
    }

    public void setOnConfirmButtonClickListener(OnConfirmButtonClickListener listener) {
        mOnConfirmButtonClickListener = listener;
    }
}
