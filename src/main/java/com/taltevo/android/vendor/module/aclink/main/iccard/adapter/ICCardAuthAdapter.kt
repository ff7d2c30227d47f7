/*
 * Binds each door-access card authorization to a recycler row. The name fills one text view, and a
 * failure marker is shown whenever the sync status is anything other than the success code. The
 * owner name fills a second view. Community-owned entries get an orange tag placed in front of the
 * owner name.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType
import com.taltevo.aclink.rest.aclink.CardSyncStatusEnum
import com.taltevo.aclink.rest.aclink.DoorAccessCardAuthDTO
import com.taltevo.android.vendor.module.aclink.R

import java.util.ArrayList

class ICCardAuthAdapter(data: ArrayList<DoorAccessCardAuthDTO>) :
    BaseQuickAdapter<DoorAccessCardAuthDTO, BaseViewHolder>(R.layout.aclink_recycler_item_ic_card_auth, data) {

    override fun convert(helper: BaseViewHolder, item: DoorAccessCardAuthDTO?) {
        // A null item gives an empty name. Its null sync status also differs from the success
        // code, so the failure marker is shown for it.
        helper.setText(R.id.tv_name, item?.name ?: "")
            .setVisible(R.id.tv_failure, item?.cardSyncStatus != CardSyncStatusEnum.SUCCESS.code)

        if (item?.ownerType == AclinkValueOwnerType.COMMUNITY.code) {
            val builder = SpannableStringBuilder()
            val color = ContextCompat.getColor(mContext, R.color.sdk_color_orange)
            val span = ForegroundColorSpan(color)
            // The span runs from the current end of the builder, which is still 0 here, so it
            // covers the tag text alone.
            val start = builder.length
            builder.append(mContext.getString(R.string.aclink_qrcode_project_tag))
            // INCLUSIVE_EXCLUSIVE leaves text inserted at the span's end outside the span. The
            // owner name appended next therefore keeps the default colour.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(item?.ownerName ?: "")
            helper.setText(R.id.tv_company, SpannedString(builder))
        } else {
            helper.setText(R.id.tv_company, item?.ownerName ?: "")
        }
    }
}
