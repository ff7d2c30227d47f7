/*
 * Binds door-access entries to rows showing the door name and owner name, with empty text for
 * missing values, and routes taps on the add icon to the adapter's child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.vendor.module.aclink.R

class CommonKeyAdapter(data: List<DoorAuthLiteDTO>?)
    : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_recycler_item_common_key, data) {
    override fun convert(helper: BaseViewHolder, item: DoorAuthLiteDTO?) {
        helper.setText(R.id.tv_ac_name, item?.doorName ?: "")
                .setText(R.id.tv_company_name, item?.ownerName ?: "")
                .addOnClickListener(R.id.iv_add)
    }
}
