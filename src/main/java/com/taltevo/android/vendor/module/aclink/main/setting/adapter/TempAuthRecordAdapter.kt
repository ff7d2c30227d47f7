/*
 * Binds each door authorization record to a recycler row with the door, the grantee's nickname, a
 * valid or invalid status, and the start of validity. BaseQuickAdapter calls convert once per
 * item.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthStatus
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class TempAuthRecordAdapter(data: List<DoorAuthDTO>) : BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_temp_auth_record, data) {

    /**
     * Formats validFromMs, the start of validity, into the row's create-time field; a null value
     * leaves that field blank.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    override fun convert(helper: BaseViewHolder, item: DoorAuthDTO?) {
        if (item == null) return
        // A null or empty door name still fills the template, with an empty string as its
        // argument, and the nickname below is handled the same way.
        helper.setText(R.id.tv_door_name, mContext.getString(R.string.aclink_authorize_door_to, if (Utils.isNullString(item.doorName)) "" else item.doorName))
                .setText(R.id.tv_status, if (item.status == null) {
                    ""
                } else if (item.status == DoorAuthStatus.VALID.code) {
                    mContext.getString(R.string.aclink_valid)
                } else {
                    mContext.getString(R.string.aclink_invalid)
                })
                .setTextColor(R.id.tv_status, if (item.status == null) {
                    // Null and VALID both use light gray, while any other code uses orange,
                    // matching the invalid text set above.
                    ContextCompat.getColor(helper.itemView.context, R.color.sdk_color_gray_light)
                } else if (item.status == DoorAuthStatus.VALID.code) {
                    ContextCompat.getColor(helper.itemView.context, R.color.sdk_color_gray_light)
                } else {
                    ContextCompat.getColor(helper.itemView.context, R.color.sdk_color_orange)
                })
                .setText(R.id.tv_nick_name, mContext.getString(R.string.aclink_authorize_to, if (Utils.isNullString(item.nickname)) "" else item.nickname))
                .setText(R.id.tv_create_time, if (item.validFromMs != null) dateFormat.format(item.validFromMs) else "")
    }
}
