package com.taltevo.android.vendor.modual.servicealliance.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;

/**
 * A text shown folded to a few lines with an arrow below it; tapping the text or the arrow
 * unfolds it to full length and folds it again. The arrow shows only when the text is longer
 * than the folded lines.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Lines shown while folded; also the threshold above which the arrow appears.
     */
    private static final int COLLAPSED_LINES = 3;

    private final TextView mTextView;
    private final ImageView mExpandView;
    private boolean mExpanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTextView = new TextView(context);
        mTextView.setTextSize(14);
        // The view starts folded, before any text is set.
        mTextView.setMaxLines(COLLAPSED_LINES);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mExpandView = new ImageView(context);
        mExpandView.setImageResource(R.drawable.ic_expand_down);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(mExpandView, arrowParams);
        mTextView.setOnClickListener(this);
        mExpandView.setOnClickListener(this);
    }

    public void setText(CharSequence text) {
        // New text always starts folded with the down arrow, whatever state the previous text left
        // behind.
        mExpanded = false;
        mTextView.setMaxLines(COLLAPSED_LINES);
        mTextView.setText(text);
        mExpandView.setImageResource(R.drawable.ic_expand_down);
        // Posted because the layout is null and the line count unknown until the view has been
        // measured, so the check can only run afterwards.
        mTextView.post(new Runnable() {
            @Override
            public void run() {
                boolean folded = mTextView.getLayout() != null
                        && mTextView.getLayout().getEllipsisCount(mTextView.getLineCount() - 1) > 0
                        || mTextView.getLineCount() > COLLAPSED_LINES;
                // mExpanded is false here unless the user tapped before the post ran, so this
                // mostly rests on whether the text overflows.
                mExpandView.setVisibility(folded || mExpanded ? VISIBLE : GONE);
            }
        });
    }

    public CharSequence getText() {
        return mTextView.getText();
    }

    @Override
    public void onClick(View v) {
        // A hidden arrow means the text fits, so taps on short text never change the line limit.
        if (mExpandView.getVisibility() != VISIBLE) {
            return;
        }
        mExpanded = !mExpanded;
        // Integer.MAX_VALUE lifts the line limit entirely.
        mTextView.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mExpandView.setImageResource(mExpanded ? R.drawable.ic_expand_up : R.drawable.ic_expand_down);
    }
}
