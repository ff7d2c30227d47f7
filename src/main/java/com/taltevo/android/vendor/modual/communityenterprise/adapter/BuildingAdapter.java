/*
 * Feeds a pinned-section list of buildings. Each Item in the supplied list is either a header or
 * an enterprise row, chosen by its type field. getView inflates and fills the matching layout,
 * using a view holder cached in the view's tag. Headers are reported as pinned, so
 * PinnedSectionListView keeps the current one at the top. The SectionIndexer methods map a section
 * to the first item whose text starts with that character.
 */
package com.taltevo.android.vendor.modual.communityenterprise.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.pinnedsectionlistview.PinnedSectionListView;
import com.taltevo.android.vendor.modual.park.model.Item;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;

public class BuildingAdapter extends ArrayAdapter<Item> implements PinnedSectionListView.PinnedSectionListAdapter, SectionIndexer {

    /**
     * The list passed to the constructor replaces this one. getCount, getItem and getItemViewType
     * all read it, so the ArrayAdapter's own list, which super creates empty, is never filled.
     */
    private ArrayList<Item> items = new ArrayList<>();

    private LayoutInflater mInflater;

    /**
     * ListView requires every value returned by getItemViewType to lie from 0 to this count minus
     * one, so each Item.type must be 0 or 1.
     */
    private static final int VIEW_TYPE_COUNT = 2;

    public BuildingAdapter(Context context, int resource, ArrayList<Item> items) {
        super(context, resource);
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        Item item = getItem(position);

        // type 0: section header, type 1: enterprise row
        if (type == 0) {
            if (convertView == null)
                convertView = mInflater.inflate(R.layout.simple_list_item_text_header, parent, false);

            // ListView hands back a recycled view only for the same view type, so a tag set
            // earlier on a header view always holds a GroupViewHolder.
            GroupViewHolder holder = getGroupHolder(convertView);
            holder.textView.setText(item.text);

        } else if(type == 1) {

            if (convertView == null)
                convertView = mInflater.inflate(R.layout.list_item_enterprise, parent, false);


             ChildViewHolder holder = getChildHolder(convertView);
             holder.name.setText(item.text);
             RequestManager.applyPortrait(holder.logo, R.drawable.uikit_default_icon, item.avatarUrl);
             holder.address.setText(item.address);

            // hide the divider when the next row is a section header
            int nextPosition = position + 1;
            if (nextPosition < getCount()) {
                // For example, with items [header, row, row, header], position 1 keeps its divider
                // visible and position 2 hides it because position 3 is a header.
                if (getItemViewType(nextPosition) == 0) {
                    holder.divider.setVisibility(View.INVISIBLE);
                } else {
                    holder.divider.setVisibility(View.VISIBLE);
                }
            }

        }
        return convertView;
    }

    private GroupViewHolder getGroupHolder(View convertView) {
        GroupViewHolder holder = (GroupViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    private ChildViewHolder getChildHolder(View convertView) {
        ChildViewHolder holder = (ChildViewHolder) convertView.getTag();
        if (holder == null) {
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        }
        return holder;
    }

    static class GroupViewHolder {
        TextView textView;

        private GroupViewHolder(View view) {
            textView = (TextView) view.findViewById(android.R.id.text1);
        }
    }

    static class ChildViewHolder{
        NetworkImageView logo;
        TextView name;
        TextView address;
        View divider;

        private ChildViewHolder(View view) {
            logo = (NetworkImageView) view.findViewById(R.id.logo);
            logo.setConfig(new NetworkImageView.Config(1));
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
            divider = view.findViewById(R.id.divider);

        }
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).type;
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    @Override
    public int getPositionForSection(int section) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            // Compares the first character's code with the section number: section 66 matches text
            // "Block 3" because 'B' is 66. The first match wins, and -1 means no item starts with
            // that character. Each item's text must be non-empty, or charAt(0) throws.
            if(items.get(i).text.charAt(0) == section)
                return i;
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first character's code, for example 66 for "Block 3", which is the same
        // number getPositionForSection accepts.
        return items.get(position).text.charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }
}
