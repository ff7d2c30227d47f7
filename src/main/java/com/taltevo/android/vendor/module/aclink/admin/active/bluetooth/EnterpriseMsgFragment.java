/*
 * Shows the enterprise details for a door from a DoorAccessDTO that is passed in as JSON.
 * newInstance stores the JSON in the arguments, onCreate parses it, and onViewCreated binds the
 * views and fills them. Only the organization name comes from the DTO; the office address always
 * shows the null placeholder and the public-door field always shows yes.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

public class EnterpriseMsgFragment extends BaseFragment {

    private TextView mTvRelationship;
    private TextView mTvOfficeAddress;
    private TextView mTvPublicAclink;

    private DoorAccessDTO mDoorAccessDTO;

    /**
     * Putting the JSON in the arguments Bundle lets the fragment rebuild its data when it is
     * recreated.
     */
    public static EnterpriseMsgFragment newInstance(String json) {
        EnterpriseMsgFragment fragment = new EnterpriseMsgFragment();
        Bundle args = new Bundle();
        args.putString("json",json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built through newInstance; a null or empty string leaves
        // mDoorAccessDTO null.
        String json = getArguments().getString("json");
        if(!Utils.isNullString(json)){
            mDoorAccessDTO = GsonHelper.fromJson(json,DoorAccessDTO.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_enterprise_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvRelationship = view.findViewById(R.id.tv_relationship);
        mTvOfficeAddress = view.findViewById(R.id.tv_office_address);
        mTvPublicAclink = view.findViewById(R.id.tv_public_aclink);

        // Both a missing DTO and an empty organization name fall back to the aclink_null string.
        String orgName = mDoorAccessDTO != null ? mDoorAccessDTO.getOrganizationName() : null;
        if(!TextUtils.isEmpty(orgName)){
            mTvRelationship.setText(orgName);
        }else {
            mTvRelationship.setText(R.string.aclink_null);
        }

        // 办公地址固定显示为空
        mTvOfficeAddress.setText(R.string.aclink_null);
        // The public-door flag is set to yes whatever the DTO holds.
        mTvPublicAclink.setText(R.string.aclink_yes);

    }

}
