/*
 * Shows door devices (DoorAccessDTO) as numbered label/value rows in a ListView. getView reuses or
 * inflates a row, caches its two text views in a static Holder kept as the row's tag, and binds
 * the entry with its position, which supplies the row number.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDTO;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class ShowDeviceListAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<DoorAccessDTO> dataList;


    public ShowDeviceListAdapter(Context context, List<DoorAccessDTO> doorAccessDTOs) {
        this.mContext = context;
        this.dataList = doorAccessDTOs;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        // A null list yields no rows, and getItem then returns null.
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = mInflater.inflate(R.layout.aclink_item_device, parent, false);
        }
        final DoorAccessDTO dto = (DoorAccessDTO) getItem(position);
        Holder holder = getHolder(view);
        holder.bindView(position, dto);

        return view;
    }

    public Holder getHolder(View itemView) {
        Holder holder = (Holder) itemView.getTag();
        if (holder == null) {
            holder = new Holder(itemView);
            itemView.setTag(holder);
        }
        return holder;
    }

    /**
     * Static because it touches no adapter state; it reads string resources through its own views'
     * context.
     */
    private static class Holder {
        TextView tvKey;
        TextView tvValue;

        private Holder(View convertView) {
            tvKey = (TextView) convertView.findViewById(R.id.tv_keyname);
            tvValue = (TextView) convertView.findViewById(R.id.tv_value);
        }

        public void bindView(final int position, final DoorAccessDTO dto) {
            if (dto != null) {
                // Formats the device-number string with position + 1, so position 0 is labeled as
                // device 1.
                String key = tvKey.getContext().getString(R.string.aclink_device_no, (position + 1));
                tvKey.setText(key);

                // A missing display name shows a single space. A null entry leaves both texts as
                // the recycled row had them.
                String value = dto.getDisplayName() == null ? " " : dto.getDisplayName();
                tvValue.setText(value);
            }

        }
    }
}
