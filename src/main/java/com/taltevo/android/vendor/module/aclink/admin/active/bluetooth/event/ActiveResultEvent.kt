/*
 * Event payload carrying whether an activation attempt succeeded.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event

class ActiveResultEvent(val isSuccess:Boolean)
