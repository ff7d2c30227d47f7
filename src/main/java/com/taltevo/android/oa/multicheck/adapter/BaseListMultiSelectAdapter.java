package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.taltevo.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The options of a multi-select page, one row each with its name and a check box that is ticked
 * when the option has a match in the selection. Multi is the option type, Selected the type kept
 * in the selection; subclasses name an option and match it against the selection.
 */
public abstract class BaseListMultiSelectAdapter<Multi, Selected> extends BaseAdapter {

    protected final Context mContext;
    protected List<Multi> mList;
    protected List<Selected> mSelectedList;

    /**
     * A null list becomes an empty one, so getCount and isSelected never see null.
     */
    public BaseListMultiSelectAdapter(Context context, List<Multi> list, List<Selected> selectedList) {
        mContext = context;
        // A non-null list is kept as it is, not copied. Later changes made by the caller show
        // after notifyDataSetChanged.
        mList = list == null ? new ArrayList<>() : list;
        mSelectedList = selectedList == null ? new ArrayList<>() : selectedList;
    }

    public void setList(List<Multi> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    /**
     * Replaces the selection and redraws, so the ticks follow a selection changed elsewhere.
     */
    public void setSelectedList(List<Selected> selectedList) {
        mSelectedList = selectedList == null ? new ArrayList<>() : selectedList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Multi getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so an id does not stay with an option when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused. Name and tick are set again on every call, so a recycled row never
        // keeps the previous option's tick.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_form_multi_select, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        CheckBox checkBox = convertView.findViewById(R.id.check_box);
        Multi multi = getItem(position);
        tvName.setText(getName(multi));
        // The check box only shows the state here. This adapter sets no click handling on it.
        checkBox.setChecked(isSelected(mSelectedList, multi));
        return convertView;
    }

    /** The text shown for the option. */
    protected abstract String getName(Multi multi);

    /** Whether the selection holds a match of the option. */
    protected abstract boolean isSelected(List<Selected> selectedList, Multi multi);
}
