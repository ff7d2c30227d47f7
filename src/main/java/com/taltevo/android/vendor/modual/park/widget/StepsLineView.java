/*
 * Draws a horizontal step indicator with six slots, all inflated from one layout. Each slot has a
 * dot and a label, and from the second slot on, a line leading in from the previous slot. setup
 * fills the slots from a label list: every label but the last goes into a slot from the left, the
 * last label always goes into the sixth slot, and unused middle slots are hidden. The first count
 * visible slots are drawn active and the rest inactive, using the image and color resource ids
 * kept in fields. The setters only change those fields, so their values take effect on the next
 * setup call.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;

import java.util.List;

public class StepsLineView extends FrameLayout {

    /**
     * Maps slot index 0 to 5 to that slot's views; init fills it once with fixed keys.
     */
    private SparseArray<Holder> mHolders;

    private ImageView mDot1;
    private ImageView mDot2;
    private ImageView mDot3;
    private ImageView mDot4;
    private ImageView mDot5;
    private ImageView mDot6;

    private ImageView mLine12;
    private ImageView mLine23;
    private ImageView mLine34;
    private ImageView mLine45;
    private ImageView mLine56;

    private TextView mTv1;
    private TextView mTv2;
    private TextView mTv3;
    private TextView mTv4;
    private TextView mTv5;
    private TextView mTv6;

    private Context mContext;

    /**
     * setup ignores lists shorter than MIN_NUM. MAX_NUM is the slot count, so the last label goes
     * into slot MAX_NUM - 1.
     */
    private static final int MIN_NUM = 2;
    private static final int MAX_NUM = 6;

    private int activeImageResource = R.drawable.parking_info_step_current_icon;
    private int inactiveImageResource = R.drawable.parking_info_step_next_icon;
    private int lastActiveImageResource = R.drawable.parking_info_step_current_icon;
    private int activeColor = R.color.sdk_color_099;
    private int inactiveColor = R.color.sdk_color_gray_light;

    private int activeLineColor = R.color.sdk_color_099;
    private int inactiveLineColor = R.color.activity_bg;

    // 记录激活的最后一个点的编号
    private int activeNumber = -1;

    public StepsLineView(Context context) {
        super(context);
        init(context);
    }

    public StepsLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepsLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_stepsline, this);

        mDot1 = (ImageView) view.findViewById(R.id.stepsline_dot_1);
        mDot2 = (ImageView) view.findViewById(R.id.stepsline_dot_2);
        mDot3 = (ImageView) view.findViewById(R.id.stepsline_dot_3);
        mDot4 = (ImageView) view.findViewById(R.id.stepsline_dot_4);
        mDot5 = (ImageView) view.findViewById(R.id.stepsline_dot_5);
        mDot6 = (ImageView) view.findViewById(R.id.stepsline_dot_6);

        mLine12 = (ImageView) view.findViewById(R.id.stepsline_line_12);
        mLine23 = (ImageView) view.findViewById(R.id.stepsline_line_23);
        mLine34 = (ImageView) view.findViewById(R.id.stepsline_line_34);
        mLine45 = (ImageView) view.findViewById(R.id.stepsline_line_45);
        mLine56 = (ImageView) view.findViewById(R.id.stepsline_line_56);

        mTv1 = (TextView) view.findViewById(R.id.stepsline_tv_1);
        mTv2 = (TextView) view.findViewById(R.id.stepsline_tv_2);
        mTv3 = (TextView) view.findViewById(R.id.stepsline_tv_3);
        mTv4 = (TextView) view.findViewById(R.id.stepsline_tv_4);
        mTv5 = (TextView) view.findViewById(R.id.stepsline_tv_5);
        mTv6 = (TextView) view.findViewById(R.id.stepsline_tv_6);

        if (mHolders == null) {
            mHolders = new SparseArray<>();
        }
        // Slot 0 has no line because nothing comes before it. Every later slot owns the line from
        // the previous slot, so styling a slot also styles its incoming line.
        mHolders.append(0, new Holder(mDot1, null, mTv1));
        mHolders.append(1, new Holder(mDot2, mLine12, mTv2));
        mHolders.append(2, new Holder(mDot3, mLine23, mTv3));
        mHolders.append(3, new Holder(mDot4, mLine34, mTv4));
        mHolders.append(4, new Holder(mDot5, mLine45, mTv5));
        mHolders.append(5, new Holder(mDot6, mLine56, mTv6));
    }

    /**
     * 激活指定节点
     */
    private void active(int num) {
        // A num of 6 passes this check but finds no holder, so the method returns below.
        if (num < 0 || num > MAX_NUM) {
            return;
        }

        if (mHolders == null) {
            return;
        }

        Holder holder = mHolders.get(num);
        // Hidden slots are never restyled; setup makes a slot visible again before restyling it
        // when that slot is used again.
        if (holder == null || holder.visibility != VISIBLE) {
            return;
        }
        // 最后一个激活节点使用单独的图片
        if (activeNumber != -1 && num == activeNumber - 1) {
            // Only the active slot at index activeNumber - 1 gets the separate image; inactive
            // slots ignore activeNumber.
            holder.mDot.setImageResource(lastActiveImageResource);
        } else {
            holder.mDot.setImageResource(activeImageResource);
        }
        holder.mTv.setTextColor(ContextCompat.getColor(mContext, activeColor));
        if (holder.mLine != null) {
            // The line takes a color resource id as its image resource.
            holder.mLine.setImageResource(activeLineColor);
        }
    }

    /**
     * 未激活指定节点
     */
    private void inactive(int num) {
        if (num < 0 || num > MAX_NUM) {
            return;
        }

        if (mHolders == null) {
            return;
        }

        Holder holder = mHolders.get(num);
        if (holder == null || holder.visibility != VISIBLE) {
            return;
        }

        holder.mDot.setImageResource(inactiveImageResource);
        holder.mTv.setTextColor(ContextCompat.getColor(mContext, inactiveColor));
        if (holder.mLine != null) {
            holder.mLine.setImageResource(inactiveLineColor);
        }
    }

    /**
     * 隐藏指定节点
     */
    private void gone(int num) {
        // Only slots 1 to 4 can be hidden. setup always fills slots 0 and 5 from a list of at
        // least two labels, and slots 1 to 4 each have a line, so mLine is non-null here.
        if (num < 1 || num >= MAX_NUM - 1) {
            return;
        }
        Holder holder = mHolders.get(num);
        if (holder == null) {
            return;
        }
        holder.mDot.setVisibility(GONE);
        holder.mLine.setVisibility(GONE);
        holder.mTv.setVisibility(GONE);
        holder.visibility = GONE;
    }

    /**
     * @param stepsList
     * @param count 激活的节点数
     */
    public void setup(List<String> stepsList, int count) {
        // 小于 MIN_NUM 个点，不展示
        if (stepsList == null || stepsList.size() < MIN_NUM) {
            return;
        }

        // 使用 SparseArray 来解决 stepsList 的长度不为 MAX_NUM 情况
        SparseArray<String> stepsSparse = new SparseArray<>();
        // Example: [A, B, C] puts A in slot 0, B in slot 1 and C in slot 5. For a list longer than
        // six, the sixth label is overwritten by the last one and later labels land under keys
        // that no holder reads, so only the first five and the last are shown.
        for (int i = 0; i < stepsList.size(); i++) {
            // stepsList 最后一个数据一定放到下标为 MAX_NUM - 1 位置
            if (i == stepsList.size() - 1) {        // 最后一个元素
                stepsSparse.put(MAX_NUM - 1, stepsList.get(i));
            } else {
                stepsSparse.put(i, stepsList.get(i));
            }
        }

        // Each filled slot is made visible again before it is styled. Active slots are counted
        // from the left over visible slots only: with [A, B, C] and count 2, slots 0 and 1 are
        // active, slots 2 to 4 are hidden and slot 5 is inactive. A count at or above the label
        // count activates every slot.
        for (int j = 0; j < mHolders.size(); j++) {
            String tip = stepsSparse.get(j);
            // 使用下标来判断，为写对应的坐标
            if (tip != null) {
                Holder holder = mHolders.get(j);
                holder.mDot.setVisibility(VISIBLE);
                if (holder.mLine != null) {
                    holder.mLine.setVisibility(VISIBLE);
                }
                holder.mTv.setVisibility(VISIBLE);
                holder.visibility = VISIBLE;
                holder.mTv.setText(tip);
                if (count > 0) {
                    active(j);
                    count--;
                } else {
                    inactive(j);
                }
            } else {
                gone(j);
            }
        }
    }

    /**
     * 设置激活状态的图片
     */
    public void setActiveImageResource(int activeImageResource) {
        this.activeImageResource = activeImageResource;
    }

    /**
     * 设置未激活状态的图片
     */
    public void setInactiveImageResource(int inactiveImageResource) {
        this.inactiveImageResource = inactiveImageResource;
    }

    /**
     * 设置激活状态颜色
     */
    public void setActiveColor(int activeColor) {
        // Takes a color resource id, which ContextCompat resolves each time a slot is styled.
        this.activeColor = activeColor;
    }

    /**
     * 设置未激活状态颜色
     */
    public void setInactiveColor(int inactiveColor) {
        this.inactiveColor = inactiveColor;
    }

    /**
     * 设置最后一个激活节点的图片
     */
    public void setLastActiveImageResource(int lastActiveImageResource) {
        this.lastActiveImageResource = lastActiveImageResource;
    }

    /**
     * 设置最后一个激活节点的编号
     */
    public void setActiveNumber(int activeNumber) {
        // Counts from 1: slot activeNumber - 1 gets lastActiveImageResource, so marking the slot
        // of the last label (slot 5) needs 6. A value of -1 turns this off.
        this.activeNumber = activeNumber;
    }

    /**
     * 设置激活线的颜色
     */
    public void setActiveLineColor(int activeLineColor) {
        this.activeLineColor = activeLineColor;
    }

    /**
     * 设置未激活线的颜色
     */
    public void setInactiveLineColor(int inactiveLineColor) {
        this.inactiveLineColor = inactiveLineColor;
    }

    /**
     * Views of one slot; mLine is null for slot 0.
     */
    private static class Holder {
        ImageView mDot;
        ImageView mLine;
        TextView mTv;
        /**
         * Tracked separately; gone() hides a slot and setup sets it back to VISIBLE when the
         * slot is used again.
         */
        int visibility;
        Holder(ImageView dot, ImageView line, TextView tv) {
            mDot = dot;
            mLine = line;
            mTv = tv;
            visibility = VISIBLE;
        }
    }

}
