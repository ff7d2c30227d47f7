/*
 * Binds door access entries to rows of checkable text showing the name, where the checked state
 * comes from a SparseBooleanArray owned outside the adapter, and taps on the text are reported as
 * child clicks.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import android.util.SparseBooleanArray

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.DoorAccessDTO
import com.taltevo.android.vendor.module.aclink.R

class AccessControlAdapter(items: List<DoorAccessDTO>, private val itemStateArray: SparseBooleanArray) : BaseQuickAdapter<DoorAccessDTO, BaseViewHolder>(R.layout.aclink_recycler_item_access_control, items) {

    override fun convert(helper: BaseViewHolder, item: DoorAccessDTO?) {
        helper.setText(R.id.text, item?.name)
        // The array is keyed by layout position, and a position with no entry reads as unchecked.
        helper.setChecked(R.id.text, itemStateArray.get(helper.layoutPosition, false))
        helper.addOnClickListener(R.id.text)
    }
}
