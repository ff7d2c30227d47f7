/*
 * Vertical stack of group rows, used when an action panel has several groups. setGroups stores the
 * list and rebuilds the children. Each non-null group gets an inflated item_action_panel_group row
 * with an optional title and a horizontal RecyclerView backed by a fixed-size
 * GroupTypeOperationItemAdapter. The listener, close-activity callback and dismiss flag are copied
 * into each new adapter while the rows are built, so they must be set before setGroups.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class MultiGroupTypeOperationView extends LinearLayout {

    private List<ActionPanelDialog.Group> groups = new ArrayList<>();
    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    private boolean dismissAfterClick;

    public MultiGroupTypeOperationView(Context context) {
        super(context);
        init();
    }

    public MultiGroupTypeOperationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiGroupTypeOperationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Rows added by addItemView stack top to bottom.
        this.setOrientation(VERTICAL);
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

    public void setGroups(List<ActionPanelDialog.Group> groups) {
        this.groups = groups;
        updateUi();
    }

    private void updateUi() {
        // Lists of zero or one group return before removeAllViews, so rows from an earlier call
        // stay in place. The group panel layout sends a single group to its single-group view
        // instead.
        if (CollectionUtils.isEmpty(groups) || groups.size() <= 1) {
            return;
        }
        // Old rows are removed first, so repeated calls replace the rows rather than adding
        // duplicates.
        this.removeAllViews();
        for (final ActionPanelDialog.Group group : groups) {
            addItemView(group);
        }

    }

    private void addItemView(final ActionPanelDialog.Group group) {
        if (group == null) {
            return;
        }
        // Inflated without attaching; the row is added at the end with MATCH_PARENT width and
        // WRAP_CONTENT height.
        View item = LayoutInflater.from(getContext()).inflate(R.layout.item_action_panel_group, this, false);
        TextView tvGroupTitle = item.findViewById(R.id.tv_group_title);
        RecyclerView recyclerView = item.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false));
        // Each group gets a new adapter, created with isStatic true so every cell has the fixed
        // 54dp icon and wraps its content.
        final GroupTypeOperationItemAdapter adapter = new GroupTypeOperationItemAdapter(getContext(), true);
        // 添加左右边距
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Pixel offsets: the first cell gets 16dp on the left and 8dp on the right, the
                // last gets 8dp on the left and 16dp on the right, and middle cells get 8dp on
                // each side, so neighbouring cells sit 16dp apart. With a single item, position 0
                // matches first, giving 16dp left and 8dp right. lastItem is read from the adapter
                // at layout time, after setItems has run.
                int dividerHeight = StaticUtils.dpToPixel(8);
                int position = parent.getChildAdapterPosition(view);  //获取当前view在parent中的位置
                int lastItem = adapter.getItemCount() - 1;                //list最后一个元素位置
                if (position == 0) {                              //第一个元素左边距为16dp
                    outRect.set(StaticUtils.dpToPixel(16), 0, dividerHeight, 0);
                } else if (position == lastItem) {
                    outRect.set(dividerHeight, 0, StaticUtils.dpToPixel(16), 0);
                } else {
                    outRect.set(dividerHeight, 0, dividerHeight, 0);
                }
            }
        });
        recyclerView.setAdapter(adapter);
            // group title
            if (!Utils.isNullString(group.getTitle())) {
                tvGroupTitle.setText(group.getTitle());
                tvGroupTitle.setVisibility(View.VISIBLE);
            } else {
                tvGroupTitle.setVisibility(View.GONE);
            }
            // A group with no items keeps its title but hides its list. Its adapter then receives
            // no items or listeners.
            if (CollectionUtils.isEmpty(group.getItems())) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setItems(group.getItems());
                adapter.setItemClickListener(itemClickListener);
                adapter.setDismissAfterClick(dismissAfterClick);
                adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            }
        addView(item, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }
}
