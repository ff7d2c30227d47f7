/*
 * Wraps BleManager to scan for access-control devices, connect to them and exchange commands,
 * choosing one of two command sets and GATT layouts by bleDevice.isNew(). Each public command
 * method stores its action, payload and callback in shared fields, then either writes at once on a
 * live connection or connects; mBleGattcallback then calls indicate, whose onIndicateSuccess
 * replays the stored action. Indications are parsed by AclinkNewCmd or AclinkCmd and passed to
 * readData, which reports each decoded reply and, for old devices, answers a 0x07 reply with the
 * AES-keyed command for the stored action. Only one pending command is held, and a new call
 * replaces it; disconnecting clears the static cmd_7 keys.
 */
package com.taltevo.android.vendor.module.aclink.main.common.util;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.util.Log;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.PermissionUtils;
import com.taltevo.ble.BleManager;
import com.taltevo.ble.callback.BleGattCallback;
import com.taltevo.ble.callback.BleIndicateCallback;
import com.taltevo.ble.callback.BleScanCallback;
import com.taltevo.ble.callback.BleWriteCallback;
import com.taltevo.ble.data.BleDevice;
import com.taltevo.ble.exception.BleException;
import com.taltevo.ble.scan.BleScanRuleConfig;

import java.util.List;

public class AclinkController {

    private static final String TAG = AclinkController.class.getSimpleName();

    /**
     * Scan timeout handed to BleScanRuleConfig on every scan() call.
     */
    private static final int DEFAULT_SCAN_TIME = 1500;

    private static final int CONNECT_FAIL_MAX_COUNT = 2;

    /**
     * Passed to setMaxConnectCount in init, capping how many devices BleManager keeps connected at
     * once.
     */
    private static final int DEFAULT_MAX_MULTIPLE_DEVICE = 5;

    /**
     * Operation timeout given to BleManager in init.
     */
    private static final int DEFAULT_OPERATE_TIME = 5000;

    /**
     * Split-write size handed to setSplitWriteNum in init.
     */
    public static final int DEFAULT_WRITE_DATA_SPLIT_COUNT = 20;

    /**
     * Request code a key screen passes with BluetoothAdapter.ACTION_REQUEST_ENABLE (the same value
     * 1 the other key screens use for that request).
     */
    public static final int REQUEST_CODE_BLUETOOTH = 1;

    /**
     * Lazily created singleton; destroy() resets it to null, so the next instance() call builds
     * and configures a fresh controller.
     */
    private static AclinkController instance;

    /**
     * Private, so controllers come only from instance(); construction runs init, which
     * reconfigures the shared BleManager each time a controller is built.
     */
    private AclinkController() {
        init();
    }

    /**
     * Returns the cached controller, creating it on the first call or on the first call after
     * destroy().
     */
    public static AclinkController instance() {
        if (instance == null) {
            instance = new AclinkController();
        }
        return instance;
    }

    /**
     * Reports BLE support, adapter enabled state and location permission in one callback; with a
     * null cb nothing is queried.
     */
    public void checkBluetoothStatus(Context context, final BluetoothStatusCallback cb) {
        if (cb != null) {
            cb.isBleDone(BleManager.getInstance().isSupportBle(context), BleManager.getInstance().isBlueEnable(),
                    PermissionUtils.hasPermissionForLocation(context));
        }
    }

