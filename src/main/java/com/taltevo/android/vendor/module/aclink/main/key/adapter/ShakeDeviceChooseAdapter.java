/*
 * Backs a single-choice list of doors for the shake picker. Each DoorAuthLiteDTO becomes a row
 * that shows its door name, and only the row at mChoosenIndex shows a theme-tinted check mark.
 * Rows are recycled through convertView, and a Holder is cached in each view's tag so view lookups
 * and tinting run once per inflated view. setChoosenPos only moves the index, so the check mark
 * follows on the next bind.
 */
package com.taltevo.android.vendor.module.aclink.main.key.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

/**
 * 摇一摇选择设备 适配器
 */
public class ShakeDeviceChooseAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private Context context;
    private List<DoorAuthLiteDTO> dataList;
    /**
     * -1 matches no list position, so no check mark is shown until setChoosenPos sets one.
     */
    private int mChoosenIndex = -1; // 当前选中的位置

    public ShakeDeviceChooseAdapter(Context context, List<DoorAuthLiteDTO> dataList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    /**
     * Does not refresh the list itself; the caller must trigger a rebind, for example
     * notifyDataSetChanged, for the check mark to move.
     */
    public void setChoosenPos(int position) {
        mChoosenIndex = position;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DoorAuthLiteDTO getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        DoorAuthLiteDTO item = getItem(position);
        // Id 0 is returned when there is no list to read an item from.
        return item == null ? 0 : item.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_shake_device, parent, false);
        }

        final DoorAuthLiteDTO item = getItem(position);
        final Holder holder = getHolder(convertView);
        holder.bindView(position, item);

        return convertView;
    }

    // 获取convertview 的tag
    private Holder getHolder(View convertView) {
        Holder holder = (Holder) convertView.getTag();
        // A freshly inflated view has no tag yet, so the Holder is built and stored on it once;
        // recycled views reuse the same Holder.
        if (null == holder) {
            holder = new Holder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private class Holder {
        TextView tvCategory;
        ImageView imgChecked;

        private Holder(View convertView) {
            tvCategory = (TextView) convertView.findViewById(R.id.tv_category);
            imgChecked = (ImageView) convertView.findViewById(R.id.img_checked);

            // Tints the check icon with the theme color once per Holder, not on every bind.
            Drawable imgCheckedDrawable = imgChecked.getDrawable();
            if (imgCheckedDrawable != null) {
                imgChecked.setImageDrawable(TintUtils.tintDrawable(imgCheckedDrawable, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme)));
            }
        }

        private void bindView(int pos, DoorAuthLiteDTO door) {

            // Because views are recycled, both branches set visibility so a reused row never keeps
            // an old check mark.
            if (pos == mChoosenIndex) {
                imgChecked.setVisibility(View.VISIBLE);
            } else {
                imgChecked.setVisibility(View.GONE);
            }

            if (door != null) {
                // A null door name is shown as empty text.
                tvCategory.setText(door.getDoorName() == null ? "" : door.getDoorName());
            }
        }
    }
}
