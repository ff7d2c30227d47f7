/*
 * Shows the user's usable door keys as rows with the door name, a line listing the ways the key
 * can open the door and, for one key type, an authorize button. getView inflates a row only when
 * no recycled view is given, getHolder reuses the Holder kept in the view's tag, and
 * Holder.bindView colors and fills the row. A click on the authorize button calls back into the
 * hosting MykeyActivity with the row's position, so the adapter must be built with that activity
 * as its context.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.MykeyActivity;

import java.util.List;

public class AvailablekeyAdapter extends BaseAdapter {

    /**
     * Kept for the cast to MykeyActivity in the authorize click handler.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    private List<AesUserKeyDTO> dataList;

    public AvailablekeyAdapter(Context context, List<AesUserKeyDTO> dataList) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so a row's id changes if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_availablekey, parent, false);
        }
        AesUserKeyDTO key = (AesUserKeyDTO)getItem(position);
        getHolder(convertView).bindView(position, key);
        return convertView;
    }

    private class Holder {
        View containerView;
        TextView tvName;
        TextView tvAbility;
        TextView tvAuthorize;

        private Holder(View view) {
            containerView = view.findViewById(R.id.container);
            tvName = view.findViewById(R.id.tv_name);
            tvAbility = view.findViewById(R.id.tv_ability);
            tvAuthorize = view.findViewById(R.id.tv_authorize);
        }

        private void bindView(int position, AesUserKeyDTO aesUserKey) {
            // Backgrounds cycle every four rows by position: 0, 4 and 8 are dark, 1 and 5 brown, 2
            // and 6 grey, 3 and 7 blue.
            int posi = position % 4;
            switch (posi) {
                case 0:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_dark);
                    break;
                case 1:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_brown);
                    break;
                case 2:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_grey);
                    break;
                case 3:
                    containerView.setBackgroundResource(R.drawable.shape_bg_rectangle_gradient_blue);
                    break;
            }

            if(aesUserKey != null) {
                tvName.setText(aesUserKey.getDoorName() == null ? " " : aesUserKey.getDoorName());

                // Scan and Bluetooth are always listed; remote and face opening are appended only
                // when their flag equals 1, so a key with both flags at 1 ends in 扫码/蓝牙/远程/人脸开门.
                String ability = "您有以下权限：扫码/蓝牙";
                // The null check comes first because comparing a null boxed value with 1 would
                // unbox it and throw.
                if (aesUserKey.getRightRemote() != null && aesUserKey.getRightRemote() == 1)
                    ability = ability + "/远程";
                if (aesUserKey.getRightFaceOpen() != null && aesUserKey.getRightFaceOpen() == 1)
                    ability = ability + "/人脸开门";
                tvAbility.setText(ability);

                // Only key type 2 shows the authorize button; every other type hides it.
                if(aesUserKey.getKeyType().byteValue() == 2) {
                    tvAuthorize.setVisibility(View.VISIBLE);
                } else {
                    tvAuthorize.setVisibility(View.GONE);
                }
            }

            tvAuthorize.setTag(position);
            // A fresh listener is set on every bind so a recycled row calls authorize with its
            // current position, not the one it was first bound to.
            tvAuthorize.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ((MykeyActivity)mContext).authorize(position);
                }
            });

        }

    }

    private Holder getHolder(View view) {
        Holder holder = (Holder)view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }

}
