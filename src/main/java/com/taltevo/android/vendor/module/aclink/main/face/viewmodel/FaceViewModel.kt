/*
 * Turns the user's face-recognition photo listing and a privacy-policy text, both fetched through
 * FaceDataRepository, into LiveData values for the screen. Setting reloadTrigger switch-maps to a
 * repository request, and its resource feeds a status stream and an unwrapped response. That
 * response fans out into the error text, the chosen photo (and from it the avatar URL and upload
 * time), the sync status, the upload intro and a sync-failure flag. The privacy policy runs on its
 * own trigger and chain. The MMKV store "aclink" is shared state: two flags are read when working
 * out the sync status, and the upload intro is written to it.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkPhotoStatus
import com.taltevo.aclink.rest.aclink.FaceRecognitionPhotoDTO
import com.taltevo.aclink.rest.aclink.FaceSyncStatus
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionPhotoByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoErrorType
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.StringRestResponse
import com.taltevo.rest.common.TrueOrFalseFlag
import com.tencent.mmkv.MMKV

import java.util.Date

import timber.log.Timber

class FaceViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each value set here starts a new listing request; the Boolean itself is never read by the
     * switchMap.
     */
    private val reloadTrigger = MutableLiveData<Boolean>()
    /**
     * Opened lazily on first use and shared by the sync-status and upload-intro chains.
     */
    private val kv by lazy { MMKV.mmkvWithID("aclink") }
    private val _resource = Transformations.switchMap(reloadTrigger) {
        FaceDataRepository.listFacialRecognitionPhotoByUser(application)
    }

    private val _status = Transformations.map(_resource) {
        // A null resource is reported as SUCCESS rather than as an error.
        it?.status ?: Status.SUCCESS
    }
    private val _response = Transformations.switchMap(_resource) {
        // Starts as null and is filled only for a SUCCESS resource that carries a
        // ListFacialRecognitionPhotoByUserRestResponse with a non-null body, so loading or failed
        // requests reach every downstream chain as null.
        val response = MutableLiveData<ListFacialRecognitionPhotoByUserResponse>(null)
        if (it?.status == Status.SUCCESS) {
            it.data?.let { data ->
                if (data is ListFacialRecognitionPhotoByUserRestResponse) {
                    data.response?.let {
                        response.value = data.response
                    }
                }
            }
        }
        return@switchMap response
    }
    private val _error = Transformations.map(_response) {
        // An empty or null message yields ""; otherwise the text is "label: message", where an
        // unknown errorType falls back to the aclink_face_photo_error_type string as the label.
        if (it?.errorMsg.isNullOrEmpty()) {
            ""
        } else {
            val errorType = PhotoErrorType.fromCode(it?.errorType)
            "${if (errorType != null) errorType.description else application.getString(R.string.aclink_face_photo_error_type)}: ${it?.errorMsg ?: ""}"
        }
    }
    private val error = _error

    private val _photos = Transformations.map(_response) {
        (it?.listPhoto ?: emptyList())
    }

    /***
     * 当前图区
     */
    private val _photo = Transformations.switchMap(_photos) {
        val photo = MutableLiveData<FaceRecognitionPhotoDTO?>(null)
        // With no photos, observers get null, which makes the avatar and the upload time both "".
        if (it.isNullOrEmpty()) {
            return@switchMap photo
        }

        /***
         * 2张图
         * 第一张审核失败,第二张审核成功,使用第二张
         */
        if (it.size == 2 && it[0] != null && it[0].status != null && it[0].status == AclinkPhotoStatus.AUDITFAILED.code && it[1] != null && it[1].status != null && it[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
            // Example: statuses [AUDITFAILED, AUDITSUCCEESSED] pick the second photo; [AUDITING,
            // AUDITSUCCEESSED], a single photo or three photos all fall to the first one.
            photo.value = it[1]
        } else {
            Timber.i("it0: ${it[0]}")
            photo.value = it[0]
        }

        return@switchMap photo
    }
    private val photo = _photo

    private val avatar = Transformations.map(photo) {
        if (it == null) {
            ""
        } else {
            (it.imgUrl ?: "")
        }
    }

    private val _uploadTime = Transformations.switchMap(_photo) {
        val response = MutableLiveData<String>("")
        if (it?.createTime != null)
            // The createTime timestamp is rebuilt as a java.util.Date from its millisecond value
            // before formatting; a null time leaves "".
            response.value = DateUtils.changeDate2String3(Date(it.createTime.time))
        return@switchMap response
    }

    private val uploadTime = _uploadTime
    private val _syncStatus = Transformations.switchMap(_response) {
        // The checks run in a fixed order: missing photo, missing face authorisation, auditing,
        // audit failed, then anything else. The first match wins.
        val status = MutableLiveData<Byte>(FaceSyncStatus.NOT_UPLOADED.code)

        it?.let {
            // A null first status counts as not uploaded, and this check comes before the
            // authorisation check.
            if (it.listPhoto.isNullOrEmpty() || it.listPhoto[0].status == null) {
                status.value = FaceSyncStatus.NOT_UPLOADED.code
                return@switchMap status
            }

            if (it.hasFaceAuth != TrueOrFalseFlag.TRUE.code) {
                status.value = FaceSyncStatus.NOT_AUTH.code
                return@switchMap status
            }

            if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITING.code) {
                // Whether an auditing photo shows as TIMEOUT depends only on the locally stored
                // is_face_timeout flag, not on the server response.
                if (kv?.decodeBool("is_face_timeout")!!) {
                    status.value = FaceSyncStatus.TIMEOUT.code
                } else {
                    status.value = FaceSyncStatus.AUDITING.code
                }
                return@switchMap status
            }

            if (it.listPhoto[0].status == AclinkPhotoStatus.AUDITFAILED.code) {
                if (it.listPhoto.size == 1) {
                    status.value = FaceSyncStatus.AUDIT_FAILURE_RETAKE.code
                    return@switchMap status
                }

                // A rejected new photo next to an approved one: success once the user has acknowledged it
                if (it.listPhoto.size == 2 && it.listPhoto[1].status != null && it.listPhoto[1].status == AclinkPhotoStatus.AUDITSUCCEESSED.code) {
                    // is_i_know defaults to false, so the success state appears only after the
                    // flag has been stored as true.
                    if (kv?.decodeBool("is_i_know", false)!!) {
                        status.value = FaceSyncStatus.UPLOAD_SUCCEED.code
                        return@switchMap status
                    }
                    status.value = FaceSyncStatus.AUDIT_FAILURE.code
                }
                // When the first photo failed and the list is neither a single photo nor the
                // failed-then-approved pair, the value stays at NOT_UPLOADED.
                return@switchMap status
            } else {
                // Any other photo status code is emitted unchanged as the sync status code.
                status.value = it.listPhoto[0].status
                return@switchMap status
            }
        }
        // Reached only when the response is null.
        status.value = FaceSyncStatus.NOT_UPLOADED.code
        return@switchMap status
    }

    private val syncStatus = _syncStatus

    private val _uploadIntro = Transformations.switchMap(_response) {
        val response = MutableLiveData("")
        if (it != null && !Utils.isNullString(it.uploadIntro)) {
            // A non-blank intro is also persisted under "uploadIntro"; a blank one leaves the
            // stored value and emits "".
            kv?.encode("uploadIntro", it.uploadIntro)
            response.value = it.uploadIntro
        }
        return@switchMap response
    }

    private val uploadIntro = _uploadIntro

    private val _syncFail = Transformations.switchMap(_response) {
        val syncFail = MutableLiveData<Boolean>(false)

        // The flag is true only for a known PhotoSyncOperateCode other than SUCCESS; null or
        // unrecognised codes leave it false.
        if (it != null && it.systemSyncResult != null && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != null && PhotoSyncOperateCode.fromCode(it.systemSyncResult) != PhotoSyncOperateCode.SUCCESS)
            syncFail.value = true

        return@switchMap syncFail
    }
    private val syncFail = _syncFail

    private val privatePolicyTrigger = MutableLiveData<Boolean>()

    /**
     * A separate trigger, so loading the policy never reruns the photo listing.
     */
    private val _privatePolicyResource = Transformations.switchMap(privatePolicyTrigger) {
        FaceDataRepository.getPrivatePolicy(application)
    }
    private val _privatePolicy = Transformations.switchMap(_privatePolicyResource) {
        val response = MutableLiveData("")
        if (it?.status == Status.SUCCESS) {
            it.data?.let { data ->
                if (data is StringRestResponse) {
                    data.response?.let {
                        response.value = data.response
                    }
                }
            }
        }
        return@switchMap response
    }
    private val privatePolicy = _privatePolicy

    /**
     * The argument is stored in the trigger, but the repository call above does not receive it.
     */
    fun refresh(forceRefresh: Boolean = false) {
        reloadTrigger.value = forceRefresh
    }

    fun getStatus() = _status

    fun getError() = error

    fun getPhoto() = photo

    fun getAvatar() = avatar

    fun getUploadTime() = uploadTime

    fun getSyncStatus() = syncStatus

    fun getUploadIntro() = uploadIntro

    fun getSyncFail() = syncFail

    /**
     * Only starts the request; the text arrives through getPrivatePolicy_2(), which must be
     * observed for the chain to run.
     */
    fun getPrivatePolicy() {
        privatePolicyTrigger.value = true
    }

    fun getPrivatePolicy_2() = privatePolicy
}
