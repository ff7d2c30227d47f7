/*
 * Renders door keys as cards whose background colour cycles by position, with door and owner
 * names, a top marker shown when the group name is "top", and a temporary-authorisation label
 * shown only for keys whose auth type is not the permanent one.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class MyKeyAdapter(data: ArrayList<DoorAuthLiteDTO>)
    : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(R.layout.aclink_recycler_item_my_key, data) {

    override fun convert(helper: BaseViewHolder, item: DoorAuthLiteDTO?) {
        // Colours repeat every four rows, so position 5 gets green; a position of -1 matches no
        // branch and leaves the background as it was.
        when (helper.adapterPosition % 4) {
            0 -> helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_blue_flat_with_shadow)
            1 -> helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_green_flat_with_shadow)
            2 -> helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_purple_flat_with_shadow)
            3 -> helper.setBackgroundRes(R.id.card, R.drawable.aclink_bg_key_item_orange_flat_with_shadow)
        }
        helper.setText(R.id.tv_door_name, item?.doorName ?: "")
                .setText(R.id.tv_company_name, item?.ownerName ?: "")
                .setGone(R.id.tv_top, "top" == item?.groupName ?: "")

        if (item?.authType != null) {
            // Only non-permanent keys show the label and spacer and register the label for child
            // clicks.
            if (item.authType != DoorAuthType.FOREVER.code) {
                helper.setGone(R.id.tv_temp_auth, true)
                helper.setGone(R.id.space, true)
                helper.addOnClickListener(R.id.tv_temp_auth)
            } else {
                helper.setGone(R.id.tv_temp_auth, false)
                helper.setGone(R.id.space, false)
            }
        } else {
            helper.setGone(R.id.tv_temp_auth, false)
        }

    }
}
