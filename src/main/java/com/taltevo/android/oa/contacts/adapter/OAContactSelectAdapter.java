/*
 * Shows a selectable list of department, contact, tag, department title, letter section,
 * select-all and quit-select rows, choosing each layout from the item's getType. The selection
 * mode given to the constructor is passed, with the row position, to the department, tag, contact
 * and select-all holders. Contact rows also receive mCurrentType, which callers change with
 * setCurrentType. setData only swaps the list reference, so the caller must notify the adapter to
 * redraw. Clickable rows share one listener for item, next and more clicks.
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
import com.taltevo.android.oa.contacts.adapter.holder.OAAllSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentTitleHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OALetterStrHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASelectDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASelectTagHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

import java.util.List;

public class OAContactSelectAdapter extends RecyclerView.Adapter {
    private static final String TAG = OAContactSelectAdapter.class.getSimpleName();

    private List<OAContactsMultipleItem> list;
    private OnItemClickListener listener;
    /**
     * Fixed at construction and passed unchanged to the department, tag, contact and select-all
     * holders.
     */
    private int mSelectType;
    /**
     * Read only by contact rows at bind time, so a change through setCurrentType reaches only rows
     * bound afterwards.
     */
    private int mCurrentType;

    public OAContactSelectAdapter(int selectType){
        this.mSelectType = selectType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        if (viewType == 1) { // department
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_department, parent, false);
            return new OASelectDepartmentHolder(itemView);
        } else if (viewType == 2) { // contact
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_contact, parent, false);
            return new OAContactSelectHolder(itemView);
        } else if (viewType == 3) { // department title
            itemView = inflater.inflate(R.layout.item_oa_select_department_title, parent, false);
            return new OADepartmentTitleHolder(itemView);
        } else if (viewType == 5) { // letter section
            itemView = inflater.inflate(R.layout.textview_section, parent, false);
            return new OALetterStrHolder(itemView);
        } else if (viewType == 4) { // tag
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_tag, parent, false);
            return new OASelectTagHolder(itemView);
        } else if (viewType == 6) { // select all
            itemView = inflater.inflate(R.layout.item_oa_contacts_all_select, parent, false);
            return new OAAllSelectHolder(itemView);
        } else if (viewType == 7) { // quit select
            // The quit-select row uses the generic ViewHolder and has no branch in
            // onBindViewHolder, so it shows its layout as inflated and gets no listener here.
            return ViewHolder.createViewHolder(context,inflater.inflate(R.layout.item_oa_contacts_quit_select, parent, false));
        }
        // Any other type gets an empty plain View, which onBindViewHolder leaves unbound.
        return ViewHolder.createViewHolder(context, new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the holder type is checked, so every position, including quit-select rows,
        // needs an item in list.
        OAContactsMultipleItem bean = list.get(position);
        if (holder instanceof OASelectDepartmentHolder) {
            OASelectDepartmentHolder departmentHolder = (OASelectDepartmentHolder) holder;
            departmentHolder.bindData(bean,position,mSelectType);
            departmentHolder.setOnItemClickListener(listener);
        } else if (holder instanceof OASelectTagHolder) {
            OASelectTagHolder tagHolder = (OASelectTagHolder) holder;
            tagHolder.bindData(bean,position,mSelectType);
            tagHolder.setOnItemClickListener(listener);
        } else if (holder instanceof OADepartmentTitleHolder) {
            OADepartmentTitleHolder departmentHolder = (OADepartmentTitleHolder) holder;
            departmentHolder.bindData(bean);
        } else if (holder instanceof OAContactSelectHolder) {
            OAContactSelectHolder userHolder = (OAContactSelectHolder) holder;
            // Only contact rows receive mCurrentType as well as the selection mode.
            userHolder.bindView(bean,position,mSelectType,mCurrentType);
            userHolder.setOnItemClickListener(listener);
        } else if (holder instanceof OALetterStrHolder) {
            OALetterStrHolder letterStrHolder = (OALetterStrHolder) holder;
            letterStrHolder.bindData(bean);
        } else if (holder instanceof OAAllSelectHolder) {
            OAAllSelectHolder allSelectHolder = (OAAllSelectHolder) holder;
            allSelectHolder.bindData(bean,position,mSelectType);
            allSelectHolder.setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null) {
            size += list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no header offset here, so adapter position and list index are the same.
        return list.get(position).getType();
    }


    /**
     * No notify call is made, so after this the caller must notify the adapter, or rows already on
     * screen keep showing the old data.
     */
    public void setData(List<OAContactsMultipleItem> list) {
        this.list = list;
    }

    public List<OAContactsMultipleItem> getList(){
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the value last passed to setCurrentType, or 0 before any call.
     */
    public int getCurrentTyep() {
        return mCurrentType;
    }

    public void setCurrentType(int mCurrentType) {
        this.mCurrentType = mCurrentType;
    }

    public interface OnItemClickListener {

        void onItemClick(OAContactsMultipleItem bean,int position);

        void onNextClick(OAContactsMultipleItem bean,int position);

        void onMoreClick(OAContactsMultipleItem bean,int position);

    }

}
