/*
 * Lists apartments grouped by floor for an address-choice screen: each row is one floor, and that
 * floor's apartments appear as tags in a TagFlowLayout. getIndexName gives the floor label for a
 * position, using the same bounds-checked lookup as binding. Tapping a tag sends that ApartmentDTO
 * to the OnClickCallback given to setOnClickCallback. The callback field is read at tap time, so
 * it can be set after the rows are built.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.sdk.widget.tagflow.FlowLayout;
import com.taltevo.android.sdk.widget.tagflow.TagAdapter;
import com.taltevo.android.sdk.widget.tagflow.TagFlowLayout;
import com.taltevo.rest.address.ApartmentByFloorDTO;
import com.taltevo.rest.address.ApartmentDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AuthChooseApartmentAdapter extends BaseAuthChooseAdapter {

    private Context context;
    /**
     * Replaced by reference in the constructor and setter. It may be null, because getItemCount
     * and getItem both treat null or empty as no rows.
     */
    private List<ApartmentByFloorDTO> apartmentByFloorDTOS = new ArrayList<>();
    private OnClickCallback onClickCallback;

    public AuthChooseApartmentAdapter(final Context context, List<ApartmentByFloorDTO> apartmentByFloorDTOS){
        this.context = context;
        this.apartmentByFloorDTOS = apartmentByFloorDTOS;
    }

    public void setApartmentByFloorDTOS(List<ApartmentByFloorDTO> apartmentByFloorDTOS) {
        this.apartmentByFloorDTOS = apartmentByFloorDTOS;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_auth_apartment, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ApartmentByFloorDTO data = getItem(position);
        viewHolder.bindData(data);
    }

    @Override
    public int getItemCount() {
        // A null or empty list counts as zero rows.
        return CollectionUtils.isNotEmpty(apartmentByFloorDTOS) ? apartmentByFloorDTOS.size() : 0;
    }

    /**
     * Returns null for an out-of-range position or null data, otherwise the floor string. For
     * example, position 2 of a three-floor list yields the third floor's label.
     */
    @Override
    public String getIndexName(int position) {
        String indexName = null;
        ApartmentByFloorDTO data = getItem(position);
        if (data != null) {
            indexName = data.getFloor();
        }
        return indexName;
    }

    /**
     * The bounds check lets getIndexName ask for any position without throwing; out-of-range
     * positions give null.
     */
    private ApartmentByFloorDTO getItem(int position) {
        if (getItemCount() <= 0 || position < 0 || position >= apartmentByFloorDTOS.size()) {
            return null;
        } else {
            return apartmentByFloorDTOS.get(position);
        }
    }

    /**
     * This is an inner class so the tag listener can read the adapter's current onClickCallback.
     */
    class ViewHolder extends SimpleRcvViewHolder {

        private TagFlowLayout layoutTags;
        /**
         * bindData replaces this field by reference, and the tag listener reads it at tap time, so
         * a tap resolves against the floor bound now.
         */
        private List<ApartmentDTO> apartmentDTOS = new ArrayList<>();
        private TagAdapter<ApartmentDTO> tagAdapter = new TagAdapter<ApartmentDTO>() {

            @Override
            public View getView(FlowLayout parent, int position, ApartmentDTO apartmentDTO) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.auth_address_apartment_text_view, parent, false);
                TextView tvTag = view.findViewById(R.id.tv_tag);
                if (apartmentDTO != null) {
                    tvTag.setText(apartmentDTO.getApartmentName());
                }
                return view;
            }
        };

        public ViewHolder(View itemView) {
            super(itemView);

            layoutTags = getView(R.id.layout_tags);
            // The tag adapter is attached once with an empty list; each later bind only swaps its
            // data.
            tagAdapter.setData(apartmentDTOS);
            layoutTags.setAdapter(tagAdapter);
            layoutTags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // Ignores the tap when no callback is set, the list is null or empty, or the
                    // position falls outside the current list.
                    if (onClickCallback != null && CollectionUtils.isNotEmpty(apartmentDTOS) && position >= 0 && position < apartmentDTOS.size()) {
                        onClickCallback.onClick(apartmentDTOS.get(position));
                    }
                    return true;
                }
            });
        }

        /**
         * Null data returns early, leaving the previous floor's apartments in both the tags and
         * the list used by clicks.
         */
        public void bindData(ApartmentByFloorDTO data) {
            if (data == null) {
                return;
            }
            apartmentDTOS = data.getApartMentsByFloor();
            tagAdapter.setData(apartmentDTOS);
        }

    }

    public interface OnClickCallback {
        void onClick(ApartmentDTO data);
    }

    public void setOnClickCallback(OnClickCallback onClickCallback) {
        this.onClickCallback = onClickCallback;
    }

}
