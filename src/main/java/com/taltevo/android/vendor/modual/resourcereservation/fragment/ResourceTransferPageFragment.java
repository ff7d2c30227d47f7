/*
 * Hosts a reservation page: it reads its configuration from the fragment arguments, bundles it
 * into a RentalInstanceConfig and embeds either the default page or the timeline page as a child
 * fragment. parseArguments runs in onCreate, before onViewCreated builds the config, because
 * initView only reads the fields parseArguments filled. When a JSON action payload is present, it
 * overrides the resource type, pay mode and community flags taken from the plain arguments.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.utils.CustomReserveUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.NormalFlag;

public class ResourceTransferPageFragment extends BaseFragment {


    private Long mResourceTypeId;
    /**
     * Set from the arguments or forced to NONEED by the JSON payload, but never copied into the
     * config.
     */
    private Byte mCommunityFilterFlag;
    private Byte mPayMode;
    /**
     * A value of 0 selects the default page; any other value selects the timeline page.
     */
    private Byte mPageType;
    private long appId;
    private Byte mLimitCommunityFlag;
    private String mIdentify;
    private Byte mInvoiceEntryFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_transfer_page, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The title is applied only when mActionBarTitle is not empty. The child page is then
        // embedded, and the time model is cleared through CustomReserveUtils each time the view is
        // created.
        if (!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }
        initView();
        CustomReserveUtils.cleanTimeModel(getContext());
    }

    private void initView() {

        // For example, pageType 0 gives ResourceDefaultPageFragment and pageType 1 gives
        // ResourceTimelinePageFragment; both receive this config and appId.
        RentalInstanceConfig config = new RentalInstanceConfig();
        config.setResourceTypeId(mResourceTypeId);
        config.setPageType(mPageType);
        config.setPayMode(mPayMode);
        config.setLimitCommunityFlag(mLimitCommunityFlag);
        config.setInvoiceEntryFlag(mInvoiceEntryFlag);
        config.setIdentify(mIdentify);

        //根据不同的页面类型加载不同的fragment
        BaseFragment resourceRootFragment = mPageType == 0 ? ResourceDefaultPageFragment.newInstance(config, appId) : ResourceTimelinePageFragment.newInstance(config, appId);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_resource_transfer_content, resourceRootFragment);
        // commitAllowingStateLoss lets the replace go through even after the state was saved,
        // though the transaction may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void parseArguments() {
        // Missing numeric keys read as 0 and a missing identify reads as an empty string, so none
        // of these fields is null.
        mResourceTypeId = getArguments().getLong("resourceTypeId");
        mCommunityFilterFlag = getArguments().getByte("communityFilterFlag");
        mPayMode = getArguments().getByte("payMode");
        mLimitCommunityFlag = getArguments().getByte("limitCommunityFlag");
        appId = getArguments().getLong("appId");
        mPageType = getArguments().getByte("pageType");
        mIdentify = getArguments().getString("identify",    "");
        mInvoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");
        // Stored under the key invoiceEntryFlag as a string, so a flag of 0 is cached as "0".
        ACache.get(getContext()).put("invoiceEntryFlag", mInvoiceEntryFlag + "");


        // When a JSON payload is present, appId comes from key_app_id, and the resource type, pay
        // mode and limit-community flag come from the payload. The page type, identify and invoice
        // flag keep their plain argument values.
        if (!Utils.isNullString(getArguments().getString("key_rental_action_data"))){
            appId = getArguments().getLong("key_app_id");
            String data = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(data)) {
                RentalInstanceConfig instanceConfig = GsonHelper.fromJson(data, RentalInstanceConfig.class);
                mResourceTypeId = instanceConfig.getResourceTypeId();
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = instanceConfig.getPayMode();
                mLimitCommunityFlag = instanceConfig.getLimitCommunityFlag();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
