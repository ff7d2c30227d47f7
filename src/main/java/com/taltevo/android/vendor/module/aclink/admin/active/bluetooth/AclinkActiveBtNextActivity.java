package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingV2RestResponse;
import com.taltevo.aclink.rest.aclink.DoorAccessActiveV2Request;
import com.taltevo.aclink.rest.aclink.DoorAccessActivedCommand;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Request;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bluetooth step of door activation, after the details form (AclinkActiveActivity1): registers
 * the door on the server with the form's command ("data", JSON DoorAccessActivingV2Command), then
 * writes the server's activation data to the chosen device ("ble_device"). When the device
 * confirms (reply 1, status 1) the activation is recorded on the server and the success screen
 * opens.
 */
public class AclinkActiveBtNextActivity extends BaseFragmentActivity implements RestCallback,
        AclinkController.AclinkControlCallback {

    /**
     * Reply ids pick the branch in onRestComplete; they must differ within this screen.
     */
    private static final int REQUEST_ACTIVING_V2 = 1;
    private static final int REQUEST_ACTIVED_V2 = 2;

    /**
     * Comes from the intent extras; start() refuses to run while this or mCmd is null.
     */
    private BleDevice mBleDevice;
    private DoorAccessActivingV2Command mCmd;
    /**
     * Set from the activation reply; it is 0 when the server sends no door id.
     */
    private long mDoorId;
    /**
     * The server's activation data, kept so that a retry after a failed write skips the server
     * call.
     */
    private String mActiveData;
    private TextView mBtnActive;

    public static void actionActivity(Context context, BleDevice bleDevice, String data) {
        Intent intent = new Intent(context, AclinkActiveBtNextActivity.class);
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_next);
        Intent intent = getIntent();
        mBleDevice = intent.getParcelableExtra("ble_device");
        // Not checked here; start() tests mCmd for null before sending any request.
        mCmd = GsonHelper.fromJson(intent.getStringExtra("data"), DoorAccessActivingV2Command.class);

        ImageView ivTips = findViewById(R.id.iv_tips);
        ivTips.setImageResource(R.drawable.aclink_entrance_guard_management_activation_diagram_img);
        TextView tvTips = findViewById(R.id.tv_tips);
        tvTips.setText(R.string.aclink_bluetooth_active_tips);
        mBtnActive = findViewById(R.id.btn_active);
        mBtnActive.setText(R.string.aclink_next);
        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(android.view.View view) {
                start();
            }
        });
    }

    /** Registers the door first; the device is written to once the server's data is here. */
    private void start() {
        if (mBleDevice == null || mCmd == null) {
            ToastManager.showToastShort(this, "门禁为空");
            return;
        }
        // Once the server data has arrived, another tap retries only the Bluetooth write.
        if (!TextUtils.isEmpty(mActiveData)) {
            writeToDevice();
            return;
        }
        showProgress("加载中...");
        DoorAccessActivingV2Request request = new DoorAccessActivingV2Request(this, mCmd);
        request.setId(REQUEST_ACTIVING_V2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void writeToDevice() {
        showProgress("开始激活");
        // The device's answer comes back through aclinkControl, with this screen as the callback.
        AclinkController.instance().active(mBleDevice, mActiveData, this);
    }

    private void recordActived() {
        showProgress("开始上传激活记录...");
        DoorAccessActivedCommand cmd = new DoorAccessActivedCommand();
        // The door id comes from the activation reply, the hardware id is the device MAC and the
        // time is now in epoch milliseconds.
        cmd.setDoorId(mDoorId);
        cmd.setHardwareId(mBleDevice.getMac());
        cmd.setTime(System.currentTimeMillis());
        DoorAccessActiveV2Request request = new DoorAccessActiveV2Request(this, cmd);
        request.setId(REQUEST_ACTIVED_V2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_ACTIVING_V2:
                hideProgress();
                // A reply of another type, or one without encrypted data, stops here with a toast,
                // and nothing is written to the device.
                DoorMessage doorMessage = response instanceof ActivingV2RestResponse
                        ? ((ActivingV2RestResponse) response).getResponse() : null;
                AclinkMessage body = doorMessage == null ? null : doorMessage.getBody();
                if (body == null || TextUtils.isEmpty(body.getEncrypted())) {
                    ToastManager.showToastShort(this, "激活指令为空");
                    return true;
                }
                // A null door id becomes 0.
                mDoorId = doorMessage.getDoorId() == null ? 0L : doorMessage.getDoorId();
                mActiveData = body.getEncrypted();
                writeToDevice();
                return true;
            case REQUEST_ACTIVED_V2:
                hideProgress();
                String name = mCmd.getName();
                // The success screen is titled with the form's name, or with the device's
                // Bluetooth name when the form left the name empty.
                AclinkActiveSuccessActivity.actionActivity(this, TextUtils.isEmpty(name) ? mBleDevice.getName() : name);
                finish();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        hideProgress();
        // This only hides the progress; returning false marks the error as not consumed here.
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    public void aclinkControl(BleDevice bleDevice, byte code, int result, String value) {
        // Only reply code 1 is handled; replies with any other code are ignored.
        if (code != 1) {
            return;
        }
        // Status 1 is the confirmation; any other status is shown at the end of the toast text.
        if (result == 1) {
            recordActived();
        } else {
            hideProgress();
            ToastManager.showToastShort(this, "激活失败.." + result);
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int status) {
    }

    @Override
    public void onConnectFail() {
        // mActiveData is kept, so the next tap retries the write without asking the server again.
        hideProgress();
        ToastManager.showToastShort(this, "连接失败，重新激活");
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int status) {
        // Any disconnect, expected or not, only ends the progress; nothing is retried.
        hideProgress();
    }

    /** Closes this step once the success screen reports the activation done. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        if (event != null && event.isSuccess()) {
            finish();
        }
    }
}
