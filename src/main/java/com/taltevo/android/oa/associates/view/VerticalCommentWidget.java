/*
 * Shows a vertical stack of comment rows, one TextView per CommentDisposeDTO, whose styled text
 * can carry tappable link spans. addComments brings the children in line with the list: extra rows
 * at the tail are removed, existing rows get new text, and missing rows are appended. Removed
 * children pass through the hierarchy listener into a weak pool, which addComments checks when it
 * has to add a row. Row clicks are forwarded by index to the registered OnItemClickListener, and
 * updateTargetComment rewrites one row's text in place.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.bean.CommentDisposeDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;

import java.util.List;

public class VerticalCommentWidget extends LinearLayout implements ViewGroup.OnHierarchyChangeListener{
    /**
     * Text color from R.color.sdk_color_008, resolved once in init and applied to each newly made
     * row.
     */
    private int mColor008;
    /**
     * One LayoutParams instance, created lazily and handed out for every row that is added.
     */
    private LinearLayout.LayoutParams mLayoutParams;

    private OnItemClickListener listener;
    /**
     * Top and bottom padding of each row: 2.5dp converted to pixels in init.
     */
    private int mPadding;
    private List<CommentDisposeDTO> mCommentBeans;
    /**
     * Filled by onChildViewRemoved with every child taken out of this layout.
     */
    private SimpleWeakObjectPool<View> COMMENT_TEXT_POOL;

    public VerticalCommentWidget(Context context) {
        super(context);
        init();
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VerticalCommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so padding, color, pool and hierarchy listener are set before
     * any comments are added.
     */
    private void init(){
        mPadding = DensityUtils.dp2px(getContext(), 2.5f);
        mColor008 = ContextCompat.getColor(getContext(), R.color.sdk_color_008);
        COMMENT_TEXT_POOL = new SimpleWeakObjectPool<>(29);
        // Registering itself is what routes removed rows into the pool.
        setOnHierarchyChangeListener(this);
    }

    public void addComments(List<CommentDisposeDTO> commentBeans){
        // The list is stored even when null. A null list returns before any child is touched, so
        // the old rows stay on screen, while an empty list removes every row.
        this.mCommentBeans = commentBeans;
        if (this.mCommentBeans == null){
            return;
        }
        int previousChildCount = getChildCount();
        int needChildrenCount = this.mCommentBeans.size();
        // Trims from the end so rows 0..n-1 keep their index. Example: 5 rows and 3 comments
        // removes 2 views starting at index 3; 2 rows and 4 comments removes nothing, rebinds rows
        // 0 and 1 and adds rows 2 and 3.
        if (previousChildCount > needChildrenCount) {
            final int childrenToRemove = previousChildCount - needChildrenCount;
            // The in-layout variants skip an immediate relayout per change; the single
            // requestLayout at the end covers them all.
            removeViewsInLayout(needChildrenCount, childrenToRemove);
        }
        for (int i = 0; i < needChildrenCount; ++i) {
            boolean reuse = i < previousChildCount;
            View contentChild = reuse ? getChildAt(i) : null;
            SpannableStringBuilder contentLabel = commentBeans.get(i).getCommentContentSpan();
            // Only indexes at or past the previous child count reach this branch.
            if (contentChild == null){
                View cachedView = COMMENT_TEXT_POOL.get();
                if (cachedView == null) {
                    addViewInLayout(
                            makeContentTextView(contentLabel, i),
                            i, generateMarginLayoutParams(i),true);
                }else {
                    // With a pooled view available, addCommentItemView adds a row only when that
                    // pooled view is a TextView.
                    addCommentItemView(cachedView, contentLabel, i);
                }
            } else {
                updateCommentData(contentChild, contentLabel, i);
            }
        }
        requestLayout();
    }

    /**
     * Rewrites the text of the child at index from commentBeans.get(index). An index outside the
     * child range changes nothing but still requests layout, and the list must have an entry
     * wherever a child exists at index.
     */
    public void updateTargetComment(int index, List<CommentDisposeDTO> commentBeans){
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (i == index){
                //找到对应的子view
                View contentChild = getChildAt(i);
                if (contentChild != null){
                    SpannableStringBuilder contentLabel = commentBeans.get(index).getCommentContentSpan();
                    updateCommentData(contentChild, contentLabel, index);
                }
                break;
            }
        }
        requestLayout();
    }

    private void addCommentItemView(View cachedView, SpannableStringBuilder contentLabel, int position){
        if (cachedView instanceof TextView){
            addViewInLayout(
                    makeContentTextView(contentLabel, position),
                    position, generateMarginLayoutParams(position), true);
        }
    }

    private void updateCommentData(View contentChild, SpannableStringBuilder contentLabel, int position){
        if (contentChild instanceof TextView){
            ((TextView)contentChild).setText(contentLabel);
        }
    }

    private TextView makeContentTextView(SpannableStringBuilder contentLabel, int position) {
        TextView textView = new TextView(getContext());
        textView.setTextColor(mColor008);
        textView.setTextSize(14);
        textView.setLineSpacing(0, 1.2f);
        textView.setText(contentLabel);
        textView.setPadding(0, mPadding, 0, mPadding);
        // LinkMovementMethod lets clickable spans inside the comment text react to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped span from showing a colored background.
        textView.setHighlightColor(Color.TRANSPARENT);
        // The listener captures the position the row was made for. Rows are only rebound at that
        // same index, so the reported index matches the list.
        textView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null){
                    listener.onItemClick(position);
                }
            }
        });
        return textView;
    }

    private LinearLayout.LayoutParams generateMarginLayoutParams(int index) {
        if (mLayoutParams == null) {
            mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        return mLayoutParams;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Runs for each child removed from this layout, including those removed by
        // removeViewsInLayout in addComments.
        COMMENT_TEXT_POOL.put(child);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

}
