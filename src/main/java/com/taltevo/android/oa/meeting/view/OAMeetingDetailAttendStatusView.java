/*
 * Builds a horizontal strip of attendance cells, one per status record, each showing a name and a
 * count, with thin dividers between cells. Clicks go to a single listener. The order of calls
 * matters: `initView` must run first because it inflates the layout and binds the title and
 * container views. `setData` and `setTitle` dereference those views, and `setData` rebuilds every
 * cell from the stored list.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingDetailAttendStatusHolder;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.rest.meeting.reservation.MeetingAttendStatusDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class OAMeetingDetailAttendStatusView {

    private Context mContext;
    private final LayoutInflater mInflater;
    private View mView;
    private TextView mTvTitle;
    private LinearLayout mllContainer;
    private List<MeetingAttendStatusDTO> list;

    /**
     * Pixel sizes are computed once from the context, so cell width and height do not change with
     * later configuration changes to this instance.
     */
    private final int mDisplayWidth;
    private final int mDp80;
    private final int mDp32;

    public OAMeetingDetailAttendStatusView(Context context){
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDisplayWidth = DensityUtils.displayWidth(context);
        mDp80 = DensityUtils.dp2px(context, 80);
        mDp32 = DensityUtils.dp2px(context, 32);
    }

    /**
     * Replaces any existing children of `viewGroup` with the freshly inflated layout before
     * binding its child views.
     */
    public View initView(ViewGroup viewGroup){
        mView = mInflater.inflate(R.layout.layout_oa_meeting_attend_meeting_status,viewGroup,false);
        viewGroup.removeAllViews();
        viewGroup.addView(mView);
        initialize();
        return mView;
    }

    private void initialize(){
        mTvTitle = (TextView) mView.findViewById(R.id.tv_meeting_attend_status_title);
        mllContainer = (LinearLayout)mView.findViewById(R.id.ll_container);

        // A click on the strip itself, outside any cell, reports the first record. Nothing happens
        // when the list is null or empty.
        mView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null && CollectionUtils.isNotEmpty(list)){
                    listener.onItemClick(list.get(0));
                }
            }
        });
    }

    public void setData(List<MeetingAttendStatusDTO> meetingAttendStatusList){
        this.list = meetingAttendStatusList;
        updateUI();
    }

    public void setTitle(int title){
        mTvTitle.setText(title);
    }

    private void updateUI(){
        // Clearing first means repeated `setData` calls replace the cells rather than append to
        // them.
        mllContainer.removeAllViews();
        if (!CollectionUtils.isEmpty(list)) {
            for (int i = 0 ; i < list.size(); i++) {
                View itemView = mInflater.inflate(R.layout.view_oa_meeting_detail_attend_status_item, mllContainer,false);
                TextView tvName = (TextView)itemView.findViewById(R.id.tv_attend_name);
                TextView tvNum = (TextView)itemView.findViewById(R.id.tv_attend_num);
                final MeetingAttendStatusDTO dto = list.get(i);
                String name = dto.getName();
                // A null count is shown as 0 rather than the text "null".
                Integer num = (dto.getCount() == null) ? 0 : dto.getCount();
                tvName.setText(name);
                tvNum.setText(String.valueOf(num));

                // Each cell is 80dp tall, and its width comes from `getItemSize`, which depends on
                // how many records there are.
                mllContainer.addView(itemView, new LinearLayout.LayoutParams(getItemSize(), mDp80));

                //点击事件
                itemView.setOnClickListener(new MildClickListener() {
                    @Override
                    public void onMildClick(View v) {
                        if (listener != null){
                            listener.onItemClick(dto);
                        }
                    }
                });

                // Dividers go only between cells, so n records produce n-1 dividers, each 1px wide
                // and 32dp tall.
                if (i < list.size() -1 ){
                    ImageView imageView = new ImageView(mContext);
                    imageView.setBackgroundResource(R.color.sdk_color_147);
                    mllContainer.addView(imageView, new LinearLayout.LayoutParams(1, mDp32));
                }

            }
        }
    }

    /**
     * With a display width of 1080, three records give 360px each and five give 270px each. Beyond
     * four records, the cells together exceed the display width. The method is called only inside
     * the loop over a non-empty list, so the size divisor there is never zero.
     */
    private int getItemSize(){
        if (list != null && list.size() < 4){
            return mDisplayWidth / list.size();
        }else {
            return mDisplayWidth / 4;
        }
    }

    /**
     * Shared by the whole-strip click and every cell click. A null listener makes all clicks
     * no-ops.
     */
    private OAMeetingDetailAttendStatusHolder.OnClickListener listener;

    public void setOnClickListener(OAMeetingDetailAttendStatusHolder.OnClickListener listener){
        this.listener = listener;
    }

    public interface OnClickListener{
        void onItemClick(MeetingAttendStatusDTO dto);
    }

}
