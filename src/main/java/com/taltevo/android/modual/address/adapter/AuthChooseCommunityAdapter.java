/*
 * Lists communities for the address-choice screen, one name per row. getIndexName groups each row
 * either under the nearby key or under the index that AuthCommunityCache derives from the row's
 * capital pinyin. A tap on a name passes the bound CommunityDoc to the registered OnClickCallback.
 * The list is held by reference, may be null, and is replaced through setCommunityDocs, which
 * redraws every row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.community.CommunityDoc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuthChooseCommunityAdapter extends BaseAuthChooseAdapter {

    private Context context;
    private List<CommunityDoc> communityDocs = new ArrayList<>();
    /**
     * Resolved from the application resources when the adapter is built. A row whose capital
     * pinyin equals this string, ignoring case, is indexed under it directly.
     */
    private String keyNearBy = TaltevoApp.getContext().getResources().getString(R.string.address_community_nearby);
    private OnClickCallback onClickCallback;

    public AuthChooseCommunityAdapter(final Context context, List<CommunityDoc> communityDocs){
        this.context = context;
        this.communityDocs = communityDocs;
    }

    public void setCommunityDocs(List<CommunityDoc> communityDocs) {
        this.communityDocs = communityDocs;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_auth_address, parent, false);
        // Every row uses the same plain name layout, so the view type is ignored.
        return new IndexHolder(view);
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        IndexHolder indexHolder = (IndexHolder) holder;
        // There is no bounds check here, because RecyclerView only binds positions below
        // getItemCount.
        indexHolder.bindData(communityDocs.get(position));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list counts as zero rows.
        if (CollectionUtils.isNotEmpty(communityDocs)) {
            count = communityDocs.size();
        }
        return count;
    }

    @Override
    public String getIndexName(int position) {

        String indexName = null;
        String name;

        // Out-of-range positions and a null or empty list give a null index name.
        if (CollectionUtils.isNotEmpty(communityDocs) && position >= 0 && position < communityDocs.size()) {
            name = communityDocs.get(position).getCapitalPinyin();
            // For example, a capital pinyin equal to the nearby string in any letter case returns
            // keyNearBy itself. Any other value is passed to getPinYinIndexName.
            if (keyNearBy.equalsIgnoreCase(name)) {
                indexName = keyNearBy;
            } else {
                indexName = AuthCommunityCache.getPinYinIndexName(name);
            }
        }

        return indexName;
    }

    class IndexHolder extends SimpleRcvViewHolder {

        private TextView tvName;
        /**
         * Set only by bindData; before the first non-null bind, a tap passes null to the callback.
         */
        private CommunityDoc communityDoc;

        public IndexHolder(View itemView) {
            super(itemView);

            tvName = getView(R.id.tv_name);
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onClick(communityDoc);
                    }
                }
            });

        }

        /**
         * Null data returns early, so a recycled row keeps its earlier community and name.
         */
        public void bindData(CommunityDoc data) {
            if (data == null) {
                return;
            }
            communityDoc = data;
            tvName.setText(data.getName());
        }

    }

    public interface OnClickCallback {
        void onClick(CommunityDoc data);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

}
