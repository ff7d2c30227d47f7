/*
 * Binds camera labels to search tag rows, showing each label's name, with long names shortened.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.taltevo.aclink.rest.aclink.AclinkCameraLabelDTO
import com.taltevo.android.vendor.module.aclink.R

class SearchMonitorLabelAdapter(data:List<AclinkCameraLabelDTO>): BaseQuickAdapter<AclinkCameraLabelDTO,BaseViewHolder>(R.layout.aclink_list_item_search_tag,data){


    override fun convert(helper: BaseViewHolder, item: AclinkCameraLabelDTO?) {

        var name = item?.name
        if(name!=null && name.length>0){

           // Names longer than 16 characters keep their first 16 characters followed by "...". A
           // 20-character name becomes 19 characters; names of 16 or fewer pass through unchanged.
           name = if(name.length > 16) name.replaceRange(16, name.length,"...") else name

            helper.setText(R.id.tv_name,name)
        }else{
            // Null or empty names clear the text, so a recycled row shows no earlier label.
            helper.setText(R.id.tv_name,"")
        }
    }

}
