/*
 * Shows one selectable row. bindData stores the item and its position, fills the title and
 * description, hides the description when it is empty and shows the tinted tick only for a
 * selected item. The click handler set up in the constructor reports whichever item and position
 * were bound last to the listener set through setOnItemClickListener.
 */
package com.taltevo.android.oa.goodsreceive.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;

/**
 * 通用选择
 */
public class GoodsSelectHolder extends RecyclerView.ViewHolder {
    private final TextView mTvTitle, mTvDesc;
    private final ImageView mIvSelected;
    private OnItemClickListener listener;
    private CommonSelectDto dto;
    private int position;

    public GoodsSelectHolder(View view) {
        super(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mTvDesc = view.findViewById(R.id.tv_desc);
        mIvSelected = view.findViewById(R.id.iv_selected);

        // Tinted once here, since the tick image does not change between binds; bindData only
        // toggles its visibility.
        mIvSelected.setImageDrawable(TintUtils.tintDrawableRes(view.getContext(), R.drawable.theme_list_tick_icon, R.color.theme));

        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Nothing is reported when no listener is set; before the first bindData, dto is
                // still null.
                if (listener != null) {
                    listener.onItemClick(dto, position);
                }
            }
        });
    }


    public void bindData(CommonSelectDto dto, int position) {
        this.dto = dto;
        this.position = position;
        // A null name or description falls back to an empty string, and an empty description hides
        // its view.
        String titleText = "";
        String descText = "";
        if (dto.getName() != null) {
            titleText = dto.getName();
        }
        if (dto.getDes() != null) {
            descText = dto.getDes();
        }
        mTvTitle.setText(titleText);
        mTvDesc.setText(descText);
        mTvDesc.setVisibility(TextUtils.isEmpty(descText)?View.GONE:View.VISIBLE);
        mIvSelected.setVisibility(dto.isSelected() ? View.VISIBLE : View.GONE);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(CommonSelectDto dto, int position);
    }
}
