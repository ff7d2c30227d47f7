/*
 * Loads door keys from the server and matches them against nearby Bluetooth devices, handing each
 * result back as a new MutableLiveData. getAclinkModels requests one page of keys and wraps each
 * key DTO in an AclinkModel tagged by its source, and its AclinkKey carries the server error code.
 * getBleDevices takes such an AclinkKey and passes it straight through unless errCode is 200.
 * Otherwise it checks Bluetooth status, scans, and attaches scanned devices to the models whose
 * hardware id matches. Both methods return before their callbacks run, so the LiveData stays empty
 * until the request or the scan finishes.
 */
package com.taltevo.android.vendor.module.aclink.main.common.repository

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.utils.manager.ToastManager
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkUtil
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.ble.data.BleDevice
import com.taltevo.rest.RestResponseBase
import org.apache.commons.collections4.CollectionUtils

object DataRepository {
    fun getBleDevices(context: Context, aclinkKey: AclinkKey): MutableLiveData<AclinkKey?> {
        val data = MutableLiveData<AclinkKey?>()
        // Any non-200 key, including one built by the error path of getAclinkModels, is posted
        // unchanged without scanning.
        if (aclinkKey.errCode != 200) {
            data.setValue(aclinkKey)
            return data
        }

        // Filled by scanResult and read only once scanStop fires, so matching sees the whole scan.
        val bleDevices: MutableList<BleDevice> = ArrayList()
        AclinkController.instance()
            .checkBluetoothStatus(context, object : AclinkController.BluetoothStatusCallback {
                override fun isBleDone(
                    isBleVersion: Boolean,
                    isLocationGranted: Boolean,
                    isBleEnable: Boolean
                ) {
                    // The scan starts once the status check reports back, whatever its three flags
                    // say.
                    AclinkController.instance().scan(object : AclinkController.ScanCallback {

                        override fun scanResult(device: BleDevice) {
                            if (AclinkUtil.isAclink(device)) {
                                bleDevices.add(device)
                            }
                        }

                        override fun scanStart() {

                        }

                        override fun scanStop() {
                            if (CollectionUtils.isNotEmpty(aclinkKey.aclinkModels)) {
                                if (CollectionUtils.isNotEmpty(bleDevices)) {
                                    var isContain = false
                                    for (model in aclinkKey.aclinkModels) {

                                        for (device in bleDevices) {
                                            // Models are matched by comparing the device MAC with
                                            // hardwareId. A match turns itemType 1 into 4 and any
                                            // other type, such as 3, into 2, and stores the device
                                            // on the model.
                                            if (device.mac == model.dto.hardwareId) {
                                                if (model.itemType == 1) {
                                                    model.itemType = 4
                                                } else {
                                                    model.itemType = 2
                                                }
                                                model.bleDevice = device
                                                isContain = true
                                            }
                                        }
                                    }
                                    // The toast shows only when devices were found but none
                                    // matched any model; an empty scan shows nothing.
                                    if (!isContain)
                                        ToastManager.show(
                                            context,
                                            TaltevoApp.getApplication().getString(R.string.aclink_search_nearby_empty_hint)
                                        )
                                }
                                // Sorting runs whenever models exist, even when no devices were
                                // found, before the key is posted.
                                aclinkKey.aclinkModels.sort()
                            }
                            data.setValue(aclinkKey)
                        }

                    })
                }
            })

        return data
    }


    fun getAclinkModels(context: Context, pageAnchor: Long?): MutableLiveData<AclinkKey?> {
        val data = MutableLiveData<AclinkKey?>()
        val command = ListAesUserKeyByUserCommand()
        // Pages hold 10 entries; a null anchor asks for the first page.
        command.pageSize = 10
        if (pageAnchor != null) command.pageAnchor = pageAnchor
        val request =
            ListAesUserKeyByUserRequest(context, command)
        request.id = 1
        request.setRestCallback(object : RestCallback {
            override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase): Boolean {
                val responses = (response as ListUserAuthRestResponse).response
                val aclinkKey = AclinkKey()
                aclinkKey.errCode = response.errorCode
                aclinkKey.nextPageAnchor = responses.nextPageAnchor
                val menkeys = responses.topAuths
                // Top-level keys from topAuths are added only on the first page and tagged
                // itemType 1; later pages add only auths.
                if (pageAnchor == null && CollectionUtils.isNotEmpty(menkeys)) {
                    for (keyDTO in menkeys) {
                        val model = AclinkModel()
                        model.dto = keyDTO
                        model.itemType = 1
                        aclinkKey.aclinkModels.add(model)
                    }
                    aclinkKey.aclinkModels.sort()
                    aclinkKey.doorAuthLiteDTOs.addAll(menkeys)
                }

                val childkeys = responses.auths
                if (CollectionUtils.isNotEmpty(childkeys)) {
                    for (keyDTO in childkeys) {
                        val model = AclinkModel()
                        model.dto = keyDTO
                        // Child keys are tagged 3, the type that getBleDevices turns into 2 when a
                        // device matches.
                        model.itemType = 3
                        aclinkKey.aclinkModels.add(model)
                    }
                    aclinkKey.aclinkModels.sort()
                    aclinkKey.doorAuthLiteDTOs.addAll(childkeys)
                }
                data.value = aclinkKey
                return false
            }

            override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
                // On failure the posted AclinkKey carries only errCode and no models.
                val aclinkKey = AclinkKey()
                aclinkKey.errCode = errCode
                data.value = aclinkKey
                return false
            }

            override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {

            }
        })
        // Queues the call; data is set later by onRestComplete or onRestError.
        RestRequestManager.addRequest(request.call(), this)
        return data
    }
}
