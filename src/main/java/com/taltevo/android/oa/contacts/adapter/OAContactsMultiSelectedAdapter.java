/*
 * Shows the selected labels, departments and contacts in a RecyclerView, each row with its own
 * delete button. getItemViewType returns each entry's own getType(). onCreateViewHolder inflates
 * one layout for type 1, 2 or 3, and a bare View for any other value. onBindViewHolder then
 * dispatches on the holder class, giving each holder the entry, its position and the shared delete
 * listener. The list comes from the caller through setList, and itemRemoved changes that same list
 * in place.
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
import com.taltevo.android.oa.contacts.adapter.holder.OAContactMultiSelectedDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactMultiSelectedHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactSelectedContactHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;

import java.util.List;

public class OAContactsMultiSelectedAdapter extends RecyclerView.Adapter {

    /**
     * Shared by reference with callers of setList and getList, never copied; null means the
     * adapter shows no rows.
     */
    private List<OAContactsSelected> list;
    private OnDeleteClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        if (viewType == 2) {//标签
            View divide = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_label_selected, parent, false);
            holder = new OAContactMultiSelectedHolder(divide);
        } else if (viewType == 1) {//部门
            View divide = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_department_selected, parent, false);
            holder = new OAContactMultiSelectedDepartmentHolder(divide);
        } else if (viewType == 3) {//联系人
            View divide = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_contact_selected, parent, false);
            holder = new OAContactSelectedContactHolder(divide);
        } else {
            View divide = new View(context);
            holder = ViewHolder.createViewHolder(context, divide);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The entry is read before the holder class is checked, so every position, fallback rows
        // included, must be in range of the list.
        OAContactsSelected selected = list.get(position);
        if (holder instanceof OAContactMultiSelectedHolder) {
            OAContactMultiSelectedHolder selectedHolder = (OAContactMultiSelectedHolder) holder;
            selectedHolder.bindData(selected, position);
            // The listener is handed over on each bind, so a listener set after a holder was
            // created reaches it on its next bind.
            selectedHolder.setOnDeleteListener(listener);
        } else if(holder instanceof OAContactMultiSelectedDepartmentHolder){
            OAContactMultiSelectedDepartmentHolder selectedHolder = (OAContactMultiSelectedDepartmentHolder) holder;
            selectedHolder.bindData(selected, position);
            selectedHolder.setOnDeleteListener(listener);
        } else if(holder instanceof OAContactSelectedContactHolder){
            OAContactSelectedContactHolder selectedHolder = (OAContactSelectedContactHolder) holder;
            selectedHolder.bindData(selected, position);
            selectedHolder.setOnDeleteListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // getItemViewType and onBindViewHolder read the list without a null check; they are only
        // reached when this count is above zero.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type stored on each entry picks the layout: 1 is a department, 2 a label, 3 a
        // contact.
        return list.get(position).getType();
    }

    public void setList(List<OAContactsSelected> list) {
        this.list = list;
        // Rebinds every row; changes made to the list from outside afterwards need another notify
        // to show.
        notifyDataSetChanged();
    }

    public List<OAContactsSelected> getList() {
        return list;
    }

    public void itemRemoved(int position){
        // The entry leaves the shared list before the notify, so getItemCount already gives the
        // new size when RecyclerView handles the removal. An index out of range makes List.remove
        // throw.
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteClickListener{
        /**
         * The position is the one the holder stored at its last bind.
         */
        void onDeleteClick(OAContactsSelected selected, int position);
    }
}
