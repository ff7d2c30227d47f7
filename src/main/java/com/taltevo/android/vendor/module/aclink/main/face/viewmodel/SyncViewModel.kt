/*
 * Drives a face-key list and a photo sync check through chained LiveData. setCommand builds a list
 * command, and each change makes switchMap fetch a fresh repository result. From that result,
 * keyStatus exposes the status, keys exposes the cleaned list, and the page anchor is stored for
 * paging. setSyncPhotoId likewise starts a status request whose byte response becomes a success
 * flag read through getSyncOperate. The transformations only run while the exposed LiveData are
 * observed, and the remaining methods call the repository directly without touching this state.
 */
package com.taltevo.android.vendor.module.aclink.main.face.viewmodel

import android.app.Application
import android.content.Context

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.aclink.rest.aclink.ByteRestResponse
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserRestResponse
import com.taltevo.aclink.rest.aclink.PhotoSyncOperateCode
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand
import com.taltevo.android.vendor.module.aclink.main.face.repository.FaceDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class SyncViewModel(application: Application) : AndroidViewModel(application) {

    // 1. 基础命令流
    private val _cmd = MutableLiveData<ListFacialRecognitionKeyByUserCommand>()

    // 2. 原始资源 (接口直接返回的结果)
    private val _resource: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_cmd) {
        // Each new command replaces the previous request source, so only results for the latest
        // command reach keyStatus and keys.
        FaceDataRepository.listFacialRecognitionKeyByUser(application, it)
    }

    // 3. 状态适配
    val keyStatus: LiveData<Status> = Transformations.map(_resource) { it.status }

    // 4. 数据适配 (清洗后的 List 列表)
    val keys: LiveData<List<AesUserKeyDTO>> = Transformations.switchMap(_resource) { resource ->
        val result = MutableLiveData<List<AesUserKeyDTO>>(emptyList())
        // Failed, loading or differently typed responses leave the list empty and the page anchor
        // unchanged.
        if (resource != null && resource.status == Status.SUCCESS && resource.data is ListFacialRecognitionKeyByUserRestResponse
                && resource.data.response != null) {
            val response = resource.data

            // 1. 填充列表数据
            if (!response.response?.aesUserKeys.isNullOrEmpty()) {
                // A missing or empty aesUserKeys leaves the initial empty list in place, yet the
                // anchor below is still updated.
                result.value = response.response?.aesUserKeys
            }
            // 2. 更新“下一页锚点”处理逻辑中的 nextPageAnchor
            _nextPageAnchor.value = response.response?.nextPageAnchor
        }
        result
    }

    /**
     * Declared after keys but read only inside its lambda, which first runs when keys is observed
     * after construction.
     */
    private val _nextPageAnchor = MutableLiveData<Long?>()

    private val _syncPhotoId = MutableLiveData<Long?>()
    private val _syncResource: LiveData<Resource<RestResponseBase>> = Transformations.switchMap(_syncPhotoId) {
        val cmd = SyncFailedFacialAuthCommand().apply {
            photoId = it
        }
        FaceDataRepository.getSyncFailedFacialAuthStatus(application, cmd)
    }

    // 同步操作
    private val _syncOperate: LiveData<Boolean> = Transformations.switchMap(_syncResource) { resource ->
        val result = MutableLiveData(false)
        // Any non-success resource keeps the initial false.
        if (resource != null && resource.status == Status.SUCCESS && resource.data is ByteRestResponse) {
            //同步操作
            val code = PhotoSyncOperateCode.fromCode(resource.data.response)
            if (code != null) {
                when (code) {
                    PhotoSyncOperateCode.SUCCESS -> {
                        result.value = true
                        return@switchMap result
                    }
                    else -> {
                    }
                }
            }
            // Reached when the byte maps to no known code or to a code other than SUCCESS.
            result.value = false
        }
        return@switchMap result
    }

    private val syncOperate : LiveData<Boolean> = _syncOperate

    // --- 对外暴露的方法 ---

    /**
     * 设置查询命令
     */
    fun setCommand(photoId: Long, syncStatus: Byte?, pageAnchor: Long?) {
        val cmd = ListFacialRecognitionKeyByUserCommand().apply {
            // Zero means no photo filter, so the field keeps its default.
            if (photoId != 0L) this.photoId = photoId
            if (syncStatus != null) this.syncStatus = syncStatus
            if (pageAnchor != null) this.pageAnchor = pageAnchor
        }
        _cmd.value = cmd
    }

    fun getNextPageAnchor(): Long? {
        return _nextPageAnchor.value
    }

    fun isLoadMore(): Boolean{
        // True only when the latest command carried a page anchor, e.g. setCommand(5, null, 120L)
        // gives true and setCommand(5, null, null) gives false.
        return _cmd.value?.let { cmd->
            return cmd.pageAnchor!=null
        }?:false
    }

    /**
     * 同步失败人脸
     * @param cmd
     * @return 同步接口操作liveData
     */
    fun syncFailedFacialAuth(context: Context, cmd: SyncFailedFacialAuthCommand)
        = FaceDataRepository.syncFailedFacialAuth(context,cmd)

    /**
     * 设置同步照片id
     */
    fun setSyncPhotoId(photoId : Long){
        _syncPhotoId.value = photoId
    }

    /**
     * 同步操作是否成功
     */
    fun getSyncOperate() : LiveData<Boolean> = syncOperate

    /**
     * 获取同步失败人脸接口操作的返回结果
     */
    fun getSyncFailedFacialAuthStatus(context: Context,cmd: SyncFailedFacialAuthCommand)
        = FaceDataRepository.getSyncFailedFacialAuthStatus(context,cmd)
}
