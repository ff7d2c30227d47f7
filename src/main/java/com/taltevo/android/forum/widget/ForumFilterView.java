/*
 * Filter bar with scope, category and tag labels, inflated from layout_forum_filter_view by every
 * constructor. The child views are bound in onFinishInflate, which runs only when this view is
 * itself inflated from XML, so the setters and getters depend on that path. The scope row stays
 * hidden until updateScopeFilter receives a project. Callers attach click listeners and set the
 * label texts.
 */
package com.taltevo.android.forum.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.acl.ProjectDTO;

public class ForumFilterView extends FrameLayout {
    private TextView tvCategory;
    private TextView tvTag;
    private TextView tvScope;
    private View layoutScopeFilter;

    public ForumFilterView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ForumFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.layout_forum_filter_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        layoutScopeFilter = findViewById(R.id.layout_scope_filter);
        tvTag = (TextView) findViewById(R.id.tv_tag);
        tvScope = (TextView) findViewById(R.id.tv_scope);
        tvCategory = (TextView) findViewById(R.id.tv_category);

        layoutScopeFilter.setVisibility(View.GONE);

        // setCompoundDrawables draws with each drawable's own bounds, so every tinted icon first
        // gets bounds of its minimum size; without them the icons would not show.
        Drawable drawableScope = TintUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.forum_address_icon),
                ContextCompat.getColor(getContext(), R.color.theme));
        drawableScope.setBounds(0, 0, drawableScope.getMinimumWidth(), drawableScope.getMinimumHeight());
        Drawable drawable = TintUtils.tintDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey),
                ContextCompat.getColor(getContext(), R.color.theme));
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // One fold-arrow instance is shared by all three labels as the right-hand icon, and only
        // the scope label also gets the address icon.
        tvScope.setCompoundDrawables(drawableScope, null, drawable, null);
        tvCategory.setCompoundDrawables(null, null, drawable, null);
        tvTag.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * A null project leaves the scope row as it is. Otherwise the row is made visible with the
     * project name.
     */
    public void updateScopeFilter(ProjectDTO projectDTO){
        if(projectDTO == null){
            return;
        }
        layoutScopeFilter.setVisibility(View.VISIBLE);
        tvScope.setText(projectDTO.getProjectName());
    }

    /**
     * Changes only the text, not the scope row's visibility.
     */
    public void setScopeName(String name) {
        tvScope.setText(name);
    }

    public void setCategoryName(String name) {
        tvCategory.setText(name);
    }

    public void setTagName(String name) {
        tvTag.setText(name);
    }

    public TextView getTvCategory() {
        return tvCategory;
    }

    public TextView getTvScope() {
        return tvScope;
    }

    public TextView getTvTag() {
        return tvTag;
    }

    /**
     * The scope listener goes on the whole row, while the category and tag listeners go on the
     * labels themselves.
     */
    public void setLayoutScopeFilterClickListener(View.OnClickListener listener){
        layoutScopeFilter.setOnClickListener(listener);
    }
    public void setLayoutCategoryFilterClickListener(View.OnClickListener listener){
        tvCategory.setOnClickListener(listener);
    }
    public void setLayoutTagFilterClickListener(View.OnClickListener listener){
        tvTag.setOnClickListener(listener);
    }
}
