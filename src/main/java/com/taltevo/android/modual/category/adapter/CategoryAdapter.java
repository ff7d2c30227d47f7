package com.taltevo.android.modual.category.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.category.CategoryDTO;

import java.util.List;

/**
 * The categories to choose from, one row each, with a mark on the one currently chosen.
 */
public class CategoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<CategoryDTO> mCategories;
    private Long mCheckId;

    public CategoryAdapter(Context context, List<CategoryDTO> categories) {
        mContext = context;
        mCategories = categories;
    }

    /**
     * The id of the category shown as chosen (null: none).
     */
    public void setCheckId(Long checkId) {
        mCheckId = checkId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCategories == null ? 0 : mCategories.size();
    }

    @Override
    public CategoryDTO getItem(int position) {
        return mCategories.get(position);
    }

    @Override
    public long getItemId(int position) {
        CategoryDTO category = getItem(position);
        // Falls back to the row position when the category or its id is missing, so every row
        // still gets an id.
        return category != null && category.getId() != null ? category.getId() : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still shows the previous category, so the name and the mark are set again
        // on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_category, parent, false);
        }
        CategoryDTO category = getItem(position);
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_name);
        ImageView ivChecked = (ImageView) convertView.findViewById(R.id.iv_selected);
        tvName.setText(category != null ? category.getName() : "");
        // With no chosen id, the rows whose category has no id are marked; otherwise only the one
        // with an equal id is.
        boolean checked = category != null && (mCheckId == null ? category.getId() == null : mCheckId.equals(category.getId()));
        // INVISIBLE keeps the mark's space, so names stay in line whether or not they are marked.
        ivChecked.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
