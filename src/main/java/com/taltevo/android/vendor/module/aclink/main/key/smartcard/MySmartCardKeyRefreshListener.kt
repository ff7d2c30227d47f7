/*
 * On swipe-to-refresh, shows the no-network state when offline, or else restarts the activity's
 * permission request.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltevo.android.app.TaltevoApp

internal class MySmartCardKeyRefreshListener(private val layout: SwipeRefreshLayout, private val activity: MySmartCardKeyActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (!TaltevoApp.getNetHelper().isConnected)
            activity.mUiProgress.networkNo()
        else
            activity.requestPermission()
        // The spinner is cleared at once, without waiting for the reload to finish.
        layout.isRefreshing = false
    }

}
