/*
 * Shows the enterprise-side settings for activating a Bluetooth door: an office address chosen
 * through AclinkChooseActivity, and a switch that marks the door as a public enterprise door.
 * Arguments from newInstance supply the owner id and type used to open the chooser. The switch
 * state is not kept here but posted on the default EventBus as a ChooseAlidTypeEvent. The returned
 * address only updates its label.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseAlidTypeEvent;
import com.google.android.material.switchmaterial.SwitchMaterial;

import org.greenrobot.eventbus.EventBus;

public class RelativeEnterpriseFragment extends BaseFragment {

    private long ownerId;
    private byte ownerType;
    private LinearLayout mOfficeAddressContainer;
    private TextView mTvOfficeAddress;
    private LinearLayout mPublicAcContainer;
    private SwitchMaterial mSwitchType;

    /**
     * Like the community fragment, keeps the owner in the argument bundle so onCreate can restore
     * it after the fragment is recreated.
     */
    public static RelativeEnterpriseFragment newInstance(long ownerId, byte ownerType) {
        RelativeEnterpriseFragment fragment = new RelativeEnterpriseFragment();
        Bundle args = new Bundle();
        args.putLong("ownerId", ownerId);
        args.putByte("ownerType", ownerType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        ownerId = args.getLong("ownerId");
        ownerType = args.getByte("ownerType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_relative_enterprise, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mOfficeAddressContainer = view.findViewById(R.id.office_address_container);
        mTvOfficeAddress = view.findViewById(R.id.tv_office_address);
        mPublicAcContainer = view.findViewById(R.id.public_ac_container);
        mSwitchType = view.findViewById(R.id.switch_type);

        mOfficeAddressContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                // Opens the chooser in company-site mode for this owner; its result arrives in
                // onActivityResult under REQUEST_CODE_CHOOSE_SITE.
                Intent intent = AclinkChooseActivity.actionActivityForRequest(getContext(), ownerType, ownerId, AclinkChooseActivity.TYPE_CHOOSE_COMPANY_SITE);
                startActivityForResult(intent,Constant.REQUEST_CODE_CHOOSE_SITE);
            }
        });

        // Each toggle posts at once: checked sends the ENTERPRISE code and unchecked sends 0, the
        // same empty value the community level dialog uses.
        mSwitchType.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(isChecked){
                EventBus.getDefault().post(new ChooseAlidTypeEvent(AclinkAlidType.ENTERPRISE.getCode()));
            }else{
                EventBus.getDefault().post(new ChooseAlidTypeEvent((byte) 0));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the office address label unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case Constant.REQUEST_CODE_CHOOSE_SITE:
                    // Only the "name" extra is read, and the label shows whatever text the chooser
                    // returned.
                    String name = data.getStringExtra("name");
                    mTvOfficeAddress.setText(name);
                    break;
            }
        }
    }
}
