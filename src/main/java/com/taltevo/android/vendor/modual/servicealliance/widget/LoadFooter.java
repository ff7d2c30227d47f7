package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * Footer row of a paged list: a spinner while a page loads, a line of text once everything is
 * loaded (LoadAll) or a page failed (Error); nothing while idle or at the end.
 */
public class LoadFooter {

    /**
     * Idle and TheEnd look the same: both hide the spinner and the text.
     */
    public enum State {
        Idle, Loading, TheEnd, LoadAll, Error
    }

    private final LinearLayout mView;
    private final ProgressBar mProgressBar;
    private final TextView mTvMessage;
    private State mState;

    public LoadFooter(Context context) {
        // 12dp in pixels, e.g. 24 px at density 2.0.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mView = new LinearLayout(context);
        mView.setOrientation(LinearLayout.HORIZONTAL);
        mView.setGravity(Gravity.CENTER);
        mView.setPadding(padding, padding, padding, padding);
        // AbsListView.LayoutParams because this view is added to a list as its footer.
        mView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mView.addView(mProgressBar);
        mTvMessage = new TextView(context);
        mTvMessage.setPadding(padding, 0, 0, 0);
        mView.addView(mTvMessage);
        // The progress bar is visible when created; Idle hides it until a page starts loading.
        setState(State.Idle);
    }

    public View getView() {
        return mView;
    }

    public State getState() {
        return mState;
    }

    /**
     * A null state throws NullPointerException at the switch.
     */
    public void setState(State state) {
        mState = state;
        switch (state) {
            case Loading:
                mProgressBar.setVisibility(View.VISIBLE);
                mTvMessage.setVisibility(View.GONE);
                break;
            case LoadAll:
                mProgressBar.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(R.string.load_footer_all_loaded);
                break;
            case Error:
                mProgressBar.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(R.string.load_footer_error);
                break;
            case TheEnd:
            case Idle:
            default:
                mProgressBar.setVisibility(View.GONE);
                mTvMessage.setVisibility(View.GONE);
                break;
        }
    }
}
