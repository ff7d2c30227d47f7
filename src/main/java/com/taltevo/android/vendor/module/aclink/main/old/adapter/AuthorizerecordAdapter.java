/*
 * Lists door authorization records, one row per DoorAuthDTO, showing the door name, the person
 * authorized, a start time and a status. getView inflates a row only when there is no recycled
 * view, getHolder reuses the Holder cached in the view's tag, and Holder.bindView formats the
 * record into the four text views. A null list gives an empty adapter.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.module.aclink.R;

import java.util.Date;
import java.util.List;

public class AuthorizerecordAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    private List<DoorAuthDTO> dataList;

    public AuthorizerecordAdapter(Context context, List<DoorAuthDTO> dataList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public DoorAuthDTO getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Falls back to 0 when the list, the record or its id is null, so several rows can share
        // id 0.
        DoorAuthDTO doorAuthDTO = getItem(position);
        return doorAuthDTO == null || null == doorAuthDTO.getId() ? 0 : doorAuthDTO.getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.aclink_item_authorizerecord, parent, false);
        }
        DoorAuthDTO auth = getItem(position);
        getHolder(convertView).bindView(auth);
        return convertView;
    }

    private class Holder {
        TextView tvKeyname;
        TextView tvAuthorizeman;
        TextView tvTime;
        TextView tvStatus;

        private Holder(View view) {
            tvKeyname = (TextView)view.findViewById(R.id.tv_keyname);
            tvAuthorizeman = (TextView)view.findViewById(R.id.tv_authorizereman);
            tvTime = (TextView)view.findViewById(R.id.tv_time);
            tvStatus = (TextView)view.findViewById(R.id.tv_status);
        }

        private void bindView(DoorAuthDTO auth) {
            if(auth != null) {
                // Both lines come from format strings with the value as the only argument; a
                // missing door name or nickname is filled with blank text.
                tvKeyname.setText(tvKeyname.getContext().getString(R.string.aclink_authorize_door_to, auth.getDoorName() == null ? "  " : auth.getDoorName()));
                tvAuthorizeman.setText(tvAuthorizeman.getContext().getString(R.string.aclink_authorize_to, auth.getNickname() == null ? " " : auth.getNickname()));

                // A null status counts as cancelled just like 0; any other value, for example 1,
                // shows the valid text in orange.
                if(auth.getStatus() == null || auth.getStatus().byteValue() == 0) {
                    tvStatus.setText(R.string.aclink_cancelled);
                    // Colors come from the adapter's context, while the strings above come from
                    // each view's own context.
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_gray_dark));
                } else {
                    tvStatus.setText(R.string.aclink_valid);
                    tvStatus.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_orange));
                }

                // A start time of null or 0 ms clears the time text rather than showing the epoch;
                // otherwise the millisecond value becomes a Date formatted by DateUtils, and a
                // null result is shown as a space.
                if(auth.getValidFromMs() != null && 0 != auth.getValidFromMs().longValue()) {
                    Date date = new Date(auth.getValidFromMs().longValue());
                    String dateStr = DateUtils.changeDate2String3(date);
                    tvTime.setText(dateStr == null ? " " : dateStr);
                } else {
                    tvTime.setText("");
                }
            }
        }

    }

    /**
     * Caches the Holder in the view tag so the four view lookups run once per row view.
     */
    private Holder getHolder(View view) {
        Holder holder = (Holder) view.getTag();
        if (holder == null) {
            holder = new Holder(view);
            view.setTag(holder);
        }
        return holder;
    }
}
