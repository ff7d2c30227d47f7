/*
 * Binds door authorization items into list rows, cycling four backgrounds by position and filling
 * the name and owner views from each DoorAuthDTO. A row counts as temporary when its authType
 * differs from DoorAuthType.FOREVER's code or its description is "top". That flag and two narrower
 * checks feed the tag visibility calls.
 */
package com.taltevo.android.vendor.module.aclink.main.password.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAuthDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class PasswordOpenDoorAdapter(data: ArrayList<DoorAuthDTO>)
    : BaseQuickAdapter<DoorAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_password, data) {
    override fun convert(holder: BaseViewHolder, item: DoorAuthDTO?) {
        // Backgrounds repeat every four rows, e.g. position 5 gives 5 % 4 = 1, the green drawable.
        when (holder.adapterPosition % 4) {
            0 -> holder.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow_pwd)
            1 -> holder.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow_pwd)
            2 -> holder.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow_pwd)
            3 -> holder.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow_pwd)
        }
        // A null item or authType makes let return null, so the comparison with true is false and
        // only a "top" description can set the flag.
        val isTempAuth: Boolean = item?.authType?.let {
            it != DoorAuthType.FOREVER.code
        } == true || "top" == item?.description
        holder
                .setText(R.id.name, item?.doorName ?: "")
                .setText(R.id.company, item?.ownerName ?: "")
                .setGone(R.id.company,!(item?.ownerName.isNullOrBlank()))
                .setGone(R.id.tag_container, isTempAuth)
                .setGone(R.id.tv_tag_temp_auth, item?.authType?.let {
                    it != DoorAuthType.FOREVER.code
                } ?: false)
                .setGone(R.id.tv_tag_top,"top" == item?.description)
    }
}
