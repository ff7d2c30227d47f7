/*
 * Shows one door access device as a detail screen and lets the user rename it, edit its
 * description, change its address, open its details or the capture screen, or delete it. The
 * device arrives as a JSON string in the "data" extra and is decoded into mDoorAccessDTO, which
 * every click handler reads. Name and description edits go out through TextEditorActivity and come
 * back in onActivityResult. Address changes come in as Address events on EventBus. Both are sent
 * through UpdateDeviceViewModel, and its result observer refreshes the labels and posts
 * UpdateEvent. Deletion goes through DeleteDeviceViewModel and closes the screen on success, while
 * DeviceViewModel reloads the device by id and hardware id to replace the decoded copy.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.Observer

import com.taltevo.aclink.rest.aclink.DoorAccessDTO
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
import com.taltevo.android.vendor.module.aclink.main.key.event.UpdateEvent
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MoredianDeviceActivity: BaseFragmentActivity() {

    companion object {
        @JvmStatic
        fun actionActivity(context: Context, data:String){
            val intent = Intent(context, MoredianDeviceActivity::class.java)
            intent.putExtra("data", data)
            context.startActivity(intent)
        }

        /**
         * These codes pick the branch in onActivityResult, so they must stay distinct.
         */
        private const val REQUEST_CODE_NAME = 2
        private const val REQUEST_CODE_DESC = 3

        private const val INDEX_DELETE = 1
    }

    private lateinit var mDoorAccessDTO: DoorAccessDTO

    /**
     * Built on the first delete tap and kept, so later taps show the same dialog again.
     */
    var mDialog: BottomDialog? = null

    val mViewModel: DeleteDeviceViewModel by viewModels()
    private val mUpdateViewModel: UpdateDeviceViewModel by viewModels()
    private val mDeviceViewModel: DeviceViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_moredian_device)
        // EventBus throws if the same subscriber is registered twice, so registration is checked
        // first; onDestroy undoes it with the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        val gson = intent.getStringExtra("data")
        // mDoorAccessDTO is lateinit, so it must be assigned here before any listener or observer
        // below can read it.
        mDoorAccessDTO = GsonHelper.fromJson(gson?: "", DoorAccessDTO::class.java)

        mViewModel.result.observe(
            this,
            Observer<Boolean> { t ->
                if (t == true){
                    showTopTip(R.string.aclink_delete_door_success)
                    EventBus.getDefault().post(UpdateEvent())
                    finish()
                }
            })

        mUpdateViewModel.result.observe(
            this,
            Observer { t ->
                if (t == true) {
                    showTopTip(R.string.aclink_modified_success)
                    // Each label is replaced only when the view model holds a non-empty value for
                    // that field, so a name-only update leaves the address and description labels
                    // untouched.
                    if (mUpdateViewModel.name.isNotEmpty()){
                        findViewById<TextView>(R.id.tv_name).text = mUpdateViewModel.name
                    }
                    if (mUpdateViewModel.description.isNotEmpty()){
                        findViewById<TextView>(R.id.tv_description).text = mUpdateViewModel.description
                    }
                    if (mUpdateViewModel.address.isNotEmpty()){
                        findViewById<TextView>(R.id.tv_address).text = mUpdateViewModel.address
                    }
                    EventBus.getDefault().post(UpdateEvent())
                }
            })

        // A null field shows the aclink_null placeholder, and hasChanged later compares against
        // that placeholder text.
        findViewById<TextView>(R.id.tv_name).text = mDoorAccessDTO.name ?: getString(R.string.aclink_null)
        findViewById<TextView>(R.id.tv_address).text = mDoorAccessDTO.address ?: getString(R.string.aclink_null)
        findViewById<TextView>(R.id.tv_description).text = mDoorAccessDTO.description ?: getString(R.string.aclink_null)

        findViewById<TextView>(R.id.tv_name).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                // The editor starts from the current name, or empty when the name is null; the
                // result is routed back by REQUEST_CODE_NAME.
                startActivityForResult(TextEditorActivity.buildIntent(
                    this@MoredianDeviceActivity,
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
                ), REQUEST_CODE_NAME)
            }
        })
        findViewById<TextView>(R.id.tv_description).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                startActivityForResult(TextEditorActivity.buildIntent(
                    this@MoredianDeviceActivity,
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
                ), REQUEST_CODE_DESC)
            }
        })

        // No result is read back from this launch; a new address reaches this screen only as an
        // Address posted on EventBus and handled by onAddressEvent.
        findViewById<LinearLayout>(R.id.layout_location).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                LocateAddressActivity.actionActivity(this@MoredianDeviceActivity, LocateAddressActivity.buildBundle(
                    if (Utils.isNullString(mDoorAccessDTO.address)) "" else mDoorAccessDTO.address,
                    mDoorAccessDTO.latitude ?: 0.0,
                    mDoorAccessDTO.longitude ?: 0.0
                    ), false)
            }
        })

        findViewById<TextView>(R.id.layout_show_details).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                DeviceDetailActivity.actionActivity(this@MoredianDeviceActivity, GsonHelper.toJson(mDoorAccessDTO))
            }
        })

        findViewById<TextView>(R.id.tv_config).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                AclinkCaptureActivity.actionActivity(this@MoredianDeviceActivity, false, true, true)
            }
        })

        findViewById<TextView>(R.id.tv_delete).setOnClickListener(object : MildClickListener(){
            override fun onMildClick(v: View) {
                if (mDialog == null){
                    // The list's initial capacity reuses INDEX_DELETE (1), and the init block adds
                    // the single delete entry.
                    val list: MutableList<BottomDialogItem> = object : ArrayList<BottomDialogItem>(INDEX_DELETE){
                        init {
                            add(BottomDialogItem(
                                INDEX_DELETE,
                                R.string.aclink_delete_door,
                                1
                            ))
                        }
                    }
                    mDialog  = BottomDialog(this@MoredianDeviceActivity, list, object : BottomDialog.OnBottomDialogClickListener{
                        override fun onClick(item: BottomDialogItem) {
                            // Items with this id are handled before the when and do nothing.
                            if (item.id == 65536) {
                                return
                            }
                            when (item.id) {
                                INDEX_DELETE -> {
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

        // The reload runs after the observers above are registered. LiveData would still hand its
        // latest value to the device observer below, even though that observer is added after this
        // call.
        mDeviceViewModel.getDoorAccessById(mDoorAccessDTO.id, mDoorAccessDTO.hardwareId)

        mDeviceViewModel.device.observe(this, Observer {
            // A null device leaves the decoded copy and the labels as they are; otherwise the
            // fresh copy replaces mDoorAccessDTO, so later edits start from reloaded values.
            mDoorAccessDTO = it ?: return@Observer
            findViewById<TextView>(R.id.tv_name).text = mDoorAccessDTO.name ?: getString(R.string.aclink_null)
            findViewById<TextView>(R.id.tv_address).text = mDoorAccessDTO.address ?: getString(R.string.aclink_null)
            findViewById<TextView>(R.id.tv_description).text = mDoorAccessDTO.description ?: getString(R.string.aclink_null)
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled editor produces no request.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A missing extra becomes an empty string. For example, if the name was null, the label
        // shows the placeholder, an empty result differs from it, and an update with "" is sent.
        val text = data?.extras?.getString("result")?: ""
        when(requestCode){
            REQUEST_CODE_NAME -> {
                // This avoids a server call when the text is unchanged. For example, if "Gate A"
                // is shown and "Gate A" comes back, nothing is sent.
                if (findViewById<TextView>(R.id.tv_name).hasChanged(text)){
                    mUpdateViewModel.setName(mDoorAccessDTO.id, text)
                }
            }
            REQUEST_CODE_DESC -> {
                if (findViewById<TextView>(R.id.tv_description).hasChanged(text)){
                    mUpdateViewModel.setDescription(mDoorAccessDTO.id, text)
                }
            }
        }
    }

    /**
     * This compares against the label rather than mDoorAccessDTO, so it reflects the last
     * successful update shown on screen.
     */
    private fun TextView.hasChanged(newText: String): Boolean {
        return this.text.toString() != newText
    }

    /**
     * MAIN delivery lets the view model call and any resulting UI changes run on the main thread,
     * whichever thread posted the event; a null Address is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddressEvent(address: Address?) {
        if (address != null) {
            mUpdateViewModel.setAddress(mDoorAccessDTO.id, address.address)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
