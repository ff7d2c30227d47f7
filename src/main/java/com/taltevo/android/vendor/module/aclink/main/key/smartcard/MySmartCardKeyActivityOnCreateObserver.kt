/*
 * Turns each integer Bluetooth status it observes into the screen's response: an error page, an
 * info dialog, a prompt for location permission or, when ready, a network check. The activity's
 * progress view and view model receive these calls.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.utils.PermissionUtils
import com.taltevo.android.vendor.module.aclink.R
import timber.log.Timber

internal class MySmartCardKeyActivityOnCreateObserver<T>(private val activity: MySmartCardKeyActivity) : Observer<Int> {
    // Bluetooth state: -1 not supported, -2 switched off, -3 location permission needed, 1 ready
    override fun onChanged(observerEvent: Int?) {
        Timber.i(observerEvent.toString())
        // A null event passes every outer check and then fails the == 1 test, so it is only
        // logged; any unlisted value falls through the same way.
        if (observerEvent == null || observerEvent != -1) {
            if (observerEvent == null || observerEvent != -2) {
                if (observerEvent == null || observerEvent != -3) {
                    if (observerEvent != null && observerEvent == 1) {
                        // Network is checked only in the ready state; when connected,
                        // setPageAnchor(null) hands loading to the view model.
                        if (!TaltevoApp.getNetHelper().isConnected) {
                            activity.mUiProgress.networkNo()
                        } else {
                            activity.mViewModel.setPageAnchor(null)
                        }
                    }
                } else {
                    // Confirming requests the location permission group with request code 1.
                    AlertDialog.Builder(activity).setTitle(R.string.aclink_dialog_title_hint).setMessage(R.string.aclink_bluetooth_request_location_msg).setPositiveButton(R.string.confirm) { _, _ -> PermissionUtils.requestPermissions(activity, PermissionUtils.PERMISSION_LOCATION, 1) }.create().show()
                }
            } else {
                // The button only dismisses the dialog; the user must switch Bluetooth on
                // themselves.
                AlertDialog.Builder(activity).setTitle(R.string.aclink_bluetooth_not_on).setMessage(R.string.aclink_bluetooth_not_on_msg).setPositiveButton(R.string.known) { _, _ -> }.create().show()
            }
        } else {
            activity.mUiProgress.error(R.drawable.aclink_entrance_guard_bluetooth_off_icon, activity.getString(R.string.aclink_bluetooth_error_not_support), "")
        }
    }

}
