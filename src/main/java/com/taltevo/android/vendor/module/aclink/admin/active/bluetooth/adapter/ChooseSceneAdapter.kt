/*
 * Binds a list of ProjectDTO rows to a one-text item layout through BaseQuickAdapter, showing each
 * project's name in the text view.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.android.vendor.module.aclink.R
import com.taltevo.rest.acl.ProjectDTO

class ChooseSceneAdapter(dtos: List<ProjectDTO>) : BaseQuickAdapter<ProjectDTO, BaseViewHolder>(R.layout.aclink_recycler_item_simple_text, dtos) {

    override fun convert(helper: BaseViewHolder, item: ProjectDTO?) {

        // A null item gives setText null, which leaves the row's text empty.
        helper.setText(R.id.text, item?.projectName)
    }
}
