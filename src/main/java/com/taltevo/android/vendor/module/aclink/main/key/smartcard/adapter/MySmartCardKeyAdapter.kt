/*
 * Binds each key entry to a card row. It sets the door and owner names and picks a background and
 * accent colour from four repeating styles by list position. It also sets visibility flags for a
 * temporary-authorization label and two group badges from the entry's data.
 */
package com.taltevo.android.vendor.module.aclink.main.key.smartcard.adapter

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkModel

class MySmartCardKeyAdapter: BaseQuickAdapter<AclinkModel, BaseViewHolder> {

    /**
     * Every row inflates the same item layout, and the given list becomes the adapter's backing
     * data.
     */
    constructor(data: ArrayList<AclinkModel>): super(R.layout.aclink_recycler_item_my_key_top_near, data)

    override fun convert(helper: BaseViewHolder, item: AclinkModel?) {
        item?.let {
            val dto = it.dto
            // Null names become empty strings so a recycled row never keeps the previous entry's
            // text.
            helper.setText(R.id.tv_door_name, dto.doorName ?: "")
                .setText(R.id.tv_company_name, dto.ownerName ?: "")
            
            // Position modulo 4 cycles through blue, green, purple and orange, so position 5 gives
            // 1, which is green. A position of -1 gives -1 in Kotlin and matches no branch, which
            // leaves the row's earlier style in place.
            when (helper.adapterPosition % 4) {
                0 -> {
                    helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
                    helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_blue_start_color))
                }
                1 -> {
                    helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow)
                    helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_green_start_color))
                }
                2 -> {
                    helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow)
                    helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_purple_start_color))
                }
                3 -> {
                    helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
                    helper.setTextColor(R.id.tv_nearby, ContextCompat.getColor(mContext, R.color.aclink_bluetooth_gradient_orange_start_color))
                }
            }

            // Only the FOREVER code passes false for both the label and the spacer, and any other
            // code passes true. A null authType passes false for the label and leaves the spacer
            // as the row's previous binding set it.
            if (dto.authType != null) {
                if (dto.authType == DoorAuthType.FOREVER.code) {
                    helper.setGone(R.id.tv_temp_auth, false)
                    helper.setGone(R.id.space, false)
                } else {
                    helper.setGone(R.id.tv_temp_auth, true)
                    helper.setGone(R.id.space, true)
                }
            } else {
                helper.setGone(R.id.tv_temp_auth, false)
            }
            // Both badge flags come from substring tests on groupName, so a name containing both
            // words sets both flags to true.
            helper.setGone(R.id.tv_top, dto.groupName.contains("top"))
            helper.setGone(R.id.tv_nearby, dto.groupName.contains("near"))
        }
    }
}
