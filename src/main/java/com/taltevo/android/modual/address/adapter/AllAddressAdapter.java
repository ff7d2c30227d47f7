/*
 * Shows a RecyclerView list of the user's addresses, one row per AddressModel. On each bind, the
 * row's JSON payload is parsed into an AddressUserDTO, and the model's type picks a layout. The
 * family layout shows a community icon and the first site's name; the organization layout shows a
 * company or property-management icon and a community line. Every row also sets a pending-approval
 * badge and a manager badge, and a tap opens AddressDetailActivity with the model's id. The list
 * is held by reference and replaced through setAddressModels, which redraws every row.
 */
package com.taltevo.android.modual.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.modual.address.AddressDetailActivity;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.OrganizationExtraInfo;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.rest.organization.OrganizationType;
import com.taltevo.rest.user.AddressSiteDTO;
import com.taltevo.rest.user.AddressUserDTO;
import com.taltevo.rest.user.AddressUserType;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AllAddressAdapter extends RecyclerView.Adapter<AllAddressAdapter.AddressViewHolder> {

    private static final String TAG = AllAddressAdapter.class.getSimpleName();

    /**
     * The constructor replaces this empty list with its argument, and getItemCount calls size() on
     * the field directly, so the list passed in must not be null.
     */
    private List<AddressModel> addressModels = new ArrayList<>();
    private Context context;

    public AllAddressAdapter(Context context, List<AddressModel> addressModels) {
        this.context = context;
        this.addressModels = addressModels;
    }

    /**
     * Swaps the backing list by reference and redraws all rows. Later edits to the same list
     * object appear only after another notify call.
     */
    public void setAddressModels(List<AddressModel> addressModels) {
        this.addressModels = addressModels;
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return addressModels.size();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent gives the row its layout params, while attachToRoot is false
        // because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_address_layout, parent, false);
        return new AddressViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bindView(addressModels.get(position), position);
    }

    /**
     * Holds the context so that clicks can start the detail screen and bindCompany can format its
     * string resource.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private ImageView icon;
        private TextView tvName;
        private TextView tvSubName;
        private View ivVerifying;
        private View ivManager;

        public AddressViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            icon = (ImageView)findViewById(R.id.iv_icon);
            tvName = (TextView)findViewById(R.id.tv_name);
            tvSubName = (TextView)findViewById(R.id.tv_sub_name);
            ivVerifying = findViewById(R.id.iv_verifying);
            ivManager = findViewById(R.id.iv_manager);
        }

        private View findViewById(int id){
            return itemView.findViewById(id);
        }

        /**
         * The JSON is parsed again on every bind. If parsing yields null, the method returns
         * before any view is touched, so a recycled row keeps the texts, badges and click listener
         * of the item it last showed.
         */
        public void bindView(final AddressModel model, int position){

            AddressUserDTO dto = GsonHelper.fromJson(model.getAddressJson(), AddressUserDTO.class);
            if (dto == null) {
                ELog.e(TAG, "AddressUserDto is null");
                return;
            }

            // Only the first site is ever shown. A null or empty site list leaves siteDto null,
            // and bindFamily then hides the sub name.
            AddressSiteDTO siteDto = null;
            if (!CollectionUtils.isEmpty(dto.getAddressSiteDtos())) {
                siteDto = dto.getAddressSiteDtos().get(0);
            }

            // Types other than FAMILY and ORGANIZATION match no case, so the icon and texts keep
            // whatever the recycled row last displayed.
            AddressUserType userType = AddressUserType.fromCode(model.getType());
            switch (userType) {
                case FAMILY:
                    bindFamily(dto, siteDto);
                    break;
                case ORGANIZATION:
                    bindCompany(dto);
                    break;
            }

            // The listener is set again on each bind so that a tap opens the model bound now, not
            // the one the holder first showed.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    AddressDetailActivity.actionActivity(context, model.getId());
                }
            });

            // Both badges are set in both branches because holders are reused; skipping the GONE
            // branch would let a badge from an earlier row remain visible.
            GroupMemberStatus status = GroupMemberStatus.fromCode(dto.getStatus());
            if (status == GroupMemberStatus.WAITING_FOR_APPROVAL) {
                ivVerifying.setVisibility(View.VISIBLE);
            } else {
                ivVerifying.setVisibility(View.GONE);
            }

            // The model stores the manager flag as a byte, so the TRUE flag's code is narrowed to
            // a byte before comparing.
            if(model.getManagerFlag() == TrueOrFalseFlag.TRUE.getCode().byteValue()){
                ivManager.setVisibility(View.VISIBLE);
            }else{
                ivManager.setVisibility(View.GONE);
            }

        }

        /**
         * Starts with the company icon and replaces it for property-management organizations. For
         * those, the sub line formats address_pm_manager_company with the community count, and a
         * null count is shown as 0. Other organizations show the first community's name, or hide
         * the sub line when the list is null or empty or its first entry is null.
         */
        private void bindCompany(AddressUserDTO dto) {
            icon.setImageResource(R.drawable.authentication_information_company_icon);
            tvName.setText(dto.getName());
            // The sub line is made visible up front because a recycled row may have hidden it; the
            // branches below hide it again when there is nothing to show.
            tvSubName.setVisibility(View.VISIBLE);
            OrganizationExtraInfo organizationExtraInfo = dto.getOrganizationExtraInfo();
            if(organizationExtraInfo != null && OrganizationType.fromCode(organizationExtraInfo.getOrganizationType()) == OrganizationType.PM) {
                icon.setImageResource(R.drawable.authentication_information_management_corporation_icon);
                tvSubName.setText(context.getString(R.string.address_pm_manager_company, organizationExtraInfo.getCommunityCount() == null ? 0 :organizationExtraInfo.getCommunityCount()));
            } else {
                List<CommunityInfoDTO> communityInfoDtos = dto.getCommunityInfoDtos();
                if (CollectionUtils.isNotEmpty(communityInfoDtos)) {
                    CommunityInfoDTO communityInfoDto = communityInfoDtos.get(0);
                    if (communityInfoDto != null) {
                        tvSubName.setText(communityInfoDto.getName());
                    } else {
                        tvSubName.setVisibility(View.GONE);
                    }
                } else {
                    tvSubName.setVisibility(View.GONE);
                }
            }


        }

        /**
         * Always uses the community icon. The sub line shows the first site's name, or is hidden
         * when bindView found no site.
         */
        private void bindFamily(AddressUserDTO dto, AddressSiteDTO siteDto) {
            icon.setImageResource(R.drawable.authentication_information_community_icon);
            tvName.setText(dto.getName());
            if (siteDto != null) {
                tvSubName.setVisibility(View.VISIBLE);
                tvSubName.setText(siteDto.getName());
            } else {
                tvSubName.setVisibility(View.GONE);
            }
        }

    }
}
