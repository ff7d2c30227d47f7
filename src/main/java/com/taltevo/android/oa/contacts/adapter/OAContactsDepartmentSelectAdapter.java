/*
 * Shows a department picker whose rows are either the user's own department or another department,
 * the layout chosen from each item's getType. setList replaces the rows and redraws. At each bind,
 * the holder gets its item, its position and the selection mode fixed at construction, plus the
 * current listener for item and next clicks.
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
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAMyDepartmentSelectHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;

import java.util.List;

public class OAContactsDepartmentSelectAdapter extends RecyclerView.Adapter {

    private List<OAContactsDepartmentSelectItem> list;
    private OnItemClickListener listener;
    /**
     * Fixed at construction and passed to both holder kinds on every bind.
     */
    private int selectType;

    public OAContactsDepartmentSelectAdapter(int selectType){
        this.selectType = selectType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View itemView;
        if (viewType == 1){ // my department
            itemView = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_my_department, parent, false);
            return new OAMyDepartmentSelectHolder(itemView);
        }else if (viewType == 2){ // department
            itemView = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_select_department, parent, false);
            return new OADepartmentSelectHolder(itemView);
        }
        // Any other type gives an empty plain View, which onBindViewHolder leaves unbound.
        return ViewHolder.createViewHolder(context,new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Both branches bind the same way; only the holder class, and so the layout, differs.
        if (holder instanceof OADepartmentSelectHolder){
            OADepartmentSelectHolder selectHolder = (OADepartmentSelectHolder) holder;
            selectHolder.bindData(list.get(position),position,selectType);
            selectHolder.setOnItemClickListener(listener);
        }else if (holder instanceof OAMyDepartmentSelectHolder){
            OAMyDepartmentSelectHolder selectHolder = (OAMyDepartmentSelectHolder) holder;
            selectHolder.bindData(list.get(position),position,selectType);
            selectHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so getItemViewType and onBindViewHolder are never
        // called while it is null.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }


    public void setList(List<OAContactsDepartmentSelectItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<OAContactsDepartmentSelectItem> getList() {
        return list;
    }

    /**
     * The listener is handed to holders at bind time, so one set after rows are shown reaches each
     * row only when it is rebound.
     */
    public void setOnItemClikcListern(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(OAContactsDepartmentSelectItem bean,int position);

        void onNextClick(OAContactsDepartmentSelectItem bean,int position);
    }
}
