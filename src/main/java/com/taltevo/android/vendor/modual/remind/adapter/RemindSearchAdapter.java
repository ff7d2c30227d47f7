/*
 * Shows search hits as reminder rows. Each row is bound with its reminder and with a reference
 * date taken from that hit's group date string.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;
import com.taltevo.rest.remind.RemindSearchDTO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RemindSearchAdapter extends BaseRecyclerAdapter<RemindSearchDTO> {

    @Override
    protected SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_workbench_remind, parent, false);
        return new RemindViewHolder(view, listener);
    }

    @Override
    protected void onBindViewHolder(SmartViewHolder holder, RemindSearchDTO model, int position, int viewType) {
        if (model != null) {
            RemindViewHolder remindViewHolder = (RemindViewHolder) holder;
            // Each row gets its own date object built from its group's millisecond value, unlike
            // the single shared date that RemindAdapter uses.
            remindViewHolder.setCurrentDate(new Date(getGroupDate(position)));
            remindViewHolder.bindData(model.getRemindDTO());
        }
    }

    /**
     * Returns milliseconds, not seconds. The value is the parsed day at midnight in the default
     * time zone, or the current time when the hit is missing or its string cannot be parsed.
     */
    public long getGroupDate(int position) {
        Long l = null;
        RemindSearchDTO dto = get(position);
        if (dto != null) {
            l = timeStrToSecond(dto.getRemindGroupDateIdentify());
        }
        if (l == null) {
            l = System.currentTimeMillis();
        }
        return l;
    }

    private Long timeStrToSecond(String timeStr) {
        Long timestamp = null;
        // A null or malformed string ends in the catch block and gives null, which getGroupDate
        // replaces with the current time.
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date ret = format.parse(timeStr);
            timestamp =  ret.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }
}
