/*
 * Lets a user enter a Wi-Fi name and password and push them to a Bluetooth access-control device
 * in two stages: a REST request turns the credentials into an encrypted command, then
 * AclinkController sends that command to the device. On commit, input is checked and cached
 * through AclinkConfigCache so initData can prefill it next time, and mDevice.isNew() picks one of
 * two request types. onRestComplete hands the encrypted payload to AclinkController.setWifi, whose
 * result arrives in aclinkControl, which shows the outcome and posts the entered WifiConfig on the
 * default EventBus. One progress indicator spans both stages, and every failure path hides it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.AclinkMgmtCommand;
import com.taltevo.aclink.rest.aclink.ActivingRestResponse;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetWifiMgmtRequest;
import com.taltevo.aclink.rest.aclink.WifiMgmtRequest;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.common.AclinkConfigCache;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.WifiConfig;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Serves as the REST callback for its own requests and as the device-control callback passed to
 * setWifi, so both stages report back to this screen.
 */
public class UserDefinedWifiActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback, RestCallback {

    private static final String TAG = UserDefinedWifiActivity.class.getSimpleName();

    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_DEVICE = "device";

    /**
     * Request ids let onRestComplete tell the two request types apart; both ids are handled by the
     * same branch there.
     */
    private static final int REQUEST_NEW_WIFI_CMD = 1;
    private static final int REQUEST_OLD_WIFI_CMD = 2;

    private EditText mEtName;
    private EditText mEtPwd;

    private long mDoorId;
    private BleDevice mDevice;

    /**
     * The device travels as a Parcelable extra and must be present, because the commit handler and
     * onRestComplete call it directly.
     */
    public static void actionActivity(Context context, BleDevice device,long doorId) {
        Intent intent = new Intent(context, UserDefinedWifiActivity.class);
        intent.putExtra(EXTRA_DOOR_ID, doorId);
        intent.putExtra(EXTRA_DEVICE, device);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_user_defined_wifi);

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init();

