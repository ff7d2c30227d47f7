/*
 * Hosts the action panel content inside the half-screen panel and picks the concrete layout for
 * the current type. Setters only store values and call update(). Once the view exists, update()
 * cancels any pending refresh and posts a new one 10 ms later, so a burst of setter calls yields
 * one updateUI pass. updateUI builds a ConfirmType, ListType or GroupType layout when none exists
 * or the type changed. It then copies every value into the layout, wires its close callback to
 * closeActivity and asks it to redraw.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.panel.base.BasePanelHalfFragment;
import com.taltevo.android.sdk.widget.panel.base.PanelTitleView;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.ActionPanelType;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Group;
import com.taltevo.android.sdk.widget.panel.dialog.ActionPanelDialog.Item;

import java.util.List;

public class ActionPanelFragment extends BasePanelHalfFragment {
    protected String title;
    protected String subTitle;
    private ActionPanelType type;
    private Item confirmTypeItem;
    private List<Item> listTypeItems;
    private List<Group> groupTypeItems;
    protected View customNavigatorView;
    protected OnActionPanelItemClickListener itemClickListener;
    private boolean dismissAfterClick = true;
    private BaseActionPanelLayout actionPanelLayout;
    private View root;

    /**
     * A single shared instance, so removeCallbacks in update and onDestroyView can find and cancel
     * the pending refresh.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
        }
    };

    /**
     * The panel is described by class name rather than an instance. args is passed through as
     * given, and ActionPanelDialog passes null.
     */
    public static BasePanelHalfFragment.Builder newBuilder(Bundle args) {
        return new BasePanelHalfFragment.Builder()
                .setMinHeight(1)
                .setPanelArguments(args)
                .setPanelClassName(ActionPanelFragment.class.getName());
    }

    public void setCustomNavigatorView(View view) {
        this.customNavigatorView = view;
        update();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        update();
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
        update();
    }

    public void setType(ActionPanelType type) {
        this.type = type;
        update();
    }

    public void setConfirmTypeItem(Item confirmTypeItem) {
        this.confirmTypeItem = confirmTypeItem;
        update();
    }

    public void setListTypeItems(List<Item> listTypeItems) {
        this.listTypeItems = listTypeItems;
        update();
    }

    public void setGroupTypeItems(List<Group> groupTypeItems) {
        this.groupTypeItems = groupTypeItems;
        update();
    }

    public void setItemClickListener(OnActionPanelItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        update();
    }

    public void setDismissAfterClick(boolean dismissAfterClick) {
        this.dismissAfterClick = dismissAfterClick;
        update();
    }

    // Coalesces successive setter calls into a single delayed UI refresh
    private void update() {
        // Before onViewCreated, root is null and nothing is posted; the values are kept, and
        // onViewCreated triggers the first refresh. Example: the dialog's onCreated calls nine
        // setters in a row, each one reposts, and only the last post runs, 10 ms after it.
        if (root != null) {
            root.removeCallbacks(updateRunnable);
            root.postDelayed(updateRunnable, 10);
        }
    }

    private void updateUI() {
        // With no type the panel shows only the static parts of its layout, such as the cancel
        // button.
        if (type == null || root == null)
            return;

        // The layout is reused while the type stays the same. A new layout clears and reinflates
        // the shared containers in its constructor, so the previous layout's views are replaced.
        if (actionPanelLayout == null || actionPanelLayout.getType() != type) {
            switch (type) {
                case CONFIRM:
                    actionPanelLayout = new ConfirmTypeActionPanelLayout(getContext(), root);
                    break;
                case LIST:
                    actionPanelLayout = new ListTypeActionPanelLayout(getContext(), root);
                    break;
                case GROUP:
                    actionPanelLayout = new GroupTypeActionPanelLayout(getContext(), root);
                    break;
            }
        }

        if (actionPanelLayout != null) {
            actionPanelLayout.setConfirmTypeItem(confirmTypeItem);
            actionPanelLayout.setListTypeItems(listTypeItems);
            actionPanelLayout.setGroupTypeItems(groupTypeItems);
            actionPanelLayout.setGroupTypeItems(groupTypeItems);
            actionPanelLayout.setCustomNavigatorView(customNavigatorView);
            actionPanelLayout.setItemClickListener(itemClickListener);
            actionPanelLayout.setTitle(title);
            actionPanelLayout.setSubTitle(subTitle);
            actionPanelLayout.setDismissAfterClick(dismissAfterClick);
            // A new callback is attached on every pass, and it closes the activity hosting this
            // fragment.
            actionPanelLayout.setOnCloseActivityCallback(new BaseActionPanelLayout.OnCloseActivityCallback() {
                @Override
                public void onCloseActivity() {
                    ActionPanelFragment.this.closeActivity();
                }
            });
            actionPanelLayout.update();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Storing root before update() is what lets values set earlier finally reach the layout.
        root = view;
        update();
    }

    @Override
    public void onDestroyView() {
        // Drops a pending refresh so updateUI does not run against a destroyed view.
        if (root != null)
            root.removeCallbacks(updateRunnable);

        super.onDestroyView();
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.fragment_action_panel_layout;
    }

    @Override
    protected PanelTitleView createPanelTitleView() {
        // Returns no panel title view; titles are drawn in the action layout's own title container
        // instead.
        return null;
    }

    @Override
    protected void initViews() {
        TextView btnCancel = (TextView) findViewById(R.id.tv_action_panel_cancel);
        // Cancel closes the activity without notifying the item listener.
        btnCancel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                closeActivity();
            }
        });
    }

    @Override
    protected void show() {

    }

    @Override
    protected void hide() {

    }

}
