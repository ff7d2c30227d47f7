/*
 * Shows the details of one smart-card door key and the actions on it. onCreate decodes the key DTO
 * from the launching intent, hands it to KeyViewModel, and binds that view model's LiveData to
 * views: owner, door name, validity, use count, hotline and which features are on. When QR opening
 * is on, QRCodeDetailViewModel supplies QR payloads that are drawn as bitmaps, and
 * LiveDataTimerViewModel counts down until a refresh is needed. A Bluetooth state receiver,
 * RemoteViewModel results and the AclinkControlCallback methods report door-open outcomes and
 * device state. actionActivity packs the "dto", "position" and "ble_device" extras that onCreate
 * reads back.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.taltevo.aclink.rest.aclink.AclinkExtraActionsItemType
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse
import com.taltevo.android.app.TaltevoApp
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.nirvana.base.UiProgress
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.support.qrcode.Encoder
import com.taltevo.android.support.utils.ScreenshotDetector
import com.taltevo.android.utils.AESUtil
import com.taltevo.android.utils.DateUtils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.util.AclinkController
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity
import com.taltevo.android.vendor.module.aclink.main.key.KeyViewModel
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraCustomFieldModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.LiveDataTimerViewModel
import com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel.QRCodeDetailViewModel
import com.taltevo.android.vendor.module.aclink.main.remote.RemoteViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.taltevo.ble.data.BleDevice
import com.gyf.immersionbar.ImmersionBar

import org.apache.commons.collections4.CollectionUtils

import timber.log.Timber

/**
 * Activity that is also the BLE control callback and the UiProgress retry callback, so results
 * from the door controller and the loading overlay both come back here.
 */
