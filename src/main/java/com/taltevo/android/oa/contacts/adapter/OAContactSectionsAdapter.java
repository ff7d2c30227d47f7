/*
 * Shows an organization contacts screen made of an optional header view at adapter position 0,
 * followed by a flat list of department, contact, department title, tag and letter section rows.
 * Each row's layout is chosen by the item's getType. Index maths goes through getheadViewSize and
 * getListPosition, which shift adapter positions down by one when a header exists. setData(List)
 * replaces the rows and redraws, while setData(Map) only stores a section dictionary and its key
 * list, with no redraw. Clickable holders receive the shared listener for item, call and show-all
 * clicks.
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
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentTitleHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OALetterStrHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OATagHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAContactSectionsAdapter extends RecyclerView.Adapter {
    private static final String TAG = OAContactSectionsAdapter.class.getSimpleName();

    private List<OAContactsMultipleItem> list;
    private OnItemClickListener listener;
    /**
     * May be null; then there is no header row, and adapter positions equal list indices.
     */
    private View headView;
    /**
     * Rebuilt from the dictionary's keys, in that map's iteration order, each time a non-null map
     * is passed to setData.
     */
    private ArrayList<String> mSectionsArray = new ArrayList<>();
    private Map<String, List<Contact>> mSectionsDict = new HashMap<>();

    /**
     * The view passed here decides, for the adapter's lifetime, whether position 0 is a header.
     */
    public OAContactSectionsAdapter(View headView) {
        this.headView = headView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView;
        // Type 0 comes only from getItemViewType at a header position, so this branch runs only
        // when headView is non-null.
        if (viewType == 0) { // head view
            // Giving the header RecyclerView layout params of full width and wrapped height lets
            // the list lay it out like a row.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(params);
            // The same header View object is wrapped each time, rather than a fresh inflation.
            return ViewHolder.createViewHolder(context, headView);
        } else if (viewType == 1) { // department
            itemView = inflater.inflate(R.layout.item_oa_contacts_department, parent, false);
            return new OADepartmentHolder(itemView);
        } else if (viewType == 2) { // contact
            itemView = inflater.inflate(R.layout.item_oa_contacts_contact, parent, false);
            return new OAContactHolder(itemView);
        } else if (viewType == 3) { // department title
            itemView = inflater.inflate(R.layout.item_oa_contacts_department_title, parent, false);
            return new OADepartmentTitleHolder(itemView);
        } else if (viewType == 5) { // letter section
            itemView = inflater.inflate(R.layout.textview_section, parent, false);
            return new OALetterStrHolder(itemView);
        } else if (viewType == 4) { // tag
            itemView = inflater.inflate(R.layout.item_oa_contacts_tag, parent, false);
            return new OATagHolder(itemView);
        }

        // Any type not matched above gets an empty plain View, which onBindViewHolder binds
        // nothing into.
        return ViewHolder.createViewHolder(context, new View(context));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header positions are skipped, because the header's content is set up by whoever built
        // headView.
        if (position >= getheadViewSize()) {
            // Example: with a header, adapter position 3 reads list index 2; without one, it reads
            // index 3.
            OAContactsMultipleItem bean = list.get(getListPosition(position));
            if (holder instanceof OADepartmentHolder) {
                OADepartmentHolder departmentHolder = (OADepartmentHolder) holder;
                departmentHolder.bindData(bean);
                departmentHolder.setOnItemClickListener(listener);
            } else if (holder instanceof OATagHolder) {
                OATagHolder tagHolder = (OATagHolder) holder;
                tagHolder.bindData(bean);
                tagHolder.setOnItemClickListener(listener);
            } else if (holder instanceof OADepartmentTitleHolder) {
                OADepartmentTitleHolder departmentHolder = (OADepartmentTitleHolder) holder;
                departmentHolder.bindData(bean);
            } else if (holder instanceof OAContactHolder) {
                OAContactHolder userHolder = (OAContactHolder) holder;
                userHolder.bindView(bean);
                userHolder.setOnItemClickListener(listener);
            } else if (holder instanceof OALetterStrHolder) {
                OALetterStrHolder letterStrHolder = (OALetterStrHolder) holder;
                letterStrHolder.bindData(bean);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The header is counted even while list is null, so it shows before any rows arrive.
        int size = getheadViewSize();
        if (list != null) {
            size += list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        if (getheadViewSize() > position) {
            return 0;
        }
        return list.get(getListPosition(position)).getType();
    }

    public int getheadViewSize() {
        // 1 when a header exists, otherwise 0; every position offset in this class depends on it.
        return headView == null ? 0 : 1;
    }


    public synchronized void setData(Map<String, List<Contact>> sectionsDict) {
        // A null map keeps the previous dictionary and key list rather than clearing them.
        if (sectionsDict != null) {
            mSectionsDict = sectionsDict;
            mSectionsArray = new ArrayList<String>(mSectionsDict.keySet());
        }
        // These guards keep both fields non-null after any call.
        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }
        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }
    }

    public synchronized void setData(List<OAContactsMultipleItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<OAContactsMultipleItem> getData() {
        return list;
    }

    public int getListPosition(int position) {
        return position - getheadViewSize();
    }

    /**
     * Takes a list index, not an adapter position; with a header, callers holding an adapter
     * position pass it through getListPosition first. An index past the end, or a null list, gives
     * null.
     */
    public String getLetterStr(int position) {
        if (list == null || position > list.size() - 1) {
            return null;
        }
        return list.get(position).getLetterStr();
    }

    /**
     * Uses the same list indexing as getLetterStr and returns true only for rows of type 5, the
     * type that onCreateViewHolder builds as an OALetterStrHolder.
     */
    public boolean isLetterStr(int position) {
        if (list == null || position > list.size() - 1) {
            return false;
        }
        return list.get(position).getType() == 5;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(OAContactsMultipleItem bean);

        void onCallClick(OAContactsMultipleItem bean);

        void onShowAllClick(OAContactsMultipleItem bean);
    }

}
