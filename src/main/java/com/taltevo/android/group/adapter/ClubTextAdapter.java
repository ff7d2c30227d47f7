/*
 * ListView adapter that lists text options and shows a theme-tinted check icon on the row whose
 * text equals the value last passed to setText. Each row view caches its ViewHolder in its tag, so
 * recycled views skip the findViewById lookups.
 */
package com.taltevo.android.group.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.group.model.ClubTextItem;
import com.taltevo.android.utils.TintUtils;

import java.util.ArrayList;
import java.util.List;

public class ClubTextAdapter extends BaseAdapter {

    private List<ClubTextItem> list = new ArrayList<>();

    /**
     * The currently selected value; while it is null no row matches.
     */
    private String text;
    private Context context;

    public ClubTextAdapter(Context context, List<ClubTextItem> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Redraws every row so the check icon moves to the newly matching item.
     */
    public void setText(String text) {
        this.text = text;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ClubTextItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_club_text, parent, false);
        }
        getViewHolder(convertView).bindView(list.get(position), text);
        return convertView;
    }

    /**
     * Creates the holder the first time a view is seen and reuses it afterwards through the view's
     * tag.
     */
    private ViewHolder getViewHolder(View convertView) {
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        return viewHolder;
    }

    class ViewHolder {

        TextView tvDisplay;
        ImageView icSelect;

        public ViewHolder(View view) {
            tvDisplay = (TextView) view.findViewById(R.id.tv_display_name);
            icSelect = (ImageView)view.findViewById(R.id.img_checkable);
            // Tints the check icon with the theme color once, when the holder is created.
            Drawable drawable = icSelect.getDrawable();
            if (drawable != null) {
                icSelect.setImageDrawable(TintUtils.tintDrawable(drawable, ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme)));
            }
        }

        public void bindView(ClubTextItem item, String text) {
            tvDisplay.setText(item.getText());
            // An item with empty text is never marked, even if the selected value is also empty.
            if (!TextUtils.isEmpty(item.getText()) && item.getText().equals(text)) {
                icSelect.setVisibility(View.VISIBLE);
            } else {
                icSelect.setVisibility(View.GONE);
            }
        }
    }
}
