/*
 * RecyclerView adapter for the grid cells of one group. Each row is a GirdActionOperationView
 * built in code rather than inflated. The adapter holds the items, the click listener, the
 * close-activity callback and the dismiss flag. onBindViewHolder copies these, with the item, into
 * the holder, whose click handler reads them when a cell is tapped. The isStatic flag, fixed at
 * construction, chooses between fixed-size cells that wrap their content and cells that fill the
 * parent's width.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.MildClickListener;

import java.util.ArrayList;
import java.util.List;

public class GroupTypeOperationItemAdapter extends RecyclerView.Adapter<GroupTypeOperationItemAdapter.ItemViewHolder> {

    private List<ActionPanelDialog.Item> items = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    private boolean dismissAfterClick;

    private boolean isStatic;// 是否是固定尺寸
    private Context context;

    GroupTypeOperationItemAdapter(Context context,boolean isStatic) {
        this.context = context;
        this.isStatic = isStatic;
    }

    /**
     * The one-argument form builds non-static, full-width cells.
     */
    GroupTypeOperationItemAdapter(Context context) {
        this(context,false);
    }

    /**
     * Replaces the list reference and refreshes every row. The other setters do not notify, so
     * their values reach cells only when rows are next bound.
     */
    public void setItems(List<ActionPanelDialog.Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GirdActionOperationView girdView = new GirdActionOperationView(context);
        ViewGroup.LayoutParams layoutParams ;
        // Static cells get a 54dp icon and a label capped at 72dp, with WRAP_CONTENT width to suit
        // a horizontal row. Otherwise the cell takes the parent's full width.
        if (isStatic) {
            girdView.setStaticSize();
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        girdView.setLayoutParams(layoutParams);
        return new ItemViewHolder(girdView);
    }

    @Override
    public void onBindViewHolder(GroupTypeOperationItemAdapter.ItemViewHolder viewHolder, int position) {
        // Holder fields are overwritten on every bind, so a recycled holder does not keep the
        // previous item's listener, callback or flag.
        viewHolder.setDismissAfterClick(dismissAfterClick);
        viewHolder.setOnCloseActivityCallback(onCloseActivityCallback);
        viewHolder.bindData(items.get(position), itemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ActionPanelDialog.Item item;
        OnActionPanelItemClickListener itemClickListener;
        BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

        /**
         * On a tap, the close-activity callback runs first when dismissAfterClick is true and a
         * callback is set. The item listener then receives the bound item, if a listener is set.
         */
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View view) {
                if (dismissAfterClick && onCloseActivityCallback != null) {
                    onCloseActivityCallback.onCloseActivity();
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(item);
                }
            }
        };
        boolean dismissAfterClick;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The handler is attached once per holder. It reads the holder fields at click time,
            // so later binds change its behaviour without reattaching it.
            itemView.setOnClickListener(mildClickListener);
        }

        void bindData(ActionPanelDialog.Item item, OnActionPanelItemClickListener itemClickListener) {
            this.item = item;
            this.itemClickListener = itemClickListener;
            GirdActionOperationView itemView = (GirdActionOperationView) this.itemView;
            itemView.bindData(item);
        }

        void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
            this.onCloseActivityCallback = onCloseActivityCallback;
        }
    }
}
