/*
 * Binds pinned keys to draggable rows showing door and owner names, with empty text for missing
 * values, and routes taps on the delete icon to the adapter's child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter

import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.android.vendor.module.aclink.R

class TopKeyAdapter(data: List<DoorAuthLiteDTO>?)
    : BaseItemDraggableAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_recycler_item_top_key, data) {
    override fun convert(helper: BaseViewHolder, item: DoorAuthLiteDTO?) {
        helper.setText(R.id.tv_ac_name, item?.doorName ?: "")
                .setText(R.id.tv_company_name, item?.ownerName ?: "")
                .addOnClickListener(R.id.iv_delete)
    }
}
