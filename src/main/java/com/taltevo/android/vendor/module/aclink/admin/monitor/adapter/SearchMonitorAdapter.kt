/*
 * Binds camera entries to rows of the monitor search results, showing the name, the owner name and
 * a centre-cropped picture loaded with Glide for each row passed to convert.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.android.vendor.module.aclink.R

class SearchMonitorAdapter(data: ArrayList<AclinkCameraVideoDTO>) : BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(R.layout.aclink_list_item_search_monitor, data) {

    override fun convert(helper: BaseViewHolder, item: AclinkCameraVideoDTO?) {
        // Missing names become empty text, but unlike the real-time cards these views stay
        // visible.
        helper.setText(R.id.name, item?.name?:"").setText(R.id.owner_name, item?.ownerName?:"")

        // A null picUrl is loaded as an empty string, so the default icon placeholder stays in
        // place.
        Glide.with(mContext)
                .load(item?.picUrl?:"")
                .placeholder(R.drawable.uikit_default_icon)
                .centerCrop()
                .into(helper.getView<ImageView>(R.id.image))
    }
}
