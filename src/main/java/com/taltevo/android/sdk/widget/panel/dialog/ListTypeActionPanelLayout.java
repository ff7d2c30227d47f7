/*
 * List-style action panel layout: a vertical RecyclerView of rows under the default title, fed by
 * a ListTypeOperationAdapter. initViews builds the list, its divider decoration and the adapter
 * once. updateUI then pushes the inherited title, subtitle, list items and click settings into
 * them. The title rules match the group panel: a subtitle alone moves into the title view, a title
 * alone stays multi-line, and both together give a bold single-line title with the subtitle shown.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class ListTypeActionPanelLayout extends BaseActionPanelLayout {

    private RecyclerView recyclerView;
    private TextView tvTitle, tvSubTitle;
    private ListTypeOperationAdapter adapter;

    public ListTypeActionPanelLayout(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_list_content_layout;
    }

    @Override
    protected void initViews() {
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        recyclerView = layoutContent.findViewById(R.id.recycler_view);
        // Vertical linear list, with the margin divider drawable drawn between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL,
                ContextCompat.getDrawable(context, R.drawable.layer_list_divider_with_margin_xl_c107), false));
        // The adapter is created once here and reused; updateUI only swaps its data and settings.
        adapter = new ListTypeOperationAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    /**
     * With neither title nor subtitle set, no title branch runs, so the title views are left as
     * they were.
     */
    @Override
    protected void updateUI() {
        // title
        if (Utils.isNullString(title) && !Utils.isNullString(subTitle)) { // 标题为空 副标题不为空时,标题显示副标题内容
            tvTitle.setText(subTitle);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && Utils.isNullString(subTitle)) { // 仅显示标题
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Gray_Dark_Normal);
            tvTitle.setSingleLine(false);
            tvTitle.setMaxLines(4);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setVisibility(View.GONE);
        } else if (!Utils.isNullString(title) && !Utils.isNullString(subTitle)) { // 标题不为空 且副标题不为空
            tvTitle.setText(title);
            tvTitle.setTextAppearance(context, R.style.Sdk_TextAppearance_Black_Light_Large_Bold);
            tvTitle.setSingleLine(true);
            tvTitle.setMaxLines(1);
            tvTitle.setEllipsize(TextUtils.TruncateAt.END);
            tvSubTitle.setText(subTitle);
            tvSubTitle.setVisibility(View.VISIBLE);
        }
        // content
        if (CollectionUtils.isEmpty(listTypeItems)) {
            // A null or empty item list hides the whole content area and leaves the adapter
            // untouched.
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            // The setters that follow still take effect, because notifyDataSetChanged leads to a
            // rebind on a later layout pass. Each bind copies the adapter's current listener,
            // callback and flag into the holder.
            adapter.setListItems(listTypeItems);
            adapter.setItemClickListener(itemClickListener);
            adapter.setOnCloseActivityCallback(onCloseActivityCallback);
            adapter.setDismissAfterClick(dismissAfterClick);
        }
    }

    @Override
    protected ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.LIST;
    }
}
