/*
 * Loads a user's door-open log pages through a chain of LiveData transformations. setCommand
 * stamps the cached user's id onto a command and pushes it into _command, which starts a
 * repository query. Its result then splits into a log list, a next-page anchor and a status.
 * Nothing is queried until setCommand has run and something observes logs or status, because
 * switchMap and map only pull from their sources while they have active observers.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRestResponse
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.vendor.module.aclink.main.setting.DataRepository
import com.taltevo.android.vendor.module.aclink.vo.Resource
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.rest.RestResponseBase

class OpenDoorRecordViewModel(
    application: Application,
    cmd: ListDoorAuthCommand
) : AndroidViewModel(application) {

    private val _pageAnchor: MutableLiveData<Long> = MutableLiveData()
    /**
     * Set only from successful responses; isLoadMore treats null as having no further page.
     */
    private val _nextPageAnchor: MutableLiveData<Long?> = MutableLiveData()
    private val _command: MediatorLiveData<ListDoorAuthCommand> = MediatorLiveData()

    private val _restResponse: LiveData<Resource<RestResponseBase>>
    private val _response: LiveData<List<AclinkLogDTO>?>
    private val _status: LiveData<Status?>

    val pageAnchor: Long?
        get() = _pageAnchor.value

    val isLoadMore: Boolean
        get() = _nextPageAnchor.value != null

    val nextPageAnchor: Long?
        get() = _nextPageAnchor.value

    val logs: LiveData<List<AclinkLogDTO>?>
        get() = _response
    val status: LiveData<Status?>
        get() = _status

    /**
     * Assigns LiveData values directly, so it must be called on the main thread. The command is
     * changed in place, so the caller's object also carries the user id afterwards.
     */
    fun setCommand(command: ListDoorAuthCommand) {
        val info = UserCacheSupport.get(getApplication())
        command.userId = info.id
        // Records the anchor this request started from, which pageAnchor exposes.
        _pageAnchor.value = command.pageAnchor
        _command.value = command
    }

    init {
        // Each new command replaces the previous query's LiveData, so results from an older query
        // stop arriving once a newer command is set.
        _restResponse = Transformations.switchMap(_command){
            DataRepository.queryLogsByUserId(application, it)
        }
        _response = Transformations.switchMap(_restResponse){
            // Starts as an empty list, so loading states, failures and responses with no body
            // publish an empty list instead of keeping the previous page.
            val accessLogs : MutableLiveData<List<AclinkLogDTO>?> = MutableLiveData(emptyList())
            if (it?.status == Status.SUCCESS && it.data!=null && it.data is QueryLogsByUserIdRestResponse && it.data.response != null ){
                val response = it.data.response
                accessLogs.value = response!!.dtos
                _nextPageAnchor.value = response.nextPageAnchor //用于加载更多
            }
            accessLogs
        }
        // it!! assumes the repository never emits a null Resource. Every emission, including
        // loading, passes its status through unchanged.
        _status = Transformations.map(_restResponse){
            it!!.status
        }
    }

}
