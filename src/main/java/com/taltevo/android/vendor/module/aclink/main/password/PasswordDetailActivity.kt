/*
 * Shows the details of one door access password and lets the user reveal, update or refresh it
 * after SMS verification. The door record arrives as JSON in the "data" extra and is handed to
 * PasswordDetailViewModel. Its LiveData results then drive the views: load status, door and owner
 * names, temporary versus regular layout, the code itself and audit/sync state.
 * VerifyCodeViewModel sends and checks the SMS code, and success is stored as "verified" in the
 * "aclink" MMKV store, so later visits skip the dialog. The isUpdate flag decides whether a passed
 * check opens UpdatePasswordActivity or reveals the digits.
 */
package com.taltevo.android.vendor.module.aclink.main.password

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.SavedStateViewModelFactory
import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.base.navigationbar.BaseActionBar
import com.taltevo.android.cache.UserCacheSupport
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.oa.salary.utils.SpanUtils
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.countdownview.CustomCountDownTimer
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnBackListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.OnConfirmListener
import com.taltevo.android.vendor.module.aclink.main.password.dialog.VerifyCodeInputNumberDialog
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.PasswordDetailViewModel
import com.taltevo.android.vendor.module.aclink.main.password.viewmodel.VerifyCodeViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.rest.common.TrueOrFalseFlag
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class PasswordDetailActivity : BaseFragmentActivity(), UiProgress.Callback {
    private lateinit var mUiProgress: UiProgress
    /**
     * Formats the validity window shown for temporary authorizations, e.g. "03-07 14:05";
     * Locale.US keeps the digits locale-independent.
     */
    private val dateFormat = SimpleDateFormat("MM-dd HH:mm", Locale.US)
    /**
     * Persistent store holding the "verified" and "show_password" flags, so a passed SMS check
     * outlives this screen; nothing in this file resets "verified".
     */
    private val kv = MMKV.mmkvWithID("aclink")
    /**
     * Set when verification is started from the update link, so the checkResult observer opens
     * UpdatePasswordActivity instead of revealing the code; cleared there after navigating.
     */
    private var isUpdate = false
    /**
     * Becomes true once the user taps show while already verified; from then on isShowPassword()
     * defers to isVerified() instead of the stored "show_password" flag.
     */
    private var isShow = false
    /**
     * Set only by showSync(); showTip() needs it before offering the original password.
     */
    private var isSync = false
    /**
     * Loaded from CacheAccessControl in onCreate; while false, the first tap on the
     * temporary-authorization link shows a warning dialog instead of navigating.
     */
    private var mIsTempAuthTipShow = false
    /**
     * Only initialized when onCreate passes its JSON and id checks; every listener and observer
     * that reads it is registered after those checks.
     */
    lateinit var mDoorAuthDTO: DoorAuthDTO
    private val mCodeViewModel: VerifyCodeViewModel by viewModels()
    internal val mViewModel: PasswordDetailViewModel by viewModels { SavedStateViewModelFactory(application, this) }
    /**
     * Masked phone such as "123****8901"; kept for the "code not received" dialog, and keeps an
     * earlier value if the current phone is too short to mask.
     */
    private var mSecretPhone: String? = null
    /**
     * Replaced by a new dialog each time showVerifyCodeDialog() runs; the timer and the
     * checkResult observer always act on the latest instance.
     */
    private lateinit var mDialog: VerifyCodeInputNumberDialog
    private var mOriginalPwdBottomDialogFragment: ShowOriginalPasswordBottomDialogFragment? = null
    /**
     * Counts down 60 s in 1 s steps after a resend, e.g. at 59000 ms left the retry button reads
     * "(59)s" after the retry text and stays disabled; onFinish restores the plain label and
     * enables it. Started only from toClickRetry(), so mDialog is set by then.
     */
    private val mTimer = object : CustomCountDownTimer(60 * 1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            mDialog.setRetryBtnText(getString(R.string.verify_code_retry) + "(" + millisUntilFinished / 1000 + ")s")
            mDialog.setRetryEnabled(false)
        }
        override fun onFinish() {
            mDialog.setRetryBtnText(getString(R.string.verify_code_retry))
            mDialog.setRetryEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_password_detail)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_155).init()
        setupUiProgress()
        setupActionBar()
        setupBackgroundAndColor()
        // A missing extra becomes "", so both a missing extra and an empty one end in the empty
        // state before any listener is attached.
        val data = intent.getStringExtra("data") ?: ""
        if (data.isEmpty()) {
            mUiProgress.loadingSuccessButEmpty()
            return
        }
        // If the JSON parses but carries no id, the screen stops here as well; later code uses "id
        // ?: 0" only as a type fallback.
        mDoorAuthDTO = GsonHelper.fromJson(data, DoorAuthDTO::class.java)
        if (mDoorAuthDTO.id == null) {
            mUiProgress.loadingSuccessButEmpty()
            return
        }
        mViewModel.setDoorAuthDTO(mDoorAuthDTO)
        mIsTempAuthTipShow = CacheAccessControl.loadTempAuthTipHaveShow(this)
        // Another screen posting "update_password" makes this page resubmit its auth id, the same
        // call used for the first load and the sync refresh button.
        LiveEventBus.get<Any>("update_password").observe(this, {
            mViewModel.setAuthId(mDoorAuthDTO.id ?: 0)
        })
        findViewById<SubmitMaterialButton>(R.id.btn_show_password).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                Timber.i("btn_show_password onMildClick ${kv.decodeBool("verified", false)}")
                // isVerified() treats any non-FOREVER auth type as already verified, so only
                // permanent (or untyped) passwords go through the SMS dialog here.
                if (isVerified()){
                    isShow = true
                    showPassword(mDoorAuthDTO.newCode)
                } else{
                    showVerifyCodeDialog()
                }
            }
        })
        // Kicks off loading; the observers below are registered in the same onCreate pass, so they
        // receive the result when it is emitted.
        mViewModel.setAuthId(mDoorAuthDTO.id ?: 0)
        mViewModel.userKeyInfo.observe(this, AuthInfoObserver(this))
        // Every branch ends by leaving the loading state. ERROR hides the password block and
        // action links. QUIT checks the network helper to choose between a "no network" and a
        // "timed out" warning. A visible refresh button is put back into state 1 in all three
        // cases.
        mViewModel.status.observe(this, {
            when (it) {
                Status.SUCCESS -> {
                    if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                        findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                    }
                    mUiProgress.loadingSuccess()
                }
                Status.ERROR -> {
                    showWarningTopTip(R.string.load_data_error_2)
                    findViewById<LinearLayout>(R.id.password_info_container).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_update_code).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.GONE
                    mUiProgress.loadingSuccess()
                    if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                        findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                    }
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip(R.string.load_no_network)
                    } else {
                        showWarningTopTip(R.string.load_overtime_network)
                    }
                    if (findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility == View.VISIBLE) {
                        findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(1)
                    }
                    findViewById<TextView>(R.id.tv_show_auth_info).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_update_code).visibility = View.GONE
                    mUiProgress.loadingSuccess()
                }
                else -> {}
            }
        })
        mViewModel.doorName.observe(this, {
            findViewById<TextView>(R.id.tv_name).text = it
        })
        mViewModel.ownerName.observe(this, {
            findViewById<TextView>(R.id.tv_owner_name).text = it
        })
        // Chooses the layout: temporary authorizations get the validity window and refresh
        // control, regular ones get the update and delegate links.
        mViewModel.isTempAuth.observe(this, {
            Timber.i("zzz, $it")
            if (it) {
                displayTempAuthView()
            } else {
                displayCommonAuthView()
            }
        })
        mViewModel.newCode.observe(this, {
            showPassword(it)
        })
        // first: audit succeeded, second: password still needs syncing
        mViewModel.isAuditSuccess.observe(this, {
            Timber.i("${it.first.toString()}, ${it.second.toString()}")
            // If first is false and second is false, neither branch runs and the tip text keeps
            // its current value.
            if (it.first) {
                showSuccess()
            } else {
                if (it.second) {
                    showSync()
                }
            }
        })
        // Only reports failures of the update request; the outcome itself arrives through
        // updateResult below.
        mViewModel.updateStatus.observe(this, {
            when (it) {
                Status.ERROR -> {
                    showWarningTopTip(R.string.load_data_error_2)
                }
                Status.QUIT -> {
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip(R.string.load_no_network)
                    } else {
                        showWarningTopTip(R.string.load_overtime_network)
                    }
                }
                else -> {}
            }
        })
        mViewModel.updateResult.observe(this, {
            // An empty result or one without status is ignored. FALSE shows the server message
            // only when one is present. TRUE reloads the record so the new code is displayed.
            if (it?.status == null) {
                return@observe
            }
            if (it.status == TrueOrFalseFlag.FALSE.code) {
                if (!it.errorMsg.isNullOrEmpty()) {
                    showWarningTopTip(it.errorMsg!!)
                }
            } else {
                if (it.status == TrueOrFalseFlag.TRUE.code) {
                    mViewModel.setAuthId(mDoorAuthDTO.id ?: 0)
                }
            }
        })
        mCodeViewModel.result.observe(this, {
            if (it != null) {
                Timber.i(it.toString())
                // Any code other than 1 shows the server message, or a generic send-failure text
                // when the message is null.
                if (it.code == 1.toByte()) {
                    return@observe
                } else {
                    showWarningTopTip(it.msg ?: getString(R.string.aclink_send_fail))
                }
            }
        })
        // Result of the code typed into the dialog. On code 1 the dialog closes and "verified" is
        // saved. The flow then either opens the update screen or saves "show_password" and reveals
        // the digits. Any other code shows the error and returns the dialog to state 0 for another
        // try.
        mCodeViewModel.checkResult.observe(this, {
            if (it != null) {
                Timber.i(it.toString())
                if (it.code == 1.toByte()) {
                    dismissMsgDialog()
                    val kv = MMKV.mmkvWithID("aclink")
                    kv.encode("verified", true)
                    if (isUpdate) {
                        UpdatePasswordActivity.actionActivity(this, mDoorAuthDTO.id ?: 0L)
                        isUpdate = false
                    } else {
                        kv.encode("show_password", true)
                        // With "show_password" just saved and isShow still false, isShowPassword()
                        // returns true for a FOREVER auth, so the real digits are drawn.
                        showPassword(mDoorAuthDTO.newCode)
                        Timber.i("ttt ${!mDoorAuthDTO.oldCode.isNullOrBlank() && isSync}")
                        showTip()
                    }
                } else {
                    showWarningTopTip(it.msg ?: getString(R.string.aclink_check_fail))
                    mDialog.updateState(0)
                }
                // Runs for both outcomes, so the show button leaves the state that onConfirm put
                // it into.
                findViewById<SubmitMaterialButton>(R.id.btn_show_password).updateState(1)
            }
        })

        findViewById<TextView>(R.id.tv_update_code).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Reads the raw "verified" flag rather than isVerified(), so the auth type does
                // not skip the SMS step for updates.
                if (kv.decodeBool("verified", false)) {
                    UpdatePasswordActivity.actionActivity(this@PasswordDetailActivity, mDoorAuthDTO.id
                            ?: 0L)
                } else {
                    isUpdate = true
                    showVerifyCodeDialog()
                }
            }
        })
    }

    /**
     * Offers the previous password only when four things hold: an old code exists, a sync is
     * pending (isSync) and both stored flags are set. In that case the show button is replaced by
     * an error tip and a link that opens the old code in a bottom sheet. Otherwise the link is
     * hidden.
     */
    private fun showTip() {
        if (!mDoorAuthDTO.oldCode.isNullOrBlank() && isSync && kv.decodeBool("verified", false) && kv.decodeBool("show_password", false)) {
            findViewById<SubmitMaterialButton>(R.id.btn_show_password).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_password_open_error_tips)
            findViewById<TextView>(R.id.tv_refresh_tip).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_show_original_pwd).setOnClickListener(object : MildClickListener() {
                override fun onMildClick(v: View) {
                    @Suppress("NAME_SHADOWING") val data = mDoorAuthDTO.oldCode
                    mOriginalPwdBottomDialogFragment = ShowOriginalPasswordBottomDialogFragment.newInstance(data)
                    mOriginalPwdBottomDialogFragment?.show(supportFragmentManager, "original_password")
                }
            })
        } else {
            findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
        }
    }

    /**
     * Decides masked versus plain digits. Before an explicit show tap, non-FOREVER auths always
     * show, and FOREVER or null types follow the stored "show_password" flag. After a tap it is
     * the verification state. Example: FOREVER, isShow=false, flag false gives false, so asterisks
     * are drawn.
     */
    private fun isShowPassword(): Boolean {
        Timber.i("eee ${(mDoorAuthDTO.authType != null && mDoorAuthDTO.authType != DoorAuthType.FOREVER.code)}")
        Timber.i("fff ${kv.decodeBool("show_password", false)}")
        return if (!isShow) {
            if (mDoorAuthDTO.authType != null && mDoorAuthDTO.authType != DoorAuthType.FOREVER.code) {
                true
            } else {
                kv.decodeBool("show_password", false)
            }
        } else isVerified()
    }

    private fun isVerified() : Boolean {
        // A null authType fails the first test and falls through to the stored flag, so it is
        // handled like FOREVER.
        return if (mDoorAuthDTO.authType != null && mDoorAuthDTO.authType != DoorAuthType.FOREVER.code) {
            true
        } else {
            kv.decodeBool("verified", false)
        }
    }

    /**
     * Rebuilds the row with one TextView per character, e.g. "1234" yields four views. A null or
     * blank code leaves the current row untouched.
     */
    private fun showPassword(password: String?) {
        if (password.isNullOrBlank()) {
            return
        }
        findViewById<LinearLayout>(R.id.password_container).removeAllViews()
        val inflater = LayoutInflater.from(this)
        for (i in 0 until password.length) {
            val textView = inflater.inflate(R.layout.aclink_layout_password_text, null) as TextView
            val lp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(this, 56F))
            lp.gravity = Gravity.CENTER
            Timber.i("${(mDoorAuthDTO.authType != null && mDoorAuthDTO.authType != DoorAuthType.FOREVER.code)}")
            Timber.i("${kv.decodeBool("show_password", false)}")
            // Evaluated for every character but gives the same answer each time, because the flag
            // written below matches the value it just read.
            if (isShowPassword()) {
                textView.text = password[i].toString()
                findViewById<SubmitMaterialButton>(R.id.btn_show_password).updateState(1)
                findViewById<SubmitMaterialButton>(R.id.btn_show_password).visibility = View.GONE
                lp.rightMargin = DensityUtils.dp2px(this, 10.5f)
                lp.leftMargin = DensityUtils.dp2px(this, 10.5f)
                (findViewById<LinearLayout>(R.id.password_container).layoutParams as LinearLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(this, 75f), 0, DensityUtils.dp2px(this, 15.5f))
                // For FOREVER passwords the chosen visibility is saved, so the next visit starts
                // in the same state.
                if (mDoorAuthDTO.authType != null && mDoorAuthDTO.authType == DoorAuthType.FOREVER.code) {
                    kv.encode("show_password", true)
                }
            } else {
                // Masked characters are drawn as "*" in a translucent colour with wider spacing.
                // The container margins differ from the revealed layout (60/12 dp versus 75/15.5
                // dp).
                textView.text = "*"
                textView.setTextColor(Color.parseColor("#6E000000"))
                findViewById<SubmitMaterialButton>(R.id.btn_show_password).updateState(1)
                findViewById<SubmitMaterialButton>(R.id.btn_show_password).visibility = View.VISIBLE
                lp.rightMargin = DensityUtils.dp2px(this, 12f)
                lp.leftMargin = DensityUtils.dp2px(this, 12f)
                (findViewById<LinearLayout>(R.id.password_container).layoutParams as LinearLayout.LayoutParams).setMargins(0, DensityUtils.dp2px(this, 60f), 0, DensityUtils.dp2px(this, 12f))
                if (mDoorAuthDTO.authType != null && mDoorAuthDTO.authType == DoorAuthType.FOREVER.code) {
                    kv.encode("show_password", false)
                }
            }
            findViewById<LinearLayout>(R.id.password_container).addView(textView, lp)
        }
    }

    private fun displayCommonAuthView() {
        findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
        findViewById<View>(R.id.divider).visibility = View.GONE
        findViewById<LinearLayout>(R.id.time_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.refresh_container).visibility = View.GONE
        // Regular authorizations show the button row and the links for delegating temporary access
        // and for updating the code.
        findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                navigationToTempAuth()
            }
        })
        findViewById<TextView>(R.id.tv_update_code).visibility = View.VISIBLE
    }

    private fun displayTempAuthView() {
        findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
        findViewById<View>(R.id.divider).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.time_container).visibility = View.VISIBLE
        // The validity line is only written when both bounds are present; otherwise the layout's
        // text stays as it is.
        if (mDoorAuthDTO.validFromMs != null && mDoorAuthDTO.validEndMs != null) {
            findViewById<TextView>(R.id.tv_time).text = getString(R.string.aclink_expiry_date, dateFormat.format(mDoorAuthDTO.validFromMs
                    ?: 0), dateFormat.format(mDoorAuthDTO.validEndMs ?: 0))
        }
        findViewById<TextView>(R.id.tv_left_num).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button_container).visibility = View.GONE
        findViewById<LinearLayout>(R.id.refresh_container).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.refresh_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Spins the icon as visual feedback, then asks the view model to reload with
                // forceRefresh set. The auth id falls back to 0 if none is held yet.
                findViewById<ImageView>(R.id.iv_refresh).animate().rotationBy((360 + 359).toFloat()).setDuration(800).setInterpolator(LinearInterpolator()).start()
                showTopTip(R.string.aclink_update_request_initiated)
                mViewModel.refresh(forceRefresh = true, authId = mViewModel.authId.value ?: 0)
            }
        })
        findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
        findViewById<TextView>(R.id.tv_update_code).visibility = View.GONE
    }

    private fun setupUiProgress() {
        // Overlays the progress view on content_container and starts in the loading state; the
        // status observer in onCreate ends it.
        mUiProgress = UiProgress(this, 1, this).attach(findViewById(android.R.id.content), findViewById(R.id.content_container))
        mUiProgress.loading()
    }

    private fun setupActionBar() {
        val actionBar: BaseActionBar = baseActionBar
        actionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        actionBar.setTitle("")
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))
    }

    private fun setupBackgroundAndColor() {
        // Cycles four colour themes by list position, e.g. position 5 gives 5 % 4 = 1, green. A
        // negative position gives a negative remainder, so no branch matches and the layout
        // defaults stay.
        when (intent.getIntExtra("position", 0) % 4) {
            0 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_blue_start_color))
            }
            1 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_green_start_color))
            }
            2 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_purple_start_color))
            }
            3 -> {
                findViewById<LinearLayout>(R.id.info_container).setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(ContextCompat.getColor(this, R.color.aclink_bluetooth_gradient_orange_start_color))
            }
        }
    }

    private fun showVerifyCodeDialog() {
        val userInfo = UserCacheSupport.get(this)
        // Uses the first cached phone of the current user; with none, the tip stays empty and the
        // dialog opens without a target number.
        var phone = userInfo.phones?.firstOrNull().orEmpty()
        var tip = ""
        if (phone.isNotBlank() && phone.length >= 11) {
            // Mask the middle digits of the phone number
            mSecretPhone = String.format("%1\$s****%2\$s", phone.substring(0, 3), phone.substring(7))
            tip = getString(R.string.aclink_password_sms_sent_to, mSecretPhone)
        }
        mDialog = VerifyCodeInputNumberDialog(this)
        mDialog.setTitle(R.string.aclink_password_verification_code_hint)
        mDialog.showTip(true)
        mDialog.setTip(tip)
        mDialog.setRetryBtnText(R.string.aclink_password_get_verification_code)
        mDialog.setPlaintext(true)
        // The dialog opens with the retry button labelled "get code". No SMS goes out until the
        // user taps it (toClickRetry).
        mDialog.updateState(0)
        mDialog.setShowUnreceivedCode(true)
        mDialog.setOnClickRetryListener(object : VerifyCodeInputNumberDialog.OnClickRetryListener {
            override fun onUnreceivedCode() {
                showUnreceivedCodeDialog()
            }

            override fun onClickRetry() {
                toClickRetry()
            }
        })
        mDialog.setOnConfirmListener(object : OnConfirmListener {
            override fun onConfirm(verifyCode: String) {
                // During update verification the show button is not involved, so only the dialog
                // changes state.
                if (!isUpdate) {
                    findViewById<SubmitMaterialButton>(R.id.btn_show_password).updateState(2)
                }
                mDialog.updateState(2)
                // The answer arrives asynchronously through the checkResult observer in onCreate.
                mCodeViewModel.checkVerifyCode(verifyCode)
            }
        })
        mDialog.setOnBackListener(object : OnBackListener {
            override fun onBack() {
                mDialog.dismiss()
            }

            override fun onClose() {
                mDialog.dismiss()
            }
        })
        mDialog.show()
    }

    private fun showUnreceivedCodeDialog() {
        // Builds the help text line by line and flattens it to a String for the message. A null
        // masked phone becomes an empty string.
        val content = SpanUtils().appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip1, mSecretPhone.orEmpty()))
                .appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip2))
                .appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip3))
                .appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip4))
                .appendLine(getString(R.string.aclink_password_verification_code_unreceived_tip5))
                .create().toString()
        val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.aclink_password_verification_code_unreceived_hint)
                .setMessage(content)
                .setCancelable(true)
                .setNegativeButton(R.string.aclink_known, null)
                .create()
        dialog.show()
    }

    private fun toClickRetry() {
        // forceSend asks for a fresh SMS; the retry button stays disabled until the 60 s timer
        // finishes.
        mCodeViewModel.refresh(forceSend = true)
        mDialog.setRetryEnabled(false)
        updateTimer()
    }

    private fun updateTimer() {
        // Skips starting the countdown while the activity is finishing, so no ticks are scheduled
        // for a closing screen.
        if (isFinishing) return
        mTimer.start()
    }

    private fun dismissMsgDialog() {
        mDialog.dismiss()
    }

    /**
     * The progress callbacks for the empty, error and network-blocked states do nothing here;
     * those states are shown without a follow-up action.
     */
    override fun todoAfterEmpty() {

    }

    override fun todoAfterError() {

    }

    override fun todoAfterNetworkBlocked() {

    }

    /**
     * Builds the authorization summary for AuthorizeInfoActivity. When the server sent its own
     * authInfo list, that list is passed on unchanged. Otherwise four rows are built from the
     * support flags: the door, the open methods, temporary authorization and remote opening.
     */
    internal fun navigationToAuthInfo(response: GetUserKeyInfoResponse) {
        val extraKeyAuthInfoModel = ExtraKeyAuthInfoModel()
        if (response.authInfo == null || response.authInfo.isEmpty()) {
            var authInfo = ""
            // Each supported method appends its title and a "/" separator. For QR plus Bluetooth
            // this gives "QR/Bluetooth/", and dropLast(1) below trims it to "QR/Bluetooth". With
            // no methods, dropLast leaves the empty string as it is.
            if (response.isSupportQR == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_qr)}/"
            }
            if (response.isSupportCard == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_iccard)}/"
            }
            if (response.isSupportCodeOpen == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_password)}/"
            }
            if (response.isSupportBt == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_bluetooth)}/"
            }
            if (response.isSupportRemote == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_remote)}/"
            }
            if (response.isSupportFaceOpen == 1.toByte()) {
                authInfo = "$authInfo${getString(R.string.aclink_title_face)}/"
            }
            authInfo = authInfo.dropLast(1)
            val list = ArrayList<KeyAuthInfoDTO>()
            // Reads doors[0], so this path expects the response to list at least one door.
            list.add(KeyAuthInfoDTO(getString(R.string.aclink_authorized), response.doors[0]?.displayName
                    ?: ""))
            list.add(KeyAuthInfoDTO(getString(R.string.aclink_door_open_mode_allowed), authInfo))
            list.add(KeyAuthInfoDTO(getString(R.string.aclink_temp_auth), getString(if (response.isSupportTempAuth == 1.toByte()) R.string.aclink_allow else R.string.aclink_now_allow)))
            list.add(KeyAuthInfoDTO(getString(R.string.aclink_open_by_remote), getString(if (response.isSupportRemote == 1.toByte()) R.string.aclink_allow else R.string.aclink_now_allow)))
            extraKeyAuthInfoModel.setObject(list)
        } else {
            extraKeyAuthInfoModel.setObject(response.authInfo)
        }
        val customFieldJson = GsonHelper.toJson(extraKeyAuthInfoModel)
        AuthorizeInfoActivity.actionActivity(this, customFieldJson)
    }

    private fun navigationToTempAuth() {
        // The first tap shows a warning. Acknowledging it sets and persists the flag and calls
        // this method again, which then takes the navigation branch. Cancelling leaves the flag
        // unset, so the warning comes back on the next tap.
        if (!mIsTempAuthTipShow) {
            showAlertDialog(this)
        } else {
            // If the key info has not loaded yet, the tap does nothing.
            if (mViewModel.getUserKeyInfo() != null) {
                Timber.i("navigationToTempAuth ${mViewModel.getUserKeyInfo()}")
                val extraCustomFieldModel = ExtraCustomFieldModel()
                // The custom form fields are serialized to JSON for the next screen; a null list
                // becomes an empty one.
                extraCustomFieldModel.setData(mViewModel.getUserKeyInfo()?.customFields
                        ?: emptyList<AclinkFormTitlesDTO>())
                val customFieldJson = GsonHelper.toJson(extraCustomFieldModel)
                Timber.i("${mDoorAuthDTO.hardwareId}, ${mDoorAuthDTO.doorId}")
                AuthorizeTempActivity.actionActivity(this,
                        2,
                        hardWareId = mDoorAuthDTO.hardwareId ?: "",
                        doorId = mDoorAuthDTO.doorId ?: 0,
                        doorName = mDoorAuthDTO.doorName ?: "",
                        isAuthByCount = mViewModel.getUserKeyInfo()?.isAuthByCount == 1.toByte(),
                        maxCount = mViewModel.getUserKeyInfo()?.maxCount ?: 0,
                        maxDuration = mViewModel.getUserKeyInfo()?.maxDuration ?: 168,
                        customFieldJson = customFieldJson
                )
            }
        }
    }

    /**
     * context is only used to persist the "tip shown" flag; the dialog itself is built on this
     * activity.
     */
    private fun showAlertDialog(context: Context) {
        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.aclink_dialog_title_use_hint)
                .setMessage(R.string.aclink_password_temp_auth_warning)
                .setNegativeButton(R.string.button_cancel, null)
                .setPositiveButton(R.string.aclink_known, object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        mIsTempAuthTipShow = true
                        CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                        navigationToTempAuth()
                    }
                }).create()
        alertDialog.show()
    }

    /**
     * Audit passed: a normal tip replaces any sync or error state, and the original-password link
     * and refresh button are hidden.
     */
    private fun showSuccess() {
        findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_password_open_tips)
        findViewById<TextView>(R.id.tv_show_original_pwd).visibility = View.GONE
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.GONE
    }

    /**
     * Marks a pending sync and shows the refresh button, which reloads through setAuthId. It ends
     * with showTip(), so an old code can be offered right away if the user is already verified.
     */
    private fun showSync() {
        isSync = true
        findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_password_sync_tips)
        findViewById<TextView>(R.id.tv_update_code).visibility = View.GONE
        findViewById<LinearLayout>(R.id.button_container).visibility = View.VISIBLE
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).visibility = View.VISIBLE
        findViewById<SubmitMaterialButton>(R.id.btn_refresh).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                findViewById<SubmitMaterialButton>(R.id.btn_refresh).updateState(2)
                mViewModel.setAuthId(mViewModel.authId.value ?: 0)
            }
        })
        showTip()
    }

    override fun onDestroy() {
        // The timer is stopped before teardown so no tick touches the dialog after the activity is
        // gone. The top tip is dismissed and the bottom sheet reference is released.
        mTimer.stop()
        super.onDestroy()
        TopTip.dismiss()
        mOriginalPwdBottomDialogFragment = null
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, position: Int, data: String) {
            val intent = Intent(context, PasswordDetailActivity::class.java)
            intent.putExtra("position", position)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
