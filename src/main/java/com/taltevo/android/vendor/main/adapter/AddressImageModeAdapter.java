package com.taltevo.android.vendor.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.main.model.AddressCategory;

import java.util.List;

/**
 * Rows of the address switcher: a community header where the community changes, the address (or
 * community) name, and a mark on the current one. It shows the caller's list as it is now.
 */
public class AddressImageModeAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * This is the caller's list, not a copy: changes show after notifyDataSetChanged.
     */
    private final List<AddressCategory> mCategories;

    public AddressImageModeAdapter(Context context, List<AddressCategory> categories) {
        mContext = context;
        mCategories = categories;
    }

    @Override
    public int getCount() {
        // A null list shows as empty.
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public AddressCategory getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change when rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_address_image_mode, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AddressCategory category = getItem(position);
        String name = null;
        if (category.isCommunity()) {
            if (category.getCommunityModel() != null) {
                name = category.getCommunityModel().getDisplayName();
            }
            holder.tvTitle.setVisibility(View.GONE);
        } else {
            if (category.getAddressModel() != null) {
                name = category.getAddressModel().getDisplayName();
            }
            holder.tvTitle.setVisibility(category.isShowTitle() ? View.VISIBLE : View.GONE);
            // Title text is set even when hidden, so a reused row never keeps an old header.
            holder.tvTitle.setText(category.getTitleName());
        }
        // An empty string stops a reused row from keeping the previous name.
        holder.tvName.setText(name != null ? name : "");
        // INVISIBLE keeps the mark's space, so names stay aligned whether selected or not.
        holder.ivSelected.setVisibility(category.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }

    private static class ViewHolder {
        final TextView tvTitle;
        final TextView tvName;
        final ImageView ivSelected;

        ViewHolder(View view) {
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivSelected = (ImageView) view.findViewById(R.id.iv_selected);
        }
    }
}
