/*
 * Shows one door-access device and lets an admin rename it, redescribe it, relocate it, configure
 * it, reset it, test QR opening and delete it. The device arrives as DoorAccessDTO JSON in the
 * "data" extra, fills the screen, and is then replaced by the result of a refresh request. Network
 * work is done by four view models whose LiveData results are observed here. Name and description
 * edits come back through onActivityResult, and a picked address arrives as an EventBus Address
 * event. The activity registers with EventBus in onCreate and unregisters in onDestroy, so events
 * are handled only while it exists.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenDeviceResponse
import com.taltevo.aclink.rest.aclink.weigen.WeigenGroupQrDTO
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.modual.address.LocateAddressActivity
import com.taltevo.android.modual.address.model.Address
import com.taltevo.android.sdk.widget.MildClickListener
import com.taltevo.android.sdk.widget.dialog.BottomDialog
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem
import com.taltevo.android.user.profile.TextEditorActivity
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.DeviceDetailActivity
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeleteDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.DeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.moredian.viewmodel.UpdateDeviceViewModel
import com.taltevo.android.vendor.module.aclink.admin.active.weigen.viewmodel.Aclink500ConfigViewModel
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import java.util.ArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WeigenDeviceActivity : BaseFragmentActivity() {

    //删除门禁
    private val mViewModel: DeleteDeviceViewModel by viewModels()
    //修改门禁
    private val mUpdateViewModel: UpdateDeviceViewModel by viewModels()
    //门禁信息
    private val mDeviceViewModel: DeviceViewModel by viewModels()
    /**
     * Supplies the door's configuration response, whose name, open QR and groups are collected
     * into mGroups for the QR test screen.
     */
    private val mConfigViewModel: Aclink500ConfigViewModel by viewModels()

    /**
     * Set in onCreate before any listener or observer can read it, and replaced whenever the
     * refresh observer receives a device, so later taps and edits use the newest data.
     */
    private lateinit var mDoorAccessDTO: DoorAccessDTO
    /**
     * The delete confirmation, built on the first delete tap and reused on later taps.
     */
    private var mDialog: BottomDialog? = null
    private var mGroups = arrayListOf<WeigenGroupQrDTO>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_weigen_device)

        // EventBus throws when a subscriber is registered twice, so registration is checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        ImmersionBar.with(this)
                .supportActionBar(true)
                .statusBarColor(R.color.sdk_color_status_bar)
                .autoStatusBarDarkModeEnable(true)
                .init()

        //初始化数据
        val data = intent.getStringExtra("data") ?: ""
        mDoorAccessDTO = GsonHelper.fromJson(data, DoorAccessDTO::class.java)

        // The numeric id is hardwareId without its last three characters, e.g. "12345001" gives
        // "12345" and then 12345. If the rest is not a number, or hardwareId has three characters
        // or fewer (leaving ""), toInt throws NumberFormatException. The same rule is repeated for
        // the config and test screens.
        val id = mDoorAccessDTO.hardwareId.dropLast(3).toInt()
        val doorNo = mDoorAccessDTO.doorNo
        mConfigViewModel.configWeigen(id, doorNo)
        // The request is sent before the observer attaches, which is fine because LiveData hands
        // its latest value to an observer when it becomes active.
        mConfigViewModel.response.observe(this, Observer<ConfigWeigenDeviceResponse> {
            it?: return@Observer
            // The response's own name and door-open QR become the first entry, ahead of any listed
            // groups.
            val dto = WeigenGroupQrDTO()
            dto.groupName = it.name
            dto.qrCode = it.doorOpenQr
            mGroups.add(dto)

            val groups = it.groups
            // A null or empty group list adds nothing, leaving only the entry built above.
            if (groups?.isNotEmpty() == true) {
                mGroups.addAll(groups)
            }

        })

        //初始化ViewModel
        mViewModel.result.observe(this, Observer {
            // Only true counts as success. False or null leaves the screen open.
            if (it == true) {
                showTopTip(R.string.aclink_delete_door_success)
                EventBus.getDefault().post(UpdateEvent())
                finish()
            }
        })

        mUpdateViewModel.result.observe(this, Observer {
            if (it == true) {
                showTopTip(R.string.aclink_modified_success)
                // Each field is written only when the update view model holds non-empty text for
                // it, so an empty field keeps what is shown.
                if (mUpdateViewModel.name.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_name).text = mUpdateViewModel.name
                }

                if (mUpdateViewModel.description.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_description).text = mUpdateViewModel.description
                }

                if (mUpdateViewModel.address.isNotEmpty()) {
                    findViewById<TextView>(R.id.tv_address).text = mUpdateViewModel.address
                }

                EventBus.getDefault().post(UpdateEvent())
            }
        })

        //填充页面数据
        findViewById<TextView>(R.id.tv_name).text = mDoorAccessDTO.name ?: getString(R.string.aclink_null)
        // Any null field shows the aclink_null text instead.
        findViewById<TextView>(R.id.tv_address).text = mDoorAccessDTO.address ?: getString(R.string.aclink_null)
        findViewById<TextView>(R.id.tv_description).text = mDoorAccessDTO.description ?: getString(R.string.aclink_null)

        // The stored code goes through AclinkEnterStatus.fromCode. IN and OUT get their own
        // labels, and any other status or a missing code shows aclink_null.
        if (mDoorAccessDTO.enterStatus != null) {
            findViewById<TextView>(R.id.tv_enter_status).text =
                    when (AclinkEnterStatus.fromCode(mDoorAccessDTO.enterStatus)) {
                        AclinkEnterStatus.IN -> {
                            //进门
                            getString(R.string.aclink_in)
                        }
                        AclinkEnterStatus.OUT -> {
                            //出门
                            getString(R.string.aclink_out)
                        }
                        else -> {
                            getString(R.string.aclink_null)
                        }
                    }
        } else {
            findViewById<TextView>(R.id.tv_enter_status).text = getString(R.string.aclink_null)
        }

        //门禁名称
        findViewById<TextView>(R.id.tv_name).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Request code 2 tells onActivityResult to treat the returned text as a new name.
                // The editor starts with the current name, or empty text when the name is null.
                startActivityForResult(
                        TextEditorActivity.buildIntent(
                                this@WeigenDeviceActivity,
                                2,
                                R.string.aclink_door_name,
                                0,
                                R.string.info_editor_error_length_16,
                                mDoorAccessDTO.name ?: "",
                                16,
                                1,
                                true,
                                false,
                                true,
                                R.string.aclink_info_editor_door_name
                        ), 2
                )
            }
        })
        //门禁描述
        findViewById<TextView>(R.id.tv_description).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Request code 3 routes the returned text to a description update. The current
                // description, or empty text, is passed in.
                startActivityForResult(
                        TextEditorActivity.buildIntent(
                                this@WeigenDeviceActivity,
                                3,
                                R.string.aclink_door_desc,
                                0,
                                R.string.info_editor_error_length_100,
                                mDoorAccessDTO.description ?: "",
                                100,
                                5,
                                true,
                                true,
                                true,
                                R.string.aclink_info_editor_door_desc
                        ), 3
                )
            }
        })
        //门禁地址
        findViewById<LinearLayout>(R.id.layout_location).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // A null or blank address is sent as "", and missing coordinates as 0.0. No result
                // code is requested here, so the picked place reaches this screen only through
                // onAddressEvent.
                val address = if (Utils.isNullString(mDoorAccessDTO.address)) "" else mDoorAccessDTO.address
                val latitude = mDoorAccessDTO.latitude ?: 0.0
                val longitude = mDoorAccessDTO.longitude ?: 0.0
                LocateAddressActivity.actionActivity(this@WeigenDeviceActivity, LocateAddressActivity.buildBundle(address, latitude, longitude), false)
            }
        })

        //查看详情
        findViewById<TextView>(R.id.layout_show_details).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // Sends the current DTO as JSON, so the detail screen gets the refreshed device
                // once the refresh has arrived.
                DeviceDetailActivity.actionActivity(this@WeigenDeviceActivity, GsonHelper.toJson(mDoorAccessDTO))
            }
        })

        //配置
        findViewById<TextView>(R.id.tv_config).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ConfigNextActivity.actionActivity(this@WeigenDeviceActivity,
                        mDoorAccessDTO.hardwareId.dropLast(3).toInt(),
                        mDoorAccessDTO.doorNo,
                        getString(R.string.aclink_device_action_config))
            }
        })

        //重置按钮
        findViewById<TextView>(R.id.tv_reset).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                Aclink500ResetActivity.actionActivity(this@WeigenDeviceActivity,
                        getString(R.string.aclink_300_reset_firmware))
            }
        })

        //扫码口令测试
        findViewById<TextView>(R.id.tv_scan_open).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // mGroups is sent as JSON. Until the configuration response arrives, the list is
                // empty and serialises as an empty array.
                Aclink500ConfigTestActivity.actionActivity(this@WeigenDeviceActivity,
                        mDoorAccessDTO.hardwareId.dropLast(3).toInt(),
                        mDoorAccessDTO.doorNo,
                        GsonHelper.toJson(mGroups),
                        getString(R.string.aclink_open_by_qrcode))
            }
        })

        //删除
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : MildClickListener() {
            override fun onMildClick(v: View?) {
                // The dialog and its single delete item are created only once. The message set
                // below stays with the reused instance.
                if (null == mDialog) {
                    val items: MutableList<BottomDialogItem> = ArrayList(1)
                    items.add(BottomDialogItem(1, getString(R.string.aclink_device_action_delete), 1))
                    mDialog = BottomDialog(this@WeigenDeviceActivity, items,
                            object : BottomDialog.OnBottomDialogClickListener {
                                override fun onClick(item: BottomDialogItem) {
                                    when (item.id) {
                                        //取消
                                        65536 -> {
                                        }
                                        1 -> {
                                            // Item id 1 matches the only item added above. The
                                            // outcome comes back through mViewModel.result, which
                                            // closes the screen on success.
                                            mViewModel.delete(mDoorAccessDTO.id)
                                        }
                                    }
                                }
                            })
                    mDialog?.setMessage(R.string.aclink_delete_door_warning)
                }
                mDialog?.show()
            }
        })

        //刷新设备
        mDeviceViewModel.getDoorAccessById(mDoorAccessDTO.id, mDoorAccessDTO.hardwareId)
        // The refresh updates name, address and description on screen. The enter status label
        // keeps its value from the original extra.
        mDeviceViewModel.device.observe(this, Observer {
            // A null device is ignored and the previous DTO is kept.
            mDoorAccessDTO = it ?: return@Observer
            findViewById<TextView>(R.id.tv_name).text = it.name ?: getString(R.string.aclink_null)
            findViewById<TextView>(R.id.tv_address).text = it.address ?: getString(R.string.aclink_null)
            findViewById<TextView>(R.id.tv_description).text = it.description ?: getString(R.string.aclink_null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled or failed editor results change nothing.
        if (resultCode != RESULT_OK) {
            return
        }

        // A missing "result" extra becomes "", which still counts as a change when the shown text
        // is not empty.
        val result = data?.extras?.getString("result") ?: ""
        when (requestCode) {
            //修改门禁名称
            2 -> {
                // Compares against the text on screen, so an unchanged entry sends no request. An
                // entry equal to the aclink_null placeholder also counts as unchanged.
                if (hasChanged(findViewById(R.id.tv_name), result)) {
                    mUpdateViewModel.setName(mDoorAccessDTO.id, result)
                }
            }
            //修改门禁描述
            3 -> {
                if (hasChanged(findViewById(R.id.tv_description), result)) {
                    mUpdateViewModel.setDescription(mDoorAccessDTO.id, result)
                }
            }
        }
    }

    //检查是否发生了变化
    private fun hasChanged(textView: TextView, newText: String): Boolean {
        // Compares the string form of the shown text, without trimming.
        return textView.text.toString() != newText
    }

    //修改位置
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        // EventBus calls this on the main thread for each posted Address while the activity is
        // registered. A null address is ignored. The updated text is shown by the mUpdateViewModel
        // observer.
        if (address != null) {
            mUpdateViewModel.setAddress(mDoorAccessDTO.id, address.address)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops further Address events from reaching this activity after it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data: String) {
            // The caller passes the device as JSON, which onCreate reads back under the same
            // "data" key.
            val intent = Intent(context, WeigenDeviceActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }
    }
}
