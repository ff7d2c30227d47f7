package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.utils.OARemindDateUtil;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * A row of a remind shared with the user: read-only title (struck through when done), planned
 * time and who shared it.
 */
public class OARemindShareHolder extends RecyclerView.ViewHolder {

    private final TextView mTvTitle;
    private final TextView mTvTime;
    private final TextView mTvCreator;
    private OARemindBean mBean;
    private OnItemClickListener mOnItemClickListener;

    public OARemindShareHolder(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.list_item_oa_remind_share, null));
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
        mTvCreator = (TextView) itemView.findViewById(R.id.tv_creator);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (mBean != null && mOnItemClickListener != null) {
                    // Clicks before a bind, on a null bind, or without a listener do nothing.
                    mOnItemClickListener.onItemClick(mBean);
                }
            }
        });
    }

    public void bindData(OARemindBean bean) {
        // Binding null stops clicks but leaves the old texts shown.
        mBean = bean;
        if (bean == null) {
            return;
        }
        mTvTitle.setText(bean.getTitle());
        // Both branches are needed: a recycled holder keeps the previous row's strike-through.
        if (bean.isDone()) {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvTitle.setPaintFlags(mTvTitle.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        Long millis = bean.getPlanMillis();
        // A remind without a plan date shows no time.
        mTvTime.setVisibility(millis == null ? View.GONE : View.VISIBLE);
        if (millis != null) {
            mTvTime.setText(OARemindDateUtil.formatPlanString(millis));
        }
        // An empty or null creator hides the line. The text is still set, so it never keeps a
        // recycled value.
        mTvCreator.setVisibility(TextUtils.isEmpty(bean.getCreatorName()) ? View.GONE : View.VISIBLE);
        mTvCreator.setText(bean.getCreatorName());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindBean oaRemindBean);
    }
}
