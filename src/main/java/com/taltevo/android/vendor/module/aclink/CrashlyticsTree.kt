/*
 * Plugs into Timber as a Tree, so once it is planted, each Timber log call reaches the log
 * override with its priority, tag, message and optional throwable.
 */
package com.taltevo.android.vendor.module.aclink

import timber.log.Timber

class CrashlyticsTree : Timber.Tree() {
    companion object {
        private const val CRASHLYTICS_KEY_PRIORITY = "priority"
        private const val CRASHLYTICS_KEY_TAG = "tag"
        private const val CRASHLYTICS_KEY_MESSAGE = "message"
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
    }
}
