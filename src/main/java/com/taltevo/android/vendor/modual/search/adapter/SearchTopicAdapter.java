/*
 * Renders topic search results as list rows: the base adapter asks this class for a holder per row
 * and then hands each ContentBriefDTO to onBindItemTypeHolder, which delegates to the inner
 * ViewHolder. Binding highlights the adapter's keyword in the subject and content, shows a cover
 * image only when a post URL exists, fills creator name and time from a JSON footnote, and shows a
 * rounded view count for popular topics.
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
import com.taltevo.android.vendor.modual.search.model.TopicFoot;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.ContentBriefDTO;

public class SearchTopicAdapter extends BaseSearchContentTypeAdapter<ContentBriefDTO> {

    public SearchTopicAdapter(String keyword, String pageAnchor, String sceneToken) {
        super(keyword, pageAnchor, sceneToken);
    }

    @Override
    protected SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener onMildItemClickListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the list attaches the row itself; attaching here would add
        // it to the parent twice.
        View itemView = inflater.inflate(R.layout.item_search_topic, parent, false);
        return new ViewHolder(itemView, onMildItemClickListener);
    }

    @Override
    protected void onBindItemTypeHolder(SmartViewHolder holder, ContentBriefDTO data, int position) {
        // The cast holds because onCreateItemTypeHolder only ever creates this ViewHolder type.
        ViewHolder vh = (ViewHolder) holder;
        vh.bindData(data);
    }
    
    class ViewHolder extends SmartViewHolder {
        ZlImageView zlImageView;
        TextView tvTitle;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;
        TextView tvViewsCount;

        public ViewHolder(View itemView, OnMildItemClickListener onMildItemClickListener) {
            super(itemView, onMildItemClickListener);
            zlImageView = (ZlImageView) findViewById(R.id.zl_image_view);
            zlImageView.setConfig(new ZlImageView.Config(1));
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvContent = (TextView) findViewById(R.id.tv_content);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvViewsCount = (TextView) findViewById(R.id.tv_views_count);
        }

        /**
         * A null item returns before any view is touched, so a recycled row keeps whatever the
         * previous item bound into it.
         */
        void bindData(ContentBriefDTO data) {
            if (data == null) {
                return;
            }
            // With no cover image the title may use two lines to fill the row; with an image it is
            // cut to one line.
            if (Utils.isNullString(data.getPostUrl())) {
                zlImageView.setVisibility(View.GONE);
                tvTitle.setMaxLines(2);
            } else {
                zlImageView.setVisibility(View.VISIBLE);
                zlImageView.setImageUrl(data.getPostUrl());
                tvTitle.setMaxLines(1);
            }
            // Four cases: both texts put the subject in the title and the content below it;
            // subject only or content only puts that text in the title slot and hides the content
            // view; neither hides both views.
            if (!Utils.isNullString(data.getSubject()) && !Utils.isNullString(data.getContent())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, data.getSubject()));
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(SearchUtils.keywordHighlight(tvContent.getContext(), keyword, data.getContent()));
            } else if (!Utils.isNullString(data.getSubject())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, data.getSubject()));
                tvContent.setVisibility(View.GONE);
            } else if (!Utils.isNullString(data.getContent())) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, data.getContent()));
                tvContent.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
            }
            // Footnote is JSON; when it does not parse to a TopicFoot, name and time are cleared.
            TopicFoot topicFoot = GsonHelper.fromJson(data.getFootnoteJson(), TopicFoot.class);
            if (topicFoot != null) {
                tvName.setText(topicFoot.getCreatorNickName());
                tvTime.setText(topicFoot.getCreateTime());
            } else {
                tvName.setText("");
                tvTime.setText("");
            }
            // Visible only above 1000, so exactly 1000 views stays hidden with empty text.
            tvViewsCount.setVisibility(data.getViewCount() != null && data.getViewCount() > 1000 ? View.VISIBLE : View.GONE);
            // The larger bound is tested first; 12000 gives "1W+", 1500 gives "1K+". Testing 1000
            // first would label 12000 as "1K+".
            if (data.getViewCount() != null && data.getViewCount() > 10000) {
                tvViewsCount.setText(tvViewsCount.getContext().getString(R.string.search_topic_views_count, "1W+"));
            } else if (data.getViewCount() != null && data.getViewCount() > 1000) {
                tvViewsCount.setText(tvViewsCount.getContext().getString(R.string.search_topic_views_count, "1K+"));
            } else {
                tvViewsCount.setText("");
            }
        }
    }
    
}
