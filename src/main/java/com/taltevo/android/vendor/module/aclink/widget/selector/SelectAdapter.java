/*
 * Adapts a list of selectable items into rows with a name and a check mark, marking the selected
 * one. setSelectedIndex stores a position. Each getView compares the row's id with the id found at
 * that position, so the mark follows id equality and shows on rows drawn afterwards.
 */
package com.taltevo.android.vendor.module.aclink.widget.selector;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.vendor.module.aclink.R;

import java.util.List;

public class SelectAdapter extends BaseAdapter{

    public SelectAdapter(List<ISelectAble> datas){
        this.datas = datas;
    }

    /**
     * -1 means nothing is selected. Any other value must be a valid index into datas, or the
     * lookup in getView throws.
     */
    int selectedIndex = -1;
    List<ISelectAble> datas;

    public void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the items themselves, not from positions.
        return datas.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A holder is built once per inflated view and taken back from the tag when the view is
        // recycled.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.aclink_item_area, parent, false);
            holder = new Holder();
            holder.textView = (TextView)convertView.findViewById(R.id.textView);
            holder.imageViewCheckMark = (ImageView)convertView.findViewById(R.id.imageViewCheckMark);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        ISelectAble ad = (ISelectAble)getItem(position);
        holder.textView.setText(ad.getName());
        boolean isSelected = false;
        // For example, if selectedIndex is 2 and that item has id 7, every row whose item has id 7
        // is marked, including duplicates.
        if(selectedIndex != -1 && (datas.get(selectedIndex).getId() == ad.getId())){
            isSelected = true;
        }
        // Both states are set on every call, so a recycled view never keeps a stale mark. A
        // selected row gets disabled text and a visible check mark.
        holder.textView.setEnabled(!isSelected);
        holder.imageViewCheckMark.setVisibility(isSelected ? View.VISIBLE:View.GONE);
        return convertView;
    }

    static class Holder{
        TextView textView;
        ImageView imageViewCheckMark;
    }
}
