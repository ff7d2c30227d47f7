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

    private val mCountdown = MutableLiveData<Int>()

    /**
     * Milliseconds left of the countdown started by startCountdown, in whole seconds (60000,
     * 59000, ... 0), updated once a second; 0 when it has run out.
     */
    val countdown: LiveData<Int>
        get() = mCountdown

    private var countdownTask: TimerTask? = null

    /**
     * Starts counting [millis] milliseconds down to 0 on the same timer, replacing a countdown
     * still running. The start value is published at once; 0 or less publishes 0 and stops.
     */
    fun startCountdown(millis: Int) {
        countdownTask?.cancel()
        countdownTask = null
        val end = SystemClock.elapsedRealtime() + millis
        mCountdown.postValue(if (millis > 0) millis else 0)
        if (millis <= 0) {
            return
        }
        val task = object : TimerTask() {
            override fun run() {
                // Rounded to whole seconds, so a tick a few milliseconds late still shows 59, 58 ...
                val left = ((end - SystemClock.elapsedRealtime() + 500) / 1000 * 1000).coerceAtLeast(0)
                mCountdown.postValue(left.toInt())
                if (left <= 0) {
                    cancel()
                }
            }
        }
        countdownTask = task
        timer.scheduleAtFixedRate(task, 1000, 1000)
    }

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
