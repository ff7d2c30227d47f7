/*
 * ListView adapter for BleDevice rows that shows each device's name and MAC and, for devices still
 * to be activated, an activate button that opens AclinkActiveActivity. Rows are recycled: getView
 * inflates a layout only when no convertView is given, and getHolder keeps a Holder in the view's
 * tag so the view lookups run once per row view. The activation test matches AcListAdapter's: the
 * name contains aclink in any case.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.AclinkActiveActivity;
import com.taltevo.ble.data.BleDevice;

import java.util.List;

public class AccesscontrolListAdapter extends BaseAdapter {

    private Context mContext;
    private List<BleDevice> dataList;
    private LayoutInflater mInflater;


    public AccesscontrolListAdapter(Context context, List<BleDevice> list) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = list;
    }


    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list; bindView then skips all binding.
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_list_item_accesscontrol_list, parent, false);
        }

        BleDevice device = (BleDevice) getItem(position);
        Holder holder = getHolder(convertView);
        holder.bindView(device);

        return convertView;
    }

    /**
     * The tag holds the Holder made the first time this view was bound, and later bindings reuse
     * it.
     */
    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        if (holder == null) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {

        View containerView;
        View mCircle;
        TextView mTvName;
        Button mActiveBtn;
        ImageView mArrow;
        TextView mTvState;
        TextView mTvMac;

        private Holder(View view) {
            containerView = view.findViewById(R.id.container);
            mCircle = view.findViewById(R.id.view_status);
            mActiveBtn = view.findViewById(R.id.btn_active);
            mArrow = view.findViewById(R.id.img_arrow);
            mTvName = view.findViewById(R.id.tv_name);
            mTvState = view.findViewById(R.id.tv_state);
            mTvMac = view.findViewById(R.id.tv_mac);
        }

        private void bindView(BleDevice device) {
            if (device != null) {
                mTvName.setText(device.getName());
                // The listener is replaced on every bind so that a recycled row opens the device
                // it now shows, passing 1 as the last argument.
                mActiveBtn.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        AclinkActiveActivity.actionActivity(mContext, device, 1);
                    }
                });

                boolean needActive = false;
                // Example: a name of Aclink-Door needs activation, while a missing or empty name
                // does not.
                if (!Utils.isNullString(device.getName()) && device.getName().toLowerCase().contains("aclink")) {
                    needActive = true;
                }

                // Each branch sets all four views, so a recycled row never keeps parts of the
                // other state.
                if (needActive) {
                    mActiveBtn.setVisibility(View.VISIBLE);
                    mArrow.setVisibility(View.GONE);
                    mTvState.setText(R.string.aclink_not_active);
                    mCircle.setBackgroundResource(R.drawable.shape_circle_gray);
                } else {
                    mActiveBtn.setVisibility(View.GONE);
                    mArrow.setVisibility(View.VISIBLE);
                    mTvState.setText(R.string.aclink_normal);
                    mCircle.setBackgroundResource(R.drawable.shape_circle_theme);
                }

                // The MAC is cleared when missing, for the same recycling reason.
                if (!Utils.isNullString(device.getMac())) {
                    mTvMac.setText(device.getMac());
                } else {
                    mTvMac.setText("");
                }
            }
        }
    }
}
