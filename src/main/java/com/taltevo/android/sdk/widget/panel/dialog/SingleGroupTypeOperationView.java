/*
 * Renders one titled group of action-panel items as a five-column grid. The view inflates its
 * layout once in init. setGroup then shows or hides the title and grid from the group's data, and
 * passes the items plus the stored click listener, close callback and dismiss flag to the adapter.
 * Those three are copied only inside updateUi, so their setters must run before setGroup for the
 * adapter to receive them.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class SingleGroupTypeOperationView extends FrameLayout {

    private TextView tvGroupTitle;
    private RecyclerView recyclerView;

    private GroupTypeOperationItemAdapter adapter;

    private OnActionPanelItemClickListener itemClickListener;
    private BaseActionPanelLayout.OnCloseActivityCallback onCloseActivityCallback;
    private boolean dismissAfterClick;

    private ActionPanelDialog.Group group;

    public SingleGroupTypeOperationView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SingleGroupTypeOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the layout's views become children of this
        // FrameLayout and findViewById can reach them right after.
        LayoutInflater.from(context).inflate(R.layout.item_action_panel_group, this, true);
        tvGroupTitle = findViewById(R.id.tv_group_title);
        recyclerView = findViewById(R.id.recycler_view);
        ViewGroup.MarginLayoutParams margin =
                (ViewGroup.MarginLayoutParams) recyclerView.getLayoutParams();
        // These 4 dp side margins add to the 4 dp left and right offsets that each cell gets from
        // the decoration below.
        margin.leftMargin = StaticUtils.dpToPixel(4);
        margin.rightMargin = StaticUtils.dpToPixel(4);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        // Spacing depends on adapter position in a five-column grid: the first five positions get
        // 12 dp below, the last five positions get 12 dp above, and the rest get both. With 12
        // items, positions 0–4 get bottom only, 5–6 get both, and 7–11 get top only, since 7 > 12
        // - 1 - 5. With five or fewer items, every position takes the first branch.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                outRect.set(0, 0, 0, 0);
                int pos = parent.getChildAdapterPosition(view);

                outRect.left = StaticUtils.dpToPixel(4);
                outRect.right = StaticUtils.dpToPixel(4);

                if (pos < 5) {//第一行
                    outRect.bottom = StaticUtils.dpToPixel(12);
                } else if (pos > parent.getAdapter().getItemCount() - 1 - 5) {//最后一行
                    outRect.top = StaticUtils.dpToPixel(12);
                } else {//中间
                    outRect.top = outRect.bottom = StaticUtils.dpToPixel(12);
                }
            }
        });
        adapter = new GroupTypeOperationItemAdapter(context);
        recyclerView.setAdapter(adapter);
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

    /**
     * Calling this again replaces the shown group. The listener, callback and dismiss flag are
     * read at this moment, not later.
     */
    public void setGroup(ActionPanelDialog.Group group) {
        this.group = group;
        updateUi();
    }

    private void updateUi() {
        if (group != null) {
            if (!Utils.isNullString(group.getTitle())) {
                tvGroupTitle.setText(group.getTitle());
                tvGroupTitle.setVisibility(View.VISIBLE);
            } else {
                tvGroupTitle.setVisibility(View.GONE);
            }
            // When items are empty, the adapter is left untouched and only the grid is hidden, so
            // the adapter still holds any earlier items.
            if (CollectionUtils.isEmpty(group.getItems())) {
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                adapter.setItems(group.getItems());
                adapter.setItemClickListener(itemClickListener);
                adapter.setDismissAfterClick(dismissAfterClick);
                adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            }
        } else {
            tvGroupTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }
}
