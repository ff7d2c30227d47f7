package com.taltevo.android.sdk.widget.tagflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of tags made by a TagAdapter. A tap selects or unselects a tag (its view's
 * selected state), keeping at most maxSelectCount tags selected (1 by default: selecting another
 * replaces the selection; -1: no limit; 0: no selection). The OnTagClickListener is told about
 * every tap.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    private TagAdapter mTagAdapter;
    private int mSelectedMax = 1;
    /**
     * Positions of the selected tags. A position equals a child index because changeAdapter adds
     * exactly one child per item, in order.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();
    private OnTagClickListener mOnTagClickListener;
    private OnSelectListener mOnSelectListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }

    public void setMaxSelectCount(int count) {
        mSelectedMax = count;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registers so that setData and notifyDataChanged rebuild the tags. adapter must not be
        // null.
        mTagAdapter.setOnDataChangedListener(this);
        // Cleared first, so only the new adapter's setSelected picks the starting tags.
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Every tag view is recreated, so the selected state is set again below.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        if (adapter == null) {
            return;
        }
        Set<Integer> keep = new HashSet<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            // The starting selection is not limited by maxSelectCount.
            boolean selected = mSelectedView.contains(i) || adapter.setSelected(i, adapter.getItem(i));
            if (selected) {
                keep.add(i);
            }
            tagView.setSelected(selected);
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection changes before the click listener runs, so the listener sees the
                    // new state. Its return value is not used.
                    doSelect(tagView, position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagView, position, TagFlowLayout.this);
                    }
                }
            });
        }
        // Keeps only the positions marked selected in the loop above.
        mSelectedView.clear();
        mSelectedView.addAll(keep);
    }

    private void doSelect(View view, int position) {
        // With a limit of 0, nothing changes and no select event is sent. The click listener is
        // still called.
        if (mSelectedMax == 0) {
            return;
        }
        if (!view.isSelected()) {
            // With a limit of 1, a tap on another tag moves the selection instead of being
            // refused.
            if (mSelectedMax == 1 && mSelectedView.size() == 1) {
                Integer pre = mSelectedView.iterator().next();
                setChildUnSelected(pre);
                mSelectedView.remove(pre);
            } else if (mSelectedMax > 0 && mSelectedView.size() >= mSelectedMax) {
                return;
            }
            setChildSelected(position);
            mSelectedView.add(position);
        } else {
            setChildUnSelected(position);
            mSelectedView.remove(position);
        }
        if (mOnSelectListener != null) {
            // A copy, so the listener cannot change the layout's set.
            mOnSelectListener.onSelected(new HashSet<>(mSelectedView));
        }
    }

    private void setChildSelected(int position) {
        // getChildAt returns null when there is no child at that position, so such positions are
        // skipped.
        View view = getChildAt(position);
        if (view != null) {
            view.setSelected(true);
            mTagAdapter.onSelected(position, view);
        }
    }

    private void setChildUnSelected(int position) {
        View view = getChildAt(position);
        if (view != null) {
            view.setSelected(false);
            mTagAdapter.unSelected(position, view);
        }
    }

    /**
     * The selected positions, in order.
     */
    public Set<Integer> getSelectedList() {
        // A sorted copy, so positions come out ascending and changing it does not affect the
        // layout.
        return new TreeSet<>(mSelectedView);
    }

    /**
     * Selects the tag at position alone (a negative position clears the selection).
     */
    public void setSelectPosition(int position) {
        for (Integer selected : new HashSet<>(mSelectedView)) {
            setChildUnSelected(selected);
        }
        mSelectedView.clear();
        // Unlike a tap, this ignores maxSelectCount and does not call the select listener.
        if (position >= 0 && position < getChildCount()) {
            setChildSelected(position);
            mSelectedView.add(position);
        }
    }

    @Override
    public void onChanged() {
        // Selections are dropped because after a data change the old positions may point at other
        // items.
        mSelectedView.clear();
        changeAdapter();
    }
}
