package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

/**
 * Publishes the whole seconds passed since this view model was created, refreshed once a minute
 * until it is cleared.
 */
class LiveDataTimerViewModel : ViewModel() {

    private val mElapsedTime = MutableLiveData<Long>()
    private val mInitialTime = SystemClock.elapsedRealtime()
    val elapsedTime: LiveData<Long>
        get() = mElapsedTime

    private val timer: Timer = Timer()

    init {
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Whole seconds since construction, truncated; after the first tick this is about
                // 60, then 120, and so on.
                val newValue = (SystemClock.elapsedRealtime() - mInitialTime) / 1000
                // The task runs on the timer's own thread, so postValue is needed instead of
                // setValue.
                mElapsedTime.postValue(newValue)
            }
        }, 60000, 60000)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the timer thread; without this it keeps running and posting after the owner is
        // gone.
        timer.cancel()
    }

}
