/*
 * Loads door-authorization history for the current user and exposes it as a list, a status and
 * paging anchors. setCommand stamps the cached user's id on the command, records its page anchor
 * and publishes it to _command. switchMap then calls DataRepository.listAuthHistory for each new
 * command. A second switchMap turns each result into a list and updates the next-page anchor.
 * Because LiveData transformations run only while observed, getLogs must be observed for
 * _nextPageAnchor and isLoadMore to change.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.ListAuthHistoryRestResponse
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class TempAuthRecordViewModel(application: Application, cmd: ListDoorAuthCommand) : AndroidViewModel(application) {

    private val _pageAnchor: MutableLiveData<Long> = MutableLiveData()
    private val _nextPageAnchor: MutableLiveData<Long> = MutableLiveData()
    private val _command: MediatorLiveData<ListDoorAuthCommand> = MediatorLiveData()
    private val _restResponse: LiveData<Resource<RestResponseBase>> =
        Transformations.switchMap(_command) { DataRepository.listAuthHistory(application, it) }
    /**
     * Each emission gets a fresh list that starts empty, so LOADING and ERROR results show an
     * empty list. _nextPageAnchor is written only on success and otherwise keeps its previous
     * value.
     */
    private val _response: LiveData<List<DoorAuthDTO>> = Transformations.switchMap(_restResponse) {
        MutableLiveData<List<DoorAuthDTO>>(emptyList()).apply {
            if (it != null && it.status == Status.SUCCESS) {
                if (it.data != null && it.data is ListAuthHistoryRestResponse && (it.data.response != null)) {
                    val response = it.data.response
                    value = response.dtos
                    _nextPageAnchor.value = response.nextPageAnchor
                }
            }
        }
    }
    private val _status: LiveData<Status> = Transformations.map(_restResponse) {
        it.status
    }

    fun getPageAnchor() = _pageAnchor.value

    fun isLoadMore(): Boolean {
        // This is false both before any page has succeeded and after a successful page returns a
        // null nextPageAnchor.
        return _nextPageAnchor.value != null
    }

    fun getNextPageAnchor() = _nextPageAnchor.value

    fun getLogs() = _response

    fun getStatus() = _status

    /**
     * This changes the caller's command in place. It must run on the main thread because it uses
     * setValue.
     */
    fun setCommand(command: ListDoorAuthCommand) {
        val userInfo = UserCacheSupport.get(getApplication())
        command.userId = userInfo.id
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

}
