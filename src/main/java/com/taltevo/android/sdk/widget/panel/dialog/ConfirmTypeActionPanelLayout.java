/*
 * Draws the CONFIRM panel: a title line and one operation button built from the confirm Item.
 * Clicking the button may close the panel and then reports that item to the listener.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;
import com.taltevo.android.utils.Utils;

public class ConfirmTypeActionPanelLayout extends BaseActionPanelLayout {
    private TextView tvTitle;
    private TextView tvOperation;
    /**
     * Closing comes before notifying. The item is read at click time, so the value from the latest
     * update is reported.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (dismissAfterClick && onCloseActivityCallback != null) {
                onCloseActivityCallback.onCloseActivity();
            }
            if (itemClickListener != null) {
                itemClickListener.onItemClick(confirmTypeItem);
            }
        }
    };

    public ConfirmTypeActionPanelLayout(Context context, View root) {
        super(context, root);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_confirm_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_confirm_content_layout;
    }

    @Override
    protected void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvOperation = layoutContent.findViewById(R.id.tv_operation);
    }

    @Override
    protected void updateUI() {
        // Falls back to the subtitle only when the title is empty. Example: title null and
        // subTitle "Delete?" shows "Delete?"; when both are set, only the title is shown.
        String displayTitle = Utils.isNullString(title) ? subTitle : title;
        tvTitle.setText(displayTitle);

        // Without an item the content container is hidden, leaving only the header.
        if (confirmTypeItem == null) {
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);

            tvOperation.setText(confirmTypeItem.getOperation());
            tvOperation.setOnClickListener(mildClickListener);

            // Any style other than WARN, null included, gets the normal appearance.
            if (confirmTypeItem.getOperationStyle() == Item.OperationStyle.WARN) {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Red_Large);
            } else {
                tvOperation.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large);
            }
        }
    }

    @Override
    protected ActionPanelType getType() {
        return ActionPanelType.CONFIRM;
    }
}
