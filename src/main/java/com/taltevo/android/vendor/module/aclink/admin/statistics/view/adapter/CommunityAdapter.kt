/*
 * Shows every community that DataRepository returns for the given context as checkable rows. Each
 * row's checked state is read from a shared SparseBooleanArray keyed by adapter position, and taps
 * on the text are reported through the child-click listener.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.view.adapter

import android.content.Context
import android.util.SparseBooleanArray

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel
import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository

class CommunityAdapter(context: Context, private val itemStateArray: SparseBooleanArray) : BaseQuickAdapter<ChooseModel, BaseViewHolder>(R.layout.aclink_recycler_item_community, DataRepository.getAllCommunities(context)) {

    override fun convert(helper: BaseViewHolder, item: ChooseModel?) {
        helper.setText(R.id.text, item?.name)
        // A position with no entry in the array reads as unchecked.
        helper.setChecked(R.id.text, itemStateArray.get(helper.adapterPosition, false))
        helper.addOnClickListener(R.id.text)
    }
}
