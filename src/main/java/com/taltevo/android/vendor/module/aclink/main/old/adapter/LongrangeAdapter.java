/*
 * Shows remote-open doors (AesUserKeyDTO) in a ListView, each row holding a name and an unlock
 * slider. getView reuses or inflates a row, caches its two views in a Holder set as the tag, and
 * binds the entry. Sliding to unlock hands the row position and the key's auth id to
 * remoteOpenDoor on the hosting AccesscontrolActivity.
 */
package com.taltevo.android.vendor.module.aclink.main.old.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.AesUserKeyDTO;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.view.UnlockView;

import java.util.List;

public class LongrangeAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<AesUserKeyDTO> dataList;


    public LongrangeAdapter(Context context, List<AesUserKeyDTO> aesUserKeyDTOs) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.dataList = aesUserKeyDTOs;
    }

    @Override
    public int getCount() {

        // A null list is shown as empty, and getItem then returns null.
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

        // Inflates only when ListView offers no recycled row; bindView then overwrites the slider
        // state and listener of whichever row is used.
        if (view == null) {
            view = mInflater.inflate(R.layout.aclink_item_longrange, parent, false);
        }
        final AesUserKeyDTO dto = (AesUserKeyDTO) getItem(position);
        Holder holder = getHolder(view);
        holder.bindView(position, dto);

        return view;
    }

    public Holder getHolder(View itemView) {
        // Creates and tags a Holder only the first time a row view is seen.
        Holder holder = (Holder) itemView.getTag();
        if (holder == null) {
            holder = new Holder(itemView);
            itemView.setTag(holder);
        }
        return holder;
    }

    private class Holder {

        TextView tvName;
        UnlockView unlockView;

        private Holder(View convertView) {
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            unlockView = (UnlockView) convertView.findViewById(R.id.view_unlock);
        }

        /**
         * The null check covers only the name. dto.getStatus() is read unconditionally, so a null
         * dto throws here; a null status shows the slider locked.
         */
        public void bindView(final int position, final AesUserKeyDTO dto) {
            if (dto != null) {
                // A missing door name shows a single space instead of leaving the recycled row's
                // old name.
                String name = dto.getDoorName() == null ? " " : dto.getDoorName();
                tvName.setText(name);
            }

            // Only status 100 puts the slider in its unlock state; every other value sets it
            // locked.
            if (dto.getStatus() != null && dto.getStatus().byteValue() == 100) {
                unlockView.setStateUnlock(false);
            }
            else{
                unlockView.setStateLock(true);
            }

            // The cast in onUnlock requires the adapter's context to be an AccesscontrolActivity;
            // onLock does nothing.
            unlockView.setOnUnlockListener(new UnlockView.OnUnlockListener() {
                @Override
                public void onUnlock() {
                    ((AccesscontrolActivity) mContext).remoteOpenDoor(position, dto.getAuthId());
                }

                @Override
                public void onLock() {

                }
            });

        }
    }
}
