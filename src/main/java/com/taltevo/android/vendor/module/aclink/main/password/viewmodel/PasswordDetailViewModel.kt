/*
 * Backs a door-password detail screen by chaining LiveData sources. Setting an auth id loads that
 * user's key info through PasswordDataRepository, and the result is unwrapped into a response and
 * an audit-flag pair. A DoorAuthDTO supplied by the caller feeds door name, owner name, old and
 * new codes and a temporary-authorization flag. Calling refresh sends an update-code request,
 * whose response and status are exposed separately. The switchMap chains only run while something
 * observes the values built from them.
 */
package com.taltevo.android.vendor.module.aclink.main.password.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.yunding.CodeStatusEnum
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeResponse
import com.taltevo.aclink.rest.aclink.yunding.YundingUpdateCodeRestResponse
import com.taltevo.android.vendor.module.aclink.main.password.repository.PasswordDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

import timber.log.Timber

class PasswordDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    /**
     * Taken from the saved state under "position", falling back to 0 when that key is absent.
     */
    val position: Int = savedStateHandle.get<Int>("position") ?: 0

    init {
        Timber.i(position.toString())
    }

    private val _authId = MutableLiveData<Long>()

    val authId: MutableLiveData<Long> = _authId

    fun setAuthId(authId: Long) {
        _authId.value = authId
    }

    /**
     * Each new auth id swaps in a fresh repository LiveData, so results from the previous id stop
     * being forwarded.
     */
    private val _resource = Transformations.switchMap(authId) {
        PasswordDataRepository.getUserKeyInfo(application, it)
    }

    val status = Transformations.map(_resource) {
        it.status
    }

    /**
     * Emits null first, then the response only when the status is SUCCESS and data is a
     * GetUserKeyInfoRestResponse with a non-null response, so loading and error states surface as
     * null.
     */
    private val _userKeyInfo = Transformations.switchMap(_resource) {
        val result = MutableLiveData<GetUserKeyInfoResponse>().apply {
            value = null
        }
        if (it?.status == Status.SUCCESS
            && it.data != null
            && it.data is GetUserKeyInfoRestResponse
            && it.data.response != null
        ) {
            result.value = it.data.response
        }
        result
    }

    val userKeyInfo: LiveData<GetUserKeyInfoResponse> = _userKeyInfo

    // Separate JVM name so it does not clash with the userKeyInfo property getter
    @JvmName("getUserKeyInfoValue")
    fun getUserKeyInfo() : GetUserKeyInfoResponse?{
        return _userKeyInfo.value
    }

    private val _doorAuthDTO = MutableLiveData<DoorAuthDTO>()

    fun setDoorAuthDTO(doorAuthDTO: DoorAuthDTO) {
        _doorAuthDTO.value = doorAuthDTO
    }

    private val _doorName = Transformations.map(_doorAuthDTO){
        it?.doorName ?: ""
    }

    val doorName :LiveData<String> = _doorName

    private val _ownerName = Transformations.map(_doorAuthDTO){
        it?.ownerName ?: ""
    }

    val ownerName :LiveData<String> = _ownerName

    private val _isTempAuth = Transformations.map(_doorAuthDTO){
        // A null DTO or a null authType yields false, and any authType other than the FOREVER code
        // yields true.
        it?.authType != null && it.authType != DoorAuthType.FOREVER.code
    }

    val isTempAuth :LiveData<Boolean> = _isTempAuth

    private val _newCode = Transformations.map(_doorAuthDTO){
        it?.newCode ?: ""
    }

    val newCode : LiveData<String> = _newCode

    private val _oldCode = Transformations.map(_doorAuthDTO){
        it?.oldCode ?: ""
    }

    val oldCode : LiveData<String> = _oldCode

    /**
     * The first value is whether codeInfo.status equals the VALID code, and the second is whether
     * codeInfo.codeStatus equals the SYNCING code; missing key info gives (false, false).
     */
    private val _isAuditSuccess = Transformations.map(_userKeyInfo){
        val result1 = it?.codeInfo?.status == CodeStatusEnum.VALID.code
        val result2 = it?.codeInfo?.codeStatus == CodeStatusEnum.SYNCING.code
        Pair(result1,result2)
    }

    val isAuditSuccess : LiveData<Pair<Boolean, Boolean>> = _isAuditSuccess

    private val yunDingUpdateTrigger = MutableLiveData<Pair<Boolean, Long>>()

    private val _updateResource = Transformations.switchMap(yunDingUpdateTrigger) { pair ->
        val cmd = YunDingUpdateCodeCommand().apply {
            // The auth id is read back from the trigger's current value, and 0 is sent when none
            // is set.
            authId = yunDingUpdateTrigger.value?.second ?: 0
        }

        PasswordDataRepository.yunDingUpdateCode(
            application,
            cmd
        )
    }

    private val _result = Transformations.switchMap(_updateResource) {
        val result = MutableLiveData<YunDingUpdateCodeResponse>().apply {
            value = null
        }
        // Uses the same unwrapping as the key info: null until a SUCCESS result carries a non-null
        // YundingUpdateCodeRestResponse response.
        if (it?.status == Status.SUCCESS
            && it.data != null
            && it.data is YundingUpdateCodeRestResponse
            && it.data.response != null
        ) {
            result.value = it.data.response
        }
        result
    }

    val updateResult: LiveData<YunDingUpdateCodeResponse> = _result
    val updateStatus = Transformations.map(_updateResource) {
        it.status
    }

    /**
     * Each call sets a new trigger value, which starts another update request while updateResult
     * or updateStatus is observed.
     */
    fun refresh(forceRefresh: Boolean = false,authId:Long) {
        yunDingUpdateTrigger.value = Pair(forceRefresh,authId)
    }


}
