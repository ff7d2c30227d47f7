/*
 * Displays firmware details read from a door access device over Bluetooth. onCreate shows a
 * loading state and asks the server for an encrypted read command. When the command arrives it is
 * handed to AclinkController.getMsg. The device replies to aclinkControl with Base64 protobuf
 * data, which is decoded into DeviceInfo and written into the text views before loading ends. A
 * connection failure switches to an empty state with an icon and message; REST errors, empty
 * commands and parse failures leave the loading state in place.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetAclinkMsgCmdRequest;
import com.taltevo.android.aclink.proto.AclinkProtos;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.PrintUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.google.protobuf.InvalidProtocolBufferException;
import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MoreFirmwareInfoActivity extends BaseFragmentActivity implements UiProgress.Callback, AclinkController.AclinkControlCallback {

    private UiProgress mUiProgress;

    private TextView mTvALID;
    private TextView mTvCurTime;
    private TextView mTvSignal1DurationTime;
    private TextView mTvSignal2DurationTime;
    private TextView mTvWsServerUrl;
    private TextView mTvRSAPub;
    private TextView mTvWifiGatewayEnable;
    private TextView mTvWifiGatewaySsid;
    private TextView mTvWifiGatewayPassword;
    private TextView mTvWifiSelfEnable;
    private TextView mTvWifiSelfSsid;
    private TextView mTvWifiSelfPassword;

    /**
     * Shows the device clock to the minute in the device's default time zone; Locale.US keeps the
     * digits in ASCII.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

    public static void actionActivity(Context context, BleDevice device) {
        Intent intent = new Intent(context, MoreFirmwareInfoActivity.class);
        intent.putExtra("ble_device", device);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_more_firmware_info);
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();
        Intent intent = getIntent();
        // Captured by the anonymous callback below, so it must stay effectively final.
        BleDevice bleDevice = intent.getParcelableExtra("ble_device");
        initView();
        // 请求读取门禁信息的指令
        GetAclinkMsgCmdRequest getAclinkMsgCmdRequest = new GetAclinkMsgCmdRequest(this);
        // No request id is needed because this callback object serves only this one request.
        getAclinkMsgCmdRequest.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                return false;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {

            }

            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // The cast assumes an ActivingRestResponse, and a missing body or empty command is
                // skipped without feedback. The method returns false in every case.
                DoorMessage doorMessage =  ((ActivingRestResponse)restResponseBase).getResponse();
                if (doorMessage != null) {
                    AclinkMessage aclinkMessage = doorMessage.getBody();
                    if(aclinkMessage != null) {
                        String cmd = aclinkMessage.getEncrypted();
                        if (!TextUtils.isEmpty(cmd)) {
                            AclinkController.instance().getMsg(bleDevice, cmd, MoreFirmwareInfoActivity.this);
                        }
                    }
                }
                return false;
            }
        });
        executeRequest(getAclinkMsgCmdRequest.call());
    }

    private void initView() {
        // Attaches the progress overlay over the content container and starts in the loading state
        // right away.
        mUiProgress = new UiProgress(this, this);
        mUiProgress.attach((ViewGroup) findViewById(android.R.id.content), findViewById(R.id.content_container));
        mUiProgress.loading();

        mTvALID = (TextView) findViewById(R.id.tv_alid);
        mTvCurTime = (TextView) findViewById(R.id.tv_cur_time);
        mTvSignal1DurationTime = (TextView) findViewById(R.id.tv_signal_1_duration_time);
        mTvSignal2DurationTime = (TextView) findViewById(R.id.tv_signal_2_duration_time);
        mTvWsServerUrl = (TextView) findViewById(R.id.tv_ws_server_url);
        mTvRSAPub = (TextView) findViewById(R.id.tv_rsa_pub);
        mTvWifiGatewayEnable = (TextView) findViewById(R.id.tv_wifi_gateway_enable);
        mTvWifiGatewaySsid = (TextView) findViewById(R.id.tv_wifi_gateway_ssid);
        mTvWifiGatewayPassword = (TextView) findViewById(R.id.tv_wifi_gateway_password);
        mTvWifiSelfEnable = (TextView) findViewById(R.id.tv_wifi_self_enable);
        mTvWifiSelfSsid = (TextView) findViewById(R.id.tv_wifi_self_ssid);
        mTvWifiSelfPassword = (TextView) findViewById(R.id.tv_wifi_self_password);
    }

    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void aclinkControl(final BleDevice bleDevice, byte cmd, int code, String base64Data) {
        // 获取门禁信息的应答，1 表示成功
        if (cmd == 15 && code == 1) {
            if (base64Data != null) {
                byte[] data = Base64.decode(base64Data,Base64.NO_WRAP);
                try {
                    AclinkProtos.AclinkMessage message = AclinkProtos.AclinkMessage.parseFrom(data);
                    AclinkProtos.DeviceInfo deviceInfo = message.getDeviceInfo();

                    // The ALID bytes are printed through PrintUtil with a space as the separator.
                    mTvALID.setText(PrintUtil.printArray(" ",deviceInfo.getAlid().toByteArray()));
                    // The device time is taken as seconds and multiplied by 1000 for Date; for
                    // example, 60 becomes 60000 ms, one minute after the epoch.
                    Date date = new Date(Long.valueOf(deviceInfo.getCurrentTime())*1000);
                    mTvCurTime.setText(sdf.format(date));
                    // Both durations are shown as raw numbers with an "ms" suffix and no
                    // conversion.
                    mTvSignal1DurationTime.setText(deviceInfo.getSignal1DurationTime()+"ms");
                    mTvSignal2DurationTime.setText(deviceInfo.getSignal2DurationTime()+"ms");
                    // An empty URL field shows the aclink_null placeholder instead of a blank.
                    if (deviceInfo.getWsServerUrl() != null && !deviceInfo.getWsServerUrl().isEmpty()) {
                        mTvWsServerUrl.setText(deviceInfo.getWsServerUrl().toStringUtf8());
                    }else {
                        mTvWsServerUrl.setText(R.string.aclink_null);
                    }
                    // The public key bytes are shown re-encoded as single-line Base64.
                    String pubValue = Base64.encodeToString(deviceInfo.getRsaPublicKey().toByteArray(),Base64.NO_WRAP);
                    mTvRSAPub.setText(pubValue);

                    mTvWifiGatewayEnable.setText(deviceInfo.getWifiGatewayEnable() ? R.string.aclink_yes : R.string.aclink_no);
                    mTvWifiGatewaySsid.setText(deviceInfo.getWifiGatewaySsid().toStringUtf8());
                    // Gateway and self Wi-Fi SSIDs and passwords are decoded as UTF-8 and shown as
                    // plain text.
                    mTvWifiGatewayPassword.setText(deviceInfo.getWifiGatewayPassword().toStringUtf8());

                    mTvWifiSelfEnable.setText(deviceInfo.getWifiSelfEnable() ? R.string.aclink_yes : R.string.aclink_no);
                    mTvWifiSelfSsid.setText(deviceInfo.getWifiSelfSsid().toStringUtf8());
                    mTvWifiSelfPassword.setText(deviceInfo.getWifiSelfPassword().toStringUtf8());

                    // Loading ends only after every field has been set; a parse exception skips
                    // this and leaves the loading view.
                    mUiProgress.loadingSuccess();
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int code) {

    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice bleDevice, int code) {

    }

    @Override
    public void onConnectFail() {
        // The last argument passes an empty string alongside the connection-failure message.
        mUiProgress.loadingSuccessButEmpty(R.drawable.aclink_entrance_guard_bluetooth_off_icon,"门禁连接失败", "");
    }
}
