/*
 * Holds the search content type and keyword that search list adapters use when binding rows, plus
 * an optional Callback through which their rows report a request to see more results of one type.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;

public abstract class BaseSearchAdapter<T> extends BaseRecyclerAdapter<T> {

    protected String contentType;
    protected String keyword;
    protected Callback callback;

    public BaseSearchAdapter(String contentType, String keyword) {
        this.contentType = contentType;
        this.keyword = keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {

        void onClickMore(String typeName, String contentType, String keyword);

    }
}
