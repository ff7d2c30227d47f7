/*
 * Shows the community-side binding that a scanned QR code describes, then checks it against the
 * identity the door itself reports over Bluetooth. onCreate rebuilds the activation command and
 * display model from JSON strings and keeps the expected ALID. onViewCreated fills the labels, and
 * onActivityCreated asks the server for a message and hands its encrypted body to
 * AclinkController, which later calls aclinkControl on this fragment. There the device's ALID is
 * rebuilt as text and compared part by part with the expected one. The first differing part turns
 * its label red, and a full match enables the button on the host AclinkQrRelativeActivity.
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

import com.taltevo.aclink.rest.aclink.AclinkAlidType;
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

public class RelativeQrCommunityFragment extends BaseFragment implements AclinkController.AclinkControlCallback {

    private BleDevice mBleDevice;
    private DoorAccessActivingV2Command cmd;
    private ActiveModel model;
    private TextView tvEnterprise;
    private TextView tvCompany;
    private TextView tvBuilding;
    private TextView tvFloorNum;
    private TextView tvLevel;
    /**
     * Expected ALID as passed in; its underscore-separated parts are compared against the
     * enterprise, company, building and floor labels, in that order.
     */
    private String mALID;
    private String mCompareALID;

    /**
     * The command and model travel as JSON strings and the device as a Parcelable, so all of them
     * fit in the argument bundle.
     */
    public static RelativeQrCommunityFragment newInstance(BleDevice bleDevice, String cmd, String model, String alid) {
        RelativeQrCommunityFragment fragment = new RelativeQrCommunityFragment();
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
        // GsonHelper turns the strings back into objects; the labels and the level switch below
        // read these, so both must parse to non-null values.
        cmd = GsonHelper.fromJson(cmdStr, DoorAccessActivingV2Command.class);
        model = GsonHelper.fromJson(modelStr, ActiveModel.class);
        mALID = args.getString("alid");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aclink_fragment_qr_relative_community, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvEnterprise = view.findViewById(R.id.tv_enterprise);
        tvCompany = view.findViewById(R.id.tv_company);
        tvBuilding = view.findViewById(R.id.tv_building);
        tvFloorNum = view.findViewById(R.id.tv_floor_num);
        tvLevel = view.findViewById(R.id.tv_level);

        tvEnterprise.setText(model.enterpriseName);
        // A missing company name shows the empty label instead of blank text.
        if(!TextUtils.isEmpty(model.companyName)){
            tvCompany.setText(model.companyName);
        }else{
            tvCompany.setText(R.string.aclink_null);
        }
        tvBuilding.setText(model.buildingName);
        tvFloorNum.setText(model.floorNum);
        // An alidType of 0 means no public level was chosen. Otherwise the level comes from the
        // command's communal level, and a code other than the three listed leaves the label as the
        // layout set it.
        if (model.alidType != 0){
            switch (AclinkAlidType.fromCode(cmd.getCommunalLevel())){
                case COMMUNITY:
                    tvLevel.setText("项目");
                    break;
                case BUILDING:
                    tvLevel.setText("楼栋");
                    break;
                case FLOOR:
                    tvLevel.setText("楼层");
                    break;
            }
        }else{
            tvLevel.setText(R.string.aclink_null);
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
                // Each step of the response is null-checked, and a missing or empty encrypted body
                // ends the flow without contacting the device.
                if (doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if (aclinkMessage != null){
                        String encrypted = aclinkMessage.getEncrypted();
                        if (!TextUtils.isEmpty(encrypted)) {
                            // The controller sends the encrypted message to the device and reports
                            // back through aclinkControl on this fragment.
                            AclinkController.instance().getMsg(mBleDevice, encrypted, RelativeQrCommunityFragment.this);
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
                // Errors are not shown to the user; the screen simply receives no device answer.
                return false;
            }
        });
        executeRequest(request.call());
    }

    /**
     * The connection callbacks belong to the controller interface; this screen acts only on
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
        // Only a reply with command 15 and status 1 is handled; every other call is ignored.
        if (cmd == 15 && status == 1) {
            if (content != null) {
                // The reply is Base64 text without line breaks, and decoding it yields the bytes
                // of a protobuf AclinkMessage.
                byte[] bytes = Base64.decode(content, Base64.NO_WRAP);
                try {
                    AclinkProtos.AclinkMessage aclinkMessage = AclinkProtos.AclinkMessage.parseFrom(bytes);
                    String[] localAlidSplit = mALID.split("_");
                    StringBuilder builder = new StringBuilder();
                    byte[] alid = aclinkMessage.getDeviceInfo().getAlid().toByteArray();
                    if (ArrayUtils.isNotEmpty(alid)) {
                        int length = alid.length;
                        // Starts at index 3, so the first three bytes of the device ALID are left
                        // out. Each remaining byte becomes uppercase hex without zero padding,
                        // joined by underscores: bytes 01 02 03 0A 1F 05 give "A_1F_5".
                        for (int i = 3; i < length; i++) {
                            String s = Integer.toHexString(0xFF & alid[i]).toUpperCase();
                            if (i != length - 1) {
                                s += "_";
                            }
                            builder.append(s);
                        }
                    }
                    mCompareALID = builder.toString();
                    String[] ALIDSplit = builder.toString().split("_");
                    // The checks stop at the first differing part, so at most one label turns red.
                    // Parts 0 to 2 are read from both arrays without a length check, so both ALIDs
                    // need at least three parts.
                    if (!localAlidSplit[0].equals(ALIDSplit[0])) {
                        tvEnterprise.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else if (!localAlidSplit[1].equals(ALIDSplit[1])) {
                        tvCompany.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else if (!localAlidSplit[2].equals(ALIDSplit[2])) {
                        tvBuilding.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else if (localAlidSplit.length > 3 && ALIDSplit.length > 3 && !localAlidSplit[3].equals(ALIDSplit[3])) {
                        tvFloorNum.setTextColor(ContextCompat.getColor(getContext(),R.color.sdk_color_red));
                    } else {
                        ((AclinkQrRelativeActivity)getActivity()).setButtonEnable();
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A reply that is not a valid protobuf message is only logged; no label
                    // changes and the button is not enabled.
                    e.printStackTrace();
                }
            }
        }
    }
}
