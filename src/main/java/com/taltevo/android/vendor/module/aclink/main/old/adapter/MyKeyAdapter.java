/*
 * Lists the user's door keys in a ListView as cards whose background cycles through four styles by
 * row position. Each row shows the door name, a permissions line and, for key type 2, an auth-type
 * label. When setAuthTypeClickable(true) is in effect, tapping that label calls
 * authorize(position) on the hosting MyKeysActivity. The flag is read at each bind, so a change
 * shows only for rows bound after it, for example after notifyDataSetChanged.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.key.MyKeysActivity;

import java.util.List;

public class MyKeyAdapter extends BaseAdapter {
    /**
     * Both arrays are indexed together by position % 4, so each background has a matching label
     * color; both need exactly four entries.
     */
    private static final int[] keyBackground = {R.drawable.aclink_my_key_entrance_guard_key_list_black_bg, R.drawable.aclink_my_key_entrance_guard_key_list_yellow_bg,
            R.drawable.aclink_my_key_entrance_guard_key_list_gray_bg, R.drawable.aclink_my_key_entrance_guard_key_list_blue_bg};
    private static final int[] color_2 = {R.color.aclink_gradient_dark_start_color, R.color.aclink_gradient_brown_start_color,
            R.color.aclink_gradient_grey_start_color, R.color.aclink_gradient_blue_start_color};

    private List<AesUserKeyDTO> aesUserKeyDTOs;
    private boolean isAuthTypeClickable;


    /**
     * The list is kept by reference and must not be null, because getCount and getItem call it
     * without a check.
     */
    public MyKeyAdapter(List<AesUserKeyDTO> aesUserKeyDTOs) {
        this.aesUserKeyDTOs = aesUserKeyDTOs;
    }

    @Override
    public int getCount() {
        return aesUserKeyDTOs.size();
    }

    @Override
    public Object getItem(int position) {
        return aesUserKeyDTOs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;

        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_list_item_my_keys, parent, false);
        }
        final AesUserKeyDTO dto = (AesUserKeyDTO) getItem(position);
        ViewHolder holder = getHolder(view);
        holder.bindView(position, dto);

        return view;
    }

    public ViewHolder getHolder(View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private class ViewHolder {
        LinearLayout container;
        TextView tvName;
        TextView tvAuthType;// 普通用户/主用户
        TextView tvAuthName;

        private ViewHolder(View view) {
            container = (LinearLayout) view.findViewById(R.id.container);
            tvName = view.findViewById(R.id.tv_name);
            tvAuthType = view.findViewById(R.id.tv_auth_type);
            tvAuthName = view.findViewById(R.id.tv_auth_name);
        }

        public void bindView(final int position, final AesUserKeyDTO dto) {

            // For example, position 5 gives 1: the yellow background and the brown label color.
            int bgId = position % 4;

            container.setBackgroundResource(keyBackground[bgId]);

            // When Utils.isNullString rejects the door name, the text is cleared, so a recycled
            // card doesn't keep another key's name.
            if (!Utils.isNullString(dto.getDoorName())) {
                tvName.setText(dto.getDoorName());
            } else {
                tvName.setText("");
            }

            // Only key type 2 shows the auth-type label, but its color and clickability are still
            // set while it is hidden.
            if (dto.getKeyType() == 2) {
                tvAuthType.setVisibility(View.VISIBLE);
            } else {
                tvAuthType.setVisibility(View.GONE);
            }

            tvAuthType.setTextColor(ContextCompat.getColor(tvAuthType.getContext(), color_2[bgId]));

            // Both clickable and enabled are toggled, so a recycled label follows the current
            // flag. The click casts the label's context to MyKeysActivity.
            if (isAuthTypeClickable) {
                tvAuthType.setClickable(true);
                tvAuthType.setEnabled(true);

                tvAuthType.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View view) {
                        ((MyKeysActivity) tvAuthName.getContext()).authorize(position);
                    }
                });

            } else {
                tvAuthType.setClickable(false);
                tvAuthType.setEnabled(false);
            }

            // Scan and Bluetooth are always listed. Remote and face unlock are appended only when
            // their flag equals 1, and a null flag counts as not granted.
            StringBuilder auth = new StringBuilder("权限：扫码/蓝牙");

            if (dto.getRightRemote() != null && dto.getRightRemote() == 1) {
                auth.append("/远程");
            }
            if (dto.getRightFaceOpen() != null && dto.getRightFaceOpen() == 1) {
                auth.append("/人脸开门");
            }
            tvAuthName.setText(auth);
        }
    }

    public boolean isAuthTypeClickable() {
        return isAuthTypeClickable;
    }

    public void setAuthTypeClickable(boolean authTypeClickable) {
        isAuthTypeClickable = authTypeClickable;
    }
}
