/*
 * Turns a face-recognition statistics command into entry figures a screen can observe. The command
 * sits in one LiveData, and a switchMap on it fetches a RestResponseBase from DataRepository. Each
 * public getter then switchMaps that response into a total, per-auth-type counts or time-bucketed
 * door statistics. Calling setCmd with a new command fetches again, and every observed getter
 * recomputes from the new response.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel

import android.app.Application
import android.util.SparseArray

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.DoorStatisticByTimeDTO
import com.taltevo.aclink.rest.aclink.FaceRecStaticCommand
import com.taltevo.aclink.rest.aclink.TimeAxisType
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository
import com.taltevo.rest.RestResponseBase

class EnterStatisticsViewModel (application :Application, cmd: FaceRecStaticCommand): AndroidViewModel(application) {

    private val mCmdLiveData = MutableLiveData<FaceRecStaticCommand>()

    private var restResponseBase : LiveData<RestResponseBase> = MutableLiveData()

    init {
        mCmdLiveData.value = cmd
        // The command is set before the chain is built, so the first observer of any getter
        // triggers a fetch with the constructor's command. The empty MutableLiveData the field
        // starts with is replaced here.
        restResponseBase = getFaceRecStatistics()
    }


    private fun getFaceRecStatistics():LiveData<RestResponseBase>{
        return Transformations.switchMap(mCmdLiveData) {
            DataRepository.getFaceRecStatistics(getApplication(), it)
        }
    }

    /**
     * Each call builds a new switchMap chain, so a screen should call a getter once and keep the
     * result rather than calling it again on every update.
     */
    fun getEnterTotal():LiveData<Long>{
        return Transformations.switchMap(restResponseBase) {
            DataRepository.getEnterTotal(it)
        }
    }

   fun  getEnterAuthTypeCount(): LiveData<Array<Long>>{
       return Transformations.switchMap(restResponseBase) {
           DataRepository.getEnterAuthTypeCount(it)
       }
   }

    fun getEnterDataByTime():LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>{
        return Transformations.switchMap(restResponseBase) {
            DataRepository.getEnterDataByTime(it)
        }
    }

    /**
     * setValue must run on the main thread. A new command replaces the old one and starts another
     * repository fetch for any active observer.
     */
    fun setCmd(cmd: FaceRecStaticCommand) {
        mCmdLiveData.value = cmd
    }

    /**
     * Returns the held command's axis type, falling back to the PER_DAY code when no command is
     * held.
     */
    fun getTimeAxisType(): Byte {
        return if (mCmdLiveData.value != null) {
            mCmdLiveData.value!!.timeAxisType
        } else {
            TimeAxisType.PER_DAY.code
        }
    }

}
