/*
 * Shows creator-type filter rows for reminders, where each item is a Byte code compared against
 * the RemindCreatorType values, and reports whether every listed type is selected. setData,
 * setSelectedList and setTargetId only store their values and do not refresh the list. While
 * binding, the row title reads in the first person when the target is null, zero or the local
 * user's uid, and in the third person otherwise. Clicks pass the bound code to the
 * OnItemClickListener.
 */
package com.taltevo.android.vendor.modual.remind.adapter;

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
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.rest.remind.constants.RemindCreatorType;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindSettingCreatorAdapter extends RecyclerView.Adapter {

    private List<Byte> list;
    private List<Byte> selectedList;
    private OnItemClickListener listener;
    /**
     * Uid whose reminders are being filtered; null or 0 is handled the same as the local user.
     */
    private Long targetId;

    public RemindSettingCreatorAdapter() {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remind_setting, parent, false);
        return new RemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType is not overridden, so every position yields 0 and binds here.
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

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public void setData(List<Byte> collections) {
        list = collections;
    }

    public void setSelectedList(List<Byte> selectedList) {
        this.selectedList = selectedList;
    }

    public boolean hasItem() {
        return getItemCount() > 0;
    }

    public boolean isNeedShowAll() {
        // True once there are two or more creator types.
        return getItemCount() >= 2;
    }

    /**
     * True only for a non-empty list whose codes all appear in the selection; Byte equality is by
     * value, so [1, 2] against selection [2, 1, 3] gives true. A null or empty selection gives
     * false.
     */
    public boolean isAllSelected() {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        boolean isAllSelected = true;
        if (CollectionUtils.isNotEmpty(selectedList)) {
            if (!selectedList.containsAll(list)) {
                return false;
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
        /**
         * Creator type code from the last non-null bind, which the click handler reads.
         */
        Byte dto;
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
                    // A holder never bound with a non-null code has nothing to report, so the
                    // click is dropped.
                    if (dto == null) {
                        return;
                    }
                    if (listener != null) {
                        listener.onItemClick(dto);
                    }
                }
            });
        }

        public void bindData(Byte dto) {
            if (dto == null) {
                return;
            }
            this.dto = dto;
            // First-person titles are used when viewing the local user's own reminders, and
            // third-person titles otherwise.
            if (targetId == null || targetId == 0 || targetId == LocalPreferences.getUid(itemView.getContext())) {
                // A code that matches none of the three creator types leaves the title text as it
                // was before this bind.
                if (RemindCreatorType.MYSELF.getType().equals(dto)) {
                    tvTitle.setText("我创建的");
                } else if (RemindCreatorType.SHARES.getType().equals(dto)) {
                    tvTitle.setText("别人邀请我的");
                } else if (RemindCreatorType.TRUSTEE.getType().equals(dto)) {
                    tvTitle.setText("代管人帮我创建的");
                }
            } else {
                if (RemindCreatorType.MYSELF.getType().equals(dto)) {
                    tvTitle.setText("他创建的");
                } else if (RemindCreatorType.SHARES.getType().equals(dto)) {
                    tvTitle.setText("别人邀请他的");
                } else if (RemindCreatorType.TRUSTEE.getType().equals(dto)) {
                    tvTitle.setText("代管人帮他创建的");
                }
            }

            // selectedList must be set and non-null before binding; membership is checked by Byte
            // value.
            boolean selected = selectedList.contains(dto);
            layoutBgCheck.setSelected(selected);

            // These icons use fixed colors rather than a per-item color: black for checked and
            // sdk_color_106 for unchecked, each sized to its drawable's minimum bounds.
            Drawable right = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_pressed);
            right = TintUtils.tintDrawable(right, ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_black));
            right.setBounds(0, 0, right.getMinimumWidth(), right.getMinimumHeight());
            ivChecked.setImageDrawable(right);

            Drawable left = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_normal);
            left = TintUtils.tintDrawable(left, ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_106));
            left.setBounds(0, 0, left.getMinimumWidth(), left.getMinimumHeight());
            ivUncheck.setImageDrawable(left);
            // Exactly one of the two icons is visible, matching the selected state on the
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
        void onItemClick(Byte dto);
    }
}
