/*
 * ListView adapter for Wi-Fi ScanResult entries that shows each network's SSID and marks the
 * network whose name matches the one given to setCurWifi. Like the other BaseAdapters in this
 * package, it recycles rows with a Holder kept in the view tag.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class WifiAdapter extends BaseAdapter {

    private Context mContext;
    private List<ScanResult> dataList;
    private LayoutInflater mInflater;
    /**
     * Name of the current network, compared with each SSID ignoring case.
     */
    private String mCurWifi;

    public WifiAdapter(Context context, List<ScanResult> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = list;
    }


    /**
     * Setting it does not refresh the list; rows pick up the new value the next time they are
     * bound, for example after notifyDataSetChanged.
     */
    public void setCurWifi(String wifi) {
        this.mCurWifi = wifi;
    }


    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_list_item_aclink_wifi_setting, parent, false);
        }

        ScanResult scanResult = (ScanResult) getItem(position);

        Holder holder = getHolder(convertView);

        holder.bindView(scanResult);
        return convertView;
    }

    private Holder getHolder(View convertView) {
        // Reuses the Holder stored on a recycled view, or creates and stores one.
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView mTvName;
        TextView mTvState;

        private Holder(View view) {
            mTvName = view.findViewById(R.id.wifi_name);
            mTvState = view.findViewById(R.id.wifi_state);
        }

        private void bindView(ScanResult scanResult) {
            if (scanResult != null) {
                mTvName.setText(scanResult.SSID);

                // A current name that Utils.isNullString rejects marks no row. With mCurWifi set
                // to Office, a result whose SSID is office shows wifi_state and every other row
                // hides it, which also resets recycled rows.
                boolean curWifi = !Utils.isNullString(mCurWifi);
                if (curWifi && mCurWifi.equalsIgnoreCase(scanResult.SSID)) {
                    mTvState.setVisibility(View.VISIBLE);
                } else {
                    mTvState.setVisibility(View.GONE);
                }
            }
        }
    }
}