        parseArguments();
        initView();
        initData();
        // The guard avoids registering the same subscriber twice, which EventBus rejects;
        // onDestroy undoes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    private void parseArguments() {
        Intent intent = getIntent();
        // With no door id in the intent, 0 is used.
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
    }

    private void initView() {
        mEtName = findViewById(R.id.et_name);
        mEtPwd = findViewById(R.id.et_pwd);
    }

    private void initData() {
        // Prefills the fields from the last cached config; values that Utils.isNullString rejects
        // leave their field as it is.
        WifiConfig wifiConfig = AclinkConfigCache.loadWifiConfig(this);
        if (wifiConfig != null) {
            String ssid = wifiConfig.getWifiSsid();
            String wifiPwd = wifiConfig.getWifiPwd();

            if (!Utils.isNullString(ssid)) {
                mEtName.setText(ssid);
            }
            if (!Utils.isNullString(wifiPwd)) {
                mEtPwd.setText(wifiPwd);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    /**
     * For the commit item the click is always consumed, even when validation fails; every other
     * item falls through to the base class.
     */
    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_commit) {
            // Both values are trimmed, so a name made only of spaces fails the check below, and
            // what is cached and sent has no surrounding whitespace.
            String wifiSsid = mEtName.getText().toString().trim();
            String wifiPwd = mEtPwd.getText().toString().trim();
            if (Utils.isNullString(wifiSsid)) {
                ToastManager.showToastShort(this, "请输入网络名称");
                return true;
            }

            if (Utils.isNullString(wifiPwd)) {
                ToastManager.showToastShort(this, "请输入网络密码");
                return true;
            }

            // The config is cached before any request starts, so it is kept for prefill even if
            // setting the device later fails.
            WifiConfig wifiConfig = new WifiConfig(wifiSsid, wifiPwd);
            AclinkConfigCache.cacheWifiConfig(this, wifiConfig);
            // The same isNew flag later decides which command id and success code aclinkControl
            // accepts.
            if (mDevice.isNew()) {
                loadWifiData(mDoorId, wifiSsid, wifiPwd);
            } else {
                loadOldAclinkWifiData(mDoorId, wifiSsid, wifiPwd);
            }
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }


    /**
     * New-device path: the command carries no server id and is sent as a GetWifiMgmtRequest tagged
     * REQUEST_NEW_WIFI_CMD. The progress shown here is later hidden by onRestError, onRestComplete
     * or aclinkControl.
     */
    private void loadWifiData(long doorId, String wifiSsid, String wifiPwd) {
        showProgress("设置中...");

        AclinkMgmtCommand cmd=new AclinkMgmtCommand();
        cmd.setDoorId(doorId);
        cmd.setWifiPwd(wifiPwd);
        cmd.setWifiSsid(wifiSsid);
        GetWifiMgmtRequest req=new GetWifiMgmtRequest(this, cmd);
        req.setId( REQUEST_NEW_WIFI_CMD);
        req.setRestCallback(this);
        executeRequest(req.call());
    }

    /**
     * Old-device path: the same command plus a server id of 0, sent as a WifiMgmtRequest tagged
     * REQUEST_OLD_WIFI_CMD. No progress is shown before this request; onRestComplete shows it once
     * a response arrives.
     */
    private void loadOldAclinkWifiData(long doorId, String wifiSsid, String wifiPwd) {

        if (wifiSsid != null && wifiPwd != null) {
            AclinkMgmtCommand cmd=new AclinkMgmtCommand();
            cmd.setDoorId(doorId);
            cmd.setWifiPwd(wifiPwd);
            cmd.setWifiSsid(wifiSsid);
            cmd.setServerId(0L);
            WifiMgmtRequest req=new WifiMgmtRequest(this, cmd);
            req.setId( REQUEST_OLD_WIFI_CMD);
            req.setRestCallback(this);
            executeRequest(req.call());
        } else {
            Timber.i("loadOldAclinkWifiData参数不能为null");
        }


    }

    /**
     * Receives the device's answer to setWifi. Success depends on the device generation: command
     * 12 with code 1 for new devices, command 11 with code 0 for old ones. A reply with any other
     * command id only hides the progress.
     */
    @Override
    public void aclinkControl(BleDevice device, byte commandId, int returnCode, String msg) {
        Log.i("xxsddduu..", commandId + ">...." + returnCode + "...." + msg);
        hideProgress();
        if(device.isNew()){
            // new devices report success as 1
            if (commandId == 12) {
                if (returnCode == 1) {
                    // The posted config is read back from the input fields, not from the cache.
                    String wifiSsid = mEtName.getText().toString().trim();
                    String wifiPwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(wifiSsid, wifiPwd));
                    ToastManager.show(this, "设置成功");
                } else {
                    ToastManager.show(this, "设置失败..." + returnCode);
                }
            }
        } else {
            // old devices report success as 0
            if (commandId == 11) {
                if (returnCode == 0) {
                    String wifiSsid = mEtName.getText().toString().trim();
                    String wifiPwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(wifiSsid, wifiPwd));
                    ToastManager.show(this, "设置成功");
                } else {
                    ToastManager.show(this, "设置失败..." + returnCode);
                }
            }
        }

    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int i) {

    }

    /**
     * A connection failure ends the flow with a toast and hides the progress.
     */
    @Override
    public void onConnectFail() {
        ToastManager.show(this, "门禁连接失败");
        hideProgress();
    }

    /**
     * A disconnect only hides any pending progress and shows no message.
     */
    @Override
    public void onDisConnected(boolean b, BleDevice bleDevice, int i) {
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns true only when an encrypted payload was handed to the device. A null response hides
     * the progress and returns false. A response with no message, body or encrypted string shows a
     * toast instead. When an encrypted string is present, setWifi runs with this activity as
     * callback, so the outcome arrives in aclinkControl.
     */
    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {

        switch (request.getId()) {
            case REQUEST_NEW_WIFI_CMD:
            case REQUEST_OLD_WIFI_CMD:
                if (response != null) {
                    showProgress("指令返回成功,开始设置...");
                } else {
                    hideProgress();
                    return false;
                }
                // Both request ids are expected to answer with an ActivingRestResponse.
                DoorMessage res = ((ActivingRestResponse) response).getResponse();
                if (res != null) {
                    AclinkMessage body = res.getBody();
                    if (body != null) {
                        String encrypted = body.getEncrypted();
                        if (encrypted != null) {
                            AclinkController.instance().setWifi(mDevice, encrypted, this);
                            return true;
                        }
                    }
                }
                ToastManager.showToastShort(UserDefinedWifiActivity.this, "设置指令为空");
                hideProgress();
                break;
        }


        return false;
    }

    /**
     * Any error for either request ends the flow here with one generic failure toast.
     */
    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        hideProgress();
        ToastManager.showToastShort(UserDefinedWifiActivity.this, "设置失败");
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, com.taltevo.android.volley.vendor.RestRequestBase.RestState state) {

    }



}
