/*
 * Turns one door authorization, received as a JSON string, into display-ready LiveData fields and
 * lets the screen delete it. setData stores the raw JSON and parses it into _data, and every
 * exposed field is a map of _data, so they all update together. cancel writes cancelTrigger, which
 * switchMaps into a repository delete call using the id held in _data at that moment. The
 * repository's LiveData then feeds both result and status. setData must run before cancel, or the
 * command's id is null.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.common.TrueOrFalseFlag
import java.util.Date

class TempAuthRecordDetailViewModel(application: Application, private val savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    private val _data = MutableLiveData<DoorAuthDTO>()
    private val _authStatus = Transformations.map(_data) { it?.status }
    val authStatus:LiveData<Byte?> = _authStatus

    /**
     * A null or blank nickname shows the aclink_null string instead; phone, door name and
     * description follow the same rule.
     */
    private val _nickname = Transformations.map(_data) { if (it?.nickname.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.nickname }
    val nickname:LiveData<String?> = _nickname

    private val _phone = Transformations.map(_data) { if (it?.phone.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.phone  }
    val phone:LiveData<String?> = _phone

    private val _doorName = Transformations.map(_data) { if (it?.doorName.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.doorName }
    val doorName:LiveData<String?> = _doorName

    private val _count = Transformations.map(_data) { it?.validAuthAmount?:0 }
    val count:LiveData<Int> = _count

    /**
     * A missing validFromMs shows the current time rather than an empty value; it is formatted
     * only when _data changes, not continuously.
     */
    private val _startTime = Transformations.map(_data) { DateUtils.changeDate2String3(Date(it?.validFromMs?: System.currentTimeMillis())) }
    val startTime:LiveData<String> = _startTime

    private val _endTime = Transformations.map(_data) { DateUtils.changeDate2String3(Date(it?.validEndMs?: System.currentTimeMillis())) }
    val endTime:LiveData<String> = _endTime

    private val _desc = Transformations.map(_data) { if (it?.description.isNullOrBlank()) application.getString(R.string.aclink_null) else it?.description }
    val desc:LiveData<String?> = _desc

    /**
     * A null notice counts as the FALSE code, so only an explicit TRUE code gives true.
     */
    private val _notice = Transformations.map(_data) { (it?.notice ?: TrueOrFalseFlag.FALSE.code) == TrueOrFalseFlag.TRUE.code }
    val notice:LiveData<Boolean> = _notice

    /**
     * authMethod "mobile" or "admin" picks the label family, then authType picks the label: 0 is
     * regular, 1 is temporary, and any other value, including null, is visitor. Any other method
     * yields an empty string.
     */
    private val _authMethod = Transformations.map(_data) {
        when {
            it?.authMethod == "mobile" -> {
                when (it?.authType ?: -1) {
                    (0).toByte() -> {
                        application.getString(R.string.aclink_mobile_app_regular_authorize)
                    }
                    (1).toByte() -> {
                        application.getString(R.string.aclink_mobile_app_temp_authorize)
                    }
                    else -> {
                        application.getString(R.string.aclink_mobile_app_visitor_authorize)
                    }
                }
            }
            it?.authMethod == "admin" -> {
                when (it?.authType ?: -1) {
                    (0).toByte() -> {
                        application.getString(R.string.aclink_server_app_regular_authorize)
                    }
                    (1).toByte() -> {
                        application.getString(R.string.aclink_server_app_temp_authorize)
                    }
                    else -> {
                        application.getString(R.string.aclink_server_app_visitor_authorize)
                    }
                }
            }
            else -> {
                ""
            }
        }
    }

    val authMethod:LiveData<String> = _authMethod

    private val cancelTrigger = MutableLiveData<Boolean>()

    /**
     * Each write to cancelTrigger starts a new delete request. Like all Transformations, this runs
     * only while result or status has an active observer.
     */
    private val _restResponse = Transformations.switchMap(cancelTrigger) {
        val cmd = AclinkDeleteByIdCommand()
        cmd.id = _data.value?.id
        DataRepository.deleteDoorAuth(application, cmd)
    }

    /**
     * Starts at false, so loading and failed states also read as false; it becomes true only for
     * SUCCESS with a RestResponseBase payload whose errorCode is 200.
     */
    private val _response = Transformations.switchMap(_restResponse) {
        val result = MutableLiveData(false)
        if (it?.status == Status.SUCCESS && it?.data is RestResponseBase) {
            if (it.data?.errorCode == 200) {
                result.value = true
            }
        }
        result
    }

    val result = _response

    /**
     * Exposes the request's Status so the screen can tell loading from failure, which result alone
     * cannot.
     */
    private val _status = Transformations.map(_restResponse) { it.status }

    val status = _status


    /**
     * The JSON is kept under "data" in the SavedStateHandle so it survives process recreation.
     * Setting _data.value requires the main thread.
     */
    fun setData(data:String) {
        savedStateHandle.set("data", data)
        _data.value = GsonHelper.fromJson(data, DoorAuthDTO::class.java)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun cancel(forceCancel:Boolean = false) {
        cancelTrigger.value = forceCancel
    }

}
