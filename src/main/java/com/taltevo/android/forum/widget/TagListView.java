package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out left to right, wrapping to a new row when a tag doesn't fit; tapping a tag reports
 * it to the listener.
 */
public class TagListView extends ViewGroup {

    /**
     * Kept in the same order as the child views. Both addTag and clear change the two together.
     */
    private final List<TagDTO> tags = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int spacing;

    public TagListView(Context context) {
        super(context);
        init();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The gap between tags in a row, and between rows.
        spacing = DensityUtils.dp2px(getContext(), 8);
    }

    /** Adds the tags after those already shown. */
    public void addTag(List<TagDTO> list) {
        if (list == null) {
            return;
        }
        for (final TagDTO tagDTO : list) {
            // Null entries are skipped, so tags and child views stay in step.
            if (tagDTO == null) {
                continue;
            }
            tags.add(tagDTO);
            TextView textView = new TextView(getContext());
            textView.setTextAppearance(getContext(), R.style.Sdk_TextAppearance_Gray_Light_Normal);
            textView.setBackgroundResource(R.drawable.forum_tag_bg_icon);
            int h = DensityUtils.dp2px(getContext(), 10);
            int v = DensityUtils.dp2px(getContext(), 5);
            textView.setPadding(h, v, h, v);
            textView.setSingleLine(true);
            textView.setText(tagDTO.getName());
            textView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View view) {
                    // The listener is read at tap time, so it may be set after the tags are added.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(tagDTO);
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public List<TagDTO> getTags() {
        return tags;
    }

    public void clear() {
        tags.clear();
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width nothing wraps. All tags form one row, and the view is as wide
        // as that row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int contentWidth = maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 check puts a tag wider than the row on a row of its own instead of leaving
            // an empty row before it.
            if (!unbounded && x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            x += w + spacing;
            // x carries one spacing past the last tag, so it is taken off. Tags of 40 and 60 px
            // with 8 px spacing give x = 116 and widest = 108.
            widest = Math.max(widest, x - spacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        int height = y + rowHeight + getPaddingTop() + getPaddingBottom();
        // A bounded width is always used in full, however narrow the tags are.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : maxWidth;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This must wrap by the same rule as onMeasure, or the rows laid out won't match the
            // measured height.
            if (x > 0 && x + w > contentWidth) {
                x = 0;
                y += rowHeight + spacing;
                rowHeight = 0;
            }
            int left = getPaddingLeft() + x;
            int top = getPaddingTop() + y;
            child.layout(left, top, left + w, top + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(TagDTO tagDTO);
    }
}
