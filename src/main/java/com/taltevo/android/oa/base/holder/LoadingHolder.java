package com.taltevo.android.oa.base.holder;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * Footer row of a paged list: shows loading, a tappable error, the end-of-list text, or nothing.
 * A tap reports the footer's current status (see the constants) to the listener, so a list can
 * retry after an error.
 */
public class LoadingHolder extends RecyclerView.ViewHolder {

    /**
     * Status values; a tap reports the current one to the listener.
     */
    public static final int COMPLETED = 0;
    public static final int LOADING = 1;
    public static final int ERROR = 2;
    public static final int LOAD_END = 3;
    public static final int HIDE = 4;

    private final View mContent;
    private final ProgressBar mProgressBar;
    private final TextView mTvLoading;
    private int mStatus = COMPLETED;
    private OnItemClickListener mListener;

    public LoadingHolder(View itemView) {
        super(itemView);
        mContent = itemView.findViewById(R.id.loading_content);
        mProgressBar = itemView.findViewById(R.id.progress_bar);
        mTvLoading = itemView.findViewById(R.id.tv_loading);
        // Reports mStatus as it is at tap time.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(mStatus);
                }
            }
        });
    }

    /**
     * @param bgColorRes colour resource for the row background
     */
    public LoadingHolder(View itemView, int bgColorRes) {
        this(itemView);
        // bgColorRes must be a colour resource id, not a colour value.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), bgColorRes));
    }

    public void loading() {
        show(LOADING, true, itemView.getContext().getString(R.string.loading_holder_loading));
    }

    public void error() {
        show(ERROR, false, itemView.getContext().getString(R.string.loading_holder_error));
    }

    public void loadEnd() {
        show(LOAD_END, false, itemView.getContext().getString(R.string.loading_holder_end));
    }

    public void loadEnd(String text) {
        show(LOAD_END, false, text);
    }

    /** The list reached its end, but no end text is shown. */
    public void loadEndAndHide() {
        // The row hides, but the status stays LOAD_END, so getStatus still tells that the end was
        // reached.
        hide(LOAD_END);
    }

    /** A page finished loading: the footer stays as an empty row. */
    public void completed() {
        show(COMPLETED, false, null);
    }

    public void completedAndHideLoading() {
        // The status is HIDE rather than LOAD_END, so a caller checking for the end is not told it
        // was reached.
        hide(HIDE);
    }

    public int getStatus() {
        return mStatus;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * A null text hides the text view. Only loading() turns on progress.
     */
    private void show(int status, boolean progress, String text) {
        mStatus = status;
        mContent.setVisibility(View.VISIBLE);
        mProgressBar.setVisibility(progress ? View.VISIBLE : View.GONE);
        mTvLoading.setText(text);
        mTvLoading.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // Only the error row takes taps; that is how a list retries.
        itemView.setClickable(status == ERROR);
    }

    /** Collapses the row to no height. */
    private void hide(int status) {
        mStatus = status;
        // Progress and text keep their last state; the next show sets them again.
        mContent.setVisibility(View.GONE);
        itemView.setClickable(false);
    }

    public interface OnItemClickListener {
        /**
         * @param status the footer's status when tapped, e.g. {@link #ERROR}
         */
        void onItemClick(int status);
    }
}
