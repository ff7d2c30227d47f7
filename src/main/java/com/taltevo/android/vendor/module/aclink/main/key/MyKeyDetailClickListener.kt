/*
 * Handles clicks on the key detail screen by view id, through MildClickListener's onMildClick. The
 * face row opens FaceActivity with the settings face label. The temp-auth view hands off to the
 * activity's navigation. The auth-info view observes the view model's authInfo and extraModel once
 * each. The hotline row asks for confirmation before dialing. The listener holds only the activity
 * and reads all data through its mViewModel.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.volley.vendor.tools.GsonHelper

class MyKeyDetailClickListener(private val activity: MyKeyDetailActivity) : MildClickListener() {

    override fun onMildClick(v: View?) {
        // A null view, or an id not listed here, falls through with no action.
        when (v?.id) {
            R.id.face_recognition_container -> {
                FaceActivity.actionActivity(activity, activity.getString(R.string.aclink_settings_face_label))
            }
            R.id.tv_temp_auth_to -> {
                activity.navigationToTempAuth()
            }
            R.id.tv_show_auth_info -> {
                // Each click observes authInfo and extraModel once, so no observer is left
                // behind to run again for a later value.
                activity.mViewModel.authInfo.observeOnce(activity, Observer {
                    it?.let { list ->
                        if (list.isNotEmpty()) {
                            val model = ExtraKeyAuthInfoModel()
                            model.setObject(list)
                        }
                    }
                })
                // The click opens AuthorizeInfoActivity once, with extraModel's value as JSON.
                activity.mViewModel.extraModel.observeOnce(activity, Observer {
                    // The emitted value, as Gson serialises it, is the only data passed to the
                    // next screen.
                    val targetJson = GsonHelper.toJson(it)
                    AuthorizeInfoActivity.actionActivity(activity, targetJson)
                })
            }
            R.id.hotline_container -> {
                // A null or empty hotline returns before any dialog is built, so the Call button
                // never gets a blank number.
                if (activity.mViewModel.getHotline().isNullOrEmpty()) {
                    return
                }
                // The hotline is read again when Call is tapped, so the number dialed is the view
                // model's value at that moment, not when the dialog opened.
                AlertDialog.Builder(activity)
                        .setTitle(R.string.aclink_dialog_title_hint)
                        .setMessage(activity.mViewModel.getHotline())
                        .setNegativeButton(R.string.aclink_cancel, null)
                        .setPositiveButton(R.string.aclink_call) { _, _ ->
                            DeviceUtils.call(activity, activity.mViewModel.getHotline())
                        }
                        .create()
                        .show()
            }
        }
    }

}
