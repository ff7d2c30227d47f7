/*
 * Binds door authorization entries to a RecyclerView row that shows the owner name, the door name
 * and a temporary-authorization marker. Community-owned entries get a colored tag string in front
 * of the owner name. Other entries show the plain name, and missing names fall back to an empty
 * string.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO
import com.taltevo.aclink.rest.aclink.DoorAuthType
import com.taltevo.android.vendor.module.aclink.R

class QRCodeKeyAdapter(
    data: List<DoorAuthLiteDTO>
) : BaseQuickAdapter<DoorAuthLiteDTO, BaseViewHolder>(
    R.layout.aclink_recycler_item_qr_to_ac,
    data
) {

    override fun convert(helper: BaseViewHolder, item: DoorAuthLiteDTO?) {
        // A null item fails this comparison and takes the plain branch, where every text becomes
        // "".
        if (item?.ownerType == AclinkValueOwnerType.COMMUNITY.code) {
            helper.setText(R.id.tv_company, SpannedString(SpannableStringBuilder().apply {
                val tagColor = ContextCompat.getColor(mContext, R.color.sdk_color_orange)
                val start = length
                append(mContext.getString(R.string.aclink_qrcode_project_tag))
                // The span covers only the tag text, from start to the current length. Because the
                // end is exclusive, the owner name appended next stays in the default color.
                setSpan(ForegroundColorSpan(tagColor), start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                append(item?.ownerName ?: "")
            }))
        } else {
            helper.setText(R.id.tv_company, item?.ownerName ?: "")
        }
        helper.setText(R.id.tv_name, item?.doorName ?: "")
            .setGone(R.id.tv_temp_auth, item?.authType?.let { it != DoorAuthType.FOREVER.code } ?: false)
    }

}
