/*
 * Turns a face-recognition statistics command into leave figures for a screen to observe. The
 * command is kept in one LiveData, and a switchMap on it loads a RestResponseBase from
 * DataRepository. Each getter switchMaps that shared response into a leave total, per-auth-type
 * counts or door statistics grouped by time. Replacing the command with setCmd reloads the
 * response, and every observed getter follows.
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

class LeaveStatisticsViewModel(application: Application, cmd: FaceRecStaticCommand): AndroidViewModel(application) {

    private val mCmdLiveData = MutableLiveData<FaceRecStaticCommand>()

    private var restResponseBase :LiveData<RestResponseBase> = MutableLiveData()

    init {
        mCmdLiveData.value = cmd
        // Setting the command first means the first observer of any getter loads data for the
        // constructor's command. The initial empty MutableLiveData assigned above is discarded
        // here.
        restResponseBase = getFaceRecStatistics()
    }

    private fun getFaceRecStatistics():LiveData<RestResponseBase>{
        return Transformations.switchMap(mCmdLiveData) {
            DataRepository.getFaceRecStatistics(getApplication(), it)
        }
    }

     /**
      * Each call creates a separate switchMap chain over the same response, so keep the returned
      * LiveData instead of calling this again per update.
      */
     fun getLeaveTotal():LiveData<Long>{
         return Transformations.switchMap(restResponseBase) {
             DataRepository.getLeaveTotal(it)
         }
     }

     fun getLeaveAuthTypeCount():LiveData<Array<Long>>{
         return Transformations.switchMap(restResponseBase) {
             DataRepository.getLeaveAuthTypeCount(it)
         }
     }

      fun getLeaveDataByTime():LiveData<SparseArray<List<DoorStatisticByTimeDTO>>>{
          return Transformations.switchMap(restResponseBase) {
              DataRepository.getLeaveDataByTime(it)
          }
      }


    /**
     * Must be called on the main thread, since it uses setValue. Active observers see a fresh
     * repository load for the new command.
     */
    fun setCmd(cmd: FaceRecStaticCommand) {
        mCmdLiveData.value = cmd
    }

    /**
     * Returns the current command's axis type, or the PER_DAY code if no command is set.
     */
    fun getTimeAxisType(): Byte {
        return if (mCmdLiveData.value != null) {
            mCmdLiveData.value!!.timeAxisType
        } else {
            TimeAxisType.PER_DAY.code
        }
    }

}
