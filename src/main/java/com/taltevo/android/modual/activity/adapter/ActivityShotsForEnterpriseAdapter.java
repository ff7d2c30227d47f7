package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.tools.StaticUtils;
import com.taltevo.rest.activity.ActivityDTO;

import java.util.List;

/**
 * Activities of an enterprise as a plain list: subject, then time and place.
 */
public class ActivityShotsForEnterpriseAdapter extends BaseAdapter {

    /**
     * Read by getView to build the rows of a new view.
     */
    private final Context mContext;
    private final List<ActivityDTO> mActivities;

    public ActivityShotsForEnterpriseAdapter(Context context, List<ActivityDTO> activities) {
        mContext = context;
        mActivities = activities;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is never asked for a row.
        return mActivities == null ? 0 : mActivities.size();
    }

    @Override
    public ActivityDTO getItem(int position) {
        return mActivities.get(position);
    }

    @Override
    public long getItemId(int position) {
        ActivityDTO dto = getItem(position);
        // Falls back to the position when the item or its id is null; such ids shift when rows are
        // inserted or removed.
        return dto != null && dto.getActivityId() != null ? dto.getActivityId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout root;
        TextView tvSubject;
        TextView tvInfo;
        if (convertView == null) {
            root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            int padding = StaticUtils.dpToPixel(12);
            root.setPadding(padding, padding, padding, padding);
            tvSubject = new TextView(parent.getContext());
            tvSubject.setTextSize(16);
            tvInfo = new TextView(parent.getContext());
            // Child order is relied on when a view is reused: 0 is the subject, 1 the time and
            // place.
            root.addView(tvSubject);
            root.addView(tvInfo);
            convertView = root;
        } else {
            // Any convertView is taken to be a row built above; a view of another shape would fail
            // these casts.
            root = (LinearLayout) convertView;
            tvSubject = (TextView) root.getChildAt(0);
            tvInfo = (TextView) root.getChildAt(1);
        }
        ActivityDTO dto = getItem(position);
        tvSubject.setText(dto == null || dto.getSubject() == null ? "" : dto.getSubject());
        StringBuilder info = new StringBuilder();
        if (dto != null) {
            if (dto.getStartTime() != null) {
                info.append(dto.getStartTime());
            }
            if (dto.getLocation() != null) {
                // Two spaces go between time and location only when both are set; with only one
                // set, only that one shows.
                if (info.length() > 0) {
                    info.append("  ");
                }
                info.append(dto.getLocation());
            }
        }
        tvInfo.setText(info.toString());
        return convertView;
    }
}
