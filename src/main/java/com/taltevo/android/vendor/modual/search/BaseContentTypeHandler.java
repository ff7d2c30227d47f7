/*
 * Shared paging state and click wiring for the per-content-type search handlers. The constructor
 * stores the search fields, asks the subclass for its adapter through initAdapter, and attaches a
 * click listener. That listener turns the tapped position into an item and passes it to
 * onItemClick. Subclasses move or clear pageAnchor in handleResponse and report to the Callback
 * set with setCallback. The owner can read or reset that cursor through getPageAnchor and
 * setPageAnchor.
 */
package com.taltevo.android.vendor.modual.search;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.search.adapter.BaseSearchContentTypeAdapter;
import com.taltevo.rest.ui.user.SearchContentsBySceneV2Response;

/**
 * 此类处理每个 tab 的数据请求 、分页、点击事件等操作
 */
public abstract class BaseContentTypeHandler<T> {
    /**
     * Receives the outcome of each reply passed to handleResponse.
     */
    public interface Callback {
        void onRequestSearchListSuccess();
        void onRequestSearchListEmpty();
    }

    protected String typeName;
    protected String contentType;
    protected String keyword;
    protected BaseSearchContentTypeAdapter<T> adapter;
    /**
     * Paging cursor; null means the next reply is treated as the first page.
     */
    protected Long pageAnchor;
    protected Callback callback;

    public BaseContentTypeHandler(String typeName, String contentType, String keyword) {
        this.typeName = typeName;
        this.contentType = contentType;
        this.keyword = keyword;

        // The fields are assigned first because subclass adapters are built from them. initAdapter
        // runs before any subclass constructor body, so it can only rely on these inherited
        // fields.
        adapter = initAdapter();
        if (null != adapter) {
            adapter.setOnItemClickListener(new OnMildItemClickListener() {
                @Override
                public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (null == adapter) {
                        return;
                    }
                    T item = adapter.get(position);
                    // A position whose item is null is ignored rather than dispatched.
                    if (null != item) {
                        BaseContentTypeHandler.this.onItemClick(view.getContext(), item, position);
                    }

                }
            });
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        // Also pushes the keyword into the adapter; no new request is made here.
        this.adapter.setKeyword(keyword);
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public BaseSearchContentTypeAdapter<T> getAdapter() {
        return adapter;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    abstract BaseSearchContentTypeAdapter<T> initAdapter();

    abstract void onItemClick(Context context, T item, int position);

    public abstract void handleResponse(SearchContentsBySceneV2Response response);

}
