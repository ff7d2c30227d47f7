/*
 * Event payload carrying the chosen type as a single byte id.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event

class ChooseAlidTypeEvent(val id :Byte)
