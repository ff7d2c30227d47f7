/*
 * Drives a door-unlock screen by checking Bluetooth readiness and sending open-door commands
 * through AclinkController, then turning the controller's callbacks into LiveData values. Calling
 * refresh pushes a flag into reloadTrigger, and switchMap swaps in a fresh status LiveData for
 * checkBluetoothStatus. openDoor picks the v1 or v2 command by driver type and passes this view
 * model as the callback. That makes aclinkControl and the connection callbacks the places where
 * openDoorStatus gets its result codes. Clearing the view model destroys the controller instance.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.android.vendor.module.aclink.main.bluetooth.model.OpenDoorResult
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.ble.data.BleDevice
import timber.log.Timber

class OpenDoorViewModel(application: Application) : AndroidViewModel(application),
    AclinkController.AclinkControlCallback {

    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Each trigger value builds a new LiveData that starts at 0, and only true runs the check, so
     * refresh(false) leaves observers at 0.
     */
    private val _checkBluetoothStatus = Transformations.switchMap(reloadTrigger) {
        val checkBluetoothStatus = MutableLiveData(0)
        if (it)
            AclinkController.instance()
                .checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                    override fun isBleDone(
                        isBleVersion: Boolean,
                        isBleEnable: Boolean,
                        isLocationGranted: Boolean
                    ) {
                        // The checks run in this order, so the first failure wins: with BLE
                        // supported, location denied and Bluetooth off, the value is -2, not -3; 1
                        // means all three passed.
                        if (!isBleVersion)
                            checkBluetoothStatus.value = -1
                        else if (!isLocationGranted)
                            checkBluetoothStatus.value = -2
                        else if (!isBleEnable)
                            checkBluetoothStatus.value = -3
                        else checkBluetoothStatus.value = 1
                    }
                })
        checkBluetoothStatus
    }
    val checkBluetoothStatus: LiveData<Int>
        get() = _checkBluetoothStatus

    private val _openDoorStatus = MutableLiveData<Byte>()
    /**
     * Typed as MutableLiveData, so holders of the view model can also set it; the values are
     * OpenDoorResult codes.
     */
    val openDoorStatus: MutableLiveData<Byte>
        get() = _openDoorStatus

    fun refresh(needCheckBluetooth: Boolean = false) {
        reloadTrigger.value = needCheckBluetooth
    }


    fun openDoor(lockDevice: LockDevice) {
        // Device types 6 and 8 cannot be opened over bluetooth
        if (lockDevice.deviceType == 6 || lockDevice.deviceType == 8) {
            openDoorStatus.value = OpenDoorResult.INACTIVATED.code
            return
        }
        Timber.i("${lockDevice.deviceAddress}....")

        // A null driver type falls back to the v1 command, and matching ignores case; any other
        // driver type sends nothing and posts no status.
        if (lockDevice.driverType == null || lockDevice.driverType.equals(
                DoorAccessDriverType.ZUOLIN.code,
                true
            )
        ) {
            AclinkController.instance()
                .openDoor(lockDevice.bleDevice, lockDevice.deviceKey, this)
        } else if (lockDevice.driverType.equals(DoorAccessDriverType.ZUOLIN_V2.code, true)) {
            AclinkController.instance()
                .openDoorV2(lockDevice.bleDevice, lockDevice.deviceKey, this)
        }
    }

    override fun aclinkControl(
        device: BleDevice?,
        cmdType: Byte,
        errorCode: Int,
        errorMsg: String?
    ) {
        // UNSUPPORT is the default result unless a known command and code below override it; only
        // the final result is posted.
        var result = OpenDoorResult.UNSUPPORT.code
        // For example, cmdType 9 with errorCode 1024 gives ERROR_USERKEY_INVALID, while cmdType 2
        // with errorCode 0 stays UNSUPPORT; codes not listed for 8 or 9 also stay UNSUPPORT.
        if (cmdType == 2.toByte() || cmdType == 3.toByte())
            if (errorCode == 1) {
                result = OpenDoorResult.SUCCESS.code
            }
        if (cmdType == 8.toByte() || cmdType == 9.toByte())
            when (errorCode) {
                0 -> result =
                    OpenDoorResult.SUCCESS2.code
                261 ->
                    result = OpenDoorResult.ERROR_CMD_INVALID_EXPIREDTIME.code
                1024 ->
                    result = OpenDoorResult.ERROR_USERKEY_INVALID.code
                1025 ->
                    result = OpenDoorResult.ERROR_USERKEY_INVALID_TYPE.code
                1026 ->
                    result = OpenDoorResult.ERROR_USERKEY_INVALID_KID.code
                1027 ->
                    result = OpenDoorResult.ERROR_USERKEY_INVALID_CHECKSUM.code
            }
        openDoorStatus.value = result
    }

    /**
     * A successful connection posts nothing; the door result arrives later through aclinkControl.
     */
    override fun onConnectSuccess(device: BleDevice?, errorCode: Int) {

    }

    override fun onConnectFail() {
        openDoorStatus.value = OpenDoorResult.BLUETOOTH_CONNECT_FAIL.code
    }

    /**
     * Posted for every disconnect, whether or not isActiveDisconnected is set, and it replaces any
     * earlier result.
     */
    override fun onDisConnected(isActiveDisconnected: Boolean, device: BleDevice?, status: Int) {
        openDoorStatus.value = OpenDoorResult.BLUETOOTH_DISCONNECTED.code
    }

    override fun onCleared() {
        // Releases the controller obtained from instance() when this view model goes away.
        AclinkController.instance().destroy()
    }
}
