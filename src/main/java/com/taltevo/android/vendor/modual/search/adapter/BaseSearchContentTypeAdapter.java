/*
 * Prepends a single header row to a typed search result list. Position 0 is the header, which
 * shows typeName and, when setShowMore(true) was called, a tappable more area; every later
 * position maps to data index position minus 1. Subclasses only create and bind item rows through
 * the two abstract methods. The header's more tap goes to the callback held when the header holder
 * was created.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;

public abstract class BaseSearchContentTypeAdapter<T> extends BaseSearchAdapter<T> {


    private static final int ITEM_TYPE = 1;
    private static final int HEAD_TYPE = 2;

    protected String typeName;
    private boolean isShowMore;

    public BaseSearchContentTypeAdapter(String typeName, String contentType, String keyword) {
        super(contentType, keyword);
        this.typeName = typeName;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    @Override
    protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener listener) {
        // The header holder keeps the callback present at its creation, so a callback set
        // afterwards does not reach headers already created. Unknown view types yield null.
        if (viewType == HEAD_TYPE)
            return new HeaderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_content_type_title, parent, false), listener, callback);
        else if (viewType == ITEM_TYPE)
            return onCreateItemTypeHolder(parent, listener);
        return null;
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, T item, int position, int viewType) {
        // isShowMore is read at bind time, so setShowMore takes effect on the header's next bind.
        if (viewType == HEAD_TYPE)
            ((HeaderHolder) holder).bindData(typeName, contentType,keyword, isShowMore);
        else if (viewType == ITEM_TYPE)
            onBindItemTypeHolder(holder, item, position);
    }

    protected abstract SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener listener);

    protected abstract void onBindItemTypeHolder(SmartViewHolder holder, T item, int position);

    @Override
    public int getItemCount() {
        // The header adds one row: 3 results give 4 rows, and an empty list still shows the
        // header.
        return super.getItemCount() + 1;
    }

    @Override
    public int getCount() {
        return super.getCount() + 1;
    }

    @Override
    public T get(int position) {
        // Position 1 returns data item 0; position 0 is the header and has no item.
        if (position > 0 )
            return super.get(position-1);
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return HEAD_TYPE;
        return ITEM_TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // HEAD_TYPE is 2, which equals the number of view types, header and item.
        return HEAD_TYPE;
    }

    static class HeaderHolder extends SmartViewHolder {

        TextView tvContentType;
        ViewGroup layoutMore;

        String typeName;
        String contentType;
        String keyword;

        public HeaderHolder(View itemView, OnMildItemClickListener listener, Callback callback) {
            super(itemView, listener);

            tvContentType = (TextView)findViewById(R.id.tv_content_type);
            layoutMore = (ViewGroup)findViewById(R.id.layout_more);

            // The click reads the fields written by bindData, so it reports the type name, content
            // type and keyword of the last bind.
            layoutMore.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (callback != null){
                        callback.onClickMore(typeName, contentType, keyword);
                    }
                }
            });

        }

        void bindData(String typeName, String contentType, String keyword,boolean isShowMore){
            this.typeName = typeName;
            this.contentType = contentType;
            this.keyword = keyword;

            tvContentType.setText(typeName);

            layoutMore.setVisibility(isShowMore ? View.VISIBLE:View.GONE);
        }

    }
}
