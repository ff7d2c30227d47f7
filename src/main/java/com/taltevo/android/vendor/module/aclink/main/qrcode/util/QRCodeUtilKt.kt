/*
 * Adds a LiveData extension that delivers only the first value it observes. After that, it
 * unregisters its wrapper observer.
 */
@file:JvmName("QRCodeUtilKt")

package com.taltevo.android.vendor.module.aclink.main.qrcode.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T) {
            observer.onChanged(t)
            // Removes the wrapper, the only object actually registered, after forwarding; the
            // caller's observer is never registered itself.
            removeObserver(this)
        }
    })
}
