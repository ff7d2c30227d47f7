/*
 * Binds each key entry in the list to one row layout, showing the door and owner names and a dot
 * that marks whether the photo sync succeeded.
 */
package com.taltevo.android.vendor.module.aclink.main.face.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkPhotoSyncErrorCode
import com.taltevo.aclink.rest.aclink.AesUserKeyDTO
import com.taltevo.android.vendor.module.aclink.R

class FaceSyncAdapter(data: ArrayList<AesUserKeyDTO>): BaseQuickAdapter<AesUserKeyDTO, BaseViewHolder>(R.layout.aclink_recycler_item_async, data) {
    override fun convert(helper: BaseViewHolder, item: AesUserKeyDTO?) {
        // Missing names show as empty text. A status equal to the success code hides the failure
        // label and uses the theme circle. Any other status shows the label over a gray circle.
        helper.setText(R.id.tv_name,item?.doorName?:"")
            .setText(R.id.tv_company,item?.ownerName?:"")
            .setVisible(R.id.tv_failure,item?.syncStatus!=AclinkPhotoSyncErrorCode.SUCCESS.code)
            .setBackgroundRes(R.id.view_status,if(item?.syncStatus==AclinkPhotoSyncErrorCode.SUCCESS.code)R.drawable.aclink_shape_circle_theme else R.drawable.aclink_shape_circle_gray)
    }

}
