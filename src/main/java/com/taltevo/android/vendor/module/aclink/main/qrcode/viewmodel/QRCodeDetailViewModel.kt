/*
 * Holds the state of a door QR screen in two independent flows. In the first flow,
 * setDoorAccessQRKeyDTO feeds one DTO into Transformations.map values: the title, the union and
 * temporary flags, and two QR text pairs. Also in that flow, refresh(Boolean) fires reloadTrigger,
 * so the LiveData returned by refresh() reloads the key, either from getUserKeyInfo or, for the
 * two union door types, from the union key list. In the second flow, setDoorAuthLiteDTO picks an
 * authorisation and refresh(String?) observes a getUserKeyInfo request by hand, falling back to
 * the cached key list on failure and publishing status, result and cacheResult. Both flows build
 * the QR text by driver type and door type through QrCodeUtil.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.main.common.model.QrKey
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.common.util.QrCodeUtil
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.RestResponseBase
import com.tencent.mmkv.MMKV
import timber.log.Timber

class QRCodeDetailViewModel(application: Application, savedStateHandle: SavedStateHandle) : AndroidViewModel(application) {

    companion object {
        /**
         * Sixty seconds in milliseconds. It is the fallback image timeout, the fixed interval that
         * qrCode gives flap-door codes, and, divided by 1000, the 60-second default deadline in
         * fillTemplate.
         */
        const val QR_REFRESH_INTERVAL = 60_000L
    }
    /**
     * The saved-state string under the key "data", or an empty string when the screen was opened
     * without one; it is read once, when the view model is built.
     */
    val data = savedStateHandle. get<String>("data")?:""
    /**
     * First accessed by the _qrIntro initialiser below, so the store is opened while the view
     * model is being constructed.
     */
    private val kv: MMKV by lazy { MMKV.mmkvWithID("aclink") }

    /**
     * Every map value below derives from this DTO, and mLiveData reads the door type and id from
     * it; none of them emits until setDoorAccessQRKeyDTO has given it a value.
     */
    private val _doorAccessQRKeyDTO = MutableLiveData<DoorAccessQRKeyDTO>()

    /**
     * 触发重新获取单独 QR 或联合 QR
     */
    private val reloadTrigger = MutableLiveData<Boolean>()

    /**
     * 得到单独授权信息或者一般联合授权信息
     */
    private val mLiveData = Transformations.switchMap(reloadTrigger) {
        // Read at trigger time, so the branch follows the DTO set last; a null DTO or any other
        // door type takes the single-authorisation source. The lambda refers to properties
        // declared further down, which only works because it runs on a trigger after construction.
        val value = _doorAccessQRKeyDTO.value
        Timber.i("${value?.doorType}")
        when (value?.doorType) {
            DoorAccessType.ZLACLINK_UNION.code -> mMixKeyUnionInfo
            DoorAccessType.WEIGEN_UNION.code -> mWeiGenUnionInfo
            else -> mUserKeyInfo
        }
    }

    /**
     * 得到单独授权信息的网络数据
     */
    private val mDataSourceLiveData = Transformations.switchMap(reloadTrigger) {
        // Runs only while mUserKeyInfo is observed, that is, when mLiveData chose the single
        // branch; each trigger then issues a new request with the current DTO's id, which is null
        // when no DTO is set.
        val command = GetUserKeyInfoCommand()
        val value = _doorAccessQRKeyDTO.value
        command.authId = value?.id
        QRCodeDataRepository.getUserKeyInfo(application, command)
    }

    /**
     * 得到联合授权信息的网络数据
     */
    private val mUnionDataSourceLiveData = Transformations.switchMap(reloadTrigger) {
        // Both union keys come from this one response, so mMixKeyUnionInfo and mWeiGenUnionInfo
        // read different fields of the same resource.
        val orderType = null
        QRCodeDataRepository.listDoorAccessQRKeyNew(application, orderType)
    }

    /**
     * 联合授权信息中的一般门禁
     */
    private val mMixKeyUnionInfo = Transformations.switchMap(mUnionDataSourceLiveData) {
        // Starts at null, so for any status other than SUCCESS with a mixKey (loading, a failure,
        // or a missing key) the union branch hands observers a null DTO instead of keeping the
        // last one.
        val data = MutableLiveData<DoorAccessQRKeyDTO?>(null)
        val t = (it?.data as? ListDoorAccessQRKeyNewRestResponse)?.response
        if (it?.status == Status.SUCCESS
            && t != null
            && t.mixKey != null
        ) {
            data.value = t.mixKey
        }
        data
    }

    /**
     * 联合授权信息中的未根
     */
    private val mWeiGenUnionInfo = Transformations.switchMap(mUnionDataSourceLiveData) {
        // Same rule as the mixKey branch, but it reads wgMixKey, the key matched to the
        // WEIGEN_UNION door type in mLiveData.
        val data = MutableLiveData<DoorAccessQRKeyDTO?>(null)
        val t = (it?.data as? ListDoorAccessQRKeyNewRestResponse)?.response
        if (it?.status == Status.SUCCESS
            && t != null
            && t.wgMixKey != null
        ) {
            data.value = t.wgMixKey
        }
        data
    }

    /**
     * 单独授权信息
     */
    private val mUserKeyInfo = Transformations.switchMap(mDataSourceLiveData) {
        // Unlike the union branches, this starts with no value, so loading, a success without
        // qrInfo, or a failure with no cached match leaves mLiveData's observers with the DTO they
        // already had.
        val data = MutableLiveData<DoorAccessQRKeyDTO?>()
        if (it != null) {
            when (it.status) {
                Status.QUIT, Status.ERROR -> {
                    // Offline fallback: the cached key list is searched for the entry whose id
                    // equals the current DTO's id; an entry must have an id, so a null current id
                    // matches nothing.
                    val t = CacheAccessControl.loadCacheQRRestResponseBase(application)?.response
                    val keys = t?.keys
                    if (!keys.isNullOrEmpty()) {
                        val currentId = _doorAccessQRKeyDTO.value?.id
                        // 验证 id 相等
                        val dto = keys.firstOrNull { it.id != null && it.id == currentId }
                        if (dto != null) {
                            data.value = dto
                        }
                    }
                }
                // 网络得到数据
                Status.SUCCESS -> {
                    val t =
                        (it.data as? GetUserKeyInfoRestResponse)?.response?.qrInfo
                    if (t != null) {
                        data.value = t
                    }
                }
                else -> {}
            }
        }
        data
    }

    /**
     * qr code 二维码描述
     */
    private val _qrIntro = MutableLiveData<String>().apply {
        // Starts with the string stored under "qrIntro", or an empty string when nothing has been
        // stored.
        value = kv.decodeString("qrIntro", "")
    }
    /**
     * Exposed as mutable, so the screen can write a new text into the same instance; nothing in
     * this class writes it back to the store.
     */
    val qRIntro: MutableLiveData<String> = _qrIntro

    /**
     * title 名
     */
    val name = Transformations.map(_doorAccessQRKeyDTO) {
        // Falls back to doorName when the display name is null, empty or only whitespace; for
        // example, doorDisplayName " " with doorName "Gate A" gives "Gate A".
        if (it?.doorDisplayName.isNullOrBlank())
            it.doorName
        else
            it.doorDisplayName
    }

    /**
     * 检查是不是联合授权
     */
    val isUnion = Transformations.map(_doorAccessQRKeyDTO) {
        val doorType = it?.doorType
        doorType != null && (doorType == DoorAccessType.ZLACLINK_UNION.code
                || doorType == DoorAccessType.WEIGEN_UNION.code)
    }

    /**
     * 检查是不是单独授权
     */
    val isNotUnion = Transformations.map(_doorAccessQRKeyDTO) {
        // For a non-null DTO this is the negation of isUnion: a null or non-union door type makes
        // it true.
        val doorType = it.doorType
        doorType == null || (doorType != DoorAccessType.ZLACLINK_UNION.code
                && doorType != DoorAccessType.WEIGEN_UNION.code)
    }

    /**
     * 检查是不是临时门禁授权
     */
    val isTempAuth = Transformations.map(_doorAccessQRKeyDTO) {
        // True for any authorisation type that is set and is not FOREVER; a missing type counts as
        // not temporary.
        val authType = it?.authType
        authType != null && authType != DoorAuthType.FOREVER.code
    }

    /**
     * 检查是不是未根联合授权的
     */
    val isWeiGenUnion = Transformations.map(_doorAccessQRKeyDTO) {
        val doorType = it?.doorType
        doorType != null && doorType == (DoorAccessType.WEIGEN_UNION.code)
    }

    /**
     * 检查是不是是不是左邻联合授权的
     */
    val isZuoLinUnion = Transformations.map(_doorAccessQRKeyDTO) {
        val doorType = it?.doorType
        doorType != null && doorType == (DoorAccessType.ZLACLINK_UNION.code)
    }

    /**
     * 二维码数据(静态未更新)
     */
    val qrCode = Transformations.map(_doorAccessQRKeyDTO) {
        // The pair's first value is true only for the DAOER and UCLBRT drivers, whose key is shown
        // as is; the second value is the QR text.
        val qrKey = QrKey()
        if (it != null) {
            if (!it.qrDriver.isNullOrEmpty()) {
                val type = DoorAccessDriverType.fromCode(it.qrDriver)
                // Only ZUOLIN_V2 copies the time fields. currentTime defaults to 0, the image
                // timeout to QR_REFRESH_INTERVAL, and the expiry to that timeout, so a DTO with
                // neither timeout nor expiry gives 60000 for both.
                if (type == DoorAccessDriverType.ZUOLIN_V2) {
                    qrKey.id = it.id ?: 0L
                    qrKey.qrDriver = it.qrDriver
                    qrKey.doorName = if (Utils.isNullString(it.doorDisplayName)) {
                        it.doorName
                    } else {
                        it.doorDisplayName
                    }
                    qrKey.qrCodeKey = it.qrCodeKey
                    qrKey.currentTime = it.currentTime ?: 0L
                    qrKey.qrImageTimeout = it.qrImageTimeout ?: QR_REFRESH_INTERVAL
                    qrKey.expireTimeMs = it.expireTimeMs ?: qrKey.qrImageTimeout
                    qrKey.doorType = it.doorType ?: 0

                } else {
                    // Other drivers copy only id, driver, name, key and door type, so the WEIGEN
                    // case below works with the time and expiry that QrKey itself starts with.
                    qrKey.id = it.id ?: 0L
                    qrKey.qrDriver = it.qrDriver
                    qrKey.doorName = if (Utils.isNullString(it.doorDisplayName)) {
                        it.doorName
                    } else {
                        it.doorDisplayName
                    }
                    qrKey.qrCodeKey = it.qrCodeKey
                    qrKey.doorType = it.doorType ?: 0
                }
            }
        }

        // When the DTO is null or fromCode finds no driver, the key held in qrKey is returned
        // unchanged.
        if (it == null || DoorAccessDriverType.fromCode(it.qrDriver) == null) {
            return@map Pair(false, qrKey.qrCodeKey)
        }
        when (DoorAccessDriverType.fromCode(it.qrDriver)) {
            DoorAccessDriverType.ZUOLIN_V2 -> {
                if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code ||
                    qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code ||
                    qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code
                ) {
                    // This uses the fixed 60000 ms interval, not the DTO's qrImageTimeout. The
                    // qrKey mapping below passes qrImageTimeout, falling back to that interval.
                    return@map Pair(
                        false, QrCodeUtil.createZlQrCodeForFlapDoor(
                            qrKey.qrCodeKey, QR_REFRESH_INTERVAL
                        )
                    )
                } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code
                    || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code
                ) {
                    // V3 and ZuoLin union doors also pass the copied currentTime, which is 0 when
                    // the server sent none.
                    return@map Pair(
                        false, QrCodeUtil.createZlQrCodeForFlapDoorNew(
                            qrKey.qrCodeKey, qrKey.currentTime, QR_REFRESH_INTERVAL
                        )
                    )
                } else if (qrKey.doorType == DoorAccessType.WEIGEN.code
                    || qrKey.doorType == DoorAccessType.WEIGEN_UNION.code
                ) {
                    return@map Pair(
                        false, QrCodeUtil.createWeiGenV2QrCode(
                            qrKey.qrCodeKey, qrKey.currentTime, qrKey.expireTimeMs
                        )
                    )
                } else {
                    // Any other door type under ZUOLIN_V2 yields an empty QR text.
                    return@map Pair(false, "")
                }
            }
            DoorAccessDriverType.ZUOLIN -> {
                if (qrKey.doorType == DoorAccessType.ZLACLINK_WIFI.code ||
                    qrKey.doorType == DoorAccessType.ZLACLINK_NOWIFI.code ||
                    qrKey.doorType == DoorAccessType.ACLINK_ZL_GROUP.code
                ) {
                    return@map Pair(
                        false, QrCodeUtil.createZlQrCode(qrKey.qrCodeKey)
                    )
                } else if (qrKey.doorType == DoorAccessType.ZUOLIN_V3.code
                    || qrKey.doorType == DoorAccessType.ZLACLINK_UNION.code
                    || qrKey.doorType == DoorAccessType.WEIGEN.code
                ) {
                    // ZUOLIN with a V3, ZuoLin union or WEIGEN door shows the key exactly as
                    // given; WEIGEN_UNION falls through to the empty text.
                    return@map Pair(false, qrKey.qrCodeKey)
                } else {
                    return@map Pair(false, "")
                }
            }
            DoorAccessDriverType.WEIGEN -> {
                return@map Pair(
                    false, QrCodeUtil.createWeiGenV2QrCode(
                        qrKey.qrCodeKey, qrKey.currentTime, qrKey.expireTimeMs
                    )
                )
            }
            DoorAccessDriverType.DAOER,
            DoorAccessDriverType.UCLBRT -> return@map Pair(true, qrKey.qrCodeKey)
            DoorAccessDriverType.VANZHIHUI -> {
                // Appends the clock's milliseconds modulo 10000 as an unpadded number: a clock
                // ending in 12345 appends 2345, one ending in 0042 appends 42. The value is fixed
                // at the moment the DTO was set.
                return@map Pair(
                    false, qrKey.qrCodeKey + (System.currentTimeMillis() % 10000).toInt()
                )
            }
            else -> {
                return@map Pair(false, qrKey.qrCodeKey)
            }

        }
    }

    /**
     * 二维码更新数据
     */
    val qrKey = Transformations.map(_doorAccessQRKeyDTO) {
        // Unlike qrCode, this reads the DTO directly, so the builders get the server's
        // qrImageTimeout and currentTime.
        if (it != null) {
            // The fallback here is an absolute time of now plus 600000 ms (10 × 60 × 1000). The
            // flap-door codes below take an interval instead: qrImageTimeout, else 60000 ms.
            var expireTimeMs: Long = it.qrImageTimeout?:(System.currentTimeMillis() + 10 * 60 * 1000)
            // The server expiry replaces the fallback when the driver or the door type is WeiGen;
            // for example, a WEIGEN door under ZUOLIN_V2 with expireTimeMs set uses that value in
            // the branch below.
            if (it.qrDriver != null && it.qrDriver == DoorAccessDriverType.WEIGEN.code) {
                if (it.expireTimeMs != null) expireTimeMs = it.expireTimeMs
            }
            if (it.doorType != null ) {
                if( it.doorType == DoorAccessType.WEIGEN.code || it.doorType== DoorAccessType.WEIGEN_UNION.code){
                    if (it.expireTimeMs != null) expireTimeMs = it.expireTimeMs
                }
            }
            if (DoorAccessDriverType.fromCode(it.qrDriver) != null){
                when (DoorAccessDriverType.fromCode(it.qrDriver)) {
                    DoorAccessDriverType.ZUOLIN_V2-> {
                        if (it.doorType == DoorAccessType.ZLACLINK_WIFI.code
                            || it.doorType == DoorAccessType.ZLACLINK_NOWIFI.code
                            || it.doorType == DoorAccessType.ACLINK_ZL_GROUP.code
                        ) {

                            return@map  Pair(false,   QrCodeUtil.createZlQrCodeForFlapDoor(
                                it.qrCodeKey,
                                it.qrImageTimeout ?: QR_REFRESH_INTERVAL
                            ))
                        } else if (it.doorType == DoorAccessType.ZUOLIN_V3.code || it.doorType == DoorAccessType.ZLACLINK_UNION.code) {
                            return@map   Pair(false,  QrCodeUtil.createZlQrCodeForFlapDoorNew(
                                it.qrCodeKey,
                                it.currentTime!!,
                                it.qrImageTimeout ?: QR_REFRESH_INTERVAL
                            ))
                        } else if (it.doorType == DoorAccessType.WEIGEN.code || it.doorType == DoorAccessType.WEIGEN_UNION.code) {
                            return@map   Pair(false,  QrCodeUtil.createWeiGenV2QrCode(
                                it.qrCodeKey,
                                it.currentTime!!,
                                expireTimeMs
                            ))
                        } else {
                            return@map  Pair(false, "")
                        }
                    }
                    DoorAccessDriverType.UCLBRT, DoorAccessDriverType.DAOER -> {
                        return@map  Pair(true, it.qrCodeKey)
                    }
                    DoorAccessDriverType.ZUOLIN -> {
                        if (it.doorType == DoorAccessType.ZLACLINK_WIFI.code || it.doorType == DoorAccessType.ZLACLINK_NOWIFI.code || it.doorType == DoorAccessType.ACLINK_ZL_GROUP.code) {
                            return@map   Pair(false,  QrCodeUtil.createZlQrCode(it.qrCodeKey))
                        } else if (it.doorType == DoorAccessType.ZUOLIN_V3.code || it.doorType == DoorAccessType.ZLACLINK_UNION.code || it.doorType == DoorAccessType.WEIGEN.code) {
                            return@map   Pair(false,  it.qrCodeKey)
                        } else {
                            return@map   Pair(false, "")
                        }
                    }
                    DoorAccessDriverType.VANZHIHUI->{
                        // Same clock suffix as in qrCode, taken when this mapping runs.
                        return@map   Pair(false,  it.qrCodeKey + (System.currentTimeMillis() % 10000).toInt())
                    }
                    DoorAccessDriverType.WEIGEN->{
                        return@map   Pair(false,  QrCodeUtil.createWeiGenV2QrCode(it.qrCodeKey, it.currentTime!!, expireTimeMs))
                    }
                    else->{
                        return@map    Pair(false,  it.qrCodeKey)
                    }
                }
            }else{
                // An unrecognised driver shows the raw key; a null DTO falls through to an empty
                // text.
                return@map  Pair(false,  it.qrCodeKey)
            }
        }
        return@map  Pair(false, "")
    }

    /**
     * 关于二维码刷新和设置的方法
     * @param forceRefresh 是否强制刷新
     */
    fun refresh(forceRefresh: Boolean = false) {
        // The switchMaps react to the assignment, not to its value, so refresh(false) and
        // refresh(true) both reload the chain that mLiveData currently observes. Nothing loads
        // until that LiveData has an observer.
        reloadTrigger.value = forceRefresh
    }

    /**
     * 得到单独授权或联合授权的门禁数据
     */
    fun refresh(): LiveData<DoorAccessQRKeyDTO?>{
        // A call with no arguments resolves to this overload rather than to refresh(false),
        // because Kotlin prefers the candidate that needs no default values; it only returns
        // mLiveData and starts nothing.
        return mLiveData
    }

    fun setDoorAccessQRKeyDTO(doorAccessQRKeyDTO: DoorAccessQRKeyDTO) {
        // Uses setValue, so it must be called on the main thread; every map above and the next
        // trigger of mLiveData then use this DTO.
        this._doorAccessQRKeyDTO.value = doorAccessQRKeyDTO
    }

    /*
     * QR code of one authorisation (the smart card key detail screen): loaded for the door set by
     * setDoorAuthLiteDTO, with the encoded key of a nearby lock (or null) that its text ends with.
     */
    private val _doorAuthLiteDTO = MutableLiveData<DoorAuthLiteDTO>()
    private val _result = MutableLiveData<DoorAccessQRKeyDTO>()
    private val _cacheResult = MutableLiveData<DoorAccessQRKeyDTO?>()
    private val _status = MutableLiveData<Status>()
    /** The QR info last loaded from the server and the one last taken from the cache. */
    private var loadedQrInfo: DoorAccessQRKeyDTO? = null
    private var cachedQrInfo: DoorAccessQRKeyDTO? = null
    /**
     * The key given to the last refresh(key); fillTemplate appends it to whichever of result or
     * cacheResult that load fills.
     */
    private var lockKey: String? = null
    /**
     * The request currently observed, kept so the next refresh and onCleared can detach from it.
     */
    private var qrRequest: LiveData<Resource<RestResponseBase?>>? = null
    /**
     * A single observer instance, so removeObserver matches the one that observeForever added.
     */
    private val qrRequestObserver = Observer<Resource<RestResponseBase?>> { onQrLoaded(it) }

    /** The server's QR info of the door, with its QR text (data) and validity in seconds (deadline). */
    val result: LiveData<DoorAccessQRKeyDTO> = _result

    /** When the server can't be reached: the cached QR info of the door, filled the same way. */
    val cacheResult: LiveData<DoorAccessQRKeyDTO?> = _cacheResult

    /** LOADING while a load runs, then SUCCESS (result), CACHE (cacheResult), ERROR or QUIT. */
    val status: LiveData<Status> = _status

    /**
     * The QR info of the door; reading it starts the first load (without a lock key) when nothing
     * has been loaded yet. Later loads go through refresh(key).
     */
    val qrcode: LiveData<DoorAccessQRKeyDTO>
        get() {
            // A null status means refresh(key) has never run, because that method sets LOADING
            // first; the cast selects the String? overload.
            if (_status.value == null) {
                refresh(null as String?)
            }
            return _result
        }

    fun setDoorAuthLiteDTO(doorAuthLiteDTO: DoorAuthLiteDTO) {
        _doorAuthLiteDTO.value = doorAuthLiteDTO
    }

    /**
     * Loads the door's QR info again (getUserKeyInfo with the authorisation's id); [key] is the
     * encoded key of the nearby lock that the QR text of this load ends with, or null.
     */
    fun refresh(key: String?) {
        lockKey = key
        // Detaching first means an older request that completes late cannot overwrite the state of
        // this one.
        qrRequest?.removeObserver(qrRequestObserver)
        // Set before the request starts, so reading qrcode during the load does not start a second
        // one, and getResultTmpl uses loadedQrInfo meanwhile.
        _status.value = Status.LOADING
        val command = GetUserKeyInfoCommand()
        // When setDoorAuthLiteDTO has not been called, the id is null and is passed on as is.
        command.authId = _doorAuthLiteDTO.value?.id
        val request = QRCodeDataRepository.getUserKeyInfo(getApplication(), command)
        qrRequest = request
        // A view model has no lifecycle owner, so this observer stays attached until the next
        // refresh or onCleared detaches it.
        request.observeForever(qrRequestObserver)
    }

    private fun onQrLoaded(resource: Resource<RestResponseBase?>?) {
        // LOADING or a null resource changes nothing, because status already reads LOADING since
        // refresh.
        when (resource?.status) {
            Status.SUCCESS -> {
                val qrInfo = (resource.data as? GetUserKeyInfoRestResponse)?.response?.qrInfo
                if (qrInfo == null) {
                    // A success without qrInfo counts as an error, and the earlier result and
                    // loadedQrInfo stay as they were.
                    _status.value = Status.ERROR
                    return
                }
                // Kept before the status changes, so a status observer's getResultTmpl sees it.
                loadedQrInfo = qrInfo
                _result.value = fillTemplate(qrInfo, lockKey)
                _status.value = Status.SUCCESS
            }
            Status.QUIT, Status.ERROR -> {
                // As the single-authorisation branch above: the cached key list's entry with this
                // authorisation's id, if there is one.
                val authId = _doorAuthLiteDTO.value?.id
                // Same lookup as the mUserKeyInfo fallback; a null authorisation id matches no
                // entry.
                val keys = CacheAccessControl.loadCacheQRRestResponseBase(getApplication())?.response?.keys
                val cached = keys?.firstOrNull { it.id != null && it.id == authId }
                if (cached == null) {
                    // With no cached entry, the failure status (ERROR or QUIT) is passed on, and
                    // neither result nor cacheResult changes.
                    _status.value = resource.status
                    return
                }
                // Stored before the status becomes CACHE, so getResultTmpl in a status observer
                // returns it; cacheResult is set after the status, so at that moment it still
                // holds its previous value.
                cachedQrInfo = cached
                _status.value = Status.CACHE
                _cacheResult.value = fillTemplate(cached, lockKey)
            }
            else -> {}
        }
    }

    /**
     * A copy of the current QR info (the cached one in the CACHE state, else the loaded one) with
     * its QR text made now for the lock whose encoded key is [key]; null when none is loaded.
     */
    fun getResultTmpl(key: String?): DoorAccessQRKeyDTO? {
        // During a reload the status is LOADING, so this uses the last loaded info, or returns
        // null if no load has succeeded, even when cached data was shown before.
        val source = (if (_status.value == Status.CACHE) cachedQrInfo else loadedQrInfo) ?: return null
        return fillTemplate(source, key)
    }

    /**
     * The QR text is the door's code made from its qrCodeKey as the qrCode mapping makes it (with
     * the current time where the driver stamps one), followed by the lock key when there is one;
     * deadline is the validity in seconds (qrImageTimeout, else QR_REFRESH_INTERVAL) unless the
     * server gave one.
     */
    private fun fillTemplate(source: DoorAccessQRKeyDTO, key: String?): DoorAccessQRKeyDTO {
        // Only dto receives the new text and deadline; source's own fields are not assigned here.
        val dto = GsonHelper.fromJson(GsonHelper.toJson(source), DoorAccessQRKeyDTO::class.java)
        val timeout = source.qrImageTimeout ?: QR_REFRESH_INTERVAL
        val code = createQrText(source, timeout) ?: ""
        // For example, code "ABC" with key "K9" gives "ABCK9"; a null or empty key leaves "ABC",
        // and a missing qrCodeKey makes the text the key alone.
        dto.data = if (key.isNullOrEmpty()) code else code + key
        // A qrImageTimeout of 90500 gives the builders a 90500 ms interval and, by integer
        // division, a deadline of 90 seconds; with no timeout they get 60000 and 60.
        dto.deadline = source.deadline ?: (timeout / 1000).toInt()
        return dto
    }

    private fun createQrText(dto: DoorAccessQRKeyDTO, timeout: Long): String? {
        // No qrCodeKey means no text, which fillTemplate turns into an empty string.
        val qrCodeKey = dto.qrCodeKey ?: return null
        // One clock reading serves as the fallback for both currentTime and expiry, so within one
        // call they agree.
        val now = System.currentTimeMillis()
        val doorType = dto.doorType
        val flapDoor = doorType == DoorAccessType.ZLACLINK_WIFI.code || doorType == DoorAccessType.ZLACLINK_NOWIFI.code ||
                doorType == DoorAccessType.ACLINK_ZL_GROUP.code
        val v3Door = doorType == DoorAccessType.ZUOLIN_V3.code || doorType == DoorAccessType.ZLACLINK_UNION.code
        val weiGenDoor = doorType == DoorAccessType.WEIGEN.code || doorType == DoorAccessType.WEIGEN_UNION.code
        return when (DoorAccessDriverType.fromCode(dto.qrDriver)) {
            DoorAccessDriverType.ZUOLIN_V2 -> when {
                flapDoor -> QrCodeUtil.createZlQrCodeForFlapDoor(qrCodeKey, timeout)
                v3Door -> QrCodeUtil.createZlQrCodeForFlapDoorNew(qrCodeKey, dto.currentTime ?: now, timeout)
                // Expiry falls back to an absolute time of now plus the interval: now 1,000,000
                // and timeout 60000 give 1,060,000, whereas the qrKey mapping above falls back to
                // now plus ten minutes.
                weiGenDoor -> QrCodeUtil.createWeiGenV2QrCode(qrCodeKey, dto.currentTime ?: now, dto.expireTimeMs ?: now + timeout)
                else -> ""
            }
            DoorAccessDriverType.ZUOLIN -> when {
                flapDoor -> QrCodeUtil.createZlQrCode(qrCodeKey)
                // Raw key for ZUOLIN with a V3, ZuoLin union or WEIGEN door, matching the mappings
                // above; WEIGEN_UNION falls through to the empty text.
                v3Door || doorType == DoorAccessType.WEIGEN.code -> qrCodeKey
                else -> ""
            }
            DoorAccessDriverType.WEIGEN ->
                QrCodeUtil.createWeiGenV2QrCode(qrCodeKey, dto.currentTime ?: now, dto.expireTimeMs ?: now + timeout)
            // Clock suffix as in the mappings above; the else branch below also catches a null
            // from fromCode, so an unknown driver shows the raw key.
            DoorAccessDriverType.VANZHIHUI -> qrCodeKey + (now % 10000).toInt()
            else -> qrCodeKey
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Without this, the last request would keep this observer attached and could still call
        // onQrLoaded after the view model is cleared.
        qrRequest?.removeObserver(qrRequestObserver)
    }
}