class MySmartCardKeyDetailActivity : BaseFragmentActivity(), AclinkController.AclinkControlCallback,
    UiProgress.Callback {
    /**
     * Read from the "ble_device" extra in onCreate and null when none was passed. Every QR request
     * below sends AESUtil.encode(AclinkKey.createKey(mBleDevice)), or null when there is no
     * device.
     */
    var mBleDevice: BleDevice? = null
    val mViewModel: KeyViewModel by viewModels()
    val mRemoteViewModel: RemoteViewModel by viewModels()
    val mQRCodeViewModel: QRCodeDetailViewModel by viewModels()
    val mTimerViewModel: LiveDataTimerViewModel by viewModels()
    /**
     * Created in onCreate before any status observer can call it.
     */
    private lateinit var mUiProgress: UiProgress
    private var mReceiver: BroadcastReceiver? = null
    /**
     * True once the temporary-authorisation warning has been accepted. It is loaded from
     * CacheAccessControl in onCreate and set by the dialog's positive button.
     */
    private var isTempAuthSwitch = false
    /**
     * Set in onCreate from the "dto" extra. The QR view model and navigationToTempAuth both read
     * it afterwards.
     */
    private lateinit var mDoorAuthLiteDTO: DoorAuthLiteDTO
    /**
     * System brightness (0-255) saved in onResume so onPause can restore it. It stays 0 if the
     * setting can't be read.
     */
    private var screenBrightness = 0
    /**
     * Created lazily on first use; the nullable type means every caller goes through a null check.
     */
    private val mScreenshotDetector: ScreenshotDetector? by lazy {
        ScreenshotDetector.newInstance(
            this@MySmartCardKeyDetailActivity
        )
    }

    /**
     * One listener instance built with this activity and shared by the face, temp-auth, auth-info
     * and hotline views.
     */
    @JvmField
    val mOnClickListener: MildClickListener = MySmartCardKeyDetailClickListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_my_smart_card_key_detail)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_155).init()

        // The overlay covers content_container and starts in loading. The KeyViewModel status
        // observer further down switches it to success, error or a network state.
        mUiProgress = UiProgress(this, 1, this).attach(
            findViewById<ViewGroup>(android.R.id.content),
            findViewById<ScrollView>(R.id.content_container)
        ).apply {
            loading()
        }
        val actionBar = baseActionBar
        actionBar.setBackArrow(R.drawable.uikit_navigator_back_white_btn_selector)
        actionBar.setTitle("")
        actionBar.setBackgroundColor(ContextCompat.getColor(this, R.color.sdk_color_155))
        // Enables or disables btn_bt as Bluetooth turns on or off. Only the final STATE_ON and
        // STATE_OFF broadcasts are acted on.
        mReceiver = object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent
            ) {
                // A missing extra yields 0, which matches neither state and falls to the empty
                // else branch.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                when (state) {
                    // The button is touched only when findViewById gives no stub_tool with a
                    // parent. That includes the case where the stub is no longer in the hierarchy.
                    BluetoothAdapter.STATE_OFF -> if (findViewById<ViewStub>(R.id.stub_tool)?.parent == null) {
                        findViewById<Button>(R.id.btn_bt).isClickable = false
                        findViewById<Button>(R.id.btn_bt).isEnabled = false
                    }
                    BluetoothAdapter.STATE_ON -> if (findViewById<ViewStub>(R.id.stub_tool)?.parent == null) {
                        findViewById<Button>(R.id.btn_bt).isClickable = true
                        findViewById<Button>(R.id.btn_bt).isEnabled = true
                    }
                    else -> {
                    }
                }
            }
        }
        // Registered for the whole lifetime of the activity and unregistered in onDestroy.
        registerReceiver(
            mReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // Two observers watch isSupport: the helper class here, and the lambda below that wires
        // btn_bt.
        mViewModel.isSupport.observe(this, MySmartCardKeyDetailOnCreate4Observer(this))
        mViewModel.isSupport.observe(this) { supportBle: Boolean ->
            if (mReceiver != null && supportBle) {
                // The click only asks the system to turn Bluetooth on. It returns with no action
                // when the device has no adapter or Bluetooth is already on.
                findViewById<View>(R.id.btn_bt).setOnClickListener {
                    val bluetoothAdapter: BluetoothAdapter? =
                        (getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).getAdapter()
                    if (bluetoothAdapter == null) {
                        return@setOnClickListener
                    }
                    if (!bluetoothAdapter.isEnabled()) {
                        val enableBluetoothIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        startActivityForResult(
                            enableBluetoothIntent,
                            AclinkController.REQUEST_CODE_BLUETOOTH
                        )
                    }
                }
            }
        }
        findViewById<LinearLayout>(R.id.face_recognition_container).setOnClickListener(
            mOnClickListener
        )
        findViewById<TextView>(R.id.tv_temp_auth_to).setOnClickListener(mOnClickListener)
        findViewById<TextView>(R.id.tv_show_auth_info).setOnClickListener(mOnClickListener)
        findViewById<LinearLayout>(R.id.hotline_container).setOnClickListener(mOnClickListener)
        // The list position picks one of four colour themes by remainder. For example, position 6
        // gives 2 and so the purple theme. A negative position gives a negative remainder, which
        // matches no branch and keeps the layout's default look.
        val posi = intent.getIntExtra("position", 0) % 4
        when (posi) {
            0 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.aclink_bluetooth_gradient_blue_start_color
                    )
                )
            }
            1 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_green_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.aclink_bluetooth_gradient_green_start_color
                    )
                )
            }
            2 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_purple_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.aclink_bluetooth_gradient_purple_start_color
                    )
                )
            }
            3 -> {
                findViewById<LinearLayout>(R.id.container).setBackgroundResource(R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
                findViewById<TextView>(R.id.tv_temp_auth).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.aclink_bluetooth_gradient_orange_start_color
                    )
                )
            }
        }
        // The device extra is read before the QR observers below, which build keys from it.
        mBleDevice = intent.getParcelableExtra("ble_device")
        val data = intent.getStringExtra("dto")
        // Decoded into the field first, because the QR view model and navigationToTempAuth read
        // the field later. It is then handed to KeyViewModel to start loading.
        mDoorAuthLiteDTO = GsonHelper.fromJson(data ?: "", DoorAuthLiteDTO::class.java)
        mViewModel.setDoorAuthLiteDTO(mDoorAuthLiteDTO)
        mViewModel.ownerName.observe(this) { text -> findViewById<TextView>(R.id.tv_owner_name).text = text }
        // authType 0 hides the temporary-authorisation block and 1 shows it. Null or any other
        // value leaves the current visibility as it is.
        mViewModel.authType.observe(this) { authType ->
            if (authType != null && authType.toInt() == 0) {
                findViewById<TextView>(R.id.tv_temp_auth).visibility = View.GONE
                findViewById<View>(R.id.divider).visibility = View.GONE
                findViewById<LinearLayout>(R.id.temp_time_container).visibility = View.GONE
            } else if (authType != null && authType.toInt() == 1) {
                findViewById<TextView>(R.id.tv_temp_auth).visibility = View.VISIBLE
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.temp_time_container).visibility = View.VISIBLE
            }
        }
        // Only an isAuthByCount of 1 shows the count line. Null or any other value hides it.
        mViewModel.isAuthByCount.observe(this) { auth ->
            if (auth != null && auth.toInt() == 1) {
                findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_count).visibility = View.GONE
            }
        }
        // The remaining-count observer is added only if tv_count is VISIBLE at the moment this
        // line runs in onCreate.
        if (findViewById<TextView>(R.id.tv_count).visibility == View.VISIBLE) {
            mViewModel.openRemainCount.observe(this
            ) { count ->
                findViewById<TextView>(R.id.tv_count).text = getString(
                    R.string.aclink_limit_count,
                    count
                )
            }
        }
        // QR opening is on only for 1. In that case this block wires the QR image, the countdown,
        // the cache and refresh. Any other value hides both QR views.
        mViewModel.isSupportCodeOpen.observe(this) { qr: Byte ->
            if (qr.toInt() == 1) {
                findViewById<LinearLayout>(R.id.ll_qr_open).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_qr_code).visibility = View.VISIBLE
                mQRCodeViewModel.setDoorAuthLiteDTO(mDoorAuthLiteDTO)
                // Every new result restarts the countdown 500 ms later, using deadline × 1000. A
                // null deadline starts it at 0. For example, a deadline of 60 gives 60000 and the
                // timer text "01:00".
                mQRCodeViewModel.result.observe(this
                ) {
                    findViewById<TextView>(R.id.tv_count_down)
                        .postDelayed({
                            mTimerViewModel.startCountdown(it.deadline?.times(1000) ?: 0)
                        }, 500)
                }
                mQRCodeViewModel.status
                    .observe(this) { status: Status ->
                        var qrCodeInfo: DoorAccessQRKeyDTO
                        when (status) {
                            // A cached payload goes through loadQRCodeInfo, so an expired one
                            // becomes null and nothing is drawn. The countdown is hidden because
                            // no timer runs for cached data.
                            Status.CACHE -> loadQRCodeInfo(mQRCodeViewModel.getResultTmpl(if (mBleDevice == null) null else AESUtil.encode(
                                AclinkKey.createKey(mBleDevice!!)
                            )))?.let {
                                qrCodeInfo = it
                                findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tv_count_down).visibility =
                                    View.GONE
                                findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                                    loadAclinkQr(qrCodeInfo.data)
                                )
                            }
                            // A fresh payload is drawn with the countdown visible, and the timer
                            // is restarted from its deadline after 500 ms.
                            Status.SUCCESS -> mQRCodeViewModel.getResultTmpl(
                                if (mBleDevice == null) null else AESUtil.encode(
                                    AclinkKey.createKey(mBleDevice!!)
                                )
                            )?.let {
                                qrCodeInfo = it
                                findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tv_count_down).visibility =
                                    View.VISIBLE
                                findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                                    loadAclinkQr(qrCodeInfo.data)
                                )
                                findViewById<TextView>(R.id.tv_count_down)
                                    .postDelayed({
                                        mTimerViewModel.startCountdown(
                                            qrCodeInfo.deadline?.times(1000) ?: 0
                                        )
                                    }, 500)
                            }
                            // While loading, the placeholder image and loading text replace the
                            // code, and refresh is hidden so no second request starts.
                            Status.LOADING -> {
                                findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.tv_count_down).setText(R.string.aclink_loading_data)
                                findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.ic_default_qrcode)
                            }
                            // On error the placeholder is shown and refresh stays available for a
                            // retry.
                            Status.ERROR -> {
                                findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tv_count_down).setText(R.string.aclink_get_data_error)
                                findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.ic_default_qrcode)
                            }
                            // QUIT looks the same as ERROR apart from the prompt text.
                            Status.QUIT -> {
                                findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tv_count_down).setText(R.string.aclink_try_to_refresh)
                                findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.ic_default_qrcode)
                            }
                        }
                    }
                // Cached results are skipped unless mBleDevice and its rssiDistance are both
                // non-null. Otherwise the chain gives null text and the observer returns early.
                mQRCodeViewModel.cacheResult
                    .observe(this) { qrCodeInfo: DoorAccessQRKeyDTO? ->
                        if (TextUtils.isEmpty(mBleDevice?.rssiDistance?.toDouble()?.toString())) {
                            return@observe
                        }
                        findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                            loadAclinkQr(qrCodeInfo!!.data)
                        )
                        findViewById<TextView>(R.id.tv_count_down)
                            .postDelayed({
                                mTimerViewModel.startCountdown(
                                    qrCodeInfo.deadline?.times(1000) ?: 0
                                )
                            }, 500)
                    }
                // A drawing observer on result is added only when result has no observers at this
                // point.
                if (!mQRCodeViewModel.result.hasObservers()) {
                    mQRCodeViewModel.result.observe(this) { qrCodeInfo: DoorAccessQRKeyDTO? ->
                        findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                            loadAclinkQr(qrCodeInfo!!.data)
                        )
                    }
                }
                // Guarded so that a repeat isSupportCodeOpen emission does not stack further tick
                // observers.
                if (!mTimerViewModel.countdown.hasObservers()) {
                    // The value is in milliseconds and is shown as minutes:seconds. For example,
                    // 125000 → 125 s → "02:05".
                    mTimerViewModel.countdown.observe(this) { aLong: Int ->
                        findViewById<TextView>(R.id.tv_count_down).text =
                            String.format("%02d:%02d", aLong / 1000 / 60, aLong / 1000 % 60)
                        // At zero or below, the code image is replaced by the placeholder and the
                        // user is prompted to refresh.
                        if (aLong <= 0) {
                            findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.ic_default_qrcode)
                            findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_count_down).setText(R.string.aclink_try_to_refresh)
                        } else {
                            findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
                            // On every tick, the current payload is rebuilt from the QR status so
                            // the image matches it. CACHE again goes through the expiry check, and
                            // other statuses draw nothing.
                            var qrCodeInfo: DoorAccessQRKeyDTO? = null
                            val status: Status? = mQRCodeViewModel.status.value
                            if (status != null) {
                                when (status) {
                                    Status.CACHE -> qrCodeInfo = loadQRCodeInfo(
                                        mQRCodeViewModel.getResultTmpl(
                                            if (mBleDevice == null) null else AESUtil.encode(
                                                AclinkKey.createKey(mBleDevice!!)
                                            )
                                        )
                                    )
                                    Status.SUCCESS -> qrCodeInfo = mQRCodeViewModel.getResultTmpl(
                                        if (mBleDevice == null) null else AESUtil.encode(
                                            AclinkKey.createKey(mBleDevice!!)
                                        )
                                    )
                                    else -> {}
                                }
                            }
                            if (qrCodeInfo != null) {
                                findViewById<ImageView>(R.id.iv_qr_code).setImageBitmap(
                                    loadAclinkQr(qrCodeInfo?.data)
                                )
                            }
                        }
                    }
                }
                mQRCodeViewModel.qrcode
                // A manual refresh resets the views to a loading state first, then asks for a new
                // payload with the same encoded device key as the other requests.
                findViewById<ImageView>(R.id.iv_qr_code_refresh).setOnClickListener {
                    findViewById<TextView>(R.id.tv_count_down).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_count_down).setText(R.string.aclink_str_loading)
                    findViewById<ImageView>(R.id.iv_qr_code).setImageResource(R.drawable.ic_default_qrcode)
                    findViewById<ImageView>(R.id.iv_qr_code_refresh).visibility = View.GONE
                    mQRCodeViewModel.refresh(
                        if (mBleDevice == null) null else AESUtil.encode(
                            AclinkKey.createKey(mBleDevice!!)
                        )
                    )
                }
            } else {
                findViewById<LinearLayout>(R.id.ll_qr_open).visibility = View.GONE
                findViewById<ImageView>(R.id.iv_qr_code).visibility = View.GONE
            }
        }
        mViewModel.isSupportFaceOpen.observe(this) { face: Byte? ->
            if (face != null && face.toInt() == 1) {
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.face_recognition_container).visibility = View.GONE
            }
        }
        mViewModel.isSupportTempAuth.observe(this) { auth ->
            if (auth != null && auth.toInt() == 1) {
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_temp_auth_to).visibility = View.GONE
            }
        }
        mViewModel.doorName.observe(this) { name -> findViewById<TextView>(R.id.tv_name).text = name }
        // The door name from the QR info is used only when tv_name is still empty. The validity
        // line is written only when both the create time and the expire time are present.
        mViewModel.qrInfo.observe(this) { qrInfo: DoorAccessQRKeyDTO? ->
            if (qrInfo == null) {
                return@observe
            }
            if (TextUtils.isEmpty(findViewById<TextView>(R.id.tv_name).text)) {
                if (!TextUtils.isEmpty(qrInfo.doorDisplayName)) {
                    findViewById<TextView>(R.id.tv_name).text = qrInfo.doorDisplayName
                }
            }
            if (qrInfo.createTimeMs != null && qrInfo.expireTimeMs != null) {
                val timeWithOutYearAndMillis =
                    DateUtils.getTimeWithOutYearAndMillis(qrInfo.createTimeMs)
                val timeWithOutYearAndMillis1 =
                    DateUtils.getTimeWithOutYearAndMillis(qrInfo.expireTimeMs)
                findViewById<TextView>(R.id.tv_time).text = getString(
                    R.string.aclink_expiry_date,
                    timeWithOutYearAndMillis,
                    timeWithOutYearAndMillis1
                )
            }
        }
        // Only HOTLINE-type actions are used, and each one overwrites the hotline, so the last
        // matching entry wins. A non-empty list with no hotline entry leaves the container as it
        // was.
        mViewModel.extraActions.observe(this) { dtos ->
            if (CollectionUtils.isNotEmpty(dtos)) {
                dtos
                    .filter {
                        it?.extraActionType == AclinkExtraActionsItemType.HOTLINE.code
                    }
                    .forEach {
                        mViewModel.setHotline(it.extraActionContent)
                        findViewById<TextView>(R.id.tv_hotline).text = it.extraActionContent
                        if (!TextUtils.isEmpty(it.extraActionContent)) {
                            findViewById<LinearLayout>(R.id.hotline_container).visibility =
                                View.VISIBLE
                        } else {
                            findViewById<LinearLayout>(R.id.hotline_container).visibility =
                                View.GONE
                        }
                    }
            } else {
                findViewById<LinearLayout>(R.id.hotline_container).visibility = View.GONE
            }
        }
        // Maps the key load status onto the overlay. QUIT tells no network apart from a blocked
        // network by the connection state at that moment.
        mViewModel.status.observe(this) { status: Status? ->
            when (status) {
                Status.SUCCESS -> mUiProgress.loadingSuccess()
                Status.ERROR -> mUiProgress.error(getString(R.string.load_data_error_2))
                Status.QUIT -> {
                    val netHelper = TaltevoApp.getNetHelper()
                    if (!netHelper.isConnected) {
                        mUiProgress.networkNo()
                    } else {
                        mUiProgress.networkblocked()
                    }
                }
                else -> {}
            }
        }
        // Read once at creation. After that, only the dialog's positive button changes it.
        isTempAuthSwitch = CacheAccessControl.loadTempAuthTipHaveShow(this)
        // Reports the outcome of a remote open with a top tip and always clears the progress shown
        // for it. A null message on ERROR falls back to a generic load error string.
        mRemoteViewModel.openStatus.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    hideProgress()
                    showTopTip(R.string.aclink_remote_open_success)
                }
                Status.ERROR -> {
                    hideProgress()
                    showWarningTopTip(
                        resource.message
                            ?: getString(R.string.load_data_error_2)
                    )
                }
                Status.QUIT -> {
                    hideProgress()
                    if (!TaltevoApp.getNetHelper().isConnected) {
                        showWarningTopTip(R.string.load_no_network)
                    } else {
                        showWarningTopTip(R.string.load_overtime_network)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 初始化截屏监听
     */
    fun initScreenshotDetector() {
        // A detected screenshot makes the screenshot tip layout visible.
        mScreenshotDetector?.setListener {
            findViewById<LinearLayout>(R.id.layout_screenshot_tip)?.visibility = View.VISIBLE
        }
        mScreenshotDetector?.startListen()
    }

    /**
     * Clears progress, shows the success tip and plays the door-open sound through a new
     * MediaPlayer.
     */
    private fun openDoorSuccess() {
        hideProgress()
        showTopTip(R.string.aclink_shake_open_success)
        val mMediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
        mMediaPlayer.isLooping = false
        mMediaPlayer.start()
    }

    override fun onConnectSuccess(
        bleDevice: BleDevice,
        status: Int
    ) {
    }

    override fun aclinkControl(
        bleDevice: BleDevice,
        cmdType: Byte,
        errorCode: Int,
        content: String
    ) {
        // Command types 2, 3 and 4 count as success when errorCode is 1, and type 8 counts as
        // success when errorCode is 0. Other command types are ignored.
        when (cmdType) {
            2.toByte(), 3.toByte(), 4.toByte() -> if (errorCode == 1) {
                openDoorSuccess()
                val mMediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                mMediaPlayer.isLooping = false
                mMediaPlayer.start()
            }
            8.toByte() -> if (errorCode == 0) {
                openDoorSuccess()
                val mMediaPlayer = MediaPlayer.create(this, R.raw.zl_opendoor)
                mMediaPlayer.isLooping = false
                mMediaPlayer.start()
            }
        }
    }

    /**
     * Any disconnect, whether the app or the device ended it, only clears the progress indicator.
     */
    override fun onDisConnected(
        isActiveDisConnected: Boolean,
        device: BleDevice,
        status: Int
    ) {
        hideProgress()
    }

    /**
     * A failed connection is reported as the door not being nearby.
     */
    override fun onConnectFail() {
        hideProgress()
        showWarningTopTip(R.string.aclink_error_not_nearby)
    }

    /**
     * Screenshot watching starts here only when the key supports QR. It is stopped in onPause.
     */
    override fun onStart() {
        super.onStart()
        if (mScreenshotDetector != null) {
            if (mViewModel.getIsSupportQR() != null && mViewModel.getIsSupportQR()?.toInt() == 1) {
                mScreenshotDetector?.startListen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Saves the current system brightness and then sets the window to full brightness (255
        // maps to 1.0) while a QR key is shown.
        mViewModel.isSupportQR.observe(this) { support ->
            if (support != null && support.toInt() == 1) {
                getScreenBrightness()
                setScreenBrightness(255f)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Restores the brightness saved in onResume, and only for QR keys.
        mViewModel.isSupportQR.observe(this) { support ->
            if (support != null && support.toInt() == 1) {
                setScreenBrightness(screenBrightness.toFloat())
            }
        }
        if (mScreenshotDetector != null) {
            mScreenshotDetector?.stopListen()
        }
    }

    /**
     * Mirrors the registration in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mReceiver != null) {
            unregisterReceiver(mReceiver)
        }
    }

    /**
     * The first call shows the warning dialog. Once it has been accepted, and on later visits via
     * the cached flag, the call waits for the key info response instead and opens
     * AuthorizeTempActivity.
     */
    fun navigationToTempAuth() {
        if (!isTempAuthSwitch) {
            showAlertDialog(this)
        } else {
            // An observer is added on each call; it removes this activity's observers on response
            // at its first emission, so each tap starts AuthorizeTempActivity at most once. A
            // missing maxDuration defaults to 168.
            mViewModel.response.observe(this) { response: GetUserKeyInfoResponse ->
                mViewModel.response.removeObservers(this@MySmartCardKeyDetailActivity)
                // The view model's custom fields are wrapped and passed to the next screen as
                // JSON.
                val customFields = ExtraCustomFieldModel()
                customFields.data = mViewModel.getCustomFields()
                Timber.i(
                    "%s, %d, %d", response.isAuthByCount == 1.toByte(), response.maxCount ?: 0,
                    response.maxDuration ?: 168
                )
                // A null hardwareId or doorName becomes "", and a null doorId becomes 0.
                AuthorizeTempActivity.actionActivity(
                    this,
                    mDoorAuthLiteDTO.hardwareId ?: "",
                    mDoorAuthLiteDTO.doorId ?: 0L,
                    mDoorAuthLiteDTO.doorName ?: "",
                    response.isAuthByCount == (1).toByte(),
                    response.maxCount ?: 0,
                    response.maxDuration ?: 168,
                    GsonHelper.toJson(customFields)
                )
            }
        }
    }

    /**
     * Accepting the dialog stores the flag both in memory and in CacheAccessControl, so it is not
     * shown again. It then calls navigationToTempAuth again, which now takes the response path.
     * Cancel does nothing.
     */
    private fun showAlertDialog(context: Context) {
        AlertDialog.Builder(context)
            .setTitle(R.string.aclink_dialog_title_use_hint)
            .setMessage(R.string.aclink_password_temp_auth_warning)
            .setNegativeButton(R.string.button_cancel, null)
            .setPositiveButton(
                R.string.aclink_known
            ) { di, i ->
                isTempAuthSwitch = true
                CacheAccessControl.cacheTempAuthTipHaveShow(context, true)
                navigationToTempAuth()
            }
            .create().show()
    }

    /**
     * The error and empty retry hooks of UiProgress do nothing here.
     */
    override fun todoAfterError() {}
    override fun todoAfterEmpty() {}

    /**
     * 断网重连可用
     */
    override fun todoAfterNetworkBlocked() {
        // Decodes the original "dto" extra again and resubmits it, so KeyViewModel reloads the key
        // once the network is back.
        mViewModel.setDoorAuthLiteDTO(
            GsonHelper.fromJson(
                intent.getStringExtra("dto") ?: "",
                DoorAuthLiteDTO::class.java
            )
        )
    }

    // Maps a 0-255 system brightness value to the window's 0-1 range
    private fun setScreenBrightness(brightness: Float) {
        val window = window
        val lp = window.attributes
        // The factor is 1/255. For example, 255 → 1.0 and 128 → about 0.502.
        lp.screenBrightness = brightness * 0.00392156862745098f
        getWindow().attributes = lp
    }

    private fun getScreenBrightness() {
        try {
            // If the setting is missing, the exception is only printed and the previous value is
            // kept.
            screenBrightness = Settings.System.getInt(
                contentResolver,
                Settings.System.SCREEN_BRIGHTNESS
            )
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * A cached QR info is only shown while its authorisation has not expired (expireTimeMs in the
     * past gives null); without an expiry it stays usable.
     */
    private fun loadQRCodeInfo(qrCodeInfo: DoorAccessQRKeyDTO?): DoorAccessQRKeyDTO? {
        // A null DTO or a null expireTimeMs returns the input unchanged. For example, an
        // expireTimeMs one second in the past gives null.
        val expireTimeMs = qrCodeInfo?.expireTimeMs ?: return qrCodeInfo
        return if (expireTimeMs < System.currentTimeMillis()) null else qrCodeInfo
    }

    /**
     * The QR image of a QR text, 400 pixels wide as QRCodeUtil draws it; null for an empty text or
     * when it can't be encoded.
     */
    private fun loadAclinkQr(data: String?): Bitmap? =
        Encoder.createQRCodeBitmap(data, 400, 10, false, null, 0, false)

    companion object {
        @JvmStatic
        fun actionActivity(
            context: Context,
            data: String?, position: Int,
            bleDevice: BleDevice?
        ) {
            // A "dto" of null is stored as a null extra, and onCreate then decodes an empty string
            // instead.
            val intent = Intent(context, MySmartCardKeyDetailActivity::class.java)
            intent.putExtra("dto", data)
            intent.putExtra("position", position)
            intent.putExtra("ble_device", bleDevice)
            context.startActivity(intent)
        }
    }
}
