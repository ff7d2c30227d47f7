/*
 * Shows selectable label groups and labels in one list, the layout chosen from each item's
 * getType, with the selection mode fixed at construction passed to each bind. Besides replacing
 * the whole list with setList, callers can insert or remove a run of rows with addData and
 * removeData. Those methods change the list in place and send range notifications, so only the
 * affected rows update. Holders report check and item clicks through the shared listener.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactLabelGroupHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactLabelItemHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;

import java.util.List;

public class OAContactsLabelSelectAdapter extends RecyclerView.Adapter {

    private List<OAContactsSelectLabel> list;
    private int mSelectType;
    private OnItemClickListener listener;

    public OAContactsLabelSelectAdapter(int selectType) {
        this.mSelectType = selectType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        if (viewType == 1) { // group
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_group, parent, false);
            return new OAContactLabelGroupHolder(itemView);
        } else if (viewType == 2) { // label
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_label, parent, false);
            return new OAContactLabelItemHolder(itemView);
        }
        // Any other type gets an empty plain View, which onBindViewHolder binds nothing into.
        return ViewHolder.createViewHolder(context, new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAContactLabelGroupHolder) {
            OAContactLabelGroupHolder labelGroupHolder = (OAContactLabelGroupHolder) holder;
            labelGroupHolder.bindData(list.get(position), mSelectType);
            labelGroupHolder.setOnItemClickListener(listener);
        } else if (holder instanceof OAContactLabelItemHolder) {
            OAContactLabelItemHolder labelItemHolder = (OAContactLabelItemHolder) holder;
            labelItemHolder.bindData(list.get(position), mSelectType);
            labelItemHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType is never asked for a type while it
        // is null.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    public void setList(List<OAContactsSelectLabel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<OAContactsSelectLabel> getlist() {
        return list;
    }

    /**
     * Needs a non-null list from setList that supports insertion, and an index from 0 to its
     * current size. Example: inserting 4 items at index 3 moves old rows 3 onward to 7 onward, and
     * the notification covers positions 3 to 6.
     */
    public void addData(List<OAContactsSelectLabel> newList, int index) {
        list.addAll(index, newList);
        notifyItemRangeInserted(index, newList.size());
    }

    /**
     * Example: removeData(2, 3) clears indices 2, 3 and 4 through the subList view, which writes
     * through to list, then notifies the same range. position + itemCount must not exceed the list
     * size, and the list must support removal.
     */
    public void removeData(int position, int itemCount) {
        list.subList(position, position + itemCount).clear();
        notifyItemRangeRemoved(position, itemCount);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onCheckClick(OAContactsSelectLabel bean);

        void onItemClick(OAContactsSelectLabel bean);
    }
}
