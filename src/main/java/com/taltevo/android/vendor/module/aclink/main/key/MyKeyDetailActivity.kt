/*
 * Shows the details of one door key. A caller passes the key as a JSON string plus a list
 * position, and onCreate parses the JSON into a DoorAuthLiteDTO and hands it to KeyViewModel. It
 * then subscribes to the model's LiveData fields, each of which toggles or fills one part of the
 * layout, while the status field moves the UiProgress overlay from loading to success, error or a
 * network message. Taps on four rows go to MyKeyDetailClickListener. Temporary authorization first
 * needs a one-time warning dialog, whose acceptance is cached, and then waits for the model's
 * response before launching AuthorizeTempActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.key

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

import timber.log.Timber

class MyKeyDetailActivity : BaseFragmentActivity(), UiProgress.Callback {

    companion object {

        /**
         * Starts this screen. data must be the JSON of a DoorAuthLiteDTO, because onCreate parses
         * it with GsonHelper, and position only picks the card colour scheme.
         */
        fun actionActivity(context: Context, data: String?, position: Int) {
            val intent = Intent(context, MyKeyDetailActivity::class.java)
            intent.putExtra("data", data)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_key_detail)
        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_155)
                .init()
        // UiProgress overlays content_container inside the window content and starts in the
        // loading state, where it stays until the status observer reports a result. mUiProgress is
        // lateinit, so it has to be assigned here, before any observer can fire.
        mUiProgress = UiProgress(this, 1, this).attach(findViewById(android.R.id.content), findViewById<View>(R.id.content_container) as FrameLayout)
        mUiProgress.loading()
        val actionbar = baseActionBar
        actionbar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        actionbar.setTitle("")
        actionbar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))
        // The list position cycles through four colour schemes, e.g. position 6 gives 6 % 4 = 2,
        // purple. A negative position leaves a negative remainder that matches no branch, so the
        // layout's own background and text colour stay.
        val position = intent.getIntExtra("position", 0) % 4
        when (position) {
            0 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }

        // The parsed DTO is kept in a field before the view model gets it, because
        // navigationToTempAuth later reads hardwareId, doorId and doorName from mDoorAuthLiteDTO.
        val data: DoorAuthLiteDTO = GsonHelper.fromJson(intent.getStringExtra("data")?:"", DoorAuthLiteDTO::class.java)
        mDoorAuthLiteDTO = data
        mViewModel.setDoorAuthLiteDTO(mDoorAuthLiteDTO)

        mViewModel.ownerName.observe(this, Observer {
            findViewById<TextView>(R.id.tv_owner_name).text = it
        })

        // Only the byte values 0 and 1 change anything: 0 hides the temporary-auth label, divider
        // and time row, 1 shows them, and any other value leaves their current visibility.
        mViewModel.authType.observe(this, Observer {
            when (it) {
                0.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
                    findViewById<View>(R.id.divider).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.GONE

                }

                1.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
                    findViewById<View>(R.id.divider).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.temp_time_container).visibility = View.VISIBLE
                }
            }
        })

        mViewModel.isAuthByCount.observe(this, Observer {
            when (it) {
                1.toByte() -> {
                    findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<TextView>(R.id.tv_count).visibility = View.GONE
                }
            }
        })

        // The remaining-count observer is registered only if tv_count is already visible at this
        // point in onCreate; when it is not, openRemainCount is never observed and the count text
        // is not filled.
        if (findViewById<TextView>(R.id.tv_count).isVisible) {
            mViewModel.openRemainCount.observe(this, Observer {
                findViewById<TextView>(R.id.tv_count).text = getString(R.string.aclink_limit_count, it)
            })
        }

        mViewModel.isSupportFaceOpen.observe(this, Observer {
            when (it) {
                1.toByte() -> {
                    findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.GONE
                }
            }
        })

        mViewModel.isSupportTempAuth.observe(this, Observer {
            when (it) {
                1.toByte() -> {
                    findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.VISIBLE
                }
                else -> {
                    findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
                }
            }
        })
        mViewModel.doorName.observe(this, Observer {
            findViewById<TextView>(R.id.tv_name).text = it
        })
        // The QR info's door display name is only a fallback, written only while tv_name is still
        // empty, so a name already set by doorName is kept. The validity period is shown only when
        // both the create and expire timestamps are present.
        mViewModel.qrInfo.observe(this, Observer {
            if (it == null) return@Observer

            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name).text) && !TextUtils.isEmpty(it.doorDisplayName)) {
                findViewById<TextView>(R.id.tv_name).text = it.doorDisplayName
            }

            if (it.createTimeMs != null && it.expireTimeMs != null) {
                val createTime = DateUtils.getTimeWithOutYearAndMillis(it.createTimeMs)
                val expireTime = DateUtils.getTimeWithOutYearAndMillis(it.expireTimeMs)
                findViewById<TextView>(R.id.tv_time).text = getString(R.string.aclink_expiry_date, createTime, expireTime)
            }
        })

        // Each HOTLINE entry is applied in turn and also stored with setHotline, so with several
        // entries the last one decides the number and the row's visibility. A null or empty list
        // hides the row, while a non-empty list without any HOTLINE entry leaves the row as it
        // was.
        mViewModel.extraActions.observe(this, Observer {
            if (CollectionUtils.isNotEmpty(it)) {
                it.filter { it?.extraActionType == AclinkExtraActionsItemType.HOTLINE.code }.forEach { dto ->
                    mViewModel.setHotline(dto.extraActionContent)
                    findViewById<TextView>(R.id.tv_hotline).text = dto.extraActionContent
                    if (!TextUtils.isEmpty(dto.extraActionContent)) {
                        findViewById<LinearLayout>(R.id.hotline_container).visibility = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
                    }
                }

            } else {
                findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
            }
        })

        // QUIT is split by connectivity: without a connection the no-network view is shown,
        // otherwise the blocked-network view. Any other status leaves the overlay unchanged.
        mViewModel.status.observe(this, Observer {
            when (it) {
                Status.SUCCESS -> {
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    mUiProgress.error(getString(R.string.load_data_error_2))
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {
                }
            }
        })

        // All four rows share the same listener, so what each tap does is decided inside
        // MyKeyDetailClickListener.
        findViewById<LinearLayout>(R.id.face_recognition_container).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container).setOnClickListener(mOnClickListener)

        //是否已经显示过临时授权提示
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this)
    }

    /**
     * Whether the temporary-auth warning has been accepted. It starts false, is loaded from
     * CacheAccessControl at the end of onCreate and is set by the dialog's confirm button.
     */
    private var isTempAuthSwitch = false

    /**
     * 跳转临时授权
     */
    fun navigationToTempAuth() {
        // Until the warning is accepted, a tap only shows the dialog. Confirming it calls this
        // method again, which then takes the observer branch.
        if (!isTempAuthSwitch) {
            showAlertDialog(this)
        } else {

            // An observer is added on each call while the tip has been seen; it removes this
            // activity's observers on response at its first emission, so each tap starts
            // AuthorizeTempActivity at most once.
            mViewModel.response.observe(this, Observer {
                mViewModel.response.removeObservers(this@MyKeyDetailActivity)
                // The response's custom fields are wrapped in an ExtraCustomFieldModel and handed
                // to AuthorizeTempActivity as JSON.
                val model = ExtraCustomFieldModel()
                model.data = it.customFields
                // Null limits fall back to 0 for the count and 168 for the duration, and
                // isAuthByCount becomes true only for the byte 1. For example, a response with
                // isAuthByCount 1, maxCount null and maxDuration 24 launches with true, 0 and 24.
                Timber.i("%s, %d, %d", it.isAuthByCount == 1.toByte(), it.maxCount ?: 0, it.maxDuration ?: 168)
                AuthorizeTempActivity.actionActivity(this@MyKeyDetailActivity, mDoorAuthLiteDTO.hardwareId ?: "", mDoorAuthLiteDTO.doorId ?: 0L, mDoorAuthLiteDTO.doorName ?: "",it.isAuthByCount == 1.toByte(),it.maxCount ?: 0, it.maxDuration ?: 168,GsonHelper.toJson(model))
            })
        }
    }

    /**
     * Cancel only dismisses the dialog. The positive button caches the acceptance in
     * CacheAccessControl, so later visits skip the dialog, and then goes straight on into the
     * temporary-auth flow.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
                .setTitle(R.string.aclink_dialog_title_use_hint)
                .setMessage(R.string.aclink_password_temp_auth_warning)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.aclink_known, DialogInterface.OnClickListener { dialog, which ->
                    isTempAuthSwitch = true
                    CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                    navigationToTempAuth()
                })
                .create().show()

    }

    /**
     * Created lazily by viewModels() and scoped to this activity, so it outlives configuration
     * changes; onCreate feeds it the key through setDoorAuthLiteDTO.
     */
    val mViewModel: KeyViewModel by viewModels()
    // The four rows are handled by this activity's own listener class.
    private val mOnClickListener: MildClickListener = MyKeyDetailClickListener(this)
    private lateinit var mUiProgress: UiProgress
    /**
     * Assigned in onCreate from the intent JSON; reading it before that throws, as for any
     * lateinit property.
     */
    private lateinit var mDoorAuthLiteDTO: DoorAuthLiteDTO


    /**
     * UiProgress callbacks for the error, empty and blocked-network states. This activity takes no
     * action in any of them.
     */
    override fun todoAfterError() {

    }

    override fun todoAfterEmpty() {

    }

    override fun todoAfterNetworkBlocked() {

    }

}
