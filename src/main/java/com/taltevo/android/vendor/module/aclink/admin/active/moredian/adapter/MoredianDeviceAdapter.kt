/*
 * Binds door-access entries into key/value list rows, with the name as the key and the hardware id
 * as the value.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.vendor.module.aclink.R

class MoredianDeviceAdapter(data: ArrayList<DoorAccessDTO>): BaseQuickAdapter<DoorAccessDTO, BaseViewHolder>(R.layout.aclink_item_key_value, data) {
    override fun convert(helper: BaseViewHolder, item: DoorAccessDTO?) {
        // A null item or a null field shows an empty string, never the text "null".
        helper.setText(R.id.tv_keyname, item?.name ?: "")
            .setText(R.id.tv_value, item?.hardwareId ?: "")
    }
}
