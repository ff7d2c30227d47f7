/*
 * Renders one meeting room row with four parts: the room name, a notice icon when the room has a
 * bulletin, a 48-cell availability bar and a horizontally scrolling strip of tags. bindData builds
 * a list of quarter-hour cells and marks as taken each cell before the current time and each cell
 * covered by the first reservation's time ranges, then hands the list to the TrackBar. Tag views
 * are built in a posted task, so the scroll view's width, captured by another posted task in the
 * constructor, can be compared with the content width. That comparison decides whether the strip
 * scrolls and whether the overflow marker shows. Clicks on the row, the tag strip or the notice
 * icon report the DTO from the most recent bindData.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.view.MyHorizontalScrollview;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.oa.meeting.view.TrackBar;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.room.MeetingRoomDetailInfoDTO;
import com.taltevo.rest.meeting.room.MeetingRoomReservationDTO;
import com.taltevo.rest.meeting.room.MeetingRoomReservationTimeDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingOrderItemHolder extends RecyclerView.ViewHolder {
    private TextView mTvOAMeetingRoomTitle;
    private TrackBar mTbOAMeetingOrder;
    private ImageView mIvNotice;
    /**
     * Set on each bindData and read by the click handlers, so a click before the first bind
     * reports null.
     */
    private MeetingRoomDetailInfoDTO dto;
    private OnItemClickListener listener;
    private List<Integer> mGridList;
    private LinearLayout mllTagContainer;
    private LinearLayout mllTagContent;
    private ImageView mIvTagOverLine;
    private MyHorizontalScrollview mHsvTag;
    /**
     * Scroll view width in pixels, taken once after layout; it stays 0 until that posted task
     * runs.
     */
    private int hsvTagWidth;

    public OAMeetingOrderItemHolder(View itemView) {
        super(itemView);
        mTvOAMeetingRoomTitle = (TextView) itemView.findViewById(R.id.tv_oa_meeting_room_title);
        mTbOAMeetingOrder = (TrackBar) itemView.findViewById(R.id.tb_oa_meeting_order);
        mIvNotice = (ImageView) itemView.findViewById(R.id.iv_notice);

        mllTagContainer = (LinearLayout) itemView.findViewById(R.id.ll_tag_container);
        mllTagContent = (LinearLayout) itemView.findViewById(R.id.ll_tag_content);
        mIvTagOverLine = (ImageView) itemView.findViewById(R.id.iv_tag_over_line);
        mHsvTag = (MyHorizontalScrollview) itemView.findViewById(R.id.hsv_tag);
        // The width is 0 before layout, so the read is deferred to the view's message queue.
        mHsvTag.post(() -> {
            hsvTagWidth = mHsvTag.getWidth();
        });

        mIvNotice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNoticeClick(dto);
                }
            }
        });
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
        // The strip only takes clicks when the tags overflow (see addTagView); then a tap on the
        // tags counts as a row click.
        mllTagContent.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingRoomDetailInfoDTO dto, Long currentTime) {
        this.dto = dto;
        // A null time hides the bar and leaves the cell list untouched.
        if (currentTime == null) {
            mTbOAMeetingOrder.setVisibility(View.GONE);
        } else {
            // 48 quarter-hour cells covering 08:00 to 20:00
            mGridList = new ArrayList<>();
            for (int i = 0; i < 48; i++) {
                mGridList.add(0);
            }
            List<MeetingRoomReservationDTO> meetingRoomReservationDTOs = dto.getMeetingRoomReservationDTOs();

            // Cells before this index count as past and are marked 1, the same as booked cells.
            int currentCellPosition = DateHelper.getCurrentCellPosition(currentTime);
            for (int i = 0; i < currentCellPosition; i++) {
                mGridList.set(i, 1);
            }

            if (meetingRoomReservationDTOs != null && meetingRoomReservationDTOs.size() > 0) {
                // Only the first reservation entry's time ranges are drawn.
                MeetingRoomReservationDTO meetingRoomReservationDTO = meetingRoomReservationDTOs.get(0);
                List<MeetingRoomReservationTimeDTO> reservationTimeDTOS = meetingRoomReservationDTO.getReservationTimeDTOS();
                for (MeetingRoomReservationTimeDTO timeDTO : reservationTimeDTOS) {
                    long beginTime = timeDTO.getBeginTime();
                    long endTime = timeDTO.getEndTime();
                    // Times are treated as millisecond offsets within the day and clamped to
                    // 28800000 (08:00) and 72000000 (20:00). For example, 09:30 to 10:15 is
                    // 34200000 to 36900000, which gives cells (34200000-28800000)/900000 = 6 up to
                    // 9, so cells 6, 7 and 8 are marked.
                    beginTime = beginTime < 28800000 ? 28800000 : beginTime;
                    endTime = endTime > 72000000 ? 72000000 : endTime;
                    // Integer division floors both ends, so a range ending at 10:20 stops at cell
                    // 9 and leaves the partly used 10:15 cell free, while a range starting at
                    // 09:40 still marks cell 6. A range wholly before 08:00 or after 20:00 yields
                    // end <= begin and marks nothing.
                    int begin = (int) ((beginTime - 28800000) / (15 * 60 * 1000));
                    int end = (int) ((endTime - 28800000) / (15 * 60 * 1000));
                    for (int i = begin; i < end; i++) {
                        mGridList.set(i, 1);
                    }
                }
            }
            mTbOAMeetingOrder.setSelectedList(mGridList);
            mTbOAMeetingOrder.setVisibility(View.VISIBLE);
        }

        List<String> tags = dto.getTags();
        if (tags == null || tags.isEmpty()) {
            mllTagContainer.setVisibility(View.GONE);
        } else {
            mllTagContainer.setVisibility(View.VISIBLE);
            // Posted so it runs after layout, queued behind the width capture from the
            // constructor, when both widths are real.
            mHsvTag.post(() -> {
                addTagView(tags);
            });
        }

        mIvNotice.setVisibility(TextUtils.isEmpty(dto.getBulletin()) ? View.GONE : View.VISIBLE);
        CharSequence name = dto.getName();
        mTvOAMeetingRoomTitle.setText(name);
    }

    private void addTagView(List<String> tags) {
        if (tags == null || tags.isEmpty()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
        TextView textView;
        // Clears the tags from the previous bind, since holders are recycled.
        mllTagContent.removeAllViews();
        for (String tag : tags) {
            textView = (TextView) inflater.inflate(R.layout.item_tagflow_oa_meeting_room, mllTagContent, false);
            textView.setText(tag);
            mllTagContent.addView(textView);
        }
        // The content width is only known after the new children are laid out, hence a second
        // post.
        mllTagContent.post(() -> {
            int contentWidth = mllTagContent.getWidth();
            // When the tags overflow, the scroll view may intercept touches for scrolling, the
            // strip becomes clickable and the over-line image shows. Otherwise the marker becomes
            // INVISIBLE and keeps its space.
            if (contentWidth > hsvTagWidth) {
                mHsvTag.setAllowIntercept(true);
                mllTagContent.setClickable(true);
                mIvTagOverLine.setVisibility(View.VISIBLE);
            } else {
                mHsvTag.setAllowIntercept(false);
                mllTagContent.setClickable(false);
                mIvTagOverLine.setVisibility(View.INVISIBLE);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks receive the DTO from the last bindData.
     */
    public interface OnItemClickListener {
        void onItemClick(MeetingRoomDetailInfoDTO dto);

        void onNoticeClick(MeetingRoomDetailInfoDTO dto);
    }
}
