/*
 * Records a phone Bluetooth door-open event as an access log. The log is uploaded right away when
 * the network is connected and stored in a local cache otherwise. Both public syncLog overloads
 * build an AclinkLogItem from a device or door authorization plus the cached user, then hand it to
 * the private syncLog, which picks upload or cache. syncLogFromDb later sends all cached items in
 * one batch and keeps that request in cacheUploadRequest, so onRestComplete can recognize it and
 * empty the cache.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.cache

import android.content.Context

import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.CreateAclinkLogRequest
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.AclinklogCache
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice
import com.taltevo.android.volley.vendor.RestCallback
import com.taltevo.android.volley.vendor.RestRequestBase
import com.taltevo.android.volley.vendor.impl.RestRequestManager
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.aclink.AclinkLogCreateCommand
import com.taltevo.rest.aclink.AclinkLogItem

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import timber.log.Timber

@Suppress("DEPRECATION")
class SyncLogHelper(val context: Context) : RestCallback {

    @Volatile
    private var cacheUploadRequest: RestRequestBase? = null

    /**
     * A null device or a missing user id returns silently, so nothing is uploaded or cached.
     */
    fun syncLog(lockDevice: LockDevice?) {
        if (lockDevice == null) {
            return
        }
        val userInfo = UserCacheSupport.get(context)
        if (userInfo == null || userInfo.id == null) {
            return
        }

        var item = AclinkLogItem()
        item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
        item.logTime = System.currentTimeMillis()
        item.doorId = lockDevice.doorId
        item.namespaceId = TaltevoApp.getBaseConfig().namespace
        item.remark = ""
        item.authId = lockDevice.authId
        item.userId = userInfo.id
        item.keyId = lockDevice.keyId
        syncLog(item)
    }

    /**
     * Builds the same item as the LockDevice overload, but authId comes from the DTO's id and
     * keyId is left unset.
     */
    fun syncLog(doorAuthLiteDTO: DoorAuthLiteDTO?) {
        if (doorAuthLiteDTO == null) {
            return
        }
        val userInfo = UserCacheSupport.get(context)
        if (userInfo == null || userInfo.id == null) {
            return
        }

        var item = AclinkLogItem()
        item.eventType = AclinkLogEventType.PHONE_BLE_OPEN.code
        item.logTime = System.currentTimeMillis()
        item.doorId = doorAuthLiteDTO.doorId
        item.namespaceId = TaltevoApp.getBaseConfig().namespace
        item.remark = ""
        item.authId = doorAuthLiteDTO.id
        item.userId = userInfo.id
        syncLog(item)
    }

    /**
     * Connectivity is read once at call time, and the live request is never stored in
     * cacheUploadRequest.
     */
    private fun syncLog(item: AclinkLogItem) {
        if (TaltevoApp.getNetHelper().isConnected) {
            var command = AclinkLogCreateCommand()
            command.items = listOf(item)
            val request = CreateAclinkLogRequest(context, command)
            request.setRestCallback(this)
            RestRequestManager.addRequest(request.call(), this)
        } else {
            // Offline: keep the log locally until it can be uploaded
            syncLog2Db(item)
        }
    }

    fun syncLogFromDb() {
        if (TaltevoApp.getNetHelper().isConnected) {
            // Nothing happens when offline; the cache query runs on the IO dispatcher.
            MainScope().launch(Dispatchers.IO) {
                val result = AclinklogCache.query(context)
                if (null != result && result.isNotEmpty()) {
                    Timber.i(result.toString())
                    var command = AclinkLogCreateCommand()
                    command.items = result
                    val request = CreateAclinkLogRequest(context, command)
                    request.setRestCallback(this@SyncLogHelper)
                    // Set before the request is queued so its completion can be matched by
                    // identity in onRestComplete.
                    cacheUploadRequest = request
                    RestRequestManager.addRequest(request.call(), this)
                }
            }
        }
    }

    private fun syncLog2Db(item: AclinkLogItem) {
        MainScope().launch(Dispatchers.IO) {
            AclinklogCache.insert(context, item)
        }
    }

    override fun onRestStateChanged(request: RestRequestBase?, state: RestRequestBase.RestState?) {
    }

    override fun onRestComplete(request: RestRequestBase?, response: RestResponseBase?): Boolean {
        // Both the single live upload and the cached batch complete here. Only the cached batch
        // clears the cache.
        if (null != request) {
            // Reference comparison, so a live single-item upload never matches and never clears
            // the cache.
            if (request === cacheUploadRequest) {
                cacheUploadRequest = null
                // Upload succeeded, so the locally cached logs are cleared
                MainScope().launch(Dispatchers.IO){
                    // deleteAll removes every cached row, not just the rows that were in the
                    // uploaded batch.
                    AclinklogCache.deleteAll(context)
                }
            }
            // True for any non-null request and false only for a null one.
            return true
        }
        return false
    }

    /**
     * On error, cacheUploadRequest stays set and the cache is untouched, so the items remain for
     * the next syncLogFromDb.
     */
    override fun onRestError(request: RestRequestBase?, errCode: Int, errDesc: String?): Boolean {
        return false
    }
}
