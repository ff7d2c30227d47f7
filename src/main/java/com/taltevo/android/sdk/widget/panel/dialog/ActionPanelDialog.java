/*
 * Configures and opens a half-screen action panel that shows either one confirm action, a flat
 * list of actions or titled groups of actions, and reports which Item the user picks. Callers fill
 * an ActionPanelDialog directly or through its Builder, then show() starts a PanelHalfActivity
 * whose panel is an ActionPanelFragment. The dialog keeps every setting in its own fields. Once
 * the base class hands it the created fragment in onCreated, all settings are pushed across and
 * later setter calls are forwarded live. onDismiss drops that fragment reference, so setters go
 * back to only storing values until the next show.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.sdk.widget.panel.base.BasePanelDialog;
import com.taltevo.android.sdk.widget.panel.base.BasePanelFragment;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.OnDialogStatusListener;
import com.taltevo.android.sdk.widget.panel.base.OnTopPanelFragmentCreatedListener;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;

import java.util.List;

public class ActionPanelDialog extends BasePanelDialog<BasePanelHalfFragment.Builder> {
    private String title;
    private String subTitle;
    private ActionPanelType type;
    private Item confirmTypeItem;
    private List<Item> listTypeItems;
    private List<Group> groupTypeItems;
    private View customNavigatorView;
    private boolean dismissAfterClick = true;
    private OnActionPanelItemClickListener itemClickListener;
    /**
     * Live panel between onCreated and onDismiss, null otherwise. Each setter checks it, so values
     * given before the panel exists are kept and replayed in onCreated.
     */
    private ActionPanelFragment fragment;

    public ActionPanelDialog(Activity activity) {
        super(activity);
    }

    /**
     * Unlike the other setters, this one is not forwarded to a live fragment. The view only
     * reaches the panel through onCreated, so it must be set before show.
     */
    public void setCustomNavigatorView(View view) {
        this.customNavigatorView = view;
    }

    public void setTitle(String title) {
        this.title = title;
        if (fragment != null)
            fragment.setTitle(title);
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        if (fragment != null)
            fragment.setSubTitle(subTitle);
    }

    /**
     * The type decides which layout the fragment builds. With a null type the fragment draws
     * nothing at all.
     */
    public void setType(ActionPanelType type) {
        this.type = type;
        if (fragment != null)
            fragment.setType(type);
    }

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        if (fragment != null)
            fragment.setConfirmTypeItem(confirmTypeItem);
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        if (fragment != null)
            fragment.setListTypeItems(listTypeItems);
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        if (fragment != null)
            fragment.setGroupTypeItems(groupTypeItems);
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        if (fragment != null)
            fragment.setItemClickListener(itemClickListener);
    }

    /**
     * Defaults to true. When false, the confirm layout only notifies the listener and leaves the
     * panel open.
     */
    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        if (fragment != null)
            fragment.setDismissAfterClick(dismissAfterClick);
    }

    /**
     * Lets the base class do its part first, then starts the hosting activity with dragging off
     * and outside touches enabled, passing on the inherited flag. The fragment builder gets no
     * arguments, so all content reaches the fragment through onCreated rather than a Bundle.
     */
    @Override
    public void show(Activity activity) {
        super.show(activity);
        new PanelHalfActivity.Builder(activity)
                .setDraggable(false)
                .setOutsideTouchable(true)
                .setFlag(flag)
                .setPanelFragmentBuilder(ActionPanelFragment.newBuilder(null))
                .show();
    }

    @Override
    protected void onDismiss() {
        // A View can have only one parent, so the caller's navigator view is detached from the
        // panel container here. Otherwise adding it again on the next show would throw an
        // IllegalStateException.
        if (customNavigatorView != null && customNavigatorView.getParent() != null)
            ((ViewGroup) customNavigatorView.getParent()).removeView(customNavigatorView);
        // From here on, setters only store values until a new fragment arrives through onCreated.
        fragment = null;
    }

    @Override
    protected void onCreated(BasePanelFragment fragment) {
        super.onCreated(fragment);

        // Only an ActionPanelFragment receives the settings; any other fragment gets nothing
        // beyond super.onCreated. Every stored value is copied, nulls included. Each fragment
        // setter schedules its own refresh, and the fragment merges these into one.
        if (fragment instanceof ActionPanelFragment) {
            this.fragment = (ActionPanelFragment) fragment;
            this.fragment.setConfirmTypeItem(confirmTypeItem);
            this.fragment.setListTypeItems(listTypeItems);
            this.fragment.setGroupTypeItems(groupTypeItems);
            this.fragment.setCustomNavigatorView(customNavigatorView);

            this.fragment.setTitle(title);
            this.fragment.setSubTitle(subTitle);
            this.fragment.setItemClickListener(itemClickListener);
            this.fragment.setDismissAfterClick(dismissAfterClick);
            this.fragment.setType(type);
        }
    }

    /**
     * Confirm items carry only a label and a style: id stays 0 and no icon is set.
     */
    public static Item createConfirmTypeItem(String operation, Item.OperationStyle operationStyle) {
        return new Item()
                .setOperation(operation)
                .setOperationStyle(operationStyle);
    }

    /**
     * List items carry an id, a description and both icon sources. The style keeps its NORMAL
     * default.
     */
    public static Item createListTypeItem(long id, String operation, String operationDesc, String iconUrl, int iconResId) {
        return new Item()
                .setId(id)
                .setOperation(operation)
                .setOperationDesc(operationDesc)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }

    /**
     * Same as a list item but without a description, for entries inside a Group.
     */
    public static Item createGroupTypeItem(long id, String operation, String iconUrl, int iconResId) {
        return new Item()
                .setId(id)
                .setOperation(operation)
                .setIconUrl(iconUrl)
                .setIconResId(iconResId);
    }

    /**
     * Package-private, so code outside this package selects it through the Builder's item setters
     * rather than by name.
     */
    enum ActionPanelType {
        CONFIRM,
        LIST,
        GROUP,
    }

    /**
     * Value object for one action. The constructor is private, so outside this class instances
     * come only from the create*TypeItem factories, and each setter returns this for chaining.
     */
    public static class Item {
        private long id;
        private String operation;
        /**
         * Starts as NORMAL. The confirm layout draws anything other than WARN in the normal
         * appearance.
         */
        private OperationStyle operationStyle = OperationStyle.NORMAL;
        private String operationDesc;
        private String iconUrl;
        private int iconResId;

        private Item() {
        }

        public long getId() {
            return id;
        }

        public Item setId(long id) {
            this.id = id;
            return this;
        }

        public String getOperation() {
            return operation;
        }

        public Item setOperation(String operation) {
            this.operation = operation;
            return this;
        }

        public OperationStyle getOperationStyle() {
            return operationStyle;
        }

        public Item setOperationStyle(OperationStyle operationStyle) {
            this.operationStyle = operationStyle;
            return this;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public Item setOperationDesc(String operationDesc) {
            this.operationDesc = operationDesc;
            return this;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public Item setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public int getIconResId() {
            return iconResId;
        }

        public Item setIconResId(int iconResId) {
            this.iconResId = iconResId;
            return this;
        }

        public enum OperationStyle {
            NORMAL,
            WARN
        }
    }

    /**
     * One titled section of a GROUP panel. It keeps the caller's list reference as given, so later
     * changes to that list are seen by the panel.
     */
    public static class Group {
        private String title;
        private List<Item> items;

        public Group(String title, List<Item> items) {
            this.title = title;
            this.items = items;
        }

        public String getTitle() {
            return title;
        }

        public Group setTitle(String title) {
            this.title = title;
            return this;
        }

        public List<Item> getItems() {
            return items;
        }

        public Group setItems(List<Item> items) {
            this.items = items;
            return this;
        }
    }

    /**
     * ActionPanelDialog.Builder类
     */
    public static class Builder {
        private Activity activity;
        private OnDialogStatusListener onDialogStatusListener;
        private OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener;
        private String title;
        private String subTitle;
        private ActionPanelType type;
        private Item confirmTypeItem;
        private List<Item> listTypeItems;
        private List<Group> groupTypeItems;
        private View customNavigatorView;
        /**
         * Defaults to true, like the dialog, so a panel closes after a pick unless this is turned
         * off.
         */
        private boolean dismissAfterClick = true;
        private OnActionPanelItemClickListener itemClickListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setOnDialogStatusListener(OnDialogStatusListener onDialogStatusListener) {
            this.onDialogStatusListener = onDialogStatusListener;
            return this;
        }

        public Builder setOnTopPanelFragmentCreatedListener(OnTopPanelFragmentCreatedListener onTopPanelFragmentCreatedListener) {
            this.onTopPanelFragmentCreatedListener = onTopPanelFragmentCreatedListener;
            return this;
        }

        public Builder setCustomNavigatorView(View view) {
            this.customNavigatorView = view;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubTitle(String subTitle) {
            this.subTitle = subTitle;
            return this;
        }

        /**
         * Each item setter also fixes the panel type, so the last of the three item setters called
         * wins. Example: setListTypeItems followed by setConfirmTypeItem gives a CONFIRM panel,
         * and the list is still passed to the dialog.
         */
        public Builder setConfirmTypeItem(Item confirmTypeItem) {
            this.confirmTypeItem = confirmTypeItem;
            type = ActionPanelType.CONFIRM;
            return this;
        }

        public Builder setListTypeItems(List<Item> listTypeItems) {
            this.listTypeItems = listTypeItems;
            type = ActionPanelType.LIST;
            return this;
        }

        public Builder setGroupTypeItems(List<Group> groupTypeItems) {
            this.groupTypeItems = groupTypeItems;
            type = ActionPanelType.GROUP;
            return this;
        }

        public Builder setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder setDismissAfterClick(boolean dismissAfterClick) {
            this.dismissAfterClick = dismissAfterClick;
            return this;
        }

        /**
         * Builds a fresh dialog on each call, copies every collected value into it and shows it.
         * No fragment exists yet, so the dialog setters here only store values and their order
         * does not matter.
         */
        public ActionPanelDialog show() {
            ActionPanelDialog dialog = new ActionPanelDialog(activity);
            dialog.setOnDialogStatusListener(onDialogStatusListener);
            dialog.setOnTopPanelFragmentCreatedListener(onTopPanelFragmentCreatedListener);
            dialog.setCustomNavigatorView(customNavigatorView);
            dialog.setTitle(title);
            dialog.setSubTitle(subTitle);
            dialog.setType(type);
            dialog.setConfirmTypeItem(confirmTypeItem);
            dialog.setListTypeItems(listTypeItems);
            dialog.setGroupTypeItems(groupTypeItems);
            dialog.setItemClickListener(itemClickListener);
            dialog.setDismissAfterClick(dismissAfterClick);
            dialog.show(activity);
            return dialog;
        }
    }

}
