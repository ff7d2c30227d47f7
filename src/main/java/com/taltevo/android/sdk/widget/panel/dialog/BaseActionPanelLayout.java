/*
 * Base for the per-type content of the action panel. It owns the shared title, custom navigator
 * and content containers found in the fragment's root view, and subclasses fill them. The
 * constructor clears all three containers, inflates the subclass's title and content layouts, then
 * calls initViews. The fragment then calls the setters and finally update(), which arranges the
 * header and hands off to updateUI. Setters only store values, so nothing changes on screen until
 * update() runs.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Group;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;
import com.taltevo.android.utils.Utils;

import java.util.List;

public abstract class BaseActionPanelLayout {
    protected String title;
    protected String subTitle;
    protected Item confirmTypeItem;
    protected List<Item> listTypeItems;
    protected List<Group> groupTypeItems;
    protected View customNavigatorView;
    protected OnActionPanelItemClickListener itemClickListener;
    protected boolean dismissAfterClick = true;
    protected Context context;
    protected FrameLayout layoutDefaultTitle;
    protected FrameLayout layoutCustomNavigatorView;
    protected FrameLayout layoutContent;
    private View dividerTitle;
    protected OnCloseActivityCallback onCloseActivityCallback;

    public BaseActionPanelLayout(Context context, View root) {
        this.context = context;
        layoutDefaultTitle = root.findViewById(R.id.layout_action_panel_default_title);
        layoutCustomNavigatorView = root.findViewById(R.id.layout_action_panel_custom_navigator_view);
        layoutContent = root.findViewById(R.id.layout_action_panel_content);
        dividerTitle = root.findViewById(R.id.divider_action_panel_title);

        // Clearing first means a layout built for a new type replaces whatever the previous layout
        // inflated into the same root.
        layoutDefaultTitle.removeAllViews();
        layoutCustomNavigatorView.removeAllViews();
        layoutContent.removeAllViews();

        LayoutInflater.from(context).inflate(getDefaultTitleLayoutId(), layoutDefaultTitle, true);
        LayoutInflater.from(context).inflate(getContentLayoutId(), layoutContent, true);

        // This call runs before the subclass's own field initializers. A subclass field with an
        // initializer would be reset after initViews sets it, so view fields assigned there must
        // have none.
        initViews();
    }

    protected abstract int getDefaultTitleLayoutId();

    protected abstract int getContentLayoutId();

    protected abstract void initViews();

    protected abstract void updateUI();

    protected abstract ActionPanelType getType();

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
    }

    public void setCustomNavigatorView(View customNavigatorView) {
        this.customNavigatorView = customNavigatorView;
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
    }

    public void update() {
        // A custom navigator view takes precedence: the default title is hidden even when title
        // text is set.
        if (customNavigatorView != null) {
            // Emptying the container first lets repeated update() calls re-add the same view here
            // without it gaining a second parent.
            layoutCustomNavigatorView.removeAllViews();
            layoutCustomNavigatorView.addView(customNavigatorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutCustomNavigatorView.setVisibility(View.VISIBLE);
            layoutDefaultTitle.setVisibility(View.GONE);
            dividerTitle.setVisibility(View.VISIBLE);
        } else {
            layoutCustomNavigatorView.setVisibility(View.GONE);
            // Header and divider appear when either text is non-empty per Utils.isNullString. When
            // both are empty, the panel starts directly with its content.
            if (Utils.isNullString(title) && Utils.isNullString(subTitle)) {
                layoutDefaultTitle.setVisibility(View.GONE);
                dividerTitle.setVisibility(View.GONE);
            } else {
                layoutDefaultTitle.setVisibility(View.VISIBLE);
                dividerTitle.setVisibility(View.VISIBLE);
            }
        }

        // Runs after the header is arranged, so a subclass that changes these containers has the
        // last word.
        updateUI();
    }

    public void setOnCloseActivityCallback(OnCloseActivityCallback callback) {
        this.onCloseActivityCallback = callback;
    }

    /**
     * Lets a layout close the hosting activity without holding the fragment; ActionPanelFragment
     * supplies it.
     */
    interface OnCloseActivityCallback {
        void onCloseActivity();
    }
}
