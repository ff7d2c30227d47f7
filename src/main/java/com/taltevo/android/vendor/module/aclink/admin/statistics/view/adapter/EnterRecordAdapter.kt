/*
 * Renders face recognition records into the open-door record row layout, filling in the name,
 * direction and authorization type with a formatted time. Each row is built only from its own
 * record, with fallbacks for null fields.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkEnterStatus
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.aclink.rest.aclink.FaceRecRecordDTO
import com.taltevo.android.vendor.module.aclink.R

import java.text.SimpleDateFormat
import java.util.Locale

class EnterRecordAdapter(dtos: ArrayList<FaceRecRecordDTO>) : BaseQuickAdapter<FaceRecRecordDTO, BaseViewHolder>(R.layout.aclink_recycler_item_statistics_open_door_record, dtos) {

    /**
     * One formatter per adapter, with a fixed Chinese-locale year-month-day pattern and 24-hour
     * time.
     */
    private var formatter = SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA)

    override fun convert(helper: BaseViewHolder, item: FaceRecRecordDTO?) {
        helper.setText(R.id.name, item?.nickName ?: "")
        // Any status other than the OUT code, including a null item or status, gets the entering
        // label.
        helper.setText(R.id.type, if (item?.enterStatus != AclinkEnterStatus.OUT.code)  "进入门禁" else "离开门禁")
        val authType = item?.authType
        val logTime = item?.logTime
        // A null authType gives the unauthorized label, the FOREVER code the regular one, and any
        // other code the temporary one. A missing logTime shows the current time instead.
        helper.setText(R.id.open_info, if (authType == null) "未授权  |  ${formatter.format(logTime ?: System.currentTimeMillis()) }"  else  if (authType != DoorAuthType.FOREVER.code) "临时授权  |  ${formatter.format(logTime ?: System.currentTimeMillis())}" else "常规授权  |  ${formatter.format(logTime ?: System.currentTimeMillis())}")

    }
}
