/*
 * Forwards activation, dynamic password and project selection requests to MoredianDataRepository
 * and returns the repository's MutableLiveData as it is. The view model keeps no state of its own,
 * so each call starts a separate request and the caller must observe the returned LiveData.
 * selectProject builds its command here before forwarding it.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand
import com.taltevo.android.preferences.LocalPreferences
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository.MoredianDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.rest.RestResponseBase
import com.taltevo.rest.community.CommunityFetchType
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand

class MoredianViewModel : ViewModel() {

    fun thirdPartActiving(context: Context, cmd: ThirdPartActivingCommand) : MutableLiveData<Resource<RestResponseBase>> {
        return MoredianDataRepository.thirdPartActiving(context, cmd)
    }

    fun getDynamicPwd(context: Context, cmd: ThirdPartCustomConfigCommand) : MutableLiveData<Resource<RestResponseBase>> {
        return MoredianDataRepository.getDynamicPwd(context, cmd)
    }

    /**
     * An id of 0 is treated as absent and left unset on the command, so passing 0L removes that
     * filter from the request.
     */
    fun selectProject(context: Context, organizationId: Long, moduleId: Long, appId: Long) : MutableLiveData<Resource<RestResponseBase>> {

        val cmd = ListUserRelatedProjectByModuleCommand()
        if (organizationId != 0L) {
            cmd.organizationId = organizationId
        }
        if (moduleId != 0L) {
            cmd.moduleId = moduleId
        }
        if (appId != 0L) {
            cmd.appId = appId
        }
        // The user id is read from local preferences, and only communities are requested as
        // projects.
        cmd.userId = LocalPreferences.getUid(context)
        cmd.communityFetchType = CommunityFetchType.ONLY_COMMUNITY.code

        return MoredianDataRepository.selectProject(context, cmd)
    }
}
