/*
 * Binds AES user keys to rows of the bluetooth item layout. Each row's background cycles through
 * four colours by adapter position. Text is filled from the door and owner names, and the
 * open-door button is registered as a child click target. Row clicks and button clicks are
 * therefore handled apart.
 */
package com.taltevo.android.vendor.module.aclink.main.remote

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

class RemoteOpenDoorAdapter(data: ArrayList<AesUserKeyDTO>) : BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_bluetooth, data) {

    override fun convert(helper: BaseViewHolder, item: AesUserKeyDTO?) {

        // Colours repeat every four rows: position 5 gives 5 % 4 = 1, which is green. A position
        // of -1 (RecyclerView's NO_POSITION) gives -1 and falls through, leaving the background
        // unchanged.
        when (helper.adapterPosition % 4) {
            0 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue)
            }
            1 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green)
            }
            2 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple)
            }
            3 -> {
                helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange)
            }
            else -> {
            }
        }

        // A null item shows empty text. The company line is visible only when ownerName has
        // non-blank text.
        helper.setText(R.id.tv_name, item?.doorName ?: "")
                .setText(R.id.tv_company, item?.ownerName ?: "")
                .setGone(R.id.tv_company, !item?.ownerName.isNullOrBlank())
                .addOnClickListener(R.id.btn_open_door)
    }

}
