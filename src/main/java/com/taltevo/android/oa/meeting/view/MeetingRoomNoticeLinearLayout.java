/*
 * Raises or caps the height this layout is measured against, keeping the measure spec between one
 * third and seven eighths of the display height. The display height is read once in each
 * constructor, so `onMeasure` only compares the incoming height with that cached value.
 */
package com.taltevo.android.oa.meeting.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.taltevo.android.utils.DensityUtils;

public class MeetingRoomNoticeLinearLayout extends LinearLayout {
    private int displayHeight;
    public MeetingRoomNoticeLinearLayout(Context context) {
        super(context);
        initData();
    }

    public MeetingRoomNoticeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initData();
    }

    public MeetingRoomNoticeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initData();
    }

    private void initData() {
        displayHeight = DensityUtils.displayHeight(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            double height = MeasureSpec.getSize(heightMeasureSpec);
            // With a display height of 2000 the bounds are 660 and 1750. A spec of 500 becomes
            // AT_MOST 660, and a spec of 1900 becomes AT_MOST 1750. A spec of 1200 passes through
            // with its original mode.
            if (height < displayHeight * 0.33) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (displayHeight * 0.33), MeasureSpec.AT_MOST);
            } else if (height > displayHeight * 0.875) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (displayHeight * 0.875), MeasureSpec.AT_MOST);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
