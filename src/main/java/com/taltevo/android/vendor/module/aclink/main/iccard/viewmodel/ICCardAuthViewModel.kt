/*
 * Runs two independent LiveData pipelines for the card authorization screen. setCommand stamps a
 * list command with the current community as owner, and a switchMap turns it into a repository
 * call. That call's result is split into a status stream and a list stream, and the next page
 * anchor is recorded as a side effect. refresh with a card id starts a sync call, exposed the same
 * way as a status stream and a result. None of the transformations run until something observes
 * the exposed LiveData.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthCommand
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardAuthsRestResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardResponse
import com.taltevo.aclink.rest.aclink.SyncUserCardRestResponse
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class ICCardAuthViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the anchor of the most recently requested page, copied from the command in setCommand.
     */
    private val _pageAnchor = MutableLiveData<Long?>()
    /**
     * Written only inside the _response transformation. It therefore changes only while auths is
     * observed, and only on a successful response with a body.
     */
    private val _nextPageAnchor = MutableLiveData<Long?>()

    private val _command = MediatorLiveData<ListDoorAccessCardAuthCommand>()
    private val _restResponse = Transformations.switchMap(_command) { ICCardDataRepository.listDoorAccessCardAuths(application, it) }
    private val _response = Transformations.switchMap(_restResponse) {
        // Starts as an empty list, so a loading or failed response publishes an empty list instead
        // of keeping the previous page.
        val doorAccessCardAuths = MutableLiveData<List<DoorAccessCardAuthDTO>?>(listOf())
        if (null != it && Status.SUCCESS == it.status && it.data is ListDoorAccessCardAuthsRestResponse && it.data?.response != null) {
            doorAccessCardAuths.value = it.data?.response?.doorAccessCardAuths
            // A null nextAnchor clears the stored anchor, so isLoadMore turns false and the
            // current page counts as the last one.
            _nextPageAnchor.value = it.data?.response?.nextAnchor
        }
        doorAccessCardAuths
    }
    private val _status = Transformations.map(_restResponse) { it.status }


    val pageAnchor: Long?
        get() = _pageAnchor.value

    val isLoadMore: Boolean
        get() = _nextPageAnchor.value != null

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    val auths: LiveData<List<DoorAccessCardAuthDTO>?>
        get() = _response

    val status: LiveData<Status>
        get() = _status

    fun setCommand(command: ListDoorAccessCardAuthCommand) {
        _pageAnchor.value = command.pageAnchor
        // The caller's command object is changed in place. Any owner fields it carried are
        // overwritten with the current community.
        command.ownerId = CommunityHelper.getCommunityId()
        command.ownerType = AclinkValueOwnerType.COMMUNITY.code
        _command.value = command
    }


    private val cardId = MutableLiveData<Long>()
    private val _syncResponse = Transformations.switchMap(cardId) { ICCardDataRepository.syncUserCard(getApplication(), it) }
    private val _syncResult = Transformations.switchMap(_syncResponse) {
        // Stays null unless the response succeeded and carries a body, so loading and error states
        // publish null.
        val result = MutableLiveData<SyncUserCardResponse?>(null)
        if (null != it && Status.SUCCESS == it.status && it.data is SyncUserCardRestResponse && it.data?.response != null) {
            result.value = it.data.response
        }
        result
    }
    private val _syncStatus = Transformations.map(_syncResponse) { it.status }

    val syncResult: LiveData<SyncUserCardResponse?>
        get() = _syncResult

    val syncStatus: LiveData<Status>
        get() = _syncStatus

    fun refresh(id: Long) {
        // Each assignment re-runs the switchMap, so calling this again with the same id asks the
        // repository again.
        cardId.value = id
    }

}
