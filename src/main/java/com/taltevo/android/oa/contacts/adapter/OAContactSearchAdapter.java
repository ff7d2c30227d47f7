/*
 * Shows search results in one of two modes: a mix of title, department and contact rows, or a
 * single "not found" row. Each result row's layout comes from the item's own getItemType. setData
 * and showNotFindView switch between the modes; each replaces the list, sets or clears
 * showNotFindView and redraws. Department and contact rows receive their position and the shared
 * click listener, while title and not-found rows get no listener.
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
import com.taltevo.android.oa.contacts.adapter.holder.OASearchContactHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASearchDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASearchTitleHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;

import java.util.List;

public class OAContactSearchAdapter extends RecyclerView.Adapter {
    private static final String TAG = OAContactSearchAdapter.class.getSimpleName();
    /**
     * Item types from getItemType are matched as 1, 2 and 3 in onCreateViewHolder, so 0 is left
     * free for this row.
     */
    public static final int ITEM_TYPE_NOT_FIND = 0;

    private List<OAContactsSearchItem> list;
    /**
     * True only from a showNotFindView call until the next setData; while true, list is null.
     */
    private boolean showNotFindView;
    private OnItemClickListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        if (viewType == ITEM_TYPE_NOT_FIND) {
            // This row is wrapped in the generic ViewHolder and has no branch in onBindViewHolder,
            // so it shows its layout exactly as inflated.
            return ViewHolder.createViewHolder(context, inflater.inflate(R.layout.item_oa_contacts_serach_not_find, parent, false));
        } else if (viewType == 2) { // department
            itemView = inflater.inflate(R.layout.item_oa_contacts_search_department, parent, false);
            return new OASearchDepartmentHolder(itemView);
        } else if (viewType == 3) { // contact
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_contact, parent, false);
            return new OASearchContactHolder(itemView);
        } else if (viewType == 1) { // title
            itemView = inflater.inflate(R.layout.item_oa_contacts_serach_title, parent, false);
            return new OASearchTitleHolder(itemView);
        }
        // Any other type falls back to an empty plain View, which onBindViewHolder leaves unbound.
        return ViewHolder.createViewHolder(context, new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        OAContactsSearchItem bean;
        // Not-found and fallback holders match no branch, so list is never read for them; in
        // not-found mode list is null.
        if (holder instanceof OASearchDepartmentHolder) {
            bean = list.get(position);
            OASearchDepartmentHolder itemHolder = (OASearchDepartmentHolder) holder;
            itemHolder.bindData(bean,position);
            itemHolder.setOnItemClickListener(listener);
        } else if (holder instanceof OASearchTitleHolder) {
            bean = list.get(position);
            OASearchTitleHolder departmentHolder = (OASearchTitleHolder) holder;
            departmentHolder.bindData(bean);
        } else if (holder instanceof OASearchContactHolder) {
            bean = list.get(position);
            OASearchContactHolder userHolder = (OASearchContactHolder) holder;
            userHolder.bindView(bean,position);
            userHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size += list.size();
        } else if (showNotFindView) {
            size++;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Checked before reading list, because in not-found mode list is null.
        if (showNotFindView && position == 0) {
            return ITEM_TYPE_NOT_FIND;
        }
        return list.get(position).getItemType();
    }

    public synchronized void setData(List<OAContactsSearchItem> list) {
        this.list = list;
        // Clearing the flag lets a new result list replace the not-found row.
        this.showNotFindView = false;
        notifyDataSetChanged();
    }

    public void showNotFindView(){
        // Dropping the old results makes getItemCount fall through to the single not-found row.
        this.list = null;
        this.showNotFindView = true;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(OAContactsSearchItem item,int position);

    }

}
