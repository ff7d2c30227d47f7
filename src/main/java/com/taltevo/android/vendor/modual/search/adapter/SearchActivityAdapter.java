/*
 * Renders activity search results under the inherited header row. Each item row shows the poster
 * when the item has a post URL, and the subject with the adapter's keyword highlighted by
 * SearchUtils. It also shows a location and end time read from the item's JSON footnote and
 * formatted through string resources.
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
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchUtils;
import com.taltevo.android.vendor.modual.search.model.ActivityFoot;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.ContentBriefDTO;

public class SearchActivityAdapter extends BaseSearchContentTypeAdapter<ContentBriefDTO> {

    public SearchActivityAdapter(String typeName, String contentType, String keyword) {
        super(typeName, contentType, keyword);
    }

    @Override
    protected SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener listener) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_activity, parent, false), listener);
    }

    @Override
    protected void onBindItemTypeHolder(SmartViewHolder holder, ContentBriefDTO item, int position) {
        ((ViewHolder) holder).bindData(item);
    }



    class ViewHolder extends SmartViewHolder {

        ZlImageView zlImageView;
        TextView tvTitle;
        TextView tvDeadlineTime;
        TextView tvAddress;


        public ViewHolder(View itemView, OnMildItemClickListener listener) {
            super(itemView, listener);

            zlImageView = (ZlImageView) findViewById(R.id.zl_image_view);
            zlImageView.setConfig(new ZlImageView.Config(1));

            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvDeadlineTime = (TextView)findViewById(R.id.tv_deadline_time);
            tvAddress = (TextView)findViewById(R.id.tv_address);
            
        }

        void bindData(ContentBriefDTO item){
            // A null item leaves the recycled views showing whatever the holder last bound.
            if (item == null) return;

            // Both branches set visibility because holders are recycled: a row without a poster
            // must hide an image shown for an earlier item, and a row with one must undo an
            // earlier hide.
            if (Utils.isNullString(item.getPostUrl())){
                zlImageView.setVisibility(View.GONE);
            }else{
                zlImageView.setVisibility(View.VISIBLE);
                zlImageView.setImageUrl(item.getPostUrl());
            }

            // keyword is read from the adapter at bind time, so after setKeyword the next bind
            // highlights the new word.
            tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, item.getSubject()));

            // The footnote is JSON. If it does not parse to an ActivityFoot, the address and
            // deadline are cleared.
            ActivityFoot foot = GsonHelper.fromJson(item.getFootnoteJson(), ActivityFoot.class);
            if (foot != null){
                // The address and deadline texts are built from format resources with the
                // footnote's location and end time as arguments.
                tvAddress.setText(itemView.getContext().getString(R.string.search_activity_address, foot.getLocation()));
                tvDeadlineTime.setText(itemView.getContext().getString(R.string.search_activity_deadline_time, foot.getEndTime()));
            }else{
                // Clearing both texts keeps a recycled row from showing the previous activity's
                // address and deadline.
                tvAddress.setText("");
                tvDeadlineTime.setText("");
            }
            

        }

    }
}
