package com.taltevo.android.vendor.module.aclink.vo

/**
 * Status of a resource that is provided to the UI.
 *
 * These are usually created by the Repository classes where they return
 * `LiveData<Resource<T>>` to pass back the latest data to the UI with its fetch status.
 * QUIT marks a request that gave up (no network, timeout); CACHE marks data served from the local cache.
 */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
    /**
     * Observers that switch on status must also handle QUIT and CACHE, not only the first three.
     */
    QUIT,
    CACHE
}
