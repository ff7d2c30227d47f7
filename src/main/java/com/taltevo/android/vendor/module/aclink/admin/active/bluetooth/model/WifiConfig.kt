/*
 * Open, mutable pair of Wi-Fi SSID and password that subclasses may extend.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model

open class WifiConfig(var wifiSsid: String, var wifiPwd: String)
