/*
 * Binds one selectable time entry, setting the checkbox from the entry's checked flag and
 * colouring the title with one of two colours depending on whether the entry conflicts. Row clicks
 * pass the bound entry and its position to the adapter's listener, which decides what changes. The
 * checkbox shown reflects the entry's flag as of the last bind.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.OAMeetingRoomTimeAdapter;
import com.taltevo.android.oa.meeting.bean.OAMeetingRoomCheck;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAMeetingRoomTimeHolder extends RecyclerView.ViewHolder {
    private OAMeetingRoomCheck check;
    /**
     * Captured at bind time; it is not refreshed if items move without a rebind.
     */
    private int position;

    private OAMeetingRoomTimeAdapter.OnItemClickListener listener;
    private final TextView mTvTitle;
    private final RelativeLayout mRlCheckBox;
    private final CheckBox mCheckBox;
    private final int mColor008;
    private final int mColor104;

    public OAMeetingRoomTimeHolder(View itemView) {
        super(itemView);

        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mRlCheckBox = (RelativeLayout) itemView.findViewById(R.id.rl_checkbox);
        mCheckBox = (CheckBox) itemView.findViewById(R.id.check_box);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(check, position);
                }
            }
        });
        // Both colours are resolved once per holder, not on every bind.
        mColor104 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_104);
        mColor008 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);

    }

    public void bindData(OAMeetingRoomCheck check, int position) {
        this.check = check;
        this.position = position;
        String title = check.getTitle();
        boolean isChecked = check.isChecked();
        boolean isConflict = check.isConflict();

        mCheckBox.setChecked(isChecked);

        mTvTitle.setText(title);
        // Conflicting entries use sdk_color_008 and the others sdk_color_104.
        mTvTitle.setTextColor(isConflict?mColor008: mColor104);
    }

    public void setOnItemClickListener(OAMeetingRoomTimeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}
