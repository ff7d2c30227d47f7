package com.taltevo.android.vendor.module.aclink.main.key.event

/**
 * Posted on EventBus after a device was changed on the server (renamed, deleted, reconfigured),
 * so that lists showing devices reload.
 */
class UpdateEvent
