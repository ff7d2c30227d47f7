/*
 * Lets an admin enter a Wi-Fi name and password for a door access device, prefilled from the
 * cached WifiConfig. On commit the values are cached and a server request is sent for an encrypted
 * set-Wi-Fi command; the request type depends on BleDevice.isNew(). onRestComplete passes that
 * command to AclinkController.setWifi, and the device's answer returns through aclinkControl.
 * There the reply is judged by a command byte and success code that differ for new and old
 * devices, and on success the entered pair is posted on EventBus. The activity expects the door id
 * and device extras that actionActivity puts into the Intent.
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

public class CustomWifiActivity extends BaseFragmentActivity implements AclinkController.AclinkControlCallback,RestCallback {

    private static final String TAG = CustomWifiActivity.class.getSimpleName() ;

    private EditText mEtName;
    private EditText mEtPwd;

    private static final String EXTRA_DOOR_ID = "door_id";
    private static final String EXTRA_DEVICE = "device";

    /**
     * Set from the Intent extra, falling back to 0 when the extra is missing.
     */
    private long mDoorId;
    /**
     * Decides which server request is sent and which reply byte and code count as success in
     * aclinkControl.
     */
    private BleDevice mDevice;

    // 网络请求ID
    private final static int REQUEST_NEW_WIFI_CMD = 1;
    /**
     * These ids are set on each request so the shared onRestComplete and onRestError callbacks can
     * tell their responses apart.
     */
    private final static int REQUEST_OLD_WIFI_CMD = 2;

    public static void actionActivity(Context context, BleDevice device, long doorId) {
        Intent intent = new Intent(context, CustomWifiActivity.class);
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
        // initView must run before initData, because initData writes the cached values into the
        // EditText fields that initView looks up.
        parseArguments();
        initView();
        initData();
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    private void parseArguments() {
        Intent intent = getIntent();
        mDoorId = intent.getLongExtra(EXTRA_DOOR_ID, 0);
        mDevice = intent.getParcelableExtra(EXTRA_DEVICE);
    }

    private void initView(){
        mEtName = findViewById(R.id.et_name);
        mEtPwd = findViewById(R.id.et_pwd);
    }

    /**
     * Fills only the fields whose cached value is non-empty, so an empty cached SSID or password
     * leaves that field blank.
     */
    private void initData() {
        WifiConfig wifiConfig = AclinkConfigCache.loadWifiConfig(this);
        if (wifiConfig != null) {
            String wifiName = wifiConfig.getWifiSsid();
            String wifiPwd = wifiConfig.getWifiPwd();
            if(!Utils.isNullString(wifiName)){
                mEtName.setText(wifiName);
            }

            if(!Utils.isNullString(wifiPwd)){
                mEtPwd.setText(wifiPwd);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_commit) {
            // Both values are trimmed before validation and before sending, so surrounding spaces
            // never reach the device; the name is checked first, then the password.
            String wifiName = mEtName.getText().toString().trim();
            String wifiPwd = mEtPwd.getText().toString().trim();
            if(Utils.isNullString(wifiName)){
                ToastManager.showToastShort(this,"请输入网络名称");
                return true;
            }
            if(Utils.isNullString(wifiPwd)){
                ToastManager.showToastShort(this,"请输入网络密码");
                return true;
            }
            // The pair is cached before the request is made, so the typed values are restored next
            // time even if setting them fails.
            AclinkConfigCache.cacheWifiConfig(this,new WifiConfig(wifiName,wifiPwd));
            // 如果是新门禁
            if(mDevice.isNew()){
                loadWifiData(mDoorId,wifiName,wifiPwd);
            }else {
                loadOldAclinkWifiData(mDoorId,wifiName,wifiPwd);
            }

            return true;
        }

        return super.onOptionsItemMildSelected(item);
    }




    /**
     * Shows the progress dialog, which stays up until onRestComplete, onRestError, or a later
     * Bluetooth callback hides it.
     */
    private void loadWifiData(long doorId, String wifiName, String wifiPwd) {
        showProgress("设置中...");
        AclinkMgmtCommand command = new AclinkMgmtCommand();
        command.setDoorId(doorId);
        command.setWifiPwd(wifiPwd);
        command.setWifiSsid(wifiName);
        GetWifiMgmtRequest request = new GetWifiMgmtRequest(this, command);
        request.setId(REQUEST_NEW_WIFI_CMD);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Old devices get a WifiMgmtRequest with the server id fixed at 0L; callers in this class pass
     * trimmed strings, which are never null.
     */
    private void loadOldAclinkWifiData(long doorId, String wifiName, String wifiPwd) {
        if(wifiName != null && wifiPwd != null){
            AclinkMgmtCommand cmd = new AclinkMgmtCommand();
            cmd.setDoorId(doorId);
            cmd.setWifiPwd(wifiPwd);
            cmd.setWifiSsid(wifiName);
            cmd.setServerId(0l);
            WifiMgmtRequest request = new WifiMgmtRequest(CustomWifiActivity.this, cmd);
            request.setId(REQUEST_OLD_WIFI_CMD);
            request.setRestCallback(this);
            executeRequest(request.call());
        }else {
             Timber.i("loadOldAclinkWifiData参数不能为null");
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any response whose id is not one of the two Wi-Fi request ids falls through and returns
        // false.
        int id = request.getId();
        if(id == REQUEST_NEW_WIFI_CMD|| id == REQUEST_OLD_WIFI_CMD){
            if(response==null){
                hideProgress();
                return false;
            }
            // On success the method returns true with the progress still showing; aclinkControl or
            // a disconnect callback hides it later.
            showProgress("指令返回成功,开始设置...");
            // The cast assumes both Wi-Fi requests return an ActivingRestResponse.
            DoorMessage doorMessage =  ((ActivingRestResponse)response).getResponse();
            if (doorMessage != null) {
                AclinkMessage aclinkMessage = doorMessage.getBody();
                if(aclinkMessage != null){
                    String cmd = aclinkMessage.getEncrypted();
                    if(cmd != null){
                        AclinkController.instance().setWifi(mDevice,cmd,this);
                        return true;
                    }
                }
            }
            // Reached when the door message, its body or the encrypted string is missing.
            ToastManager.showToastShort(this,"设置指令为空");
            hideProgress();

        }

        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        if (request.getId() == REQUEST_NEW_WIFI_CMD) {
            hideProgress();
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public void aclinkControl(BleDevice bleDevice, byte cmd, int msgCode, String json) {
        Log.i("xxsddduu..",cmd+">...."+msgCode+"...."+json);
        hideProgress();
        // 新门禁
        if(bleDevice.isNew()){
            // 新门禁设置WiFi应答，1 表示成功
            if(cmd == 12){
                if (msgCode == 1) {
                    // The posted values are read again from the fields, not taken from the values
                    // that were sent, so edits made while waiting are what gets posted.
                    String name = mEtName.getText().toString().trim();
                    String pwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(name,pwd));
                    ToastManager.show(this,"设置成功");
                }else{
                    ToastManager.show(this,"设置失败..."+msgCode);
                }
            }
        }else {
            // 旧门禁设置WiFi应答，0 表示成功
            if (cmd == 11) {
                if (msgCode == 0) {
                    String name = mEtName.getText().toString().trim();
                    String pwd = mEtPwd.getText().toString().trim();
                    EventBus.getDefault().post(new WifiConfig(name,pwd));
                    ToastManager.show(this,"设置成功");
                }else{
                    ToastManager.show(this,"设置失败..." + msgCode);
                }
            }
        }




    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, int code) {

    }

    @Override
    public void onDisConnected(boolean isActive, BleDevice bleDevice, int code) {
        // A disconnect ends the wait without showing any message.
        hideProgress();
    }

    @Override
    public void onConnectFail() {
        ToastManager.show(this,"门禁连接失败");
        hideProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
