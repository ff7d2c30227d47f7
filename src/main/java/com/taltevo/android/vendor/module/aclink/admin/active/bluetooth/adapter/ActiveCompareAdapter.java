/*
 * Binds each BleDevice's name and MAC to a comparison row in a RecyclerView through
 * BaseQuickAdapter, with no click handling.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

public class ActiveCompareAdapter extends BaseQuickAdapter<BleDevice, BaseViewHolder> {

    public ActiveCompareAdapter(List<BleDevice> data) {
        super(R.layout.aclink_recycler_item_device_compare, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BleDevice item) {
        // Values are set exactly as returned; unlike the other device adapters, there is no
        // fallback for an empty MAC.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mac_address, item.getMac());

    }
}
