/*
 * Binds scanned BleDevice entries to RecyclerView rows through BaseQuickAdapter, marking devices
 * that still need activation by a name test.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

public class AcListAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public AcListAdapter(List<BleDevice> data) {
        super(R.layout.aclink_recycler_item_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        boolean needActive = false;
        // A name that contains aclink in any case needs activation. For example, ACLINK_01 shows
        // the activate button and a gray dot, while a missing name counts as active.
        if (!Utils.isNullString(item.getName()) && item.getName().toLowerCase().contains("aclink")) {
            needActive = true;
        }

        // btn_active is registered as a child click, so the hosting screen handles activation
        // through the adapter's item-child click listener.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mac, !Utils.isNullString(item.getMac()) ? item.getMac() : "")
                .setVisible(R.id.btn_active, needActive)
                .setVisible(R.id.tv_state, !needActive)
                .addOnClickListener(R.id.btn_active)
                .setBackgroundRes(R.id.view_status, needActive ? R.drawable.shape_circle_gray : R.drawable.shape_circle_theme);
    }
}
