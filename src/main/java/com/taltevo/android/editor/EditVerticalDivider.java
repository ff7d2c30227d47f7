package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;

/**
 * A one-line divider between two editor fields, indented on the left when withMargin is set.
 * Holds no value.
 */
public class EditVerticalDivider extends EditView {

    private final boolean withMargin;
    private View view;

    public EditVerticalDivider(String tagName, boolean withMargin) {
        super(tagName);
        this.withMargin = withMargin;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Built once; later calls return the same view.
        if (view == null) {
            FrameLayout frame = new FrameLayout(inflater.getContext());
            View line = new View(inflater.getContext());
            line.setBackgroundResource(R.drawable.divider);
            // One pixel per 160 dpi, never below 1: 320 dpi gives 2 px.
            int lineHeight = Math.max(1, inflater.getContext().getResources().getDisplayMetrics().densityDpi / 160);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
            // The indent keeps the line off the left edge; its right end always reaches the
            // frame's edge.
            if (withMargin) {
                lp.leftMargin = inflater.getContext().getResources().getDimensionPixelSize(R.dimen.sdk_spacing_large);
            }
            frame.addView(line, lp);
            view = frame;
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        // a divider holds no input
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        // a divider holds no input
    }

    @Override
    public boolean checkValid() {
        return true;
    }
}