    /**
     * Reapplies the scan rule before every scan, so each scan stops after DEFAULT_SCAN_TIME;
     * events are forwarded to cb only when it is non-null.
     */
    public void scan(final ScanCallback cb) {

        //配置扫描规则
        BleScanRuleConfig scanRuleConfig = new BleScanRuleConfig.Builder()
                .setScanTimeOut(DEFAULT_SCAN_TIME)
                .build();
        BleManager.getInstance().initScanRule(scanRuleConfig);

        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
                // The success flag is not passed on; scanStart is signalled either way.
                if (cb != null) {
                    cb.scanStart();
                }
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {
                // Each device found is forwarded as it arrives, with no filtering here.
                if (cb != null) {
                    cb.scanResult(result);
                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
                // The collected list is dropped; callers only learn that the scan ended.
                if (cb != null) {
                    cb.scanStop();
                }
            }

        });
    }

    /**
     * Binds BleManager to the application context rather than a screen context, then sets logging,
     * the connection cap, the operation timeout and the split size.
     */
    private void init() {
        //初始化BLE
        BleManager.getInstance().init(TaltevoApp.getApplication());
        //配置文件
        BleManager.getInstance()
                .enableLog(true)//开启log
                .setMaxConnectCount(DEFAULT_MAX_MULTIPLE_DEVICE)//最大多连接
                .setOperateTimeout(DEFAULT_OPERATE_TIME)
                .setSplitWriteNum(DEFAULT_WRITE_DATA_SPLIT_COUNT);
    }

    /**
     * Stops scanning and drops every connection before clearing the singleton, so the next
     * instance() call runs init again.
     */
    public void destroy() {
        BleManager.getInstance().cancelScan();
        BleManager.getInstance().disconnectAllDevice();
        instance = null;
    }

    public void disconnectDevice(BleDevice device) {
        // Null devices are ignored.
        if (device != null) {
            BleManager.getInstance().disconnect(device);
        }
    }

    /**
     * Stored in mAction by each command method; onIndicateSuccess and readData switch on it to
     * pick the command to send once the link or the cmd_7 key is ready.
     */
    enum Action {
        Active,//激活
        InitServerKey,//初始化服务器密钥
        OpenDoor,//短开
        OpenDoorV2,//长开
        OpenDoorLong,//超级长开
        OpenDoorWithTime,//带时间长开
        OpenDoorWithSpecialSiganl,//(带ibeacon信号特征的门禁控制,ibeacon根据ob相关设置工作,距离传感器测距后按照flags
        OpenDoorWithLadderControl,//直梯控制
        UpgradeBt,//升级蓝牙绑定密匙
        UpgradeWifi,//升级wifi连接密码
        UpgradeWifiSys,//升级wifi系统
        Transform,//透传
        UpgradeTime,//校闰时间
        UpgradeDevname,//修改设备名称
        SetTime,//设置时间
        SetName,                 //设置设备名称
        SetAlid,//设置阿里id
        SetRsa,//设置rsa
        SetWifi,//设置wifi
        SetServerUrl,//设置服务器地址
        OpenAp,//打开ap热点
        CloseAp,//关闭ap热点
        SetSignal,//设置ble信号
        GetMsg,//获取信息
        GetLog,//获取日志
        Special,//特殊开门模式(开门抓拍，带借口)
        CURTIME                 //获取时间
    }

    public interface ReadCallback {
        void readCallback(byte code,int result,String value);
    }

    /**
     * Single pending-command slot shared by the command methods and the asynchronous GATT,
     * indication and read callbacks; each command call overwrites all of it.
     */
    private BleDevice mDevice;
    /**
     * Payload of the pending command, reused when the command is replayed after connecting or
     * after the 0x07 reply.
     */
    private String mCmdData;
    private Action mAction;
    /**
     * Receives connection events and every decoded reply; it is replaced on each command call, so
     * replies that arrive late go to the newest caller.
     */
    private AclinkControlCallback mAclinkControlCallback;

    /**
     * aclinkControl gets each decoded reply as code, result and value; onConnectFail is used for
     * both connection and indication failures.
     */
    public interface AclinkControlCallback {
        void aclinkControl(BleDevice bleDevice, byte code, int result, String value);

        void onConnectSuccess(BleDevice bleDevice, int status);

        void onConnectFail();

        void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, int status);
    }

    /**
     * Reset to 0 on each connect attempt and on connect success.
     */
    private int failCount = 0;

    /**
     * Shared by every write made through writeData.
     */
    public BleWriteCallback mBleWriteCallback = new BleWriteCallback() {

        // Runs once per written segment (current of total) and only logs the segment bytes.
        public void onWriteSuccess(int current, int total, byte[] justWrite) {
            PrintUtil.printArray("write.seg.." + current, justWrite);
        }

        public void onWriteFailure(final BleException exception) {
        }
    };


    /**
     * New devices carry randomKey in the activation payload; old devices get a fixed cmd_Active
     * and the key is unused. When not connected, the same write is replayed from onIndicateSuccess
     * after connecting.
     */
    public void active(BleDevice bleDevice,
                       String randomKey, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.Active;
        mAclinkControlCallback = aclinkControlCallback;
        mCmdData = randomKey;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_Active(randomKey), 1);
            } else {
                writeData(bleDevice, AclinkCmd.cmd_Active(), 1);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Only old devices get a command; on a connected new device the call just records the state.
     */
    public void initServerKey(BleDevice bleDevice, String keyEnc, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.InitServerKey;
        mCmdData = keyEnc;
        mDevice = bleDevice;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                writeData(bleDevice, AclinkCmd.setServerKeyCmd(keyEnc), 2);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    public void openDoor(BleDevice bleDevice, String encStr, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.OpenDoor;
        mCmdData = encStr;
        mDevice = bleDevice;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            // New devices take the encrypted string directly with write type 2; old devices need
            // the cmd_7 AES key first.
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_opendoor(encStr), 2);
            } else if (AclinkCmd.CMD_7_AesKey == null) {
                // No cmd_7 exchange yet on this connection; readData sends cmd_8 once the 0x07
                // reply supplies the AES key.
                writeData(bleDevice, AclinkCmd.cmd_7(), 7);
            } else {
                // Old devices reuse the AES key from the cmd_7 exchange done earlier on this
                // connection. That key is cleared on disconnect.
                writeData(bleDevice, AclinkCmd.cmd_8(encStr, AclinkCmd.CMD_7_AesKey), 0x08);
            }
        } else {
            // After connecting, onIndicateSuccess sends cmd_7 for old devices, so they go through
            // the key exchange before cmd_8.
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }

    }

    /**
     * Same flow as openDoor, with write type 3 on new devices and cmd_9 after the key exchange on
     * old ones.
     */
    public void openDoorV2(BleDevice bleDevice, String encStr, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.OpenDoorV2;
        mCmdData = encStr;
        mDevice = bleDevice;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_opendoorV2(encStr), 3);
            } else if (AclinkCmd.CMD_7_AesKey == null) {
                // No cmd_7 exchange yet on this connection; readData sends cmd_9 once the 0x07
                // reply supplies the AES key.
                writeData(bleDevice, AclinkCmd.cmd_7(), 7);
            } else {
                writeData(bleDevice, AclinkCmd.cmd_9(encStr, AclinkCmd.CMD_7_AesKey), 0x09);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * New devices only; writes cmd_SetName with type 8.
     */
    public void setName(BleDevice bleDevice, String deviceName, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.SetName;
        mCmdData = deviceName;
        mDevice = bleDevice;
        mAclinkControlCallback = aclinkControlCallback;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_SetName(deviceName), 8);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Records Action.UpgradeTime, the value onIndicateSuccess and readData handle for setting
     * time. On a live old-device connection it encrypts with whatever CMD_7_AesKey holds, without
     * a fresh cmd_7; after a new connection it sends cmd_7 first and readData sends cmd_set_time
     * on the 0x07 reply.
     */
    public void setTime(BleDevice bleDevice, String time, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.UpgradeTime;
        mAclinkControlCallback = aclinkControlCallback;
        mCmdData = time;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                writeData(bleDevice, AclinkCmd.cmd_set_time(time, AclinkCmd.CMD_7_AesKey), 5);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * New devices get type 12 directly; old devices get cmd_wifi (type 11, the same value as the
     * 0x0b readData uses) with the current CMD_7_AesKey, or after connecting through the cmd_7
     * exchange.
     */
    public void setWifi(BleDevice bleDevice, String wifi, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.SetWifi;
        mAclinkControlCallback = aclinkControlCallback;
        mCmdData = wifi;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_SetWifi(wifi), 12);
            } else {
                writeData(bleDevice, AclinkCmd.cmd_wifi(wifi, AclinkCmd.CMD_7_AesKey), 11);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * The wifi parameter carries the server address; new devices only, write type 11.
     */
    public void setUrl(BleDevice bleDevice, String wifi, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.SetServerUrl;
        mAclinkControlCallback = aclinkControlCallback;
        mCmdData = wifi;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_SetServerUrl(wifi), 11);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Old devices only; there is no payload, so mCmdData keeps the previous command's value, which
     * this action never reads.
     */
    public void getTime(BleDevice bleDevice, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.CURTIME;
        mAclinkControlCallback = aclinkControlCallback;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (!bleDevice.isNew()) {
                writeData(bleDevice, AclinkCmd.cmd_get_time(AclinkCmd.CMD_7_AesKey), 0x0e);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * New devices only; sends cmd_GetMsg with the given string, type 15.
     */
    public void getMsg(BleDevice bleDevice, String encStr, AclinkControlCallback aclinkControlCallback) {
        mAction = Action.GetMsg;
        mAclinkControlCallback = aclinkControlCallback;
        mCmdData = encStr;
        mDevice = bleDevice;
        if (BleManager.getInstance().isConnected(bleDevice)) {
            if (bleDevice.isNew()) {
                writeData(bleDevice, AclinkNewCmd.cmd_GetMsg(encStr), 15);
            }
        } else {
            failCount = 0;
            BleManager.getInstance().connect(bleDevice, mBleGattcallback);
        }
    }

    /**
     * Subscribes to the family's indication characteristic (ac02 or 8D96B002) in the same service
     * that writeData targets. The stored action is only sent from onIndicateSuccess, so on a fresh
     * connection replies already have a listener before the first write.
     */
    private void indicate(final BleDevice bleDevice) {

        String serviceUUID;
        String indicateUUID;
        if (bleDevice.isNew()) {
            serviceUUID = "0000ACAC-0000-1000-8000-00805f9b34fb";
            indicateUUID = "0000ac02-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
            indicateUUID = "8D96B002-0001-64C2-0001-9ACC4838521C";
        }

        BleManager.getInstance().indicate(
                bleDevice,
                serviceUUID,
                indicateUUID,
                new BleIndicateCallback() {

                    @Override
                    public void onIndicateSuccess() {
                        // Replays the command stored by the method that started the connection;
                        // old-device actions that need encryption send cmd_7 first and continue in
                        // readData. An action with no case here, or not valid for the device
                        // family, sends nothing.
                        switch (mAction) {
                            case Active:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_Active(mCmdData), 1);
                                } else {
                                    writeData(bleDevice, AclinkCmd.cmd_Active(), 1);
                                }
                                break;
                            case InitServerKey:
                                if (!bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkCmd.setServerKeyCmd(mCmdData), 2);
                                }
                                break;
                            case OpenDoor:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_opendoor(mCmdData), 2);
                                } else {
                                    writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                }
                                break;
                            case OpenDoorV2:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_opendoorV2(mCmdData), 3);
                                } else {
                                    writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                }
                                break;
                            case SetName:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_SetName(mCmdData), 8);
                                }
                                break;
                            case UpgradeTime:
                                if (!bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                }
                                break;
                            case SetWifi:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_SetWifi(mCmdData), 12);
                                } else {
                                    writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                }
                                break;
                            case SetServerUrl:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_SetServerUrl(mCmdData), 11);
                                }
                                break;
                            case CURTIME:
                                if (!bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkCmd.cmd_7(), 7);
                                }
                                break;
                            case GetMsg:
                                if (bleDevice.isNew()) {
                                    writeData(bleDevice, AclinkNewCmd.cmd_GetMsg(mCmdData), 15);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onCharacteristicChanged(byte[] data) {
                        PrintUtil.printArray("xxxxxcmd..", data);
                        if (bleDevice.isNew()) {
                            AclinkNewCmd.parseMsg(data, data1 -> {
                                if (data1 != null && data1.length > 0) {
                                    readData(bleDevice, data1);
                                }
                            });
                            Log.i("xxxcmd00", "newnewnewn");
                        } else {
                            AclinkCmd.parseMsg(data, data1 -> {
                                if (data1 != null && data1.length > 0) {
                                    readData(bleDevice, data1);
                                }
                            });
                            Log.i("xxxcmd1", "oldoldold");
                        }
                    }

                    @Override
                    public void onIndicateFailure(BleException exception) {
                        if (mAclinkControlCallback != null) {
                            mAclinkControlCallback.onConnectFail();
                        }
                        BleManager.getInstance().disconnect(bleDevice);
                    }
                }

        );
    }

    /**
     * Writes to the family's write characteristic (ac01 or 8D96B001), the sibling of the one
     * indicate subscribes to; the data arrives already split into rows.
     */
    private void writeData(BleDevice bleDevice, byte[][] data, int type) {

        String serviceUUID;
        String indicateUUID;
        if (bleDevice.isNew()) {
            serviceUUID = "0000ACAC-0000-1000-8000-00805f9b34fb";
            indicateUUID = "0000ac01-0000-1000-8000-00805f9b34fb";
        } else {
            serviceUUID = "8D96A006-0001-64C2-0001-9ACC4838521C";
            indicateUUID = "8D96B001-0001-64C2-0001-9ACC4838521C";
        }
        BleManager.getInstance().writeEntity(
                bleDevice,
                serviceUUID,
                indicateUUID,
                data,
                mBleWriteCallback.setType(type));

    }

    /**
     * For new devices every reply is only reported. For old devices every reply is reported, then
     * a 0x07 reply triggers the follow-up for mAction: mAction OpenDoor with mCmdData "abc" writes
     * cmd_8("abc", CMD_7_AesKey) with type 0x08. Active, InitServerKey and all other codes get no
     * follow-up.
     */
    public void readData(BleDevice bleDevice, byte[] data) {

        if (bleDevice.isNew()) {

            AclinkNewCmd.readCmd(data, (code, result, value) -> {
                if (mAclinkControlCallback != null) {
                    mAclinkControlCallback.aclinkControl(bleDevice, code, result, value);
                }
            });
        } else {
            AclinkCmd.readCmd(data, (code, result, value) -> {
                if (mAclinkControlCallback != null) {
                    mAclinkControlCallback.aclinkControl(bleDevice, code, result, value);
                }
                switch (code) {
                    case 0x07:
                        switch (mAction) {
                            case OpenDoor:
                                writeData(bleDevice, AclinkCmd.cmd_8(mCmdData, AclinkCmd.CMD_7_AesKey), 0x08);
                                break;
                            case OpenDoorV2:
                                writeData(bleDevice, AclinkCmd.cmd_9(mCmdData, AclinkCmd.CMD_7_AesKey), 0x09);
                                break;
                            case SetWifi:
                                writeData(bleDevice, AclinkCmd.cmd_wifi(mCmdData, AclinkCmd.CMD_7_AesKey), 0x0b);
                                break;
                            case UpgradeTime:
                                writeData(bleDevice, AclinkCmd.cmd_set_time(mCmdData, AclinkCmd.CMD_7_AesKey), 0x05);
                                break;
                            case CURTIME:
                                writeData(bleDevice, AclinkCmd.cmd_get_time(AclinkCmd.CMD_7_AesKey), 0x0e);
                                break;
                        }
                        break;
                }
            });
        }

    }

    public interface ScanCallback {
        void scanStart();

        void scanResult(BleDevice bleDevice);

        void scanStop();
    }

    public interface BluetoothStatusCallback {
        void isBleDone(boolean ble, boolean bluetooth, boolean locaiton);
    }

    /**
     * Used for every connect started by the command methods; its results drive indicate and the
     * caller's callback.
     */
    BleGattCallback mBleGattcallback = new BleGattCallback() {
        @Override
        public void onStartConnect() {
        }

        @Override
        public void onConnectFail(BleException exception) {
            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectFail();
            }
        }

        @Override
        public void onConnectSuccess(final BleDevice bleDevice, BluetoothGatt gatt, int status) {
            // indicate runs once for each service matching either family's UUID; the caller's
            // onConnectSuccess is called right after starting indicate, not after the command is
            // written.
            failCount = 0;
            for (BluetoothGattService bluetoothGattService : gatt.getServices()) {
                if (bluetoothGattService.getUuid().toString().equalsIgnoreCase("0000ACAC-0000-1000-8000-00805f9b34fb") ||
                        bluetoothGattService.getUuid().toString().equalsIgnoreCase("8D96A006-0001-64C2-0001-9ACC4838521C")) {
                    indicate(bleDevice);
                }
            }

            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onConnectSuccess(bleDevice, status);
            }
        }

        @Override
        public void onDisConnected(boolean isActiveDisConnected, final BleDevice bleDevice, BluetoothGatt gatt, final int status) {
            // The static cmd_7 keys are tied to one connection; clearing them makes openDoor and
            // openDoorV2 start with cmd_7 on the next connection.
            AclinkCmd.CMD_7_PubKey = null;
            AclinkCmd.CMD_7_PriKey = null;
            AclinkCmd.CMD_7_AesKey = null;

            if (mAclinkControlCallback != null) {
                mAclinkControlCallback.onDisConnected(isActiveDisConnected, bleDevice, status);
            }
        }
    };
}
