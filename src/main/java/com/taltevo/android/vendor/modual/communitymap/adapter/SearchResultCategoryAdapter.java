package com.taltevo.android.vendor.modual.communitymap.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.communitymap.activity.SearchDetailsListActivity;
import com.taltevo.android.vendor.modual.communitymap.model.SearchResultDTO;
import com.taltevo.android.vendor.modual.search.SearchUtils;

import java.util.List;

/**
 * Rows of the community map search results, grouped by type: a row that opens a group shows the
 * type name above it, one that closes a group shows a "more" link to all results of the type.
 * The keyword is highlighted in the title and the text.
 */
public class SearchResultCategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SearchResultDTO> mData;
    /**
     * This is null until setKeyWord is called. Setting it redraws all rows with the new highlight.
     */
    private String mKeyWord;

    public SearchResultCategoryAdapter(Context context, List<SearchResultDTO> data) {
        mContext = context;
        mData = data;
    }

    public void setKeyWord(String keyWord) {
        mKeyWord = keyWord;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public SearchResultDTO getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        SearchResultDTO item = getItem(position);
        // The list position stands in when the row or its id is null.
        return item == null || item.id == null ? position : item.id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so every text, visibility and listener below is set on each call;
        // otherwise a previous row's state would remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_search_result, parent, false);
        }
        final SearchResultDTO item = getItem(position);
        TextView tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
        TextView tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        View layoutMore = convertView.findViewById(R.id.layout_more);
        View lineGrey = convertView.findViewById(R.id.line_grey);

        tvCategory.setText(item.category);
        tvCategory.setVisibility(item.isShowHeader ? View.VISIBLE : View.GONE);
        // The divider shows only above a group header that is not the first row, so the list never
        // starts with a line.
        lineGrey.setVisibility(item.isShowHeader && position > 0 ? View.VISIBLE : View.GONE);
        tvTitle.setText(SearchUtils.keywordHighlight(mContext, mKeyWord, item.subject));
        tvContent.setText(SearchUtils.keywordHighlight(mContext, mKeyWord, item.content));
        // A null or empty text hides the content line entirely.
        tvContent.setVisibility(item.content == null || item.content.isEmpty() ? View.GONE : View.VISIBLE);
        layoutMore.setVisibility(item.isShowFooter ? View.VISIBLE : View.GONE);
        // The listener is replaced on each call and captures this row's item, so a recycled row
        // opens its own type.
        layoutMore.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The current keyword and this row's type are passed, with the category name as
                // the list title.
                SearchDetailsListActivity.actionActivity(mContext, mKeyWord, item.contentType, item.category);
            }
        });
        return convertView;
    }
}
