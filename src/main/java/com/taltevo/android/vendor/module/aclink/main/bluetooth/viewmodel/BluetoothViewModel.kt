/*
 * Turns the signed-in user's Bluetooth door keys into a list of nearby locks they can open, using
 * a chain of LiveData transformations. A refresh() call sets reloadTrigger, which fetches keys
 * from BluetoothDataRepository. The keys then start a BLE scan through AclinkController, whose
 * callbacks collect devices in the shared lists mLockDevices and mDevices. When the scan stops,
 * each device is paired with a matching key and the result is published as a Resource, from which
 * getLockDevices() and getStatus() derive their values. Nothing is fetched until refresh() is
 * first called.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.ListAesUserKeyRestResponse
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.bluetooth.BluetoothDataRepository
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase

import org.apache.commons.collections4.CollectionUtils

class BluetoothViewModel(application: Application) : AndroidViewModel(application) {

    //通知刷新
    private val reloadTrigger = MutableLiveData<Boolean>()

    //获取AesUserKey响应值
    private val _resp : LiveData<Resource<RestResponseBase>>
    //AesUserKey数据变化观察者
    private val _networkDataSource : LiveData<List<AesUserKeyDTO>>
    //保存lockDevices
    private val _lockDevice : LiveData<ArrayList<LockDevice>>
    //保存全局状态
    private val mStatusLiveData : LiveData<Status>

    //dataSource，用于本地过滤所得远程Key
    private val _scanDataSource : LiveData<Resource<ArrayList<LockDevice>>>

    /**
     * Every Aclink device seen during the current scan, added by bleScanResult and cleared at
     * scanStart.
     */
    private val mLockDevices = ArrayList<LockDevice>()
    /**
     * Devices from mLockDevices that received a key in scanStop; this list object itself is
     * published as the success data.
     */
    private val mDevices = ArrayList<LockDevice>()

    init {
        //远程数据源获取蓝牙开门的已授权设备Key列表
        _resp = Transformations.switchMap(reloadTrigger) {
            // The trigger's Boolean is not read; each new trigger value replaces the previous
            // request's LiveData.
            BluetoothDataRepository.listAesUserKeyByUser(application)
        }

        //远程数据源Key数据观察者
        _networkDataSource = Transformations.switchMap(_resp) {
            // Starts as an empty list, so downstream gets a value even when the response failed or
            // held no keys.
            val data = MutableLiveData<List<AesUserKeyDTO>>(emptyList())
            if (it != null && it.status == Status.SUCCESS && it.data != null && it.data is ListAesUserKeyRestResponse
                    && it.data.response != null) {
                val aesUserKeys = it.data.response.aesUserKeys
                if (aesUserKeys != null && aesUserKeys.isNotEmpty()) {
                    //macCopy暂时用来存储设备驱动类型
                    aesUserKeys.filter {
                        // Only permanent keys with both hardwareId and secret get the response's
                        // driver type written into macCopy, defaulting to ZUOLIN when the response
                        // has none; the whole unfiltered list is still emitted below.
                        it.keyType != null  && it.keyType == DoorAuthType.FOREVER.code
                    }.filter {
                        !Utils.isNullString(it.hardwareId) && !Utils.isNullString(it.secret)
                    }.forEach { dto ->
                        dto.macCopy = it.data.response.driver ?: DoorAccessDriverType.ZUOLIN.code
                    }
                    data.value = aesUserKeys
                }
            }
            data
        }

        //过滤远程得到的Key
        _scanDataSource = Transformations.switchMap(_networkDataSource) { aesUserKeys ->
            val data = MutableLiveData<Resource<ArrayList<LockDevice>>>()
            // With no keys there is no scan: an ERROR resource carrying the empty-key hint is
            // emitted at once.
            if (aesUserKeys.isNullOrEmpty()) {
                data.value = Resource(Status.ERROR, data = null, message = application.getString(R.string.aclink_bluetooth_empty_hint))
            } else {
                // In this branch data has no value until scanStop, so status and lock devices do
                // not update while scanning.
                AclinkController.instance().scan(object : AclinkController.ScanCallback {
                    override fun scanStart() {
                        // Clearing at start keeps results from an earlier scan out of this one.
                        mLockDevices.clear()
                        mDevices.clear()
                    }

                    override fun scanResult(device: BleDevice?) {
                        // Only devices that AclinkUtil accepts are recorded.
                        if (device != null && AclinkUtil.isAclink(device)) {
                            bleScanResult(bleDevice = device, keys = aesUserKeys)
                        }
                    }

                    override fun scanStop() {
                        // No Aclink device was seen nearby, so this gives SUCCESS with no data and
                        // the nearby-empty tip.
                        if (org.apache.commons.collections4.CollectionUtils.isEmpty(mLockDevices)) {
                            data.value = Resource(Status.SUCCESS, null, application.getString(R.string.aclink_bluetooth_nearby_empty_tips))
                            return
                        }
                        mLockDevices.forEach { lockDevice ->
                            aesUserKeys.filter {
                                !Utils.isNullString(it.hardwareId);
                            }.filter {
                                // A device takes the first key whose hardwareId equals its address
                                // ignoring case and that has a secret, and only if bleScanResult
                                // gave it type 5; e.g. address "AA:BB" matches hardwareId "aa:bb",
                                // while a type 6 device never matches.
                                !Utils.isNullString(lockDevice.deviceAddress) && it.hardwareId.equals(lockDevice.deviceAddress, true)
                                        && !Utils.isNullString(it.secret) && lockDevice.deviceType.toInt() == 0x05
                            }.firstOrNull()?.let { aesUserKey ->
                                //设备别名显示为 远程获得的门禁Key中的门禁组名
                                lockDevice.displayName = aesUserKey.doorName ?: ""
                                lockDevice.doorId = aesUserKey.doorId ?: 0
                                lockDevice.authId = aesUserKey.authId ?: 0
                                lockDevice.keyId = aesUserKey.id  ?: 0
                                lockDevice.keyType = aesUserKey.keyType ?: 0
                                lockDevice.deviceKey = aesUserKey.secret ?: ""
                                // Keys whose macCopy is null fall back to the ZUOLIN driver.
                                lockDevice.driverType = aesUserKey.macCopy ?: DoorAccessDriverType.ZUOLIN.code
                                lockDevice.ownerName = aesUserKey.ownerName ?: ""

                                // A null key type or any type other than LINGLING_VISITOR gives
                                // type 2; only visitor keys give 3.
                                if (aesUserKey.keyType == null || aesUserKey.keyType != DoorAuthType.LINGLING_VISITOR.code ) {
                                    lockDevice.deviceType = 2
                                } else {
                                    lockDevice.deviceType = 3
                                }
                                // A missing create or expire time becomes the current time.
                                lockDevice.startTimeMills = aesUserKey.createTimeMs ?: System.currentTimeMillis()
                                lockDevice.endTimeMills = aesUserKey.expireTimeMs ?: System.currentTimeMillis()
                                mDevices.add(lockDevice)
                            }
                        }
                        if (org.apache.commons.collections4.CollectionUtils.isEmpty(mLockDevices)) {
                            data.value = Resource(Status.SUCCESS, null, application.getString(R.string.aclink_bluetooth_nearby_empty_tips))
                            return
                        }
                        // Devices without a matching key are left out of mDevices, so a SUCCESS
                        // result can carry an empty list.
                        data.value = Resource(Status.SUCCESS, mDevices, "")
                    }
                })
            }
            data
        }

        //对滤过得到的Key进行保存,并通知UI
        _lockDevice = Transformations.switchMap(_scanDataSource) {
            // Starts at null and stays null for ERROR; SUCCESS passes its data through, which is
            // null when no device was nearby.
            val data = MutableLiveData<ArrayList<LockDevice>>(null)
            if (it != null && it.status == Status.SUCCESS) {
                data.value = it.data
            }
            data
        }

        //全局状态
        mStatusLiveData = Transformations.map(_scanDataSource) {
            // Status follows each resource from the scan step: ERROR for no keys, SUCCESS once a
            // scan stops.
            it.status
        }
    }

    fun getLockDevices(): LiveData<ArrayList<LockDevice>> {
        return _lockDevice;
    }

    fun refresh(forceRefresh: Boolean = false) {
        // setValue needs the main thread; any assignment, even a repeat of the same value,
        // restarts the whole chain.
        reloadTrigger.value = forceRefresh
    }

    fun getStatus(): LiveData<Status> {
        return mStatusLiveData
    }

    private fun bleScanResult(bleDevice: BleDevice, keys: List<AesUserKeyDTO>) {
        val lockDevice = LockDevice()
        // A null name, mac or version becomes an empty string.
        lockDevice.btName = bleDevice.name ?: ""
        lockDevice.deviceAddress = bleDevice.mac ?: ""
        lockDevice.lockVersion = bleDevice.version ?: ""
        lockDevice.deviceRssi = bleDevice.rssi
        lockDevice.bleDevice = bleDevice
        if (CollectionUtils.isNotEmpty(keys) && !Utils.isNullString(bleDevice.mac)) {
            keys.filter {
                // If several keys share this address, the last one's doorName wins; scanStop later
                // overwrites it for matched devices.
                !Utils.isNullString(it.hardwareId) && it.hardwareId.equals(bleDevice.mac, true)
            }.forEach {
                lockDevice.displayName = it.doorName
            }
        }
        // A name containing "aclink" in any case gives type 6 and everything else gives 5; only
        // type 5 devices can be matched to a key in scanStop.
        if (!Utils.isNullString(bleDevice.name) && bleDevice.name.contains("aclink", true)) {
            lockDevice.deviceType = 6
        } else {
            lockDevice.deviceType = 5
        }
        // Repeat sightings are dropped according to LockDevice's equality check.
        if (!mLockDevices.contains(lockDevice)) {
            mLockDevices.add(lockDevice)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Destroys the shared AclinkController instance when the model's owner is gone.
        AclinkController.instance().destroy()
    }

}
