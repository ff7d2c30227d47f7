/*
 * Feeds a PinnedSectionListView a flat list of warning items, where each item's type field chooses
 * between a group header row and an exception detail row. getItemViewType reads that field, and
 * isItemViewTypePinned pins only the header type. getView inflates the matching layout when no
 * recycled view is passed in, then fills it through a view holder cached in the view's tag. Detail
 * rows show the exception's image, type description, camera name, door access name and creation
 * time, and hide each text field whose value is missing.
 */
package com.taltevo.android.vendor.module.aclink.admin.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.taltevo.aclink.rest.aclink.AclinkExceptionDTO;
import com.taltevo.aclink.rest.aclink.monitor.ExceptionType;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.admin.monitor.WarningItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class ExceptionWarningAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * BaseAdapter needs every getItemViewType result to lie between 0 and this count minus one, so
     * the values of WarningItem.GROUP and WarningItem.CHILD must fit in that range.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    /**
     * Formats a creation time as hour and minute on a 24-hour clock, e.g. a time of 14:05 shows as
     * "14:05"; the date part is not shown. One instance is shared by every row this adapter binds.
     */
    private SimpleDateFormat FORMAT = new SimpleDateFormat("HH:mm", Locale.CHINA);

    /**
     * Held by reference rather than copied, so changes to the caller's list appear after
     * notifyDataSetChanged.
     */
    private List<WarningItem> items;

    public ExceptionWarningAdapter(List<WarningItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public WarningItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow positions and change when items are
        // inserted or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Header versus detail is decided by the data itself, through each item's type field.
        return items.get(position).type;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only header rows stay stuck to the top while the list scrolls.
        return viewType == WarningItem.GROUP;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        WarningItem item = getItem(position);
        switch (viewType) {
            case WarningItem.GROUP:
                // A recycled convertView is reused as is; the list only passes back views of the
                // same view type, so a header view never reaches the detail branch.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.aclink_monitor_exception_reminder_header, parent, false);
                }
                GroupViewHolder groupViewHolder = getGroupHolder(convertView);
                groupViewHolder.textView.setText(item.text);
                break;
            case WarningItem.CHILD:
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.aclink_monitor_exception_reminder_adapter, parent, false);
                }

                ChildViewHolder childViewHolder = getChildHolder(convertView);
                // Binding a new Glide load into the same image view replaces any earlier load, so
                // a recycled row does not end up with the previous row's picture.
                AclinkExceptionDTO dto = item.dto;
                // 图片
                Glide.with(childViewHolder.image).load(dto.getImgUrl())
                        .centerCrop()
                        .into(childViewHolder.image);
                //异常类型
                Byte exceptionType = dto.getExceptionType();
                // A null type code and a code whose description is empty both hide the label. Each
                // branch sets visibility explicitly, so a recycled row never keeps a stale type.
                if (exceptionType != null) {
                    String description = ExceptionType.fromCode(exceptionType).getDescription();
                    if (!Utils.isNullString(description)) {
                        childViewHolder.type.setText(description);
                        childViewHolder.type.setVisibility(View.VISIBLE);
                    } else {
                        childViewHolder.type.setVisibility(View.GONE);
                    }
                } else {
                    childViewHolder.type.setVisibility(View.GONE);
                }
                //门口机名
                String cameraName = dto.getCameraName();
                // The text is set and visibility is restored on every bind, because an earlier
                // bind of this recycled row may have hidden the view.
                if (!Utils.isNullString(cameraName)) {
                    childViewHolder.cameraName.setText(cameraName);
                    childViewHolder.cameraName.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.cameraName.setVisibility(View.GONE);
                }
                //门禁名
                String doorAccessName = dto.getDoorAccessName();
                if (!Utils.isNullString(doorAccessName)) {
                    childViewHolder.ownerName.setText(doorAccessName);
                    childViewHolder.ownerName.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.ownerName.setVisibility(View.GONE);
                }
                //时间
                Long time = dto.getCreateTime() != null ? dto.getCreateTime().getTime() : null;
                // getTime gives epoch milliseconds, which SimpleDateFormat.format accepts as a
                // Number.
                if (time != null) {
                    childViewHolder.duration.setText(FORMAT.format(time));
                    childViewHolder.duration.setVisibility(View.VISIBLE);
                } else {
                    childViewHolder.duration.setVisibility(View.GONE);
                }
                break;
            default:
                convertView = null;
                break;
        }
        return convertView;
    }

    /**
     * The holder is created on the first bind of a view and stored in its tag, so later binds skip
     * the findViewById lookups.
     */
    private GroupViewHolder getGroupHolder(View view) {
        GroupViewHolder holder = (GroupViewHolder) view.getTag();
        if (holder == null) {
            holder = new GroupViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    private ChildViewHolder getChildHolder(View view) {
        ChildViewHolder holder = (ChildViewHolder) view.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(view);
            view.setTag(holder);
        }
        return holder;
    }

    /**
     * ownerName shows the door access name, and duration shows the formatted creation time.
     */
    static class ChildViewHolder {
        ImageView image;
        TextView type;
        TextView cameraName;
        TextView ownerName;
        TextView duration;

        private ChildViewHolder(View view) {
            this.image = (ImageView) view.findViewById(R.id.image);
            this.type = (TextView) view.findViewById(R.id.type);
            this.cameraName = (TextView) view.findViewById(R.id.camera_name);
            this.ownerName = (TextView) view.findViewById(R.id.owner_name);
            this.duration = (TextView) view.findViewById(R.id.duration);
        }
    }

    static class GroupViewHolder {
        TextView textView;

        private GroupViewHolder(View view) {
            // The header layout must contain a TextView with the platform id text1.
            this.textView = (TextView) view.findViewById(android.R.id.text1);
        }

    }
}
