/*
 * Shows reminder source categories as selectable rows, each tinted with the color its
 * RemindSourceDTO carries, and answers whether every listed category is selected. The caller
 * supplies categories with setData and selected source types with setSelectedList. Neither call
 * refreshes the list, so the caller must notify the adapter afterwards. Binding marks a row
 * selected when its source type appears in the selected list, and clicks pass the bound DTO to the
 * OnItemClickListener.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.remind.dto.RemindSourceDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindSettingCategoryAdapter extends RecyclerView.Adapter {

    private List<RemindSourceDTO> list;
    private List<String> selectedList;
    private OnItemClickListener listener;

    public RemindSettingCategoryAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remind_setting, parent, false);
        return new RemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so it returns 0 for each position and every row goes
        // through this case.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case 0:
                ((RemindSettingHolder) holder).bindData(list.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setData(List<RemindSourceDTO> collections) {
        list = collections;
    }

    public void setSelectedList(List<String> selectedList) {
        this.selectedList = selectedList;
    }

    public boolean hasItem() {
        return getItemCount() > 0;
    }

    /**
     * True once there are two or more categories.
     */
    public boolean isNeedShowAll() {
        return getItemCount() >= 2;
    }

    /**
     * Returns true only when the list is non-empty and each category's source type appears in the
     * selected list; e.g. sources A and B with selection [A] give false, and with [B, A] give
     * true. A null entry on either side never matches.
     */
    public boolean isAllSelected() {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        boolean isAllSelected = true;
        // A null or empty selection means nothing is selected.
        if (CollectionUtils.isNotEmpty(selectedList)) {
            for (RemindSourceDTO o : list) {
                boolean find = false;
                for (String o1 : selectedList) {
                    if (o1 != null && o != null && o1.equals(o.getSourceType())) {
                        find = true;
                        break;
                    }
                }
                // Stops at the first category that has no match.
                if (!find) {
                    isAllSelected = false;
                    break;
                }
            }
        } else {
            isAllSelected = false;
        }
        return isAllSelected;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    class RemindSettingHolder extends RecyclerView.ViewHolder {
        RemindSourceDTO dto;
        FrameLayout layoutBgCheck;
        TextView tvTitle;
        ImageView ivChecked;
        ImageView ivUncheck;

        public RemindSettingHolder(View itemView) {
            super(itemView);
            layoutBgCheck = itemView.findViewById(R.id.layout_bg_check);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivChecked = itemView.findViewById(R.id.iv_checked);
            ivUncheck = itemView.findViewById(R.id.iv_uncheck);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    // A holder never bound with a non-null item has no dto, so its clicks are
                    // dropped.
                    if (dto == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(dto);
                    }
                }
            });
        }

        public void bindData(RemindSourceDTO dto) {
            if (dto == null) {
                return;
            }
            this.dto = dto;
            tvTitle.setText(dto.getSourceName());
            // Requires setSelectedList to have been called with a non-null list before rows bind.
            boolean selected = selectedList.contains(dto.getSourceType());
            layoutBgCheck.setSelected(selected);

            int color;
            // A color string that Color.parseColor rejects falls back to the sdk_color_008
            // resource instead of failing the bind.
            try {
                color = Color.parseColor(dto.getColor());
            } catch (Exception ex) {
                ex.printStackTrace();
                color = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);
            }

            // Both check icons are tinted with the category color so both states share its hue,
            // and each drawable's bounds are set to its minimum size.
            Drawable right = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_pressed);
            right = TintUtils.tintDrawable(right, color);
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            ivChecked.setImageDrawable(right);

            Drawable left = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_normal);
            left = TintUtils.tintDrawable(left, color);
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            ivUncheck.setImageDrawable(left);

            // Exactly one of the two icons is visible, matching the selected state also set on the
            // background frame.
            if (selected) {
                ivChecked.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.GONE);
            } else {
                ivChecked.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.VISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RemindSourceDTO dto);
    }
}
