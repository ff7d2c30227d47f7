/*
 * Binds door QR keys to list rows. Each row's background cycles through four colored drawables by
 * adapter position. The row shows the door's display name, or its plain name as a fallback, and
 * also the owner name and a temporary-authorization flag.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class QRCodeListAdapter(data: ArrayList<DoorAccessQRKeyDTO>) : BaseQuickAdapter<DoorAccessQRKeyDTO, BaseViewHolder>(
    R.layout.aclink_recycler_item_qr,
    data,
) {

    override fun convert(helper: BaseViewHolder, item: DoorAccessQRKeyDTO?) {
        // The remainder picks the color, so position 5 gives 1 and a green background. NO_POSITION
        // (-1) gives -1 in Kotlin, reaches else, and leaves the background as it was.
        when (helper.adapterPosition % 4) {
            0 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue_flat_with_shadow)
            }
            1 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green_flat_with_shadow)
            }
            2 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple_flat_with_shadow)
            }
            3 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange_flat_with_shadow)
            }
            else -> {}
        }
        // A blank or null doorDisplayName falls back to doorName.
        helper.setText(R.id.tv_door_name, if (!item?.doorDisplayName.isNullOrBlank()) item?.doorDisplayName else item?.doorName)
            ?.setText(R.id.tv_company_name, item?.ownerName ?: "")
            ?.setGone(R.id.tv_company_name, !item?.ownerName.isNullOrBlank())
            ?.setGone(R.id.tv_temp_auth, item?.authType?.let { it != DoorAuthType.FOREVER.code } ?: false)
    }

}
