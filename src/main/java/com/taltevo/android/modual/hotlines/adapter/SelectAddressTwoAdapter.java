/*
 * Shows one company's addresses as flat rows, each with the address text, a divider and a tick
 * that marks the current selection. A row counts as selected when the selection's address id
 * equals the address's id and its organization id equals the address's city id, which
 * SelectAddressAdapter fills with the company id. The optional user type only switches the text
 * color. A tap passes the row's AddressDTO to the listener, if one is set.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.address.AddressDTO;

import java.util.List;

public class SelectAddressTwoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private HotlinesAddressModels mSelectModels;
    /**
     * Package-private list with no header or footer, so adapter positions map one to one onto it.
     */
    List<AddressDTO> mAddressDTOs;
    /**
     * Null means no user type was given; any non-null value selects the highlighted text color.
     */
    private Byte mAddressUserType;

    public SelectAddressTwoAdapter(Activity context, List<AddressDTO> addressDTOs, HotlinesAddressModels selectModels, Byte userType) {
        this.mContext = context;
        this.mAddressDTOs = addressDTOs;
        this.mSelectModels = selectModels;
        this.mAddressUserType = userType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_address_two, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AddressDTO addressSiteDTO = mAddressDTOs.get(position);
        ((CompanyViewHolder)holder).bindData(addressSiteDTO);
    }

    @Override
    public int getItemCount() {
        return mAddressDTOs.size();
    }

    private class CompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCompany;
        private ImageView ivTick;
        private View viewDivider;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            viewDivider = itemView.findViewById(R.id.view_item_select_divider);
            tvCompany = itemView.findViewById(R.id.tv_item_select_company);
            ivTick = itemView.findViewById(R.id.iv_item_select_tick);
        }

        private void bindData(AddressDTO addressSiteDTO) {
            tvCompany.setText(addressSiteDTO.getAddress());
            // The margins are set again on every bind because holders are recycled. The first
            // row's divider starts at the left edge, later rows are indented by the xl spacing,
            // and all rows get the same bottom margin. The cast requires the divider's parent to
            // be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewDivider.getLayoutParams();
            int margin = mContext.getResources().getDimensionPixelSize(R.dimen.sdk_spacing_xl);
            if (getAdapterPosition() == 0) {
                params.setMargins(0, 0, 0, margin);
            } else {
                params.setMargins(margin, 0, 0, margin);
            }
            viewDivider.setLayoutParams(params);

            if (null != mAddressUserType) {
                // 指定了用户类型时，楼栋字体变色
                tvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.color_hotlines_address_company));
            } else {
                tvCompany.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_black_light));
            }

            // Both ids are unboxed with longValue, so the address id and city id must be non-null.
            // SelectAddressAdapter sets the city id before these rows are shown.
            if (mSelectModels != null && mSelectModels.getAddressId() == addressSiteDTO.getId().longValue() && mSelectModels.getOrganizationId() == addressSiteDTO.getCityId().longValue()) {
                ivTick.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the tick's space so the text lines up with selected rows.
                ivTick.setVisibility(View.INVISIBLE);
            }

            // A new listener is attached on each bind, so it captures this row's current DTO
            // rather than the first one bound to the holder.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // Clicks are ignored when no listener has been set.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(addressSiteDTO);
                    }
                }
            });

        }
    }

    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(AddressDTO dto);
    }
}
