/*
 * Turns a selected door authorization into observable key details, and pages through the user's
 * key list. Calling setDoorAuthLiteDTO passes the door's id to KeyDataRepository.getUserKeyInfo. A
 * successful result is unwrapped into _response, and every capability flag, count, list and the
 * ExtraKeyAuthInfoModel are mapped from it. A separate chain starts at setPageAnchor: each anchor
 * triggers listAesUserKeyByUser, the page is flattened into keys, and the returned anchor is
 * stored for the next request. The hotline value is held on its own and is not derived from either
 * chain.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.vo.Status

class KeyViewModel(application: Application) : AndroidViewModel(application) {

    //选中的门禁信息
    private val _data = MutableLiveData<DoorAuthLiteDTO>()
    val data: MutableLiveData<DoorAuthLiteDTO>
        get() = _data

    //门禁名称
    private val _doorName = _data.map { it?.doorName ?: "" }
    val doorName = _doorName

    //授权人名称
    private val _ownerName = _data.map { it?.ownerName ?: "" }
    val ownerName = _ownerName

    //授权类型
    private val _authType = _data.map { it?.authType ?: 0 }
    val authType = _authType

    /**
     * A null selection maps to id 0, and that id is still passed to the repository by the
     * switchMap below.
     */
    private val _authId = _data.map { it?.id ?: 0 }
    val authId = _authId

    /**
     * Each new id swaps in a new repository LiveData, so results from an earlier selection stop
     * reaching observers once the selection changes.
     */
    private val _restResponse = _authId.switchMap { t -> KeyDataRepository.getUserKeyInfo(application, t) }

    //用户钥匙信息
    private val _response = _restResponse.switchMap {
        val data = MutableLiveData<GetUserKeyInfoResponse>(null)
        if (it != null && it.status == Status.SUCCESS) {
            if (it.data != null && it.data is GetUserKeyInfoRestResponse && it.data.response != null) {
                data.value = it.data.response
            }
        }
        data
    }
    val response = _response

    /**
     * Passes on the status of every repository emission, including the non-success ones that
     * _response turns into null.
     */
    private val _status = _restResponse.map {
        it.status
    }
    val status = _status

    //是否支持电子钥匙
    //支持二维码、蓝牙、远程任意一个均表示支持
    private val _isSupport = _response.map {
        it?.isSupportQR == 1.toByte() || it?.isSupportRemote == 1.toByte() || it?.isSupportBt == 1.toByte()
    }
    val isSupport = _isSupport

    //是否支持二维码
    private val _isSupportQR = _response.map {
        // Falls back to 0 when there is no response; the flag maps that follow use the same
        // default.
        it?.isSupportQR ?: 0
    }
    val isSupportQR = _isSupportQR

    //是否支持IC卡
    val isSupportICCard = _response.map {
        it?.isSupportCard ?: 0
    }

    //是否支持蓝牙
    val isSupportBt = _response.map {
        it?.isSupportBt ?: 0
    }

    //是否支持远程
    val isSupportRemote = _response.map {
        it?.isSupportRemote ?: 0
    }

    //是否支持密码解锁
    val isSupportCodeOpen = _response.map {
        it?.isSupportCodeOpen ?: 0
    }

    //是否支持临时授权
    val isSupportTempAuth = _response.map {
        it?.isSupportTempAuth ?: 0
    }

    //是否支持人脸识别
    val isSupportFaceOpen = _response.map {
        it?.isSupportFaceOpen ?: 0
    }

    //剩余开门次数
    private val _openRemainCount = _response.map {
        it?.openRemainCount ?: 0
    }
    val openRemainCount = _openRemainCount

    //是否按次
    private val _isAuthByCount = _response.map {
        it?.isAuthByCount ?: 0
    }
    val isAuthByCount = _isAuthByCount

    //鉴权控制项文本列表
    private val _authInfo = _response.map {
        it?.authInfo ?: emptyList<KeyAuthInfoDTO>()
    }
    val authInfo = _authInfo

    //额外按钮
    private val _extraActions = _response.map {
        it?.extraActions ?: emptyList<AclinkKeyExtraActionsDTO>()
    }
    val extraActions = _extraActions

    //二维码
    private val _qrInfo = _response.map {
        it?.qrInfo ?: DoorAccessQRKeyDTO()
    }
    val qrInfo = _qrInfo

    /**
     * 为方便指定，生成一个 Model 处理下数据
     */
    private val _extraModel = _response.map {
        val model = ExtraKeyAuthInfoModel()
        if (it == null) {
            return@map model
        }
        if (it.authInfo.isNullOrEmpty().not()) {
            model.`object` = it.authInfo
        } else {
            // Appends a label and a slash for each flag equal to 1. For example, QR plus Bluetooth
            // builds "二维码/蓝牙/", which is trimmed to "二维码/蓝牙"; with no flags set, the text stays
            // empty.
            var openBy = ""
            if (it.isSupportQR == 1.toByte()) {
                openBy += "二维码/"
            }

            if (it.isSupportCard == 1.toByte()) {
                openBy += "IC卡/"
            }

            if (it.isSupportCodeOpen == 1.toByte()) {
                openBy += "密码/"
            }

            if (it.isSupportBt == 1.toByte()) {
                openBy += "蓝牙/"
            }

            if (it.isSupportRemote == 1.toByte()) {
                openBy += "远程/"
            }
            if (it.isSupportFaceOpen == 1.toByte()) {
                openBy += "人脸识别/"
            }
            //去除最后一个 /
            if (openBy.endsWith("/")) {
                openBy = openBy.dropLast(1)
            }

            val list = mutableListOf<KeyAuthInfoDTO>()

            // Row order is fixed: the authorized door name taken from qrInfo, the allowed open
            // modes, temporary authorization, then remote opening. The last two rows pick between
            // the two allow strings according to their flag.
            list.add(KeyAuthInfoDTO(application.getString(R.string.aclink_authorized), it?.qrInfo?.doorDisplayName
                    ?: ""))
            list.add(KeyAuthInfoDTO(application.getString(R.string.aclink_door_open_mode_allowed), openBy))
            list.add(KeyAuthInfoDTO(application.getString(R.string.aclink_temp_auth), if (it.isSupportTempAuth == 1.toByte()) application.getString(R.string.aclink_allow) else application.getString(R.string.aclink_now_allow)))
            list.add(KeyAuthInfoDTO(application.getString(R.string.aclink_open_by_remote), if (it.isSupportRemote == 1.toByte()) application.getString(R.string.aclink_allow) else application.getString(R.string.aclink_now_allow)))

            model.`object` = list
        }

        model
    }

    val extraModel = _extraModel

    /**
     * Setting a door restarts the whole detail chain, from the repository call onward.
     */
    fun setDoorAuthLiteDTO(doorAuthLiteDTO: DoorAuthLiteDTO) {
        _data.value = doorAuthLiteDTO
    }

    fun getDoorAuthLiteDTO(): DoorAuthLiteDTO? {
        return _data.value
    }

    private val _hotline = MutableLiveData<String>()
    /**
     * Reads the cached mapped value, which stays null until _isSupportQR is observed and a
     * response has arrived.
     */
    fun getIsSupportQR(): Byte? {
        return _isSupportQR.value
    }
    /**
     * Reads the custom fields straight from the latest key info response, falling back to an
     * empty list when no response is available.
     */
    fun getCustomFields(): List<AclinkFormTitlesDTO>? {
        return _response.value?.customFields ?: emptyList<AclinkFormTitlesDTO>()
    }

    fun setHotline(hotline: String) {
        _hotline.value = hotline
    }

    fun getHotline(): String? {
        return _hotline.value
    }

    /*
    * 列表
    * */
    private val _pageAnchor = MutableLiveData<Long>()
    private val _nextPageAnchor = MutableLiveData<Long>()

    /**
     * 用户钥匙列表
     */
    private val _resp = _pageAnchor.switchMap { t ->
        KeyDataRepository.listAesUserKeyByUser(context = application, pageAnchor = t)
    }

    /**
     * 列表
     */
    private val _keys = _resp.switchMap { it ->
        val data = MutableLiveData<List<DoorAuthLiteDTO>>(mutableListOf())
        // Only a well-formed ListUserAuthRestResponse fills the list; any other result emits an
        // empty list.
        if (it.data != null && it.data is ListUserAuthRestResponse && it.data.response != null) {
            val authLite = mutableListOf<DoorAuthLiteDTO>()
            //如果anchor 为 null 获取top

            if (_pageAnchor.value == null) {
                // Pinned topAuths are added only when the current anchor is null, that is, on the
                // first page. Each is tagged with groupName "top" and placed ahead of the regular
                // auths.
                if (it.data.response.topAuths.isNullOrEmpty().not()) {
                    it.data.response.topAuths.map { dto ->
                        dto.groupName = "top"
                    }
                    authLite.addAll(it.data.response.topAuths)
                }
            }
            if (it.data.response.auths.isNullOrEmpty().not()) {
                authLite.addAll(it.data.response.auths)
            }
            // Stores whatever anchor the server returned on each well-formed page, including null.
            _nextPageAnchor.value = it.data.response.nextPageAnchor
            data.value = authLite
        }
        data
    }

    private val _keyStatus = _resp.map {
        it.status
    }
    val keyStatus = _keyStatus

    val keys = _keys

    /**
     * Each anchor set here starts a new list request; null requests the first page, which includes
     * the top entries.
     */
    fun setPageAnchor(pageAnchor: Long?) {
        _pageAnchor.value = pageAnchor
    }

    fun getPageAnchor(): Long? {
        return _pageAnchor.value
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }
}
