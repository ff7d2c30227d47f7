/*
 * Binds camera entries to cards of the real-time monitor list. BaseQuickAdapter calls convert for
 * each row it shows; convert fills the camera name, owner name and link-status label, then loads
 * the camera picture through Glide. Labels with no value are hidden, not left blank.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraVideoDTO
import com.taltevo.aclink.rest.aclink.monitor.StatusType
import com.taltevo.android.utils.DensityUtils
import com.taltevo.android.utils.Utils
import com.taltevo.android.vendor.module.aclink.R

class RealTimeMonitorAdapter(data: ArrayList<AclinkCameraVideoDTO>) : BaseQuickAdapter<AclinkCameraVideoDTO, BaseViewHolder>(R.layout.aclink_monitor_real_time_adapter, data) {

    override fun convert(helper: BaseViewHolder, item: AclinkCameraVideoDTO?) {
        // Each text is reset before its visibility is set, so a recycled row never keeps an
        // earlier camera's value; a label is hidden when Utils.isNullString reports its value as
        // missing.
        helper.setText(R.id.camera_name, item?.name ?: "")
                .setVisible(R.id.camera_name, !Utils.isNullString(item?.name))
                .setText(R.id.owner_name, item?.ownerName ?: "")
                .setVisible(R.id.owner_name, !Utils.isNullString(item?.ownerName))
                .setText(R.id.link_status, item?.status?.let { if (StatusType.fromCode(it) != null) StatusType.fromCode(it).description else "" } ?: "")
                .setVisible(R.id.link_status, item?.status?.let { StatusType.fromCode(it) != null } ?: false)


        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image. The 12 dp radius is converted to pixels for the current screen. A null picUrl is
        // loaded as an empty string, which leaves the placeholder showing.
        Glide.with(mContext)
                .load(item?.picUrl ?: "")
                .placeholder(R.drawable.aclink_monitor_default_bg)
                .transform(CenterCrop(), RoundedCorners(DensityUtils.dp2px(mContext, 12f)))
                .into(helper.getView<ImageView>(R.id.image))

    }
}
