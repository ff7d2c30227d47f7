package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked entries of a multi-select page, one row each with its name and a delete button. The
 * list is the caller's own, so a delete shows in the caller's selection too.
 */
public abstract class BaseListSelectedAdapter<Selected> extends BaseAdapter {

    protected final Context mContext;
    protected final List<Selected> mList;

    public BaseListSelectedAdapter(Context context, List<Selected> list) {
        mContext = context;
        // Only a null list is replaced by a private empty one. In that case deletes are not seen
        // by the caller.
        mList = list == null ? new ArrayList<>() : list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Selected getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_form_multi_selected, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_name);
        View delete = convertView.findViewById(R.id.iv_delete);
        final Selected selected = getItem(position);
        tvName.setText(getName(selected));
        // The listener is set again on every bind and captures this row's entry. A recycled row
        // therefore deletes the entry it now shows.
        delete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Removes the first entry equal to this one, not the entry at this position. With
                // duplicates, the first equal entry goes.
                mList.remove(selected);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    /** The text shown for the entry. */
    protected abstract String getName(Selected selected);
}
