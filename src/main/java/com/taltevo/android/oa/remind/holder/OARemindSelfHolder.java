package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * A row of the user's own reminds: a box that ticks the remind off (or back to to-do), the title
 * (struck through when done), the planned time and, when shown, the category in its colour.
 * Ticking changes the bean's status first and then tells the listener.
 */
public class OARemindSelfHolder extends RecyclerView.ViewHolder {

    private final CheckBox mCbStatus;
    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final TextView mTvCategory;
    private OARemindBean mBean;
    /**
     * The category is shown unless setShowCategory(false) turns it off.
     */
    private boolean mShowCategory = true;
    private OnItemClickListener mOnItemClickListener;
    private OnRemindStatusChangeListener mOnRemindStatusChangeListener;

    public OARemindSelfHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.list_item_oa_remind_self, null));
        mCbStatus = (CheckBox) itemView.findViewById(R.id.cb_status);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvCategory = (TextView) itemView.findViewById(R.id.tv_category);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBean != null && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mBean);
                }
            }
        });
        // A click listener, not a checked-change one, so setChecked in bindData never counts as
        // ticking the remind off.
        mCbStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBean == null) {
                    return;
                }
                // By the time onClick runs, the box has already toggled, so this is the new state.
                boolean done = mCbStatus.isChecked();
                // Changes the bound bean itself, so whoever holds it sees the new status before
                // the listener runs.
                mBean.setStatus(done ? OARemindBean.STATUS_DONE : OARemindBean.STATUS_TODO);
                // The strike-through follows at once, without waiting for a rebind.
                updateTitleStyle();
                if (mOnRemindStatusChangeListener != null) {
                    mOnRemindStatusChangeListener.onRemindStatusChange(mBean, done);
                }
            }
        });
    }

    public void bindData(OARemindBean bean) {
        mBean = bean;
        if (bean == null) {
            return;
        }
        // Does not reach the click listener, so no status change is reported.
        mCbStatus.setChecked(bean.isDone());
        mTvTitle.setText(bean.getTitle());
        updateTitleStyle();
        Long millis = bean.getPlanMillis();
        // A remind without a plan date shows no time.
        mTvTime.setVisibility(millis == null ? View.GONE : View.VISIBLE);
        if (millis != null) {
            mTvTime.setText(OARemindDateUtil.formatPlanString(millis));
        }
        updateCategory();
    }

    private void updateTitleStyle() {
        // Only the strike-through bit is set or cleared; other paint flags stay. Both branches are
        // needed because recycled holders keep the previous row's flags.
        if (mBean != null && mBean.isDone()) {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }

    private void updateCategory() {
        // Hidden when turned off, when nothing is bound, or when the remind has no category name.
        if (!mShowCategory || mBean == null || TextUtils.isEmpty(mBean.getCategoryName())) {
            mTvCategory.setVisibility(View.GONE);
            return;
        }
        mTvCategory.setVisibility(View.VISIBLE);
        mTvCategory.setText(mBean.getCategoryName());
        try {
            // A null or unparseable colour shows the category gray.
            mTvCategory.setTextColor(Color.parseColor(mBean.getCategoryColour()));
        } catch (Exception e) {
            mTvCategory.setTextColor(Color.GRAY);
        }
    }

    public void setShowCategory(boolean showCategory) {
        mShowCategory = showCategory;
        // Takes effect at once, whether it is called before or after a bind.
        updateCategory();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnRemindStatusChangeListener(OnRemindStatusChangeListener listener) {
        mOnRemindStatusChangeListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindBean oaRemindBean);
    }

    public interface OnRemindStatusChangeListener {
        void onRemindStatusChange(OARemindBean oaRemindBean, boolean isDone);
    }
}
