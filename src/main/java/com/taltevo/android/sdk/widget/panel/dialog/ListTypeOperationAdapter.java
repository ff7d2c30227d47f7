/*
 * RecyclerView adapter for list-panel rows. Each row is inflated from item_action_panel_list_item
 * and has an icon, an operation label and a description. The adapter keeps the item list, click
 * listener, close-activity callback and dismiss flag, and onBindViewHolder copies them into a
 * ViewHolder whose click handler uses them on a tap. At most eight rows are shown, however long
 * the list is.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class ListTypeOperationAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    /**
     * Starts as an empty list, so getItemCount works before any items are set.
     */
    private List<ActionPanelDialog.Item> listItems = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    private boolean dismissAfterClick;
    private Context context;

    public ListTypeOperationAdapter(Context context) {
        this.context = context;
    }

    /**
     * This is the only setter that notifies the RecyclerView. The listener, callback and flag
     * setters change fields that are read on the next bind.
     */
    public void setListItems(List<ActionPanelDialog.Item> listItems) {
        this.listItems = listItems;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
        this.onCloseActivityCallback = onCloseActivityCallback;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent but not attached, so the RecyclerView can add the row itself
        // while the row still gets layout params from the parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_action_panel_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ActionPanelDialog.Item item = listItems.get(position);
        // The cast holds because onCreateViewHolder creates only this ViewHolder subclass.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(item);
        viewHolder.setItemClickListener(itemClickListener);
        viewHolder.setDismissAfterClick(dismissAfterClick);
        viewHolder.setOnCloseActivityCallback(onCloseActivityCallback);
    }

    @Override
    public int getItemCount() {
        // Example: a list of 11 items yields 8, so positions 8 to 10 are never bound. A list of 3
        // yields 3.
        return Math.min(listItems.size(), 8); // list 列表最多显示前8个项目
    }

    static class ViewHolder extends SimpleRcvViewHolder {

        ActionPanelDialog.Item item;
        OnActionPanelItemClickListener itemClickListener;
        BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;

        /**
         * The close callback runs first when dismissAfterClick is set and a callback exists. The
         * item listener then gets the bound item. Either step is skipped when its target is null.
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
        NetworkImageView ivIcon;
        TextView tvOperation;
        TextView tvOperationDesc;

        public ViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder through getView and reused across binds.
            ivIcon = (NetworkImageView) getView(R.id.iv_icon);
            tvOperation = (TextView) getView(R.id.tv_operation);
            tvOperationDesc = (TextView) getView(R.id.tv_operation_desc);
            // The click handler is set once. It reads the holder's fields at tap time, so
            // rebinding updates which item and listener it uses.
            itemView.setOnClickListener(mildClickListener);
        }

        void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        void setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
        }

        void setOnCloseActivityCallback(BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback) {
            this.onCloseActivityCallback = onCloseActivityCallback;
        }

        void bindData(ActionPanelDialog.Item item) {
            // The item is stored before the null check, so the click handler reports whatever was
            // last bound to this holder.
            this.item = item;
            if (item != null) {
                // The icon is hidden only when both the resource id and the URL are missing. With
                // a URL but no resource id, the grey shape drawable id is passed along with the
                // URL.
                if (item.getIconResId()==0 && Utils.isNullString(item.getIconUrl())) { // 为空则隐藏View
                    ivIcon.setVisibility(View.GONE);
                } else {
                    ivIcon.setVisibility(View.VISIBLE);
                    RequestManager.applyPortrait(ivIcon,item.getIconResId()==0  ? R.drawable.shape_bg_grey_c106 : item.getIconResId(),item.getIconUrl());
                }
                if (!Utils.isNullString(item.getOperation())) {
                    tvOperation.setText(item.getOperation());
                    tvOperation.setVisibility(View.VISIBLE);
                }else {
                    tvOperation.setVisibility(View.GONE);
                }
                // The description's visibility depends only on its own text, separately from the
                // label, so a row can show the label alone, the description alone, or both.
                if (!Utils.isNullString(item.getOperationDesc())) {
                    tvOperationDesc.setText(item.getOperationDesc());
                    tvOperationDesc.setVisibility(View.VISIBLE);
                }else {
                    tvOperationDesc.setVisibility(View.GONE);
                }
            }else {
                ivIcon.setVisibility(View.GONE);
                tvOperation.setVisibility(View.GONE);
                tvOperationDesc.setVisibility(View.GONE);
            }
        }
    }
}
