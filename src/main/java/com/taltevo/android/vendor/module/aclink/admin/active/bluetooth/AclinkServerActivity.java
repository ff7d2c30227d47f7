/*
 * Lets an admin point a door controller at a different server over Bluetooth. A tap on the update
 * button asks the REST service for an encrypted set-URL command for this door and the new server
 * id. That command goes to the device through the AclinkController singleton, which reports back
 * through the callback methods here. When the device reports success, its returned string is
 * posted to the service as the door's encrypted AES key. One progress dialog is shared by all
 * these steps, and each exit path (failure, empty command, disconnect, final sync) hides it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkUrlSettingCommand;
import com.taltevo.aclink.rest.aclink.AclinkUrlSettingRequest;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Implementing AclinkControlCallback lets this activity be handed to AclinkController so Bluetooth
 * results arrive in aclinkControl and the connection methods below.
 */
public class AclinkServerActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback {
    private static final String EXTRA_DEVICE = "device";
    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_OLD_SERVER = "old_server";
    private static final String EXTRA_NEW_SERVER = "new_server";

    private BleDevice mDevice;
    /**
     * Both ids fall back to 0 when the launching intent lacks the extra.
     */
    private long mDoorId;
    private String mOldServer;
    private long mNewServerId;

    private LinearLayout mLayoutServer;
    private TextView mTvServer;
    private TextView mTvUpdate;

    /**
     * The extra keys written here must match the ones parseArguments reads; the BleDevice travels
     * as a Parcelable.
     */
    public static void actionActivity(Context context, BleDevice bleDevice, long doorId, String oldServer, long newServer) {
        Intent intent = new Intent(context, AclinkServerActivity.class);
        intent.putExtra(EXTRA_DEVICE, bleDevice);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_OLD_SERVER, oldServer);
        intent.putExtra(EXTRA_NEW_SERVER, newServer);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_server);
        ImmersionBar.with(this).supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true).init();
        // Must run before initView, because initView reads mOldServer and the click handler uses
        // the door and server ids.
        parseArguments();
        initView();
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mOldServer = intent.getStringExtra(EXTRA_OLD_SERVER);
        mNewServerId = intent.getLongExtra(EXTRA_NEW_SERVER, 0);
    }

    private void initView() {
        mLayoutServer = findViewById(R.id.layout_server);
        mTvServer = findViewById(R.id.tv_server);
        mTvUpdate = findViewById(R.id.tv_bt_update);

        // A missing old server shows a placeholder string resource instead of empty text.
        if (mOldServer != null) {
            mTvServer.setText(mOldServer);
        } else {
            mTvServer.setText(R.string.aclink_null);
        }

        // Each tap starts a full round: fetch the command, send it over Bluetooth, then sync the
        // key.
        mTvUpdate.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                loadCmdData(mDoorId, mNewServerId);
            }
        });
    }

    //设置服务地址的蓝牙指令
    private void loadCmdData(long mDoorId, long mNewServerId) {
        // The progress dialog stays up until the device answers, the connection fails or drops, or
        // the request fails or yields no command.
        showProgress("开始配置...");
        // The request carries only the door id and target server id; the service returns the
        // payload to send.
        AclinkUrlSettingCommand cmd = new AclinkUrlSettingCommand();
        cmd.setDoorId(mDoorId);
        cmd.setServerId(mNewServerId);

        AclinkUrlSettingRequest request = new AclinkUrlSettingRequest(this, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // Returns true only when a non-null encrypted command reached the controller; a
                // null message, body or payload falls through to the empty-command toast.
                if (restRequestBase != null && restResponseBase != null) {
                    showProgress("指令返回成功,开始设置...");
                    DoorMessage doorMessage = ((ActivingRestResponse) restResponseBase).getResponse();
                    if (doorMessage != null) {
                        AclinkMessage aclinkMessage = doorMessage.getBody();
                        if (aclinkMessage != null) {
                            String cmdStr = aclinkMessage.getEncrypted();
                            if (cmdStr != null) {
                                // Passing this activity as the callback routes the device's answer
                                // to aclinkControl while the progress dialog stays up.
                                AclinkController.instance().setUrl(mDevice, cmdStr, AclinkServerActivity.this);
                                return true;
                            }
                        }
                    }
                    ToastManager.showToastShort(AclinkServerActivity.this, "设置指令为空");
                    hideProgress();
                } else {
                    hideProgress();
                }
                return false;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // A failed request hides the progress dialog and shows a message.
                hideProgress();
                ToastManager.show(AclinkServerActivity.this, "设置失败!");
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }
        });
        // request.call() builds the network request, and executeRequest queues it on the base
        // activity.
        this.executeRequest(request.call());

    }

    //更新aesKey回传的蓝牙信息
    private void updateAes(long doorId, String toStr) {
        // A null key string sends nothing; the only caller already skips null.
        if (toStr != null) {
            UpdateDoorAccessCommand cmd = new UpdateDoorAccessCommand();
            cmd.setId(doorId);
            cmd.setEncryptedAesKey(toStr);

            UpdateDoorAccessRequest request = new UpdateDoorAccessRequest(this, cmd);
            request.setRestCallback(new RestCallback() {
                @Override
                public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                    // Hides the dialog on both outcomes, which ends the flow started in
                    // loadCmdData.
                    hideProgress();
                    if (restRequestBase != null && restResponseBase != null) {
                        ToastManager.show(AclinkServerActivity.this, "同步成功!");
                    }
                    return false;
                }

                @Override
                public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                    hideProgress();
                    ToastManager.show(AclinkServerActivity.this, "同步失败!");
                    return false;
                }

                @Override
                public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

                }
            });
            this.executeRequest(request.call());
        }
    }

    @Override
    public void aclinkControl(BleDevice bleDevice, byte state, int errCode, String msg) {
        Log.i("xxsddduu..", state + ">...." + errCode + "...." + msg);
        // 11: set-URL command, 1: success
        if (state == 11) {
            // Any other state value is ignored. Any error code other than 1 ends the flow and
            // appends the code to the failure toast.
            if (errCode == 1) {
                showProgress("设置成功,回传AesKey...");
                if (msg != null) {
                    // The device's success message is the encrypted AES key, which is stored
                    // against the door.
                    updateAes(mDoorId, msg);
                }
            } else {
                hideProgress();
                ToastManager.show(AclinkServerActivity.this, "设置失败..." + errCode);
            }
        }
    }

    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice, int i) {
        // A drop hides the dialog silently, with no toast.
        hideProgress();
    }

    @Override
    public void onConnectFail() {
        hideProgress();
        ToastManager.show(AclinkServerActivity.this, "门禁连接失败");
    }

    /**
     * Nothing to do on connect; the flow waits for aclinkControl.
     */
    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {
    }
}
