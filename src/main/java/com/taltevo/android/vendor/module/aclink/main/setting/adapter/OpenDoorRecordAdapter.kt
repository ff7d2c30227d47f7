/*
 * Binds each door-opening log entry to a recycler row that shows the door and organization, the
 * kind of authorization, how the door was opened, and when. BaseQuickAdapter calls convert once
 * per item, and each field falls back to empty or default text when the log lacks it.
 */
package com.taltevo.android.vendor.module.aclink.main.setting.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class OpenDoorRecordAdapter(data: List<AclinkLogDTO>) : BaseQuickAdapter<AclinkLogDTO, BaseViewHolder>(R.layout.aclink_recycler_item_open_door_record, data) {

    /**
     * Locale.US keeps the layout fixed whatever the device language, while the time zone stays the
     * device default. The format call below accepts a Date or a Number of epoch milliseconds, and
     * a null logTime leaves the time blank.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    override fun convert(helper: BaseViewHolder, item: AclinkLogDTO?) {
        if (item == null) return
        // An empty method text results from a null eventType, from a code that fromCode does not
        // know, or from a known type outside the eight listed.
        val openByStr = if (item.eventType != null && AclinkLogEventType.fromCode(item.eventType) != null) {
            when (AclinkLogEventType.fromCode(item.eventType)) {
                AclinkLogEventType.PHONE_BLE_OPEN -> mContext.getString(R.string.aclink_open_by_bluetooth)
                AclinkLogEventType.PHONE_QR_OPEN -> mContext.getString(R.string.aclink_open_by_qrcode)
                AclinkLogEventType.PHONE_REMOTE_OPEN -> mContext.getString(R.string.aclink_open_by_remote)
                AclinkLogEventType.BUTTON_OPEN -> mContext.getString(R.string.aclink_open_by_button)
                AclinkLogEventType.FACE_OPEN -> mContext.getString(R.string.aclink_open_via_face)
                AclinkLogEventType.CODE_OPEN -> mContext.getString(R.string.aclink_open_by_password)
                AclinkLogEventType.CARD_OPEN -> mContext.getString(R.string.aclink_open_by_iccard)
                AclinkLogEventType.NFC_OPEN -> mContext.getString(R.string.aclink_open_by_nfc)
                else -> ""
            }
        } else {
            ""
        }
        // Example: doorName "Gate 1" and organizationName "HQ" give "Gate 1(HQ)". Without an
        // organization only the door name shows, and without a door name the line is empty.
        val doorInfoStr = if (!Utils.isNullString(item.doorName)) {
            if (!Utils.isNullString(item.organizationName)) {
                item.doorName + "(" + item.organizationName + ")"
            } else {
                item.doorName
            }
        } else {
            ""
        }
        // For the auth type, a missing authType shows the unauthorized text, the FOREVER code
        // shows the regular text, and any other code shows the temporary text.
        helper.setText(R.id.tv_info, doorInfoStr)
                .setText(R.id.tv_auth_type, if (item.authType == null) {
                    R.string.aclink_unauth
                } else if (item.authType == DoorAuthType.FOREVER.code) {
                    R.string.aclink_regular_auth
                } else {
                    R.string.aclink_temp_auth
                })
                .setText(R.id.tv_open_method, openByStr)
                .setText(R.id.tv_open_door_time, if (item.logTime != null) dateFormat.format(item.logTime) else "")
    }
}
