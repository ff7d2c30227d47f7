/*
 * Lists cities for the address-choice screen using two row kinds: a hot-city block that renders a
 * RegionListModel's regions as tags, and an index row for a single RegionDTO. getItemViewType
 * chooses the kind from each AuthCityMode's content, and onCreateViewHolder and onBindViewHolder
 * dispatch on that same result. getIndexName returns the hot-city list name, or a pinyin index
 * taken from AuthCommunityCache. Both row kinds send the chosen RegionDTO to the one
 * OnClickCallback.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.cache.AuthCommunityCache;
import com.taltevo.android.modual.address.model.AuthCityMode;
import com.taltevo.android.modual.address.model.RegionListModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.rest.region.RegionDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuthChooseCityAdapter extends BaseAuthChooseAdapter {

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private static final int TYPE_INDEX_CITY = 0;
    private static final int TYPE_HOT_CITY = 1;

    private Context context;
    private List<AuthCityMode> authCityModes = new ArrayList<>();
    /**
     * Resolved from the application resources when the adapter is built, then compared
     * case-insensitively with each list model's name to spot the hot-city block.
     */
    private String hotCity = TaltevoApp.getContext().getResources().getString(R.string.auth_address_hot_city);
    private OnClickCallback onClickCallback;

    public AuthChooseCityAdapter(final Context context, List<AuthCityMode> authCityModes){
        this.context = context;
        this.authCityModes = authCityModes;
    }

    public void setAuthCityModes(List<AuthCityMode> authCityModes) {
        this.authCityModes = authCityModes;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // A view type other than these two constants gets no holder from this method.
        if (viewType == TYPE_HOT_CITY) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_auth_address_hot_city_type, parent, false);
            return new HotCityHolder(view);
        } else if (viewType == TYPE_INDEX_CITY) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_auth_address, parent, false);
            return new IndexHolder(view);
        }

        return null;

    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {

        // The type is computed again from the item, so it matches the holder class that
        // onCreateViewHolder chose for this position, and the casts below hold.
        int type = getItemViewType(position);
        AuthCityMode authCityMode = getItem(position);
        if (authCityMode == null) {
            return;
        }

        if (type == TYPE_HOT_CITY) {
            HotCityHolder hotCityHolder = (HotCityHolder) holder;
            hotCityHolder.bindData(authCityMode.getRegionListModel());
        } else if (type == TYPE_INDEX_CITY) {
            IndexHolder indexHolder = (IndexHolder) holder;
            indexHolder.bindData(authCityMode.getRegionDTO());
        }

    }

    /**
     * A RegionDTO takes priority: an item that has both a region and a list model becomes an index
     * row. A list model becomes the hot-city block only when its name equals hotCity ignoring
     * case. Null items and all other items take the base class type.
     */
    @Override
    public int getItemViewType(int position) {

        int type;

        AuthCityMode authCityMode = getItem(position);
        if (authCityMode != null) {
            if (authCityMode.getRegionDTO() != null) {
                type = TYPE_INDEX_CITY;
            } else if (authCityMode.getRegionListModel() != null && hotCity.equalsIgnoreCase(authCityMode.getRegionListModel().getListName())){
                type = TYPE_HOT_CITY;
            } else {
                type = super.getItemViewType(position);
            }
        } else {
            type = super.getItemViewType(position);
        }
        return type;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // A null or empty list counts as zero rows.
        if (CollectionUtils.isNotEmpty(authCityModes)) {
            count = authCityModes.size();
        }
        return count;
    }

    /**
     * Uses the same type rules as binding, so items that fall back to the base type get a null
     * index name.
     */
    @Override
    public String getIndexName(int position) {

        String indexName = null;
        int type = this.getItemViewType(position);
        AuthCityMode authCityMode = getItem(position);
        if (authCityMode == null) {
            return null;
        }

        // For the hot-city block the index is the list's own name; a null list model leaves the
        // index null.
        if (type == TYPE_HOT_CITY) {
            indexName = authCityMode.getRegionListModel() != null ? authCityMode.getRegionListModel().getListName() : indexName;
        } else if (type == TYPE_INDEX_CITY) {
            // An index row with a null region or an empty pinyin name gets a null index; otherwise
            // AuthCommunityCache derives the index from the pinyin name.
            if (authCityMode.getRegionDTO() != null && !TextUtils.isEmpty(authCityMode.getRegionDTO().getPinyinName())) {
                indexName = AuthCommunityCache.getPinYinIndexName(authCityMode.getRegionDTO().getPinyinName());
            }
        }

        return indexName;
    }

    /**
     * Bounds-checked lookup: out-of-range positions and an empty list give null, and callers treat
     * null as nothing to bind or index.
     */
    private AuthCityMode getItem(int position) {
        if (getItemCount() <= 0 || position < 0 || position >= authCityModes.size()) {
            return null;
        } else {
            return authCityModes.get(position);
        }
    }

    class HotCityHolder extends SimpleRcvViewHolder {

        /**
         * The holder is inner so the tag listener can reach the adapter's onClickCallback.
         */
        private TagFlowLayout layoutTags;
        /**
         * bindData replaces this by reference, and taps read it at tap time.
         */
        private List<RegionDTO> regionDTOS = new ArrayList<>();
        private TagAdapter<RegionDTO> tagAdapter = new TagAdapter<RegionDTO>() {

            @Override
            public View getView(FlowLayout parent, int position, RegionDTO regionDTO) {

                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_address_hot_city_text_view, parent, false);
                TextView textView = (TextView) view;
                if (regionDTO != null) {
                    textView.setText(regionDTO.getName());
                }
                return view;
            }
        };

        public HotCityHolder(View itemView) {
            super(itemView);

            layoutTags = getView(R.id.layout_tags);
            // The tag adapter is attached once with an empty list; binds only swap its data.
            tagAdapter.setData(regionDTOS);
            layoutTags.setAdapter(tagAdapter);
            layoutTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Ignores the tap when no callback is set, the regions are null or empty, or
                    // the position is outside the current regions.
                    if (onClickCallback != null && CollectionUtils.isNotEmpty(regionDTOS) && position >= 0 && position < regionDTOS.size()) {
                        onClickCallback.onClick(regionDTOS.get(position));
                    }
                    return true;
                }
            });

        }

        /**
         * Null data returns early, keeping the previous tags.
         */
        public void bindData(RegionListModel data) {
            if (data == null) {
                return;
            }
            regionDTOS = data.getRegionDTOS();
            tagAdapter.setData(regionDTOS);
        }

    }

    class IndexHolder extends SimpleRcvViewHolder {

        private TextView tvName;
        /**
         * Set only by bindData; before the first non-null bind, a tap passes null to the callback.
         */
        private RegionDTO regionDTO;

        public IndexHolder(View itemView) {
            super(itemView);

            tvName = getView(R.id.tv_name);
            tvName.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (onClickCallback != null) {
                        onClickCallback.onClick(regionDTO);
                    }
                }
            });

        }

        /**
         * Null data returns early, so the holder keeps its earlier region and text.
         */
        public void bindData(RegionDTO data) {
            if (data == null) {
                return;
            }
            regionDTO = data;
            tvName.setText(data.getName());
        }

    }

    public interface OnClickCallback {
        void onClick(RegionDTO data);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

}
