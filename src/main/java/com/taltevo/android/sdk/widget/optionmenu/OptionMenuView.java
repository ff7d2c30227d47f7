/*
 * Builds a list-based option menu. The constructor inflates a layout that holds a ListView,
 * attaches an inner adapter backed by the shared items list, and forwards each row click to the
 * supplied listener as the tapped IconOptionItem. bindData replaces the list contents and
 * refreshes the adapter, while getView returns the root view for the caller to place. The adapter
 * picks one of two row layouts for each item, depending on whether the item carries an icon
 * resource.
 */
package com.taltevo.android.sdk.widget.optionmenu;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.sdk.widget.R;

import java.util.ArrayList;

public class OptionMenuView {

    private static final int VIEW_TYPE_SIMPLE = 0;
    private static final int VIEW_TYPE_WITH_ICON = 1;
    /**
     * Returned by getViewTypeCount, so it must stay above both type constants (0 and 1), because
     * ListView expects every getItemViewType result to be below this count.
     */
    private int VIEW_COUNT = 2;

    /**
     * Read by the adapter on every count, item and row request; changes here reach the screen only
     * after notifyDataSetChanged.
     */
    private ArrayList<IconOptionItem> items = new ArrayList<>();

    private Context mContext;
    private View view;
    private ListView listView;
    private MyAdapter adapter;
    private OnOptionClickListener listener;

    public OptionMenuView(Context context, OnOptionClickListener listener) {
        this.mContext = context;
        this.listener = listener;
        view = View.inflate(context, R.layout.option_menu_view, null);
        listView = (ListView) view.findViewById(R.id.list_options);
        adapter = new MyAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes straight into items, so the listener gets the same object
                // that bindData received.
                listener.onOptionClick(adapter.getItem(position));
            }
        });
    }

    public void bindData(ArrayList<IconOptionItem> data) {
        // Copies the elements rather than keeping the caller's list, so later edits to data stay
        // hidden until the next bindData; a null argument makes addAll throw NullPointerException.
        items.clear();
        items.addAll(data);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public View getView() {
        return view;
    }

    public interface OnOptionClickListener {
        void onOptionClick(IconOptionItem optionItem);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public IconOptionItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are plain positions, so the same id can name a different item after bindData
            // replaces the list.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return VIEW_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            // A resId of 0 means no icon: an item with resId 0 gets type 0 and the simple layout,
            // while any non-zero drawable id gets type 1.
            if (getItem(position).resId == 0) {
                return VIEW_TYPE_SIMPLE;
            }
            return VIEW_TYPE_WITH_ICON;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row for the type instead of reusing convertView, then sets
            // the text and, for icon rows, the image.
            int type = getItemViewType(position);
            View view;
            Holder holder;
            switch (type) {
                case VIEW_TYPE_SIMPLE:
                    view = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    holder = getHolder(view);
                    IconOptionItem simpleItem = getItem(position);
                    holder.display.setText(simpleItem.desc);
                    break;
                case VIEW_TYPE_WITH_ICON:
                    view = View.inflate(mContext, R.layout.option_menu_item_with_icon, null);
                    holder = getHolder(view);
                    IconOptionItem iconItem = getItem(position);
                    holder.display.setText(iconItem.desc);
                    holder.icon.setImageResource(iconItem.resId);
                    break;
                default:
                    view = View.inflate(mContext, R.layout.option_menu_item_simple, null);
                    holder = getHolder(view);
                    IconOptionItem defaultItem = getItem(position);
                    holder.display.setText(defaultItem.desc);
                    break;
            }
            return view;
        }

        class Holder {
            public TextView display;
            public ImageView icon;

            public Holder(View convertView) {
                this.icon = (ImageView) convertView.findViewById(R.id.icon);
                this.display = (TextView) convertView.findViewById(R.id.tv_menu_item_display);
            }
        }

        public Holder getHolder(View convertView) {
            // Caches the holder in the view's tag, so repeated lookups on the same row skip
            // findViewById.
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            return holder;
        }
    }
}
