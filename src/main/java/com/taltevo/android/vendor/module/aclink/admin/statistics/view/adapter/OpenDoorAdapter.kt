/*
 * Renders door-open log entries into the same record row layout used for face recognition records.
 * The type column comes from the authorization type and the info column from the event type, each
 * paired with the formatted log time.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkLogDTO
import com.taltevo.aclink.rest.aclink.AclinkLogEventType
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class OpenDoorAdapter(dtos: ArrayList<AclinkLogDTO>) : BaseQuickAdapter<AclinkLogDTO, BaseViewHolder>(R.layout.aclink_recycler_item_statistics_open_door_record, dtos) {

    /**
     * Uses the same pattern as the entry adapter, created per adapter and used only while binding
     * rows.
     */
    private var formatter = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: AclinkLogDTO?) {
        helper.setText(R.id.name, item?.userName)
        // A null authType maps to the unauthorized label, FOREVER to the regular label and any
        // other code to the temporary label.
        helper.setText(R.id.type, if (item?.authType == null) "未授权"  else  if (item.authType != DoorAuthType.FOREVER.code) "临时授权" else "常规授权")
        // Tests PHONE_BLE_OPEN, PHONE_QR_OPEN, PHONE_REMOTE_OPEN, BUTTON_OPEN, FACE_OPEN and
        // CODE_OPEN in order, and the first match picks the label. An unmatched code or a null
        // item leaves the text empty, with no time. A null logTime falls back to the current time,
        // so such a row shows when it was bound rather than logged.
        helper.setText(R.id.open_info, if (item?.eventType == AclinkLogEventType.PHONE_BLE_OPEN.code) "蓝牙开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else
            if (item?.eventType == AclinkLogEventType.PHONE_QR_OPEN.code) "二维码开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else
                if (item?.eventType == AclinkLogEventType.PHONE_REMOTE_OPEN.code) "远程开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else
                    if (item?.eventType == AclinkLogEventType.BUTTON_OPEN.code)"物理按钮开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else
                        if (item?.eventType == AclinkLogEventType.FACE_OPEN.code)"人脸开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else
                            if (item?.eventType == AclinkLogEventType.CODE_OPEN.code)"密码开门  |  ${formatter.format(item.logTime ?: System.currentTimeMillis())}" else "")
    }
}
