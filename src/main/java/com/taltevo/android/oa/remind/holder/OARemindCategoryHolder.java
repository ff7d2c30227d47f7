package com.taltevo.android.oa.remind.holder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.remind.bean.OARemindCategoryBean;
import com.taltevo.android.sdk.widget.MildClickListener;

/**
 * A row of the remind categories: a dot in the category's colour and its name.
 */
public class OARemindCategoryHolder extends RecyclerView.ViewHolder {

    private final View mColorView;
    private final TextView mTvName;
    private OARemindCategoryBean mBean;
    private OnItemClickListener mOnItemClickListener;

    public OARemindCategoryHolder(Context context) {
        // Inflated without a parent, so the layout_* attributes of the row's root are not applied.
        super(LayoutInflater.from(context).inflate(R.layout.list_item_oa_remind_category, null));
        mColorView = itemView.findViewById(R.id.color_view);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Clicks before a bind, on a null bind, or without a listener do nothing.
                if (mBean != null && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(mBean);
                }
            }
        });
    }

    public void bindDTO(OARemindCategoryBean bean) {
        // Stored before the null check, so binding null stops clicks but leaves the old name and
        // colour shown.
        mBean = bean;
        if (bean == null) {
            return;
        }
        mTvName.setText(bean.getName());
        // parseColor throws on a null, unknown or malformed colour. Any such value shows the dot
        // gray.
        try {
            mColorView.setBackgroundColor(Color.parseColor(bean.getColour()));
        } catch (Exception e) {
            mColorView.setBackgroundColor(Color.GRAY);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(OARemindCategoryBean remindCategoryBean);
    }
}
