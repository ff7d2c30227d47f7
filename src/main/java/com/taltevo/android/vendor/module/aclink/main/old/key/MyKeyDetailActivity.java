/*
 * Shows the details of one door key that arrives as JSON. onCreate decodes the key, shows the door
 * name and the list of access modes, and seeds the device list with one row named after the door.
 * It then asks the server, through an AclinkHandler tied to this activity, for the door accesses
 * of the key's door id. When that request completes, the owner name is shown and the returned
 * entries are appended below the seeded row. Request state changes go to an empty method and
 * errors to one that returns false.
 */
package com.taltevo.android.vendor.module.aclink.main.old.key;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessByGroupIdRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.NoScrollListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.AclinkHandler;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.adapter.KeyDeviceAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MyKeyDetailActivity extends BaseFragmentActivity {

    private TextView mTvCompanyName;
    private TextView mTvDoorName;
    private TextView mTvAuthType;
    private NoScrollListView mListView;

    private List<DoorAccessDTO> mDoorAccessDTOs = new ArrayList<>();
    private KeyDeviceAdapter mAdapter;

    /**
     * The caller passes the key as a JSON string of AesUserKeyDTO under the "data" extra, and
     * onCreate reads it back under that same key. Changing the key on one side only would give
     * onCreate no data.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, MyKeyDetailActivity.class);
        intent.putExtra("data", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aclink_activity_my_old_key_detail);

        if (getSupportActionBar() != null) {
            setTitle("");
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }

        mTvDoorName = (TextView) findViewById(R.id.tv_door_name);
        mTvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        mTvAuthType = (TextView) findViewById(R.id.tv_auth_type);
        mListView = (NoScrollListView) findViewById(R.id.list);

        String json = getIntent().getStringExtra("data");
        // Every key field shown below, and the door id used for the server request, come from this
        // decoded object.
        AesUserKeyDTO dto = GsonHelper.fromJson(json, AesUserKeyDTO.class);
        String doorName = dto.getDoorName();
        if (!Utils.isNullString(doorName)) {
            mTvDoorName.setText(doorName);
        }
        // The first list row is built locally from the door name alone, so the door appears before
        // any server reply arrives. Server rows are added after it in onRequestComplete.
        DoorAccessDTO dto1 = new DoorAccessDTO();
        dto1.setDisplayName(dto.getDoorName());
        mDoorAccessDTOs.add(dto1);
        mAdapter = new KeyDeviceAdapter(mDoorAccessDTOs);
        mListView.setAdapter(mAdapter);


        // Scan code/Bluetooth is always listed. Remote and face opening are appended only when
        // their right flag is present and equals 1. For example, remote 1 and face 0 give
        // "扫码/蓝牙/远程", while both null give just "扫码/蓝牙".
        StringBuilder sb = new StringBuilder("扫码/蓝牙");
        if (dto.getRightRemote() != null && dto.getRightRemote() == (byte) 1) {
            sb.append("/远程");
        }

        if (dto.getRightFaceOpen() != null && dto.getRightFaceOpen() == (byte) 1) {
            sb.append("/人脸开门");
        }


        mTvAuthType.setText(sb);

        // The request is sent last, after mAdapter exists, because the completion path calls
        // notifyDataSetChanged on it. mHandler is a field initializer, so it is already set by the
        // time onCreate runs.
        mHandler.listDoorAccessByGroupId(dto.getDoorId());
    }

    /**
     * Adapts the handler's callbacks to this activity. Completion, state and error go to the
     * private methods below, and call hands each built request to executeRequest. The cancel,
     * progress and result-for-activity hooks do nothing.
     */
    private AclinkHandler mHandler = new AclinkHandler(this){
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            MyKeyDetailActivity.this.onRequestStateChanged(request, state);
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            MyKeyDetailActivity.this.onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            return MyKeyDetailActivity.this.onRequestError(request, errorCode, errorMessage);
        }

        @Override
        public void call(Request request) {
            MyKeyDetailActivity.this.executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    private void onRequestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    /**
     * Only the door-access request id is handled, and the response is cast to
     * ListDoorAccessByGroupIdRestResponse on the strength of that id. The owner name replaces the
     * company text only when it is not empty. A null or empty access list leaves the seeded row as
     * the only row.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case Constant.LIST_DOOR_ACCESS_BY_GROUP_ID_REQUEST_ID:
                ListDoorAccessByGroupIdResponse listDoorAccessByGroupIdResponse = ((ListDoorAccessByGroupIdRestResponse) response).getResponse();
                if (listDoorAccessByGroupIdResponse != null) {
                    String ownerName = listDoorAccessByGroupIdResponse.getOwnerName();
                    if (!Utils.isNullString(ownerName)) {
                        mTvCompanyName.setText(ownerName);
                    }

                    if (CollectionUtils.isNotEmpty(listDoorAccessByGroupIdResponse.getListDoorAccess())) {
                        List<DoorAccessDTO> list = listDoorAccessByGroupIdResponse.getListDoorAccess();
                        // Entries are appended rather than replacing the list, so the locally
                        // built door row stays first.
                        mDoorAccessDTOs.addAll(list);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    private boolean onRequestError(RestRequestBase request, int errorCode, String errorMessage) {
        return false;
    }
}
