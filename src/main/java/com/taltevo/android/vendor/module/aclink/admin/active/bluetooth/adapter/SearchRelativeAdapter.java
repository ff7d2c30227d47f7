/*
 * Lists ChooseModel search results by name, showing the tv_tag label only for entries whose owner
 * type is the enterprise code.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model.ChooseModel;

import java.util.List;

public class SearchRelativeAdapter extends BaseQuickAdapter<ChooseModel, BaseViewHolder> {

    public SearchRelativeAdapter(List<ChooseModel> data) {
        super(R.layout.aclink_recycler_item_search_relative, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChooseModel item) {
        // The model's data must be a Byte holding an owner type. It is compared with the byte
        // value of AclinkValueOwnerType.ENTERPRISE's code, and any other value hides the tag.
        byte ownerType = (Byte) item.getData();

        helper.setText(R.id.tv_name, item.getName())
                .setGone(R.id.tv_tag, ownerType != AclinkValueOwnerType.ENTERPRISE.getCode().byteValue());
    }
}
