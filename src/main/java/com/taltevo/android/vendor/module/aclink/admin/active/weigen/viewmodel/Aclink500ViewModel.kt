/*
 * Runs three Weigen flows for a door-access admin screen: activating a door, checking a device by
 * serial number, and fetching an activation notice URL. Each flow follows the same path. A public
 * method writes a MutableLiveData trigger, `switchMap` turns that value into a repository call,
 * and a second `switchMap` or `map` reduces the response to a simple value. The owner id and type
 * are resolved once in `init` and then stamped onto every activation command. The repository calls
 * only run while something observes the derived LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRestResponse
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenResponse
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRestResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository.Aclink500DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.StringRestResponse
import com.tencent.mmkv.MMKV

class Aclink500ViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts on the enterprise owner. `init` replaces it only when the stored type maps to
     * ENTERPRISE or COMMUNITY.
     */
    private var mOwnerId: Long? = WorkbenchHelper.getOrgId()
    private var mOwnerType: Byte? = AclinkValueOwnerType.ENTERPRISE.code

    init {
        // The stored owner type decides whether doors are activated for the enterprise or the community
        val type: AclinkValueOwnerType? =
                MMKV.mmkvWithID("aclink")
                    .decodeInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt())
                    .toByte()
                    .let {
                        AclinkValueOwnerType.fromCode(it)
                    }
        // When the key is missing, the enterprise code is the decode default, so the enterprise
        // branch runs. A stored code that `fromCode` cannot map lands in the empty `else`, which
        // keeps the defaults above.
        when (type) {
            AclinkValueOwnerType.ENTERPRISE -> {
                mOwnerId = WorkbenchHelper.getOrgId()
                mOwnerType = AclinkValueOwnerType.ENTERPRISE.code
            }
            AclinkValueOwnerType.COMMUNITY -> {
                mOwnerId = CommunityHelper.getCommunityId()
                mOwnerType = AclinkValueOwnerType.COMMUNITY.code
            }
            else -> {
            }
        }
    }

    private val _cmd = MutableLiveData<DoorAccessActivingV2Command>()

    /**
     * Each new command starts a fresh activation call. `switchMap` stops listening to the previous
     * call's LiveData.
     */
    private val _resp = Transformations.switchMap(_cmd) { Aclink500DataRepository.activeWeigen(application, it) }
    val resp = _resp

    /**
     * Emits false unless the status is SUCCESS and the string response equals exactly "success".
     * For example, "fail", a null response or an error status all stay false.
     */
    val result = Transformations.switchMap(_resp) {
        val data = MutableLiveData(false)
        it?.data?.let { baseResponse ->
            if (it.status == Status.SUCCESS) {
                if (baseResponse is StringRestResponse) {
                    baseResponse.response?.let { response ->
                        data.value = (response == "success")
                    }
                }
            }
        }

        data
    }

    /**
     * Exposes the load state of the activation call so the screen can react before `result`
     * settles.
     */
    val status = Transformations.map(_resp) {
        it.status
    }
    private val _checkCmd = MutableLiveData<BaseWeigenCommand>()
    /**
     * One command instance is reused across checks. `checkWeigen` overwrites its fields in place,
     * so `getSn` and `getDoorNo` report the last check requested.
     */
    private val cmd = BaseWeigenCommand()
    private val _checkResponse = Transformations.switchMap(_checkCmd) { Aclink500DataRepository.checkWeigen(application, it) }
    val checkResponse = _checkResponse
    /**
     * Yields the first door of a successful check. It yields null for an error status, an
     * unexpected response type, a null door list or an empty one.
     */
    val checkResult = Transformations.switchMap(_checkResponse) {
        val data = MutableLiveData<DoorAccessDTO>(null)
        it?.data?.let { baseResponse ->
            if (it.status == Status.SUCCESS) {
                if (baseResponse is CheckWeigenRestResponse) {
                    baseResponse.response?.let { response ->
                        if (response is CheckWeigenDeviceResponse) {
                            response.doors?.let { doors ->
                                if (!doors.isEmpty()) {
                                    doors.get(0)?.let {
                                        data.value = it
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }

        data
    }

    private val _getStaticUrl = MutableLiveData<Boolean>()
    /**
     * Each assignment to the trigger starts a fetch, even when the same Boolean is set again. The
     * repository call receives only the application.
     */
    private val _urlResp = Transformations.switchMap(_getStaticUrl) { Aclink500DataRepository.staticUrlWeigen(application) }
    /**
     * Stays "" unless a successful response carries a non-empty `activeNoticeUrl`.
     */
    val staticUrl = Transformations.switchMap(_urlResp) {
        val data = MutableLiveData<String>("")
        it?.data?.let { baseResponse ->
            if (it.status == Status.SUCCESS) {
                if (baseResponse is StaticUrlWeigenRestResponse) {
                    baseResponse.response?.let { response ->
                        if (response is StaticUrlWeigenResponse) {
                            response.activeNoticeUrl?.let { url ->
                                if (url.isNotEmpty()) {
                                    data.value = response.activeNoticeUrl
                                }
                            }
                        }
                    }
                }
            }
        }

        data
    }

    fun activeWeigen(
            hardwareId: String,
            name: String,
            description: String?,
            address: String?,
            buildingId: Long?,
            floorNum: String?,
            addressId: Long?,
            doorNo: Byte,
            enterStatus: Byte?
    ) {
        // `name` is used for both `name` and `displayName`. Optional values are set only when
        // non-null or non-blank, so blank input leaves the command's own defaults in place.
        val command = DoorAccessActivingV2Command()
        command.hardwareId = hardwareId
        command.ownerType = mOwnerType
        command.ownerId = mOwnerId
        command.name = name
        command.displayName = name
        if (!description.isNullOrBlank()) {
            command.description = description
        }
        if (!address.isNullOrBlank()) {
            command.address = address
        }
        if (buildingId != null) {
            command.builidngId = buildingId
        }
        if (!floorNum.isNullOrBlank()) {
            command.floorNum = floorNum
        }
        if (addressId != null) {
            command.addressId = addressId
        }
        val baseConfig = TaltevoApp.getBaseConfig()
        command.namespaceId = baseConfig.namespace
        // The creator is the user held in the local user cache.
        command.creatorUid = UserCacheSupport.get(getApplication<Application>()).id
        command.doorNo = doorNo
        if (enterStatus != null) {
            command.enterStatus = enterStatus
        }
        // Setting the trigger is what sends the activation. `setValue` must run on the main
        // thread.
        _cmd.value = command
    }

    fun getSn(): Int {
        // Returns 0 until the first `checkWeigen` call sets a serial number.
        return cmd.sn ?: 0
    }

    fun getDoorNo(): Byte {
        // Falls back to door 1 when no door number has been set.
        return cmd.doorNo ?: 1
    }

    fun checkWeigen(sn: Int, doorNo: Byte) {
        cmd.sn = sn
        cmd.doorNo = doorNo
        _checkCmd.value = cmd
    }

    fun getStaticUrl(isForce: Boolean = false) {
        _getStaticUrl.value = isForce
    }
}
