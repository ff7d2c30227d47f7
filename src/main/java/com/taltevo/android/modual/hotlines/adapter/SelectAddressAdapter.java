/*
 * Lists the user's companies under a single header row, and each company row embeds its own nested
 * list of addresses. Position 0 is always the header, and position n maps to element n-1 of the
 * user-address list, so the item count is the list size plus one. Binding a company row builds a
 * SelectAddressTwoAdapter for that company's addresses. It passes along the current selection so
 * the nested list can mark it, and it routes nested clicks to the hosting Activity, which
 * therefore has to implement SelectAddressTwoAdapter.OnItemClickListener.
 */
package com.taltevo.android.modual.hotlines.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.modual.hotlines.model.HotlinesAddressModels;
import com.taltevo.android.sdk.widget.NestedRecyclerView;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.rest.user.UserAddressDTO;

import java.util.ArrayList;
import java.util.List;

public class SelectAddressAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity mContext;
    private List<UserAddressDTO> mAddressUserDTOS;
    /**
     * Current selection, handed unchanged to every nested adapter so it can draw the tick.
     */
    private HotlinesAddressModels mSelectModels;
    /**
     * Instance fields rather than constants, compared by value in onCreateViewHolder and
     * getItemViewType.
     */
    private int TYPE_NORMAL = 1000;
    private int TYPE_HEADER = 1001;

    public SelectAddressAdapter(Activity context, List<UserAddressDTO> userAddressDTOs, HotlinesAddressModels selectModels) {
        this.mContext = context;
        this.mAddressUserDTOS = userAddressDTOs;
        this.mSelectModels = selectModels;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_select_address_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_NORMAL) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false);
            return new CompanyViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header has nothing to bind. Every other position is shifted by one, so position 1
        // binds element 0.
        if (position != 0) {
            UserAddressDTO userAddressDTO = mAddressUserDTOS.get(position - 1);
            ((CompanyViewHolder)holder).bindData(userAddressDTO);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which is shown even when the list is empty.
        return mAddressUserDTOS.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_NORMAL;
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    private class CompanyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCompany;
        private TextView mTvAddress;
        private NestedRecyclerView mRvAddress;

        public CompanyViewHolder(View itemView) {
            super(itemView);
            mTvCompany = itemView.findViewById(R.id.tv_item_select_company);
            mTvAddress = itemView.findViewById(R.id.tv_item_select_address);
            mRvAddress = itemView.findViewById(R.id.rv_item_select_address);

            // Each company row gets its layout manager once, at creation; only the nested adapter
            // is replaced on every bind.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mRvAddress.setLayoutManager(layoutManager);
        }

        /**
         * When the address list is null, the count text and nested adapter are cleared, so a
         * recycled row keeps none of the previous company's values.
         */
        private void bindData(UserAddressDTO userAddressDTO) {
            mTvCompany.setText(userAddressDTO.getName());
            if (null != userAddressDTO.getAddressDTOS()) {
                // Each address is stamped with the company's id and name as its city id and city
                // name. The same DTO objects are modified and added, not copies. The nested
                // adapter compares that city id against the selected organization id.
                List<AddressDTO> addressDTOs = new ArrayList<>();

                for (AddressDTO addressDTO : userAddressDTO.getAddressDTOS()) {
                    addressDTO.setCityId(userAddressDTO.getId());
                    addressDTO.setCityName(userAddressDTO.getName());
                    addressDTOs.add(addressDTO);
                }

                // The count followed by a fixed suffix; three addresses give "3" plus the suffix.
                mTvAddress.setText(addressDTOs.size() + "个地址");

                // A null user type makes the nested rows use the default text color.
                SelectAddressTwoAdapter adapter = new SelectAddressTwoAdapter(mContext, addressDTOs, mSelectModels, null);
                mRvAddress.setAdapter(adapter);
                // The hosting Activity receives nested item clicks; it must implement the listener
                // interface or this cast throws ClassCastException.
                SelectAddressTwoAdapter.OnItemClickListener onItemClickListener = (SelectAddressTwoAdapter.OnItemClickListener) mContext;
                adapter.setOnItemClickListener(onItemClickListener);
            } else {
                mTvAddress.setText("");
                mRvAddress.setAdapter(null);
            }
        }
    }
}
