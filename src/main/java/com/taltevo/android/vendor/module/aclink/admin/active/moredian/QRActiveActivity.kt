/*
 * Collects the details for activating a MOREDIAN-type door device by filling one shared
 * ThirdPartActivingCommand, then hands it as JSON to the capture screen. onCreate reads the stored
 * owner type from the "aclink" MMKV store and inflates either the company or the project section.
 * It then sets cmd's owner id and type, which the later pickers reuse. Picker results come back
 * two ways: onActivityResult updates the visible labels and the group id, while EventBus
 * subscribers write the address id, building and floor into cmd. The next button reads the form
 * fields at click time, so cmd holds whatever events arrived before the click.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.modual.address.standard.CommunityHelper
import com.taltevo.android.modual.workbench.WorkbenchHelper
import com.taltevo.android.sdk.widget.CleanableEditText
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.SubmitMaterialButton
import com.taltevo.android.utils.Utils
import com.taltevo.android.utils.ValidatorUtil
import com.taltevo.android.vendor.module.aclink.Constant
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkChooseActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.SearchSpaceActivity
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseBuildingEvent
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.event.ChooseEvent
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.util.TextCheckUtils
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import kotlin.jvm.JvmStatic

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QRActiveActivity : BaseFragmentActivity() {
    /**
     * Set only inside the owner-type branch and read once when the completion check is wired up,
     * so it must be assigned before that point.
     */
    private var isEnterprise = false
    private var mBuildingId: Long = 0L
    private var mBuildingName: String? = null
    private var mGroupId: Long = 0L
    /**
     * Single command built up across onCreate, the event subscribers and the next button; it is
     * serialized only when next is clicked.
     */
    private val cmd: ThirdPartActivingCommand = ThirdPartActivingCommand()
    private var mFloorNum: Long = Int.MIN_VALUE.toLong()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_layout_ac_activity_qr_active)
        EventBus.getDefault().register(this)
        ImmersionBar.with(this).supportActionBar(true).statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .keyboardEnable(true, WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN).init()
        // The owner type is stored as an int and narrowed to a byte for fromCode; when nothing is
        // stored, the enterprise code is used. If fromCode yields null, no section is inflated and
        // cmd's owner fields stay unset.
        val type = AclinkValueOwnerType.fromCode(MMKV.mmkvWithID("aclink").decodeInt("ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()).toByte())
        type?.let { it ->
            when (type) {
                AclinkValueOwnerType.ENTERPRISE -> {
                    isEnterprise = true
                    // Inflating the stub adds the company section to the view tree before its text
                    // and click handler are set.
                    val stubCompanyAddress = findViewById<ViewStub>(R.id.stub_company)
                    stubCompanyAddress.inflate()
                    findViewById<TextView>(R.id.tv_relative_company).run {
                        this.text = WorkbenchHelper.getCompanyName()
                    }
                    // This owner id and type are reused by the site picker, the group picker and
                    // the final command.
                    cmd.ownerId = WorkbenchHelper.getOrgId()
                    cmd.ownerType = AclinkValueOwnerType.ENTERPRISE.code
                    findViewById<LinearLayout>(R.id.company_address_container).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View) {
                            // request 21: company address chosen
                            startActivityForResult(AclinkChooseActivity.actionActivityForRequest(this@QRActiveActivity, cmd.ownerType, cmd.ownerId.toLong(), AclinkChooseActivity.TYPE_CHOOSE_COMPANY_SITE), Constant.REQUEST_CODE_CHOOSE_SITE)
                        }
                    })
                }
                AclinkValueOwnerType.COMMUNITY -> {
                    isEnterprise = false
                    val stubProjectAddress = findViewById<ViewStub>(R.id.stub_project)
                    stubProjectAddress.inflate()
                    findViewById<TextView>(R.id.tv_relative_project).run {
                        this.text = CommunityHelper.getCommunityName()
                    }
                    cmd.ownerId = CommunityHelper.getCommunityId()
                    cmd.ownerType = AclinkValueOwnerType.COMMUNITY.code
                    findViewById<LinearLayout>(R.id.project_space_container).setOnClickListener(object : MildClickListener() {
                        override fun onMildClick(v: View) {
                            // request 22: project space chosen
                            startActivityForResult(Intent(this@QRActiveActivity, SearchSpaceActivity::class.java).apply {
                                // The space picker gets the community id as a Long. Its labels
                                // return through onActivityResult, while the building id and floor
                                // number reach cmd through ChooseBuildingEvent.
                                putExtra("communityId", cmd.ownerId.toLong())
                            }, Constant.REQUEST_CODE_CHOOSE_SPACE)
                            overridePendingTransition(R.anim.aclink_activity_bottom_enter, R.anim.aclink_activity_open_exit)
                        }
                    })
                }
                else -> {}
            }
        }
        // Caps the device name at 16 characters, with the given hint message.
        ValidatorUtil.lengthFilter(this, findViewById(R.id.et_name), 16, getString(R.string.aclink_editor_length_16_hint))
        findViewById<LinearLayout>(R.id.location_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // No result is requested here; the chosen Address arrives through onAddressEvent
                // instead.
                LocateAddressActivity.actionActivity(this@QRActiveActivity, Bundle(), false)
            }
        })
        findViewById<SubmitMaterialButton>(R.id.btn_next).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // Address and description are only overwritten when their text is non-empty.
                // Clearing one of these fields after an earlier click therefore leaves the old
                // value in cmd.
                cmd.doorType = DoorAccessType.MOREDIAN.code
                cmd.setName(findViewById<CleanableEditText>(R.id.et_name).text.toString())
                if (!Utils.isNullString(findViewById<TextView>(R.id.tv_location).text.toString()))
                    cmd.address = findViewById<TextView>(R.id.tv_location).text.toString()
                if (!Utils.isNullString(findViewById<CleanableEditText>(R.id.et_desc).text.toString()))
                    cmd.description = findViewById<CleanableEditText>(R.id.et_desc).text.toString()
                // A group id of 0 means no group was chosen, so cmd.groupId keeps its previous
                // value.
                if (mGroupId != 0L) cmd.groupId = mGroupId
                // The capture screen receives a JSON string snapshot of cmd, so later changes made
                // on this screen do not reach it.
                AclinkCaptureActivity.actionActivity(this@QRActiveActivity, false, true, true, GsonHelper.toJson(cmd))
            }
        })
        findViewById<LinearLayout>(R.id.group_container).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View) {
                // request 19: group chosen
                AclinkChooseActivity.actionActivityForRequest(this@QRActiveActivity, Constant.REQUEST_CODE_CHOOSE_GROUP, null, cmd.ownerType, cmd.ownerId.toLong(), AclinkChooseActivity.TYPE_CHOOSE_ACLINK_GROUP)
            }
        })

        // The check watches the name field and the company address or project space label,
        // depending on isEnterprise. The button state is set to 1 when TextCheckUtils reports
        // complete and to 0 otherwise.
        TextCheckUtils(findViewById(R.id.et_name), if (isEnterprise) findViewById(R.id.tv_company_address) else findViewById(R.id.tv_project_space)).setOnCompleteListener(object : TextCheckUtils.OnCompleteListener {
            override fun isComplete(complete: Boolean) {
                if (complete) {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(1)
                } else {
                    findViewById<SubmitMaterialButton>(R.id.btn_next).updateState(0)
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and results without data are ignored, which leaves earlier choices and
        // labels unchanged.
        if (resultCode == Activity.RESULT_OK && null != data) {
            when (requestCode) {
                Constant.REQUEST_CODE_CHOOSE_GROUP -> {
                    // The id defaults to 0, which the next button treats as no group.
                    mGroupId = data.getLongExtra("id", 0L)
                    findViewById<TextView>(R.id.tv_group).text = data.getStringExtra("name") ?: ""
                }
                Constant.REQUEST_CODE_CHOOSE_SITE -> {
                    // Only the label changes here; the chosen site's id reaches cmd through
                    // onChooseEvent.
                    findViewById<TextView>(R.id.tv_company_address).text = data.getStringExtra("name") ?: ""
                }
                Constant.REQUEST_CODE_CHOOSE_SPACE -> {
                    val name = data.getStringExtra("buildingName") ?: ""
                    val floor = data.getStringExtra("floorName") ?: ""
                    // For example, buildingName "B2" and floorName "3F" show "B2 3F". A missing
                    // extra becomes an empty string, which leaves a stray leading or trailing
                    // space.
                    findViewById<TextView>(R.id.tv_project_space).text = "$name $floor"
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        // This pairs with the registration in onCreate, so the subscribers stop receiving events
        // once the activity is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context) {
            context.startActivity(Intent(context, QRActiveActivity::class.java))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        // Only the label is updated here; the text is copied into cmd.address when next is
        // clicked.
        address?.let {
            findViewById<TextView>(R.id.tv_location).text = it.address
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseEvent(event: ChooseEvent?) {
        event?.let {
            // This is the only place where cmd.addressId is set.
            cmd.addressId = it.chooseModel.id
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChooseBuildingEvent(event: ChooseBuildingEvent?) {
        event?.let {
            mBuildingName = it.buildingName
            mBuildingId = it.buildingId
            mFloorNum = it.floorNum
            cmd.builidngId = it.buildingId
            // The floor number is sent as its decimal string, so 12 becomes "12".
            cmd.floorNum = it.floorNum.toString()
        }
    }
}
