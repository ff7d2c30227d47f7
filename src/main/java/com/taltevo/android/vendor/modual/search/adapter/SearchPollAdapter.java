/*
 * Binds poll search results to rows: onCreateItemTypeHolder inflates item_search_poll into a
 * ViewHolder, and onBindItemTypeHolder hands each ContentBriefDTO to that holder's bindData.
 * bindData highlights the adapter's keyword in the subject and the content. It then parses the
 * item's footnote JSON as a PollFoot to fill the creator, the time and an active-status badge.
 */
package com.taltevo.android.vendor.modual.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.search.SearchUtils;
import com.taltevo.android.vendor.modual.search.model.PollFoot;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.ui.user.ContentBriefDTO;

/**
 * 投票
 */
public class SearchPollAdapter extends BaseSearchContentTypeAdapter<ContentBriefDTO> {

    public SearchPollAdapter(String keyword, String title, String searchType) {
        super(keyword, title, searchType);
    }

    @Override
    protected SmartViewHolder onCreateItemTypeHolder(ViewGroup parent, OnMildItemClickListener onClickListener) {
        // attachToRoot is false because the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_poll, parent, false);
        return new ViewHolder(view, onClickListener);
    }

    /**
     * The cast relies on onCreateItemTypeHolder always returning this ViewHolder class.
     */
    @Override
    protected void onBindItemTypeHolder(SmartViewHolder holder, ContentBriefDTO item, int position) {
        ((ViewHolder) holder).bindData(item);
    }

    class ViewHolder extends SmartViewHolder {
        TextView tvTitle;
        TextView tvContent;
        TextView tvName;
        TextView tvTime;
        TextView tvActiveStatus;

        public ViewHolder(View itemView, OnMildItemClickListener onClickListener) {
            super(itemView, onClickListener);
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvContent = (TextView) findViewById(R.id.tv_content);
            tvName = (TextView) findViewById(R.id.tv_name);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvActiveStatus = (TextView) findViewById(R.id.tv_active_status);
        }

        /**
         * A null item returns at once, so a reused holder keeps the previous item's texts.
         */
        void bindData(ContentBriefDTO item) {
            if (null == item) {
                return;
            }
            tvTitle.setText(SearchUtils.keywordHighlight(tvTitle.getContext(), keyword, item.getSubject()));

            // The content view is collapsed with GONE when Utils.isNullString reports the content
            // empty. It is set VISIBLE again otherwise, because a reused holder may have hidden
            // it.
            if (Utils.isNullString(item.getContent())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(SearchUtils.keywordHighlight(tvContent.getContext(), keyword, item.getContent()));
            }

            String json = item.getFootnoteJson();
            PollFoot pojo = GsonHelper.fromJson(json, PollFoot.class);
            // If the JSON does not parse to a PollFoot, name and time are cleared and the status
            // hidden.
            if (null != pojo) {
                tvName.setText(pojo.getCreatorNickName());
                tvTime.setText(pojo.getCreateTime());
                // The badge shows only when status equals "1". Comparing after the null check
                // avoids calling equals on a null status.
                tvActiveStatus.setVisibility(null != pojo.getStatus() && pojo.getStatus().equals("1") ? View.VISIBLE : View.GONE);
            } else {
                tvName.setText("");
                tvTime.setText("");
                tvActiveStatus.setVisibility(View.GONE);
            }
        }
    }
}
