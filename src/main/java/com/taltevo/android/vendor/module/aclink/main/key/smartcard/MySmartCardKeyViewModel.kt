/*
 * Loads a user's smart-card door keys one page at a time and marks the keys whose devices are
 * found nearby over Bluetooth. Setting a page anchor starts a repository request. Its response
 * becomes models grouped as "top" or "other". A BLE scan then runs, and when it stops, models
 * whose hardware ID matches a scanned MAC are regrouped as "top_near" or "near" before the list is
 * published. A separate trigger checks Bluetooth and location state and publishes a numeric code.
 * The shared controller is destroyed when the view model is cleared.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.KeyDataRepository
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.ble.data.BleDevice
import org.apache.commons.collections4.CollectionUtils

class MySmartCardKeyViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Drives the whole key chain; a null value stands for the first page.
     */
    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()
    fun getPageAnchor(): Long? {
        return _pageAnchor.value
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }

    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    /**
     * Each new anchor replaces the previous repository source, so only the latest request's result
     * reaches observers.
     */
    private val _resp = Transformations.switchMap(_pageAnchor) { pageAnchor ->
        KeyDataRepository.listAesUserKeyByUser(application, pageAnchor)
    }

    private val _networkKeys = Transformations.switchMap(_resp) {

        val response = MutableLiveData<ArrayList<AclinkModel>>()
        // If the data is not a ListUserAuthRestResponse or its response is null, this LiveData
        // never gets a value, so getKeys emits nothing for that result.
        val restResponse = it.data
        if (restResponse is ListUserAuthRestResponse) {
            if (restResponse.response != null) {
                // Kept so the caller can pass it back through setPageAnchor to load the next page;
                // assigning value requires the main thread.
                _nextPageAnchor.value = restResponse.response.nextPageAnchor
                val models = ArrayList<AclinkModel>()
                //只在第一页加入置顶门禁
                if (_pageAnchor.value == null) {
                    if (restResponse.response.topAuths != null && restResponse.response.topAuths.isNotEmpty()) {
                        restResponse.response.topAuths.forEach {
                            val model = AclinkModel()
                            it.groupName = "top"
                            model.dto = it
                            models.add(model)
                        }
                    }
                }
                if (restResponse.response.auths != null && restResponse.response.auths.isNotEmpty()) {
                    restResponse.response.auths.forEach {
                        val model = AclinkModel()
                        it.groupName = "other"
                        model.dto = it
                        models.add(model)
                    }
                }
                response.value = models
            }
        }
        response
    }

    /**
     * Status is mapped straight from the raw result, so loading and error states still reach
     * observers when no key list is built.
     */
    private val _keyStatus = Transformations.map(_resp) { it.status }
    private val _keys = Transformations.switchMap(_networkKeys) { models ->
        val response = MutableLiveData<ArrayList<AclinkModel>>()
        val bleDevices = ArrayList<BleDevice>()
        // One scan runs for each emitted list, and only devices accepted by AclinkUtil.isAclink
        // are collected.
        AclinkController.instance().scan(object : AclinkController.ScanCallback {
            override fun scanStart() {

            }

            override fun scanResult(bleDevice: BleDevice?) {
                bleDevice?.let { device ->
                    if (AclinkUtil.isAclink(device)) {
                        bleDevices.add(device)
                    }
                }
            }

            override fun scanStop() {
                var isExist = false //扫描到的蓝牙门禁 是否在列表中
                if (CollectionUtils.isNotEmpty(models) && CollectionUtils.isNotEmpty(bleDevices)) {
                    models.forEach { model ->
                        bleDevices.forEach { device ->
                            if (device.mac == model.dto.hardwareId) {
                                isExist = true
                                if (model.dto.groupName == "top") {
                                    model.dto.groupName = "top_near"
                                } else {
                                    model.dto.groupName = "near"
                                }
                                model.bleDevice = device
                            }
                        }
                    }
                    // The hint is shown only when both lists are non-empty but nothing matched; an
                    // empty scan shows no hint.
                    if (!isExist) {
                        ToastManager.show(application, R.string.aclink_search_nearby_empty_hint)
                    }
                }
                // The list is published once the scan stops, whether or not anything matched; the
                // models were changed in place.
                response.value = models
            }
        })
        response
    }

    fun getKeyStatus(): LiveData<Status> {
        return _keyStatus
    }

    fun getKeys(): LiveData<ArrayList<AclinkModel>> {
        return _keys
    }

    private val reloadTrigger = MutableLiveData<Boolean>()
    private val _checkBluetoothStatus = Transformations.switchMap(reloadTrigger) { triggerValue ->
        val response = MutableLiveData<Int>()
        // With false, the returned LiveData never gets a value, so refresh() with its default
        // argument produces no status.
        if (triggerValue) {
            AclinkController.instance().checkBluetoothStatus(application, object : AclinkController.BluetoothStatusCallback {
                override fun isBleDone(isBluetoothOpen: Boolean, isLocationOpen: Boolean, isLocationAllGranted: Boolean) {
                    // The checks go in priority order: Bluetooth off gives -1, location off gives
                    // -2, incomplete permission gives -3, and otherwise the result is 1. For
                    // example, Bluetooth on with location off yields -2 whatever the permissions
                    // are.
                    when {
                        !isBluetoothOpen -> {
                            response.value = -1
                        }
                        !isLocationOpen -> {
                            response.value = -2
                        }
                        !isLocationAllGranted -> {
                            response.value = -3
                        }
                        else -> {
                            response.value = 1
                        }
                    }
                }

            })
        }
        response
    }

    val checkBluetoothStatus: LiveData<Int> = _checkBluetoothStatus

    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the controller instance that both the scan and the status check above obtain
        // through instance().
        AclinkController.instance().destroy()
    }


}
