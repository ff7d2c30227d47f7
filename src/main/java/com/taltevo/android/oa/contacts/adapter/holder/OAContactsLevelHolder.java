/*
 * Renders one crumb of the department level path. binData stores the path entry and position for
 * the constructor's click listener and styles the crumb by whether it is the top one. Clicks reach
 * the OnItemClickListener with the entry bound last.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAContactsLevelHolder extends RecyclerView.ViewHolder {
    private final TextView mTvName;
    private final ImageView mIvArrow;
    private final int mColorTheme;
    private final int mColor008;
    private OAContactsLevelPath dto;
    private OnItemClickListener listener;
    private int position;

    public OAContactsLevelHolder(View view) {
        super(view);
        mTvName = view.findViewById(R.id.tv_name);
        mIvArrow = view.findViewById(R.id.iv_arrow);
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onClickItem(dto, position);
                }
            }
        });
        //颜色
        mColorTheme = ContextCompat.getColor(view.getContext(), R.color.sdk_color_theme);
        mColor008 = ContextCompat.getColor(view.getContext(), R.color.sdk_color_008);
    }

    public void binData(OAContactsLevelPath dto, int position, boolean isTop) {
        this.dto = dto;
        this.position = position;

        String name = dto.getName();
        mTvName.setText(name);
        // isTop true gives the 008 color and hides the arrow; any other crumb gets the theme color
        // and an arrow after it.
        mTvName.setTextColor(isTop ? mColor008 : mColorTheme);
        mIvArrow.setVisibility(isTop ? View.GONE : View.VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the clicked path entry together with the position it was bound at.
     */
    public interface OnItemClickListener {
        void onClickItem(OAContactsLevelPath dto, int position);
    }

}
