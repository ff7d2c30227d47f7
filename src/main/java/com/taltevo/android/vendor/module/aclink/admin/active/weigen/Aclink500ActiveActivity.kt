/*
 * Runs the screen that activates an access-control device by serial number, passage, name and
 * location. onCreate reads the owner type from MMKV and inflates either the enterprise or the
 * community stub. It then wires the pickers, the SN watcher and the LiveData observers. Tapping
 * next calls checkIsExist, which asks the view model whether the SN and passage already exist. A
 * null checkResult leads straight to active(), and a non-null one leads there only after the user
 * confirms a dialog. EventBus handlers and activity results fill in the location, address id and
 * building fields that active() later submits.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.sdk.widget.TopTip
import com.taltevo.android.sdk.widget.expression.SmileyUtils
import com.taltevo.android.sdk.widget.picker.PickerView
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.SNTextCheckUtils
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ViewModel
import com.taltevo.android.vendor.module.aclink.vo.Status
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class Aclink500ActiveActivity : BaseFragmentActivity() {

    /**
     * Passage choices offered by the picker; the chosen string is written to tv_passage and later
     * parsed as a Byte by checkIsExist and active().
     */
    private val mTunnel by lazy {
        arrayListOf("1", "2")
    }
    /**
     * Created on the first tap of the passage row and then reused, so its view is added to the
     * content view only once.
     */
    private var mPickerView: PickerView? = null
    /**
     * Enter-status choices; active() maps the second and third entries to the IN and OUT codes of
     * AclinkEnterStatus, and any other text, including the first entry, to null.
     */
    private val mEnterStatusPicker by lazy {
        arrayListOf("无", "入", "出")
    }
    private var mEnterStatusPickerView: PickerView? = null
    /**
     * Set only by onChooseEvent and passed to activeWeigen as is, so it stays null if no such
     * event arrives.
     */
    private var mAddressId: Long? = null
    /**
     * Set together with mBuildingName and mFloorNum by onChooseBuildingEvent.
     */
    private var mBuildingId: Long? = null
    private var mBuildingName: String? = null
    private var mFloorNum: Long? = null
    /**
     * Built on the first non-null checkResult and reused afterwards; confirming calls active() and
     * cancelling puts the next button back to state 1.
     */
    internal var mDialog: AlertDialog? = null
    private val mViewModel: Aclink500ViewModel by viewModels()
    private var mActivatedTipsBottomDialogFragment: ActivatedTipsBottomDialogFragment? = null
    /**
     * Copies of the submitted SN, passage and name taken in active(), so the result observer opens
     * the success screen with what was sent rather than with the current field text.
     */
    private var mActiveSn: String = ""
    private var mActivePassage: Byte = 0
    private var mActiveName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_aclink_500_active)
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .keyboardEnable(true, 18)
            .init()

        // The owner type is stored as an Int in the "aclink" store and narrowed back to a Byte for
        // fromCode; a missing key falls back to ENTERPRISE. With any other code neither stub is
        // inflated, so no SNTextCheckUtils is wired to drive the next button.
        val type = MMKV.mmkvWithID("aclink").decodeInt(
            "ac_owner_type",
            AclinkValueOwnerType.ENTERPRISE.code.toInt()
        ).toByte()
        when (AclinkValueOwnerType.fromCode(type)) {
            AclinkValueOwnerType.ENTERPRISE -> {
                setupEnterpriseLayout()
            }
            AclinkValueOwnerType.COMMUNITY -> {
                setupCommunityLayout()
            }
            else -> {
            }
        }

        // Closes the soft keyboard, if shown, before the picker is shown over the content view.
        findViewById<LinearLayout>(R.id.passage_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                if (SmileyUtils.isKeyBoardShow(this@Aclink500ActiveActivity)) {
                    hideSoftInputFromWindow()
                }
                setupPickerView()
            }

        })
        findViewById<LinearLayout>(R.id.enter_status_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                if (SmileyUtils.isKeyBoardShow(this@Aclink500ActiveActivity)) {
                    hideSoftInputFromWindow()
                }
                setupEnterStatusPickerView()
            }

        })
        // Keeps the passage row and the tip in line with the SN prefix. With "1" the passage is
        // forced to "1", the chevron is removed and the row is disabled. With "2" the row is
        // enabled and the chevron restored, and the current passage text is left as is. With any
        // other first character the invalid-SN tip is shown. For example "1234" gives passage 1
        // with the tip shown, and "123456789" hides the tip.
        findViewById<CleanableEditText>(R.id.et_sn).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                // Blank or whitespace-only input hides the whole tip container and skips the
                // prefix checks.
                if (Utils.isNullString(text.trim())) {
                    findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                    return
                }
                when {
                    text.trim().startsWith("1") -> {
                        findViewById<TextView>(R.id.tv_passage).text = "1"
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(
                            null, null, null, null
                        )
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = false
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = false
                        if (s.toString().trim().length < 9) {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text =
                                getString(R.string.aclink_500_active_sn_invalid_tips)
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                            // Hides the link to the existing activation, which only checkResult
                            // shows.
                            findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }
                    text.trim().startsWith("2") -> {
                        findViewById<TextView>(R.id.tv_passage).setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            ContextCompat.getDrawable(
                                this@Aclink500ActiveActivity,
                                R.drawable.aclink_navigation_next
                            ),
                            null
                        )
                        findViewById<LinearLayout>(R.id.passage_container).isEnabled = true
                        findViewById<LinearLayout>(R.id.passage_container).isClickable = true
                        if (s.toString().trim().length < 9) {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_tips).text =
                                getString(R.string.aclink_500_active_sn_invalid_tips)
                            findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                        }
                    }
                    else -> {
                        findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_tips).text =
                            getString(R.string.aclink_500_active_sn_invalid_tips)
                        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_activated_tips).visibility = View.GONE
                    }
                }
            }

        })
        // Caps the name field at 16 characters and passes the name-invalid message to the filter.
        ValidatorUtil.lengthFilter(
            this,
            findViewById<CleanableEditText>(R.id.et_name),
            16,
            getString(R.string.aclink_500_active_name_invalid_tips)
        )

        // The chosen address comes back through onAddressEvent, not through onActivityResult.
        findViewById<LinearLayout>(R.id.location_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                LocateAddressActivity.actionActivity(
                    this@Aclink500ActiveActivity, bundleOf(
                        "displayName" to getString(R.string.aclink_device_address)
                    ), false
                )
            }

        })

        findViewById<SubmitMaterialButton>(R.id.btn_next).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                // The button goes to state 2 before the check; every failure path, in checkIsExist
                // and in the observers, sets it back to 1.
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(2)
                checkIsExist()
            }
        })
        // A non-null value is the DoorAccessDTO of an existing activation. It reveals the tip and
        // the details link, then asks for confirmation before active() runs. A null value means
        // the device is free, so active() runs at once.
        mViewModel.checkResult.observe(this) {
            if (it != null) {
                findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_tips).text = getString(R.string.aclink_500_actived_tips)
                findViewById<TextView>(R.id.tv_activated_tips).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_activated_tips).setOnClickListener(object :
                    MildClickListener() {
                    override fun onMildClick(v: View?) {
                        showActivatedTipsDialog(it)
                    }

                })

                mDialog = mDialog ?: AlertDialog.Builder(this).let { builder ->
                    builder.setMessage(R.string.aclink_500_actived_dialog_tips)
                    builder.setNegativeButton(R.string.aclink_cancel) { dialog, _ ->
                        findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                        dialog.dismiss()
                    }
                    builder.setPositiveButton(R.string.aclink_ok) { dialog, _ ->
                        active()
                        dialog.dismiss()
                    }
                    builder.create()
                }
                mDialog?.show()
            } else {
                findViewById<LinearLayout>(R.id.activated_tips_container).visibility = View.GONE
                active()
            }
        }
        // Only ERROR and QUIT are handled here, each showing the message and re-enabling the
        // button; success continues through checkResult.
        mViewModel.checkResponse.observe(this) {
            when (it.status) {
                Status.ERROR -> {
                    showWarningTopTip(it.message)
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }
                Status.QUIT -> {
                    showWarningTopTip(it.message)
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }
                else -> {
                }
            }
        }
    }

    /**
     * tv_company_address exists only after this stub is inflated, so the REQUEST_CODE_CHOOSE_SITE
     * branch of onActivityResult depends on this layout.
     */
    private fun setupEnterpriseLayout() {
        findViewById<ViewStub>(R.id.stub_company).inflate()
        findViewById<TextView>(R.id.tv_relative_company).text = WorkbenchHelper.getCompanyName()
        findViewById<LinearLayout>(R.id.company_address_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                // The picked site's name comes back in onActivityResult under
                // REQUEST_CODE_CHOOSE_SITE.
                startActivityForResult(
                    AclinkChooseActivity.actionActivityForRequest(
                        this@Aclink500ActiveActivity,
                        AclinkValueOwnerType.ENTERPRISE.code,
                        WorkbenchHelper.getOrgId(),
                        AclinkChooseActivity.TYPE_CHOOSE_COMPANY_SITE
                    ),
                    Constant.REQUEST_CODE_CHOOSE_SITE
                )
            }
        })

        // The listener's Boolean is ANDed with isSNValid. The next button goes to state 1 only
        // when both hold and to 0 otherwise, so a complete form with an 8-digit SN stays at 0.
        SNTextCheckUtils(
            findViewById<CleanableEditText>(R.id.et_sn),
            findViewById<CleanableEditText>(R.id.et_name),
            findViewById<TextView>(R.id.tv_company_address)
        ).setOnCompleteListener {
            if (it && isSNValid()) {
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
            } else {
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
            }
        }
    }

    /**
     * Community variant: the space is picked in SearchSpaceActivity for the current community id.
     * The displayed name returns through onActivityResult, while the building id and floor come
     * through onChooseBuildingEvent.
     */
    private fun setupCommunityLayout() {
        findViewById<ViewStub>(R.id.stub_project).inflate()
        findViewById<TextView>(R.id.tv_relative_project).text = CommunityHelper.getCommunityName()
        findViewById<LinearLayout>(R.id.project_space_container).setOnClickListener(object :
            MildClickListener() {
            override fun onMildClick(v: View?) {
                val intent = Intent(this@Aclink500ActiveActivity, SearchSpaceActivity::class.java)
                intent.putExtra(
                    "communityId",
                    CommunityHelper.getCommunityId().toLong()
                )
                startActivityForResult(intent, Constant.REQUEST_CODE_CHOOSE_SPACE)
                overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
            }

        })
        SNTextCheckUtils(
            findViewById<CleanableEditText>(R.id.et_sn),
            findViewById<CleanableEditText>(R.id.et_name),
            findViewById<TextView>(R.id.tv_project_space)
        ).setOnCompleteListener {
            if (it && isSNValid()) {
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
            } else {
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
            }
        }
    }

    /**
     * The trimmed SN must be exactly 9 characters starting with 1 or 2; "212345678" passes, while
     * "312345678" and "12345678" fail.
     */
    private fun isSNValid(): Boolean {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        return sn.length == 9 && (sn.startsWith("1") || sn.startsWith("2"))
    }

    /**
     * The SN must parse as an Int; a 9-digit value always fits, since 999,999,999 is below
     * Int.MAX_VALUE. A non-numeric SN shows the SN hint and re-enables the button, and a blank or
     * non-numeric passage shows the channel hint instead.
     */
    private fun checkIsExist() {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim().toIntOrNull()
            ?: run {
                showWarningTopTip(R.string.aclink_500_active_sn_hint)
                findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                return
            }
        val passage = findViewById<TextView>(R.id.tv_passage).text.toString().toByteOrNull() ?: run {
            showWarningTopTip(R.string.aclink_500_active_channel_hint)
            findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
            return
        }
        mViewModel.checkWeigen(sn, passage)
    }

    /**
     * Re-reads every field at submit time. A blank location or description is sent as "", and the
     * enter status is derived from the picker text as described at mEnterStatusPicker.
     */
    internal fun active() {
        val sn = findViewById<CleanableEditText>(R.id.et_sn).text.toString().trim()
        val passage = findViewById<TextView>(R.id.tv_passage).text.toString().toByte()
        val name = findViewById<CleanableEditText>(R.id.et_name).text.toString().trim()
        mActiveSn = sn
        mActivePassage = passage
        mActiveName = name
        val location = findViewById<TextView>(R.id.tv_location).text.toString().takeIf {
            !Utils.isNullString(it)
        } ?: ""
        val desc = findViewById<CleanableEditText>(R.id.et_desc).text.toString().trim().takeIf {
            !Utils.isNullString(it)
        } ?: ""
        val enterStatus = when(findViewById<TextView>(R.id.tv_enter_status).text.toString().trim()) {
            "入" -> AclinkEnterStatus.IN.code
            "出" -> AclinkEnterStatus.OUT.code
            else -> null
        }
        mViewModel.activeWeigen(
            sn, name, desc,
            location,
            mBuildingId,
            if (!Utils.isNullString(mFloorNum.toString())) mFloorNum.toString() else "",
            mAddressId,
            passage,
            enterStatus
        )
        // The observers are registered on the first call only. Later calls, such as a second
        // confirmation, reuse them, so one result never opens the success screen twice.
        if (mViewModel.result.hasObservers()) return
        mViewModel.result.observe(this) {
            // A true result opens the success screen with the snapshot values and closes this one.
            // A false or null result shows the relate-error tip.
            if (it != null && it) {
                Aclink500ActiveSuccessActivity.actionActivity(this, mActiveSn.toInt(), mActivePassage, mActiveName)
                finish()
            } else {
                showWarningTopTip(R.string.aclink_active_error_relate)
            }
        }
        // SUCCESS, ERROR and QUIT all return the button to state 1; ERROR and QUIT also show the
        // message.
        mViewModel.resp.observe(this) {
            when (it.status) {
                Status.SUCCESS -> findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                Status.ERROR -> {
                    showWarningTopTip(it.message)
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }
                Status.QUIT -> {
                    showWarningTopTip(it.message)
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                }
                else -> {
                }
            }
        }
    }

    /**
     * The DTO travels to the fragment as JSON. The reference is kept so onDestroy can clear it.
     */
    private fun showActivatedTipsDialog(doorAccessDTO: DoorAccessDTO) {
        mActivatedTipsBottomDialogFragment = ActivatedTipsBottomDialogFragment
            .newInstance(GsonHelper.toJson(doorAccessDTO))
        mActivatedTipsBottomDialogFragment?.show(supportFragmentManager, "activated_tips")
    }

    /**
     * The picker is created and appended to the window's content view only once. The data list and
     * the positive listener are set again on every call, and the picked item's text replaces
     * tv_passage.
     */
    private fun setupPickerView() {
        if (mPickerView == null) {
            mPickerView = PickerView(this)

            val pickerView = mPickerView?.view
            val contentView = window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)
            (contentView as ViewGroup).addView(pickerView)

            mPickerView?.setCancelButtonVisibility(true)
            mPickerView?.setPositiveTextColor(ContextCompat.getColor(this, R.color.sdk_color_099))
        }
        mPickerView?.setDataList(mTunnel)
        mPickerView?.setOnPositiveClickListener {
            mPickerView?.getItem(it).let {
                findViewById<TextView>(R.id.tv_passage).text = it ?: ""
            }
        }
        mPickerView?.show()
    }

    /**
     * Same pattern as setupPickerView, writing the picked item to tv_enter_status, which active()
     * maps to an enter-status code.
     */
    private fun setupEnterStatusPickerView() {
        if (mEnterStatusPickerView == null) {
            mEnterStatusPickerView = PickerView(this)

            val pickerView = mEnterStatusPickerView?.view
            val contentView = window.decorView.findViewById<View>(Window.ID_ANDROID_CONTENT)
            (contentView as ViewGroup).addView(pickerView)

            mEnterStatusPickerView?.setCancelButtonVisibility(true)
            mEnterStatusPickerView?.setPositiveTextColor(ContextCompat.getColor(this, R.color.sdk_color_099))
        }
        mEnterStatusPickerView?.setDataList(mEnterStatusPicker)
        mEnterStatusPickerView?.setOnPositiveClickListener {
            mEnterStatusPickerView?.getItem(it).let {
                findViewById<TextView>(R.id.tv_enter_status).text = it ?: ""
            }
        }
        mEnterStatusPickerView?.show()
    }

    /**
     * Only RESULT_OK with data is used. A site shows its name, and a space shows building and
     * floor names joined by a space.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                Constant.REQUEST_CODE_CHOOSE_SITE -> {
                    findViewById<TextView>(R.id.tv_company_address).text = data.getStringExtra("name")
                }
                Constant.REQUEST_CODE_CHOOSE_SPACE -> {
                    val spaceName = data.getStringExtra("buildingName")
                    val units = data.getStringExtra("floorName")
                    findViewById<TextView>(R.id.tv_project_space).text = "$spaceName $units"
                }
            }
        }
    }

    /**
     * Delivered on the main thread; null events are ignored. The address text lands in
     * tv_location, which active() reads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        address?.let {
            findViewById<TextView>(R.id.tv_location).text = it.address
        }
    }

    /**
     * Keeps the chosen model's id for activeWeigen; null events leave the previous id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent?) {
        event?.let {
            mAddressId = it.chooseModel.id
        }
    }

    /**
     * The building id and floor number are sent by active(); null events leave the earlier values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseBuildingEvent(event: ChooseBuildingEvent?) {
        event?.let {
            mBuildingName = it.buildingName
            mBuildingId = it.buildingId
            mFloorNum = it.floorNum
        }
    }

    /**
     * Drops the fragment reference and dismisses any TopTip still shown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mActivatedTipsBottomDialogFragment = null
        TopTip.dismiss()
    }

    companion object {
        /**
         * Starts the screen with no extras; the owner type and the company or community come from
         * MMKV and the helpers.
         */
        @JvmStatic
        fun actionActivity(context: Context) {
            val intent = Intent(context, Aclink500ActiveActivity::class.java)
            context.startActivity(intent)
        }
    }
}
