/*
 * Shows the details of one door-access device. actionActivity passes a DoorAccessDTO as a JSON
 * string under "data", and onCreate parses it and fills the text views. Any missing field shows
 * aclink_null instead. The owner type read from the "aclink" MMKV store decides which labels are
 * used and which floor rows appear.
 */
package com.taltevo.android.vendor.module.aclink.admin.active

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.aclink.rest.aclink.DoorAccessType
import com.taltevo.android.base.BaseFragmentActivity
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.volley.vendor.tools.GsonHelper
import com.gyf.immersionbar.ImmersionBar
import com.tencent.mmkv.MMKV

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.jvm.JvmStatic

class DeviceDetailActivity : BaseFragmentActivity(){

    /**
     * Formats times on a 24-hour clock to the minute with a fixed Locale.CHINA, whatever the
     * device locale is.
     */
    private val mDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.CHINA)

    companion object {

        @JvmStatic
        fun actionActivity(context: Context,data:String){
            Intent(context,DeviceDetailActivity::class.java).apply {
                putExtra("data", data)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aclink_activity_device_detail)

        // Sets the status bar colour, lets ImmersionBar pick dark or light status icons to suit
        // that colour, and accounts for the action bar.
        ImmersionBar.with(this)
            .supportActionBar(true)
            .statusBarColor(R.color.sdk_color_status_bar)
            .autoStatusBarDarkModeEnable(true)
            .init()

        val data = intent.getStringExtra("data")
        // A missing extra becomes an empty string. The result is handled as nullable, so when item
        // is null every field below falls back.
        val item = GsonHelper.fromJson(data ?: "", DoorAccessDTO::class.java)

        findViewById<TextView>(R.id.tv_id).text = item?.id?.toString() ?: getString(R.string.aclink_null)

        // fromCode's result is nullable, so a door type it does not know shows aclink_null.
        val type = DoorAccessType.fromCode(item?.doorType)
        findViewById<TextView>(R.id.tv_door_type).text = (type?.displayName) ?: getString(R.string.aclink_null)

        findViewById<TextView>(R.id.tv_hardwareId).text = (item?.hardwareId) ?: getString(R.string.aclink_null)
        findViewById<TextView>(R.id.tv_firmware_version).text = (item?.version) ?: getString(R.string.aclink_null)

        // A null createTime shows the current time rather than aclink_null.
        findViewById<TextView>(R.id.tv_create_time).text = mDateFormat.format(item?.createTime ?: System.currentTimeMillis())
        findViewById<TextView>(R.id.tv_creator).text = (item?.creatorName) ?: getString(R.string.aclink_null)
        // The owner type is stored as an Int and narrowed to Byte for fromCode. When the
        // "ac_owner_type" key is absent, ENTERPRISE's code is the default, so the enterprise
        // branch runs.
        val ownerType = AclinkValueOwnerType.fromCode(
            MMKV.mmkvWithID("aclink").decodeInt(
                "ac_owner_type", AclinkValueOwnerType.ENTERPRISE.code.toInt()
            ).toByte()
        )
        ownerType.let {
            // Any other owner type keeps the titles, values and visibility set in the layout.
            when(it){
                // For an enterprise, the organization row shows ownerName and the building row
                // shows buildingName.
                AclinkValueOwnerType.ENTERPRISE->{
                    findViewById<TextView>(R.id.tv_organization_title).text = getString(R.string.aclink_active_label_enterprise)
                    findViewById<TextView>(R.id.tv_building_title).text =getString(R.string.aclink_active_label_office)
                    findViewById<TextView>(R.id.tv_organization).text = (item?.ownerName) ?: getString(R.string.aclink_null)
                    findViewById<TextView>(R.id.tv_building).text = (item?.buildingName) ?: getString(R.string.aclink_null)

                    //没有楼栋号
                    findViewById<View>(R.id.divider).visibility = View.GONE
                    // Both floor rows and their divider are hidden together so that no empty rows
                    // remain.
                    findViewById<LinearLayout>(R.id.floor_container).visibility = View.GONE
                    findViewById<View>(R.id.floor_divider).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.floor_num_container).visibility =
                        View.GONE
                }
                // For a community, each row shifts one level down: the building row shows
                // organizationName, the floor row shows buildingName and the floor-number row
                // shows floorName.
                AclinkValueOwnerType.COMMUNITY->{
                    findViewById<TextView>(R.id.tv_organization_title).text =getString(R.string.aclink_active_label_project)
                    findViewById<TextView>(R.id.tv_building_title).text = getString(R.string.aclink_active_label_enterprise)

                    findViewById<TextView>(R.id.tv_organization).text = item?.ownerName ?: getString(R.string.aclink_null)
                    findViewById<TextView>(R.id.tv_building).text = item?.organizationName ?: getString(R.string.aclink_null)
                    findViewById<TextView>(R.id.tv_floor).text = item?.buildingName ?: getString(R.string.aclink_null)
                    findViewById<TextView>(R.id.tv_floor_num).text = item?.floorName ?: getString(R.string.aclink_null)

                    // Only the two text views are forced visible; their containers keep whatever
                    // visibility the layout gives them.
                    findViewById<TextView>(R.id.tv_floor).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_floor_num).visibility = View.VISIBLE
                }
                else->{

                }
            }
        }
    }
}
