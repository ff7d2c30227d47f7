/*
 * Runs the QR step of activating a Bluetooth door. It reads a JSON door command from the launching
 * intent, asks the server for an activation QR code and shows it for the door's reader to scan.
 * When the user taps next, it checks Bluetooth and location, then scans for door devices whose
 * name matches the command's name. One match reports its MAC to the server and opens the success
 * screen, several go to a compare screen, and none shows a dialog. Both server requests share this
 * activity as callback and are told apart by request id. The QR response fills the door id and
 * extra that the later steps send on.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.taltevo.aclink.rest.aclink.AclinkMessage;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.DoorMessage;
import com.taltevo.aclink.rest.aclink.GetActivingQrRequest;
import com.taltevo.aclink.rest.aclink.GetActivingQrRestResponse;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultCommand;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRequest;
import com.taltevo.aclink.rest.aclink.PostQrActiveResultRestResponse;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.qrcode.Encoder;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.module.aclink.Constant;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ActiveResultEvent;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController;
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.rest.RestResponseBase;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class AclinkActiveQrNextActivity1 extends BaseFragmentActivity implements RestCallback {

    private static final String TAG = AclinkActiveQrNextActivity1.class.getSimpleName();

    /**
     * Door command parsed from the "data" extra; it is the body of the QR request, and its name
     * filters scan results.
     */
    private DoorAccessActivingV2Command cmd;
    /**
     * Raw JSON of the door command, passed unchanged to the compare screen.
     */
    private String data;
    private BleDevice mBleDevice;
    /**
     * Matching devices gathered during a scan; scanStop branches on how many there are.
     */
    private ArrayList<BleDevice> mBleDevices = new ArrayList<>();
    private TextView mTvTips;
    private TextView mBtnActive;

    /**
     * data must be JSON that parses into DoorAccessActivingV2Command, since onCreate parses it and
     * scan results read its name; model is only passed on to the compare screen.
     */
    public static void actionActivity(Context context, String data,String model) {
        Intent intent = new Intent(context, AclinkActiveQrNextActivity1.class);
        intent.putExtra("data", data);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Filled from the QR response and 0 until then; sent with the activation result and passed to
     * the compare screen.
     */
    private long mDoorId;
    private String mActiveData;
    /**
     * Extra value from the QR response, passed only to the compare screen.
     */
    private String mALID;
    private ImageView mIvTips;
    private String modelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aclink_activity_aclink_active_next);
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar).autoStatusBarDarkModeEnable(true)
                .init();
        Intent intent = getIntent();
        data = intent.getStringExtra("data");
        modelData = intent.getStringExtra("model");
        // Parsing must come before getActivingQr, because that request is built from cmd.
        cmd = GsonHelper.fromJson(data, DoorAccessActivingV2Command.class);
        // The response draws into mIvTips; displayQrImage skips drawing while that view is still
        // null.
        getActivingQr();
         mIvTips = findViewById(R.id.iv_tips);
        mTvTips = findViewById(R.id.tv_tips);
        mBtnActive = findViewById(R.id.btn_active);
        mTvTips.setText("请使用待激活门禁读头反扫以下二维码，扫描完毕后，下一步将会通过蓝牙连接该门禁并关联到后台");
        mBtnActive.setText(R.string.aclink_next);
        mBtnActive.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                scan();
            }
        });
    }

    /**
     * Checks Bluetooth support, power and location permission, then starts a scan; each failing
     * check shows a toast or dialog instead of scanning.
     */
    private void scan() {
        AclinkController.instance().checkBluetoothStatus(this, (supportBluetooth, enableBluetooth, enableLocationPermission) -> {
            if (!supportBluetooth) {
                ToastManager.showToastShort(this, R.string.aclink_bluetooth_error_not_support);
                return;
            }
            // With Bluetooth off, the dialog's button asks the system to turn it on and this call
            // returns without scanning.
            if (!enableBluetooth) {
                new AlertDialog.Builder(this).setTitle("蓝牙未开启")
                        .setMessage("您需要打开蓝牙来关联已配置门禁")
                        .setPositiveButton(R.string.aclink_known, (dialog, which) -> {
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
                        })
                        .create()
                        .show();
                return;
            }
            // Location permission is requested under the same request code as the Bluetooth
            // prompt.
            if (!enableLocationPermission) {
                new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage("使用蓝牙门禁需要在设置中开启本应用的定位权限")
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            PermissionUtils.requestPermissions(this, PermissionUtils.PERMISSION_LOCATION, REQUEST_ENABLE_BT);
                        })
                        .create()
                        .show();
                return;
            }
            // All checks passed: scan for the door.
            AclinkController.instance().scan(new AclinkController.ScanCallback() {
                @Override
                public void scanStart() {
                    // The progress indicator covers the whole scan and is hidden in scanStop.
                    showProgress("加载中");
                    Log.i("xxxscan00...","start.........");
                }

                @Override
                public void scanStop() {
                    hideProgress();
                    Log.i("xxxscan00...","stop.........");
                    // Branches on the match count: one device reports its MAC directly, while two
                    // or more send the whole list to the compare screen.
                    if (CollectionUtils.isNotEmpty(mBleDevices)) {
                        if (mBleDevices.size() == 1) {
                            BleDevice bleDevice1 = mBleDevices.get(0);
                            mBleDevice = bleDevice1;
                            // mBleDevice is set before the request so the response handler can
                            // read its name.
                            postQrActiveResult(bleDevice1.getMac());
                        } else {
                            // With several matches the user picks one on the compare screen, which
                            // receives the door id, extra, raw command JSON and model.
                            AclinkActiveCompareActivity.actionActivity(AclinkActiveQrNextActivity1.this, mBleDevices, mDoorId, mALID, data,modelData);
                        }
                    } else {
                        new androidx.appcompat.app.AlertDialog.Builder(AclinkActiveQrNextActivity1.this)
                                .setTitle("找不到门禁")
                                .setMessage("请确认门禁在当前手机蓝牙信号可覆盖范围，且读头已扫二维码。")
                                .setPositiveButton(R.string.aclink_known, null)
                                .create()
                                .show();
                    }
                }

                @Override
                public void scanResult(BleDevice bleDevice) {
                    Log.i("xxxscan00...","scanResult.........");
                    // A device is kept only if it is an aclink device, has a non-empty name and
                    // that name equals the command's name; any other device is ignored.
                    if (AclinkUtil.isAclink(bleDevice)) {
                        if (!TextUtils.isEmpty(bleDevice.getName())) {
                            if (bleDevice.getName().equals(cmd.getName())) {
                                Log.i("xxxscan11...",bleDevice.getMac()+"...."+bleDevice.getName());
                                mBleDevices.add(bleDevice);
                            }
                        }
                    }
                }
            });
        });
    }

    /**
     * One request code serves both the Bluetooth enable intent and the location permission
     * request.
     */
    private static final int REQUEST_ENABLE_BT = 0x01;

    /**
     * Null or empty contents clear the image; an encoding exception is only logged and leaves the
     * previous image in place.
     */
    private void displayQrImage(String contents, ImageView qrImage) {//生成二维码
        if(null != qrImage){
            try {
                if (!TextUtils.isEmpty(contents)) {
                    Bitmap bitmap = Encoder.createQRCodeBitmap(contents, 800, 10,
                            false, null, 0, false);
                    if (bitmap != null)
                        qrImage.setImageBitmap(bitmap);
                }else {
                    qrImage.setImageBitmap(null);
                }
            } catch (Exception e) {
                Timber.i("displayQrImage.." + e.toString());
            }
        }
    }

    private void getActivingQr() {
        // Sends the door command field as the body; the response is handled under
        // GET_ACTIVING_QR_REQUEST_ID.
        GetActivingQrRequest request = new GetActivingQrRequest(this, cmd);
        request.setId(Constant.GET_ACTIVING_QR_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void postQrActiveResult(String mac) {
        // This local cmd hides the door command field; it carries the door id, the scanned MAC as
        // hardware id and the current time in milliseconds.
        PostQrActiveResultCommand cmd = new PostQrActiveResultCommand();
        cmd.setDoorId(mDoorId);
        cmd.setHardwareId(mac);
        cmd.setTime(System.currentTimeMillis());
        PostQrActiveResultRequest request = new PostQrActiveResultRequest(this, cmd);
        request.setId(Constant.POST_QR_ACTIVE_RESULT_REQUEST_ID);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase rawResponse) {
        // The id set before each request was sent picks the branch; any other id returns false.
        switch (request.getId()) {
            case Constant.GET_ACTIVING_QR_REQUEST_ID:
                hideProgress();
                GetActivingQrRestResponse response = (GetActivingQrRestResponse) rawResponse;
                DoorMessage msg = response.getResponse();
                // A null message leaves the door id and extra unchanged and shows no code; a null
                // body keeps them but draws nothing.
                if (msg != null) {
                    mDoorId = msg.getDoorId();
                    mALID = msg.getExtra();
                    Timber.d(mALID);
                    AclinkMessage body = msg.getBody();
                    if (body != null) {
                        mActiveData = body.getEncrypted();
                        displayQrImage(mActiveData, mIvTips);
                    }
                }
                return true;
            case Constant.POST_QR_ACTIVE_RESULT_REQUEST_ID:
                PostQrActiveResultRestResponse response1 = (PostQrActiveResultRestResponse) rawResponse;
                Object aBoolean = response1.getResponse();
                // Opens the success screen with the name of the single device chosen in scanStop.
                AclinkActiveSuccessActivity.actionActivity(this,mBleDevice.getName());
                return true;
            default:
                return false;
        }
    }

    private AlertDialog mAlertDialog;

    /**
     * The dialog is built once and reused; confirm finishes this screen, and cancel only dismisses
     * the dialog.
     */
    private void exit() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(this)
                    .setMessage("确认退出扫码激活流程？")
                    .setPositiveButton(R.string.aclink_confirm, (dialog, which) -> {
                        AclinkActiveQrNextActivity1.this.finish();
                    })
                    .setNegativeButton(R.string.aclink_cancel, null)
                    .create();
        }
        mAlertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back and the toolbar home button both go through the same exit confirmation.
        exit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            exit();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActiveResultEvent(ActiveResultEvent event) {
        // Only a success event finishes this screen; a null or failed event is ignored.
        if (event != null) {
            if (event.isSuccess()) {
                finish();
            }
        }
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        return false;
    }
}
