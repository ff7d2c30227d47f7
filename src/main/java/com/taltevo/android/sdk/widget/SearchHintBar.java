/*
 * Bar that looks like a search field but only reports taps. init inflates a fixed layout into this
 * view, keeps its tv_search text view for the hint, and applies the hint attribute. It also routes
 * clicks on the whole bar through MildClickListener to the registered listener. The remaining
 * methods set the hint or toggle and report visibility.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 伪搜索条，点击时回调监听器
 */
public class SearchHintBar extends LinearLayout {
    /**
     * Assigned in init from the inflated layout; both setSearchHint overloads depend on it.
     */
    private TextView mTvSearchStart;
    private OnSearchBarClickListener mOnSearchBarClickListener;

    public SearchHintBar(Context context) {
        super(context);
        init(null, 0);
    }

    public SearchHintBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public SearchHintBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_hint_bar, this, true);
        mTvSearchStart = (TextView) findViewById(R.id.tv_search);

        // Bars created in code have no attributes, so their hint stays as the layout defines it
        // until setSearchHint is called.
        if(attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(
                    attrs, R.styleable.SearchHintBar, defStyle, 0);
            int resourceId = a.getResourceId(R.styleable.SearchHintBar_hint, 0);
            // A hint given as a resource reference is resolved to text. A literal string is read
            // directly and may be null when the attribute is missing.
            String hint = resourceId > 0 ? getResources().getText(resourceId).toString() :
                    a.getString(R.styleable.SearchHintBar_hint);
            setSearchHint(hint);
            a.recycle();
        }

        setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps before a listener is registered are ignored.
                if(mOnSearchBarClickListener != null) {
                    mOnSearchBarClickListener.onSearchBarClick(v);
                }
            }
        });
    }

    /**
     * 设置搜索框的提示内容
     */
    public void setSearchHint(String hint) {
        mTvSearchStart.setHint(hint);
    }
    /**
     * 设置搜索框的提示内容
     */
    public void setSearchHint(int resId) {
        mTvSearchStart.setHint(resId);
    }

    /**
     * 隐藏搜索条
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * 显示搜索条
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    /**
     * 返回是否显示
     */
    public boolean isShow() {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return getVisibility() == VISIBLE;
    }

    /**
     * 设置点击事件
     */
    public void setOnSearchBarClickListener(OnSearchBarClickListener onSearchBarClickListener) {
        mOnSearchBarClickListener = onSearchBarClickListener;
    }

    /**
     * 监听器
     */
    public interface OnSearchBarClickListener {
        /**
         * 点击搜索条时回调
         */
        void onSearchBarClick(View view);
    }
}
