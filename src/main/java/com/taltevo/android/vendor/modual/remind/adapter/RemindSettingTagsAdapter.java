/*
 * Lists reminder tags in a RecyclerView, followed by one "add" row at the end, and reports
 * selection state to the caller. The caller supplies the tag list and the selected tag ids through
 * plain setters that do not notify the adapter, so the caller must refresh the view itself
 * afterwards. Each tag row reads the shared selectedList when it is bound, to choose between its
 * checked and unchecked icon. Both row types send taps to one OnItemClickListener: tag rows for
 * select and edit, the last row for add.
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
import com.taltevo.rest.remind.dto.RemindTagsDTO;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class RemindSettingTagsAdapter extends RecyclerView.Adapter {

    /**
     * Tags shown in order; may be null, in which case only the add row is listed.
     */
    private List<RemindTagsDTO> list;
    /**
     * Ids of the selected tags; RemindSettingHolder.bindData calls contains on this list, so it
     * must be set before any tag row is bound.
     */
    private List<Long> selectedList;

    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType only for the last position and gets the add
        // layout; every other type gets a tag row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remind_setting_add, parent, false);
            return new AddHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_remind_setting, parent, false);
        return new RemindSettingHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only tag rows need data; the add row is fully set up by its holder constructor.
        if (getItemViewType(position) == 0) {
            RemindSettingHolder h = (RemindSettingHolder) holder;
            h.bindData(list.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the add row, e.g. 3 tags give 4 items, and an empty or null list
        // gives 1.
        return list != null ? (list.size() + 1) : 1;
    }

    /**
     * With 3 tags the count is 4, so positions 0 to 2 are tags (type 0) and position 3 is the add
     * row (type 1).
     */
    @Override
    public int getItemViewType(int position) {
        //最后一项为添加按钮
        if (position < (getItemCount() - 1)) {
            return 0;
        } else {
            return 1;
        }
    }

    public void setData(List<RemindTagsDTO> list) {
        this.list = list;
    }

    public void setSelectedList(List<Long> selectedList) {
        this.selectedList = selectedList;
    }

    /**
     * True when at least one tag exists, since the count always includes the add row.
     */
    public boolean hasItem() {
        return getItemCount() - 1 > 0;
    }


    /**
     * True for two or more tags, e.g. 2 tags give a count of 3, and 3 - 1 >= 2.
     */
    public boolean isNeedShowAll() {
        return getItemCount() - 1 >= 2;
    }

    /**
     * Every tag id must appear in selectedList. With tags 1 and 2, the selection [2, 1, 5] returns
     * true while [1] returns false. An empty or null tag list or selection returns false, and a
     * null entry in the tag list never matches, which also yields false.
     */
    public boolean isAllSelected() {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }

        if (CollectionUtils.isEmpty(selectedList)) {
            return false;
        }

        for (RemindTagsDTO dto : list) {
            boolean isContain = false;
            for (Long id : selectedList) {
                if (id != null && dto != null && id.equals(dto.getId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                return false;
            }
        }

        return true;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Row callbacks: onItemClick on a tag row tap, onEditClick on its edit icon, onAddClick on the
     * add row.
     */
    public interface OnItemClickListener {
        void onItemClick(RemindTagsDTO remindTagsDTO);

        void onEditClick(RemindTagsDTO remindTagsDTO);

        void onAddClick();
    }

    class RemindSettingHolder extends RecyclerView.ViewHolder {

        /**
         * Tag last bound to this row; the click handlers read it at click time, so a recycled row
         * reports its current tag, and taps before the first bind are ignored.
         */
        RemindTagsDTO dto;

        FrameLayout layoutBgCheck;
        TextView tvTitle;
        ImageView ivChecked, ivUncheck, ivEdit;

        public RemindSettingHolder(@NonNull View itemView) {
            super(itemView);
            layoutBgCheck = itemView.findViewById(R.id.layout_bg_check);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivChecked = itemView.findViewById(R.id.iv_checked);
            ivUncheck = itemView.findViewById(R.id.iv_uncheck);
            ivEdit = itemView.findViewById(R.id.iv_edit);

            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (dto == null) {
                        return;
                    }

                    if (listener != null) {
                        listener.onItemClick(dto);
                    }
                }
            });
            ivEdit.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (dto == null) {
                        return;
                    }

                    if (listener != null) {
                        listener.onEditClick(dto);
                    }
                }
            });
        }

        public void bindData(RemindTagsDTO dto) {
            // A null tag leaves the row as previously bound, including its stored dto.
            if (dto == null) {
                return;
            }

            this.dto = dto;

            boolean isSelected = selectedList.contains(dto.getId());
            layoutBgCheck.setSelected(isSelected);

            int color;
            // The tag colour string goes through Color.parseColor; a null or malformed value
            // throws, and the colour falls back to the sdk_color_008 resource.
            try {
                color = Color.parseColor(dto.getColour());
            } catch (Exception e) {
                e.printStackTrace();
                color = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);
            }

            // Both the check and uncheck icons are tinted with the tag colour on every bind, so a
            // change of selection only changes which one is visible.
            Drawable drawableCheck = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_pressed);
            Drawable drawableCheckTinted = TintUtils.tintDrawable(drawableCheck, color);
            drawableCheckTinted.setBounds(0, 0, drawableCheckTinted.getMinimumWidth(), drawableCheckTinted.getMinimumHeight());
            ivChecked.setImageDrawable(drawableCheckTinted);

            Drawable drawableUnCheck = ContextCompat.getDrawable(itemView.getContext(), R.drawable.calendar_setting_category_check_btn_normal);
            Drawable drawableUnCheckTinted = TintUtils.tintDrawable(drawableUnCheck, color);
            drawableUnCheckTinted.setBounds(0, 0, drawableUnCheckTinted.getMinimumWidth(), drawableUnCheckTinted.getMinimumHeight());
            ivUncheck.setImageDrawable(drawableUnCheckTinted);

            //选中
            if (isSelected) {
                ivChecked.setVisibility(View.VISIBLE);
                ivUncheck.setVisibility(View.GONE);
            } else {
                ivChecked.setVisibility(View.GONE);
                ivUncheck.setVisibility(View.VISIBLE);
            }

            //默认id为0 代表无分类 不能编辑
            if (dto.getId() == null || dto.getId() == 0) {
                // A null or zero id is treated as the no-category tag: it gets a fixed title and
                // no edit icon.
                ivEdit.setVisibility(View.GONE);
                tvTitle.setText("无分类");
            } else {
                ivEdit.setVisibility(View.VISIBLE);
                tvTitle.setText(dto.getName());
            }
        }
    }

    class AddHolder extends RecyclerView.ViewHolder {

        public AddHolder(@NonNull View itemView) {
            super(itemView);
            // The add row carries no data, so a tap on it only forwards onAddClick.
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }
}
