/*
 * Shows the enterprise-side binding that a scanned QR code describes and checks it against the
 * identity the door reports over Bluetooth. The arguments carry the device, the activation command
 * and display model as JSON, and the expected ALID. onViewCreated fills the company, office
 * address and public-level labels from them. onActivityCreated fetches a server message and passes
 * its encrypted body to AclinkController, whose reply arrives in aclinkControl. There the device
 * ALID is rebuilt as text and its first three parts are compared with the expected ones, marking
 * the first mismatch red or, if all agree, enabling the button on the host
 * AclinkQrRelativeActivity.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ActiveModel;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.google.protobuf.InvalidProtocolBufferException;

import org.apache.commons.lang.ArrayUtils;

public class RelativeQrEnterpriseFragment extends BaseFragment implements AclinkController.AclinkControlCallback {

    private BleDevice mBleDevice;
    private DoorAccessActivingV2Command cmd;
    private ActiveModel model;
    private TextView tvCompany;
    private TextView tv_office_address;
    private TextView tv_public_ac_level;
    /**
     * Expected ALID; its first three underscore-separated parts line up with the company, office
     * address and public-level labels, in that order.
     */
    private String mALID;

    /**
     * Uses the same argument layout as the community QR fragment, so the host can build either one
     * from the same values.
     */
    public static RelativeQrEnterpriseFragment newInstance(BleDevice bleDevice, String cmd, String model, String alid) {
        RelativeQrEnterpriseFragment fragment = new RelativeQrEnterpriseFragment();
        Bundle args = new Bundle();
        args.putParcelable("ble_device", bleDevice);
        args.putString("data", cmd);
        args.putString("model", model);
        args.putString("alid", alid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        mBleDevice = args.getParcelable("ble_device");
        String cmdStr = args.getString("data");
        String modelStr = args.getString("model");
        cmd = GsonHelper.fromJson(cmdStr, DoorAccessActivingV2Command.class);
        // The parsed model and command are read in onViewCreated, so the JSON must parse to
        // non-null objects.
        model = GsonHelper.fromJson(modelStr, ActiveModel.class);
        mALID = args.getString("alid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_qr_relative_enterprise, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvCompany = view.findViewById(R.id.tv_company);
        tv_office_address = view.findViewById(R.id.tv_office_address);
        tv_public_ac_level = view.findViewById(R.id.tv_public_ac_level);

        tvCompany.setText(model.companyName);
        tv_office_address.setText(model.companySite);
        // Any communal level that is set, whatever its value, shows yes; only a missing level
        // shows no.
        if (cmd.getCommunalLevel() != null){
            tv_public_ac_level.setText(R.string.aclink_yes);
        }else{
            tv_public_ac_level.setText(R.string.aclink_no);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so the labels exist before the device's answer can recolor
        // them.
        super.onActivityCreated(savedInstanceState);
        GetAclinkMsgCmdRequest request = new GetAclinkMsgCmdRequest(getContext());
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                ActivingRestResponse restResponse = (ActivingRestResponse) response;
                DoorMessage doorMessage = restResponse.getResponse();
                // The null checks at each step mean a response without an encrypted body stops
                // here, without contacting the device.
                if (doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if (aclinkMessage != null){
                        String encrypted = aclinkMessage.getEncrypted();
                        if (!TextUtils.isEmpty(encrypted)) {
                            // The controller forwards the message to the device and reports the
                            // result to aclinkControl below.
                            AclinkController.instance().getMsg(mBleDevice, encrypted, RelativeQrEnterpriseFragment.this);
                        }
                    }
                }
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String message) {
                // Errors are not shown, and no device request follows.
                return false;
            }
        });
        executeRequest(request.call());
    }

    /**
     * The connection callbacks belong to the controller interface; this screen reacts only to
     * aclinkControl.
     */
    @Override
    public void onConnectFail() {

    }

    @Override
    public void onConnectSuccess(BleDevice device, int status) {

    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, int status) {

    }

    @Override
    public void aclinkControl(BleDevice device, byte cmd, int status, String content) {
        // Only command 15 with status 1 is handled; other replies are ignored.
        if (cmd == 15 && status == 1) {
            if (content != null) {
                // The reply is Base64 without line breaks, and decoding it yields the bytes of a
                // protobuf AclinkMessage.
                byte[] bytes = Base64.decode(content, Base64.NO_WRAP);
                try {
                    AclinkProtos.AclinkMessage aclinkMessage = AclinkProtos.AclinkMessage.parseFrom(bytes);
                    String[] localAlidSplit = mALID.split("_");
                    StringBuilder builder = new StringBuilder();
                    byte[] alid = aclinkMessage.getDeviceInfo().getAlid().toByteArray();
                    if (ArrayUtils.isNotEmpty(alid)) {
                        int length = alid.length;
                        // Skips the first three bytes, then writes each remaining byte as
                        // uppercase hex without zero padding, joined by underscores: bytes 01 02
                        // 03 0C 00 7B give "C_0_7B".
                        for (int i = 3; i < length ; i++) {
                            String s = Integer.toHexString(0xFF & alid[i]).toUpperCase();
                            if (i != length - 1) {
                                s += "_";
                            }
                            builder.append(s);
                        }
                    }
                    String[] ALIDSplit = builder.toString().split("_");
                    // Only three parts are compared, so a fourth part on either side is ignored.
                    // The chain stops at the first mismatch, so at most one label turns red. A
                    // full match casts the host to AclinkQrRelativeActivity to enable its button,
                    // so this fragment must be placed in that activity.
                    if (!localAlidSplit[0].equals(ALIDSplit[0])) {
                        tvCompany.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else if (!localAlidSplit[1].equals(ALIDSplit[1])) {
                        tv_office_address.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else if (!localAlidSplit[2].equals(ALIDSplit[2])) {
                        tv_public_ac_level.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else {
                        ((AclinkQrRelativeActivity)getActivity()).setButtonEnable();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // An unparsable reply is only logged; no label or button changes.
                    e.printStackTrace();
                }
            }
        }
    }
}
