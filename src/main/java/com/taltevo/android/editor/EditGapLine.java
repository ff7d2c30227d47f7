package com.taltevo.android.editor;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

/**
 * A blank band of the given height between editor sections, optionally with a divider line on its
 * top and bottom edge. Holds no value.
 */
public class EditGapLine extends EditView {

    private final int height;
    private final boolean topLine;
    private final boolean bottomLine;
    private View view;

    public EditGapLine(String tagName, int height, boolean topLine, boolean bottomLine) {
        super(tagName);
        this.height = height;
        this.topLine = topLine;
        this.bottomLine = bottomLine;
    }

    @Override
    public View getView(LayoutInflater inflater, ViewGroup parent) {
        // Built once; later calls return the same view.
        if (view == null) {
            LinearLayout layout = new LinearLayout(inflater.getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            layout.setBackgroundColor(ContextCompat.getColor(inflater.getContext(), R.color.activity_bg));
            // One pixel per 160 dpi, at least one: 480 dpi gives 3 px, 120 dpi rounds to 0 and is
            // lifted to 1.
            int lineHeight = Math.max(1, inflater.getContext().getResources().getDisplayMetrics().densityDpi / 160);
            // The lines are taken out of height so the band stays height pixels in all: 20 with
            // both lines at 3 px leaves a 14 px gap. Never negative.
            int gap = Math.max(0, height - (topLine ? lineHeight : 0) - (bottomLine ? lineHeight : 0));
            if (topLine) {
                layout.addView(line(inflater), ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
            }
            layout.addView(new View(inflater.getContext()), ViewGroup.LayoutParams.MATCH_PARENT, gap);
            if (bottomLine) {
                layout.addView(line(inflater), ViewGroup.LayoutParams.MATCH_PARENT, lineHeight);
            }
            view = layout;
            view.setVisibility(visibility ? View.VISIBLE : View.GONE);
        }
        return view;
    }

    private static View line(LayoutInflater inflater) {
        View line = new View(inflater.getContext());
        line.setBackgroundResource(R.drawable.divider);
        return line;
    }

    @Override
    public void saveDraft(String draftId, SparseArray<String> draft) {
        // a gap holds no input
    }

    @Override
    public void useDraft(String draftId, SparseArray<String> draft) {
        // a gap holds no input
    }

    @Override
    public boolean checkValid() {
        return true;
    }
}
