/*
 * Shows shop search results, one row per ShopDTO, each with the shop's logo and its name with the
 * search keyword highlighted. The base adapter calls onCreateItemTypeHolder and
 * onBindItemTypeHolder for item rows. The constructor passes keyword, item kind and entry id
 * straight to the base adapter.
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
import com.taltevo.rest.business.ShopDTO;

public class SearchShopAdapter extends BaseSearchContentTypeAdapter<ShopDTO> {

    public SearchShopAdapter(String mKeyword, String itemKind, String entryId) {
        super(mKeyword, itemKind, entryId);
    }

    @Override
    protected SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener itemClickListener) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_app, parent, false), itemClickListener);
    }

    @Override
    protected void onBindItemTypeHolder(SmartViewHolder holder, ShopDTO data, int position) {
        // The cast relies on item rows being built by onCreateItemTypeHolder above.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(data);
    }

    class ViewHolder extends SmartViewHolder {

        ZlImageView zlImageView;
        TextView tvTitle;

        public ViewHolder(View itemView, OnMildItemClickListener itemClickListener) {
            super(itemView, itemClickListener);

            zlImageView = (ZlImageView) findViewById(R.id.zl_image_view);
            zlImageView.setConfig(new ZlImageView.Config(1));
            tvTitle = (TextView) findViewById(R.id.tv_title);
        }

        void bindData(ShopDTO shop) {
            // A null shop leaves the row showing whatever it was last bound to.
            if (shop == null)
                return;
            zlImageView.setImageUrl(shop.getShopLogo());
            // keyword is the base class's field, and highlighting takes its resources from the
            // TextView's own context.
            tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, shop.getShopName()));

        }

    }

}
