/*
 * Handles clicks on the smart-card key detail screen by view id, reading state from the activity's
 * mViewModel and acting through the activity. Bluetooth opening, remote opening and the auth info
 * screen each read a LiveData through observeOnce. Each click therefore acts on the value current
 * at that moment and does not stay subscribed. Face recognition and temporary authorisation only
 * navigate, the hotline opens a call dialog, and the know button hides a tip layout. The entry
 * point is onMildClick, inherited from MildClickListener.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDriverType
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DeviceUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.util.observeOnce
import com.taltevo.android.volley.vendor.tools.GsonHelper

class MySmartCardKeyDetailClickListener(private val activity: MySmartCardKeyDetailActivity) :
    MildClickListener() {
    override fun onMildClick(view: View) {
        when (view.id) {
            R.id.btn_bt, R.id.btn_bt1 -> {
                // Without a nearby device the click only shows a warning. The response is not
                // observed and no open is tried.
                if (activity.mBleDevice == null) {
                    activity.showWarningTopTip(R.string.aclink_error_not_nearby)
                } else {
                    // Each click runs the open step once, with the response as it stands; a
                    // later response change does not run it again for an earlier click.
                    activity.mViewModel.response.observeOnce(activity, Observer {
                        // A null or empty secret stops here, before any progress is shown, so no
                        // open call is made without a key.
                        if (it.blueToothSecret.isNullOrEmpty()) {
                            activity.showWarningTopTip(R.string.aclink_key_empty_hint)
                            return@Observer
                        }
                        activity.showProgress(activity.getString(R.string.aclink_bluetooth_opening))
                        // openDoorV2 is picked only when qrInfo has a non-empty qrDriver equal to
                        // the ZUOLIN_V2 code, compared ignoring case. A null qrInfo or an empty
                        // driver falls through to openDoor.
                        if (it.qrInfo != null && !it.qrInfo?.qrDriver.isNullOrEmpty() &&
                            it.qrInfo?.qrDriver.equals(DoorAccessDriverType.ZUOLIN_V2.code, true)
                        ) {
                            AclinkController.instance().openDoorV2(
                                activity.mBleDevice,
                                it.blueToothSecret,
                                activity
                            )
                        } else {
                            AclinkController.instance().openDoor(
                                activity.mBleDevice,
                                it.blueToothSecret,
                                activity
                            )
                        }
                    })
                }
            }
            R.id.btn_remote -> {
                activity.mViewModel.authId.observeOnce(activity, Observer {
                    // An authId of 0 is treated as no key, so neither progress nor a remote
                    // request follows.
                    if (it != 0L) {
                        activity.showProgress(activity.getString(R.string.aclink_start_remote))
                        activity.mRemoteViewModel.remoteOpen(it)
                    }
                })
            }

            R.id.face_recognition_container -> {
                FaceActivity.actionActivity(activity, activity.getString(R.string.aclink_settings_face_label))
            }
            R.id.tv_temp_auth_to -> {
                activity.navigationToTempAuth()
            }

            R.id.tv_show_auth_info -> {
                activity.mViewModel.authInfo.observeOnce(activity, Observer {
                    it?.let {
                        if (it.isNotEmpty()) {
                            ExtraKeyAuthInfoModel().setObject(it)
                            return@Observer
                        }
                    }
                })
                // The click opens AuthorizeInfoActivity once, with the extra model serialised to
                // JSON.
                activity.mViewModel.extraModel.observeOnce(activity, Observer {
                    AuthorizeInfoActivity.actionActivity(activity, GsonHelper.toJson(it))
                })
            }

            R.id.hotline_container -> {
                // A null or empty hotline makes the click do nothing, so no dialog with an empty
                // message appears.
                if (activity.mViewModel.getHotline().isNullOrEmpty()) {
                    return
                }

                // The dialog shows the hotline as its message. Only the positive button dials,
                // reading the hotline again at tap time, while cancel has no listener and just
                // closes.
                AlertDialog.Builder(activity)
                    .setTitle(R.string.aclink_dialog_title_hint)
                    .setMessage(activity.mViewModel.getHotline())
                    .setNegativeButton(R.string.aclink_cancel, null)
                    .setPositiveButton(R.string.aclink_call) { _, _ ->
                        DeviceUtils.call(activity, activity.mViewModel.getHotline())
                    }.create().show()
            }
                R.id.btn_know -> {
                    val tipLayout = activity.findViewById<LinearLayout>(R.id.layout_screenshot_tip)
                    // GONE also frees the tip's space in the layout, unlike INVISIBLE.
                    tipLayout.visibility = View.GONE
                }
            }
        }
    }
