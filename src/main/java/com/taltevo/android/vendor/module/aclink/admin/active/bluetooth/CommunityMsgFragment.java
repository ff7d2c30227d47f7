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

/**
 * Shows where a community door stands: project, building and floor, and the owning organisation,
 * from a DoorAccessDTO passed in as JSON. The community counterpart of EnterpriseMsgFragment.
 */
public class CommunityMsgFragment extends BaseFragment {

    private DoorAccessDTO mDoorAccessDTO;

    /**
     * The JSON is kept in the fragment arguments so it survives recreation. It is parsed in
     * onCreate, not here.
     */
    public static CommunityMsgFragment newInstance(String json) {
        CommunityMsgFragment fragment = new CommunityMsgFragment();
        Bundle args = new Bundle();
        args.putString("json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or an empty string leave mDoorAccessDTO null. Every field then shows
        // aclink_null.
        String json = getArguments() == null ? null : getArguments().getString("json");
        if (!Utils.isNullString(json)) {
            mDoorAccessDTO = GsonHelper.fromJson(json, DoorAccessDTO.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.aclink_fragment_community_msg, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView project = view.findViewById(R.id.tv_project);
        TextView space = view.findViewById(R.id.tv_space);
        TextView owner = view.findViewById(R.id.tv_owner_company);
        String community = mDoorAccessDTO == null ? null : mDoorAccessDTO.getCommunityName();
        project.setText(TextUtils.isEmpty(community) ? getString(R.string.aclink_null) : community);
        // Building and floor are joined by one space and empty parts are skipped: "B1" and "3F"
        // give "B1 3F", a floor alone gives "3F", and neither gives aclink_null.
        StringBuilder place = new StringBuilder();
        if (mDoorAccessDTO != null) {
            if (!TextUtils.isEmpty(mDoorAccessDTO.getBuildingName())) {
                place.append(mDoorAccessDTO.getBuildingName());
            }
            if (!TextUtils.isEmpty(mDoorAccessDTO.getFloorName())) {
                // The separator goes in only when a building name came before.
                if (place.length() > 0) {
                    place.append(' ');
                }
                place.append(mDoorAccessDTO.getFloorName());
            }
        }
        space.setText(place.length() == 0 ? getString(R.string.aclink_null) : place.toString());
        String org = mDoorAccessDTO == null ? null : mDoorAccessDTO.getOrganizationName();
        owner.setText(TextUtils.isEmpty(org) ? getString(R.string.aclink_null) : org);
    }
}
