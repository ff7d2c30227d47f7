/*
 * Section header with a title and an optional top divider, inflated from group_title_layout; show
 * and hide toggle the whole header between VISIBLE and GONE.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.android.R;

public class GroupTitleView extends FrameLayout {
    private TextView tvTitle;
    private View topLine;

    public GroupTitleView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GroupTitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        // Inflating with attachToRoot set to true returns this view, so the lookups search the
        // freshly inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.group_title_layout, this,true);
        tvTitle = root.findViewById(R.id.tv_title);
        topLine = root.findViewById(R.id.top_line);
    }

    /**
     * Accepts a CharSequence, so styled text keeps its spans.
     */
    public void setTitle(CharSequence title){
        tvTitle.setText(title);
    }

    /**
     * GONE takes the line out of the layout instead of leaving an empty gap.
     */
    public void showTopLine(boolean show){
        topLine.setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void show(){
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }
}
