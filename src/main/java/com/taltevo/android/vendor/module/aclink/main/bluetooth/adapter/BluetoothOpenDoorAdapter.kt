/*
 * Binds LockDevice items to the rows of a Bluetooth door-opening list. convert gives each row one
 * of four backgrounds based on its position, shows a name with fallbacks and an optional company
 * line, and registers the open-door button as a child click, so the owning screen handles taps
 * through BaseQuickAdapter's child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.main.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.main.common.model.LockDevice

class BluetoothOpenDoorAdapter(data: ArrayList<LockDevice>):
    BaseQuickAdapter<LockDevice, BaseViewHolder>(R.layout.aclink_recycler_item_bluetooth,data){
    override fun convert(helper: BaseViewHolder, item: LockDevice?) {
        // Cycle through four background colours by position
        when(helper.adapterPosition % 4){
            // Position 5 gives 5 % 4 = 1, so the sixth row is green.
            0-> helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_blue)
            1-> helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_green)
            2-> helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_purple)
            3-> helper.itemView.setBackgroundResource(R.drawable.aclink_bg_bluetooth_item_orange)
        }

        // The name falls back from displayName to btName to an empty string, and the company
        // line's visibility follows whether ownerName is non-blank.
        helper.setText(R.id.tv_name,item?.displayName?:item?.btName?:"")
            .setText(R.id.tv_company,item?.ownerName?:"")
            .setGone(R.id.tv_company,!item?.ownerName.isNullOrBlank())
            .addOnClickListener(R.id.btn_open_door)

    }

}
