/*
 * Group-style action panel layout. It supplies the title and content layout ids to
 * BaseActionPanelLayout, looks up its views in initViews, and in updateUI maps the inherited
 * title, subTitle and groupTypeItems state onto them. Content goes to the multi-group view when
 * there is more than one group, or to the single-group view when there is exactly one. The click
 * listener, dismiss flag and close-activity callback are copied into whichever view is chosen,
 * before its data is set.
 */
package com.taltevo.android.sdk.widget.panel.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.utils.Utils;

import org.apache.commons.collections4.CollectionUtils;

public class GroupTypeActionPanelLayout extends BaseActionPanelLayout {

    private TextView tvTitle, tvSubTitle;
    private MultiGroupTypeOperationView multiGroupTypeOperationView;
    private SingleGroupTypeOperationView singleGroupTypeOperationView;

    public GroupTypeActionPanelLayout(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    protected int getDefaultTitleLayoutId() {
        return R.layout.action_panel_list_title_layout;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.action_panel_group_content_layout;
    }

    @Override
    protected void initViews() {
        // The title views come from the inherited default title layout, and the two group views
        // come from the inherited content layout.
        tvTitle = layoutDefaultTitle.findViewById(R.id.tv_title);
        tvSubTitle = layoutDefaultTitle.findViewById(R.id.tv_sub_title);
        multiGroupTypeOperationView = layoutContent.findViewById(R.id.multi_group_view);
        singleGroupTypeOperationView = layoutContent.findViewById(R.id.single_group_view);
    }

    /**
     * Title rules: with only subTitle set, its text moves into the title view in the gray normal
     * style, up to 4 lines. With only title set, it uses the same style. With both set, the title
     * is bold, large and single-line, and the subtitle shows below it. If both are empty, no
     * branch runs and the title views keep their previous state.
     */
    @Override
    protected void updateUI() {
        // title
        if (Utils.isNullString(title) && !Utils.isNullString(subTitle)) { // 标题为空 副标题不为空时, 标题显示副标题内容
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
        //content
        if (CollectionUtils.isEmpty(groupTypeItems)) {
            // A null or empty group list hides the whole content area.
            layoutContent.setVisibility(View.GONE);
        } else {
            layoutContent.setVisibility(View.VISIBLE);
            // Example: three groups go to the multi view, which builds one row per group. A list
            // of exactly one goes to the single view through get(0). The settings come before
            // setGroups because the multi view copies them into each row adapter as it builds the
            // rows.
            if (groupTypeItems.size() > 1) {
                multiGroupTypeOperationView.setVisibility(View.VISIBLE);
                singleGroupTypeOperationView.setVisibility(View.GONE);
                multiGroupTypeOperationView.setItemClickListener(itemClickListener);
                multiGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                multiGroupTypeOperationView.setOnCloseActivityCallback(onCloseActivityCallback);
                multiGroupTypeOperationView.setGroups(groupTypeItems);
            } else {
                multiGroupTypeOperationView.setVisibility(View.GONE);
                singleGroupTypeOperationView.setVisibility(View.VISIBLE);
                singleGroupTypeOperationView.setItemClickListener(itemClickListener);
                singleGroupTypeOperationView.setDismissAfterClick(dismissAfterClick);
                singleGroupTypeOperationView.setOnCloseActivityCallback(onCloseActivityCallback);
                singleGroupTypeOperationView.setGroup(groupTypeItems.get(0));
            }
        }
    }

    @Override
    protected ActionPanelDialog.ActionPanelType getType() {
        return ActionPanelDialog.ActionPanelType.GROUP;
    }

}
