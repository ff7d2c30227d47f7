/*
 * Pairs a payload with a Status and an optional message. The companion factories fix the status,
 * and only error sets a message.
 */
package com.taltevo.android.vendor.module.aclink.vo

/**
 * A generic class that describes a data with a status
 */
data class Resource<out T>(val status: Status, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> {
            return Resource(status = Status.SUCCESS, data = data, message = null)
        }

        /**
         * Unlike the other factories, this requires a non-null message.
         */
        fun <T> error(msg: String, data: T?): Resource<T> {
            return Resource(status = Status.ERROR, data = data, message = msg)
        }

        fun <T> loading(data: T?): Resource<T> {
            return Resource(status = Status.LOADING, data = data, message = null)
        }
    }
}
