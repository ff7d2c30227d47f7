/*
 * Holds one door-open statistics command in a LiveData and, through switchMap, turns each command
 * into a response LiveData from DataRepository. Each of the four getters switchMaps that shared
 * response into one derived value: a total, authorization totals, method counts, or data grouped
 * by time. Calling setCmd replaces the command, so the request and every observed getter result
 * recompute. getTimeAxisType reads the current command directly.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.content.Context
import android.util.SparseArray

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.AppDoorOpenStaticCommand
import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class OpenDoorStatisticsViewModel(application: Application, cmd: AppDoorOpenStaticCommand) : AndroidViewModel(application) {

    private val mCmdLiveData = MutableLiveData<AppDoorOpenStaticCommand>()

    /**
     * Placeholder until init replaces it with the switchMap result; getters wrap whichever
     * LiveData this field holds when they are called.
     */
    private var restResponseBase: LiveData<RestResponseBase> = MutableLiveData<RestResponseBase>()

    init {
        mCmdLiveData.value = cmd
        //post new value trigger switchMap
        restResponseBase = appDoorOpenStatic()
    }

    private fun appDoorOpenStatic() = Transformations.switchMap(
            mCmdLiveData) { cmd -> DataRepository.appDoorOpenStatic(getApplication<Application>() as Context, cmd) }


    /**
     * Each call builds a new LiveData, so a caller should keep one instance rather than call again
     * for every observer.
     */
    fun getOpenDoorTotalCount(): LiveData<Long> {
        return Transformations.switchMap(restResponseBase) { DataRepository.getTotal(it) }
    }


    fun getOpenDoorAuthTotalCount(): LiveData<Array<Long>> {
        return Transformations.switchMap(restResponseBase) { DataRepository.getAuthTotal(it) }
    }

    fun getOpenDoorMethodCount(): LiveData<Array<Long>> {
        return Transformations.switchMap(restResponseBase) { DataRepository.getOpenDoorMethodCount(it) }
    }

    fun getOpenDoorDataByTime(): LiveData<SparseArray<MutableList<DoorStatisticByTimeDTO>>> {
        return Transformations.switchMap(restResponseBase) { DataRepository.getOpenDoorDataByTime(it) }
    }


    /**
     * Uses setValue, so it must run on the main thread; the new command triggers a fresh
     * DataRepository request for active observers.
     */
    fun setCmd(cmd: AppDoorOpenStaticCommand){
        mCmdLiveData.value=cmd
    }

    /**
     * Returns the current command's axis type, or the per-day code when no command is held.
     */
    fun getTimeAxisType(): Byte {
        return if(mCmdLiveData.value!=null){
            mCmdLiveData.value!!.timeAxisType
        }else{
            TimeAxisType.PER_DAY.code
        }
    }

}
