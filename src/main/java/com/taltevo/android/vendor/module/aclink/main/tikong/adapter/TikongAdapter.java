package com.taltevo.android.vendor.module.aclink.main.tikong.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.aclink.rest.aclink.DoorAccessDeviceDTO;
import com.taltevo.aclink.rest.aclink.FloorDTO;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.model.WanglongDevice;
import com.taltevo.android.vendor.module.aclink.main.tikong.model.TikongModel;

import java.util.List;

/**
 * Rows of the elevator screen: one per elevator group, with its default floor; a group whose
 * reader is nearby gets a call button, which hands the group, its reader, the reader nearby and
 * the floor to call to the listener.
 */
public class TikongAdapter extends BaseAdapter {

    public interface OnCallListener {
        void onCall(String simpleName, String doorUUID, String devUUID, String serverKey, WanglongDevice nearDevice);
    }

    private final Context mContext;
    private final List<TikongModel> mData;
    private final OnCallListener mListener;

    public TikongAdapter(Context context, List<TikongModel> data, OnCallListener listener) {
        mContext = context;
        mData = data;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // Null data shows as an empty list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public TikongModel getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is built on every call and convertView is not reused, so no row state carries
        // over between binds.
        LinearLayout row = new LinearLayout(mContext);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // This is 12 dp in pixels. For example, density 2.0 gives 24 px.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(mContext);
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        final TikongModel model = getItem(position);
        Long groupId = model.getDto() == null ? null : model.getDto().getId();
        FloorDTO floor = model.getDefaultFloor();
        // Uses the floor name, else the floor number as text, else an empty string when no default
        // floor is set.
        String floorName = floor == null ? "" : (floor.getFloorName() != null ? floor.getFloorName() : String.valueOf(floor.getFloor()));
        // An empty name means no default floor, so the group id is shown instead; it reads "null"
        // when the model has no dto. A non-empty name means floor is non-null here.
        title.setText(floorName.isEmpty() ? String.valueOf(groupId) : mContext.getString(R.string.aclink_tikong_floor_no, floorName, floor.getFloor()));
        if (model.isNear() && model.getNearDevice() != null) {
            Button call = new Button(mContext);
            call.setText(R.string.aclink_call);
            call.setOnClickListener(v -> {
                if (mListener == null) {
                    return;
                }
                List<DoorAccessDeviceDTO> devices = model.getDto() == null ? null : model.getDto().getDevices();
                // The door UUID comes from the group's first device, or is empty when the group
                // has none.
                String doorUUID = devices == null || devices.isEmpty() ? "" : devices.get(0).getDevUnique();
                // The group id goes in as simpleName, and the floor number fills the serverKey
                // slot.
                mListener.onCall(String.valueOf(groupId), doorUUID, model.getNearDevice().getDevUnique(),
                        floor == null ? "" : floor.getFloor(), model.getNearDevice());
            });
            row.addView(call);
        }
        return row;
    }
}
