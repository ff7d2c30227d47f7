/*
 * Renders app search results, which are launch pad items, under the inherited header row. Each
 * item row shows the item's icon from its icon URL and its label with the adapter's current
 * keyword highlighted through SearchUtils. Creating and binding item rows are the two hooks the
 * base adapter calls for positions after the header.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.android.sdk.widget.zlimageview.ZlImageView;
import com.taltevo.android.vendor.modual.search.SearchUtils;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;

public class SearchAppAdapter extends BaseSearchContentTypeAdapter<LaunchPadItemDTO> {

    public SearchAppAdapter(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    protected SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener listener) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false), listener);
    }

    @Override
    protected void onBindItemTypeHolder(SmartViewHolder holder, LaunchPadItemDTO item, int position) {
        ((ViewHolder) holder).bindData(item);
    }

    class ViewHolder extends SmartViewHolder {

        ZlImageView zlImageView;
        TextView tvTitle;

        public ViewHolder(View itemView, OnMildItemClickListener listener) {
            super(itemView, listener);

            zlImageView = (ZlImageView) findViewById(R.id.zl_image_view);
            zlImageView.setConfig(new ZlImageView.Config(1));

            tvTitle = (TextView) findViewById(R.id.tv_title);

        }

        void bindData(LaunchPadItemDTO item){
            // A null item leaves the recycled row showing its previous icon and label.
            if (item == null) return;
            // Unlike the activity rows, the image view is never hidden here, so every bound row
            // passes the item's icon URL to it, even a null or empty one.
            zlImageView.setImageUrl(item.getIconUrl());
            tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(),keyword,item.getItemLabel()));
        }

    }
}
