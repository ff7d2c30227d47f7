/*
 * Shows one operation record as a single line of text. The inflated layout root is the TextView
 * itself, and bindData writes the record content. Unless the type code maps to a comment, the user
 * name and a space come first.
 */
package com.taltevo.android.vendor.modual.task.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordType;

/**
 * @function 默认动态条目内容widget。
 */
public class ContentDynamicWidget extends BaseDynamicWidget {
    private TextView tvContent;

    public ContentDynamicWidget(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected int layoutView() {
        return R.layout.text_view_task_details_dynamics;
    }

    @Override
    protected void initViews() {
        // The layout's root view must be a TextView, or this cast fails.
        tvContent = (TextView) view;
    }


    @Override
    public void bindData(GeneralTaskOperationRecordDTO item) {
        if (item == null) {
            tvContent.setText("");
            return;
        }
        StringBuilder sb = new StringBuilder();

        // For example, name "N" with content "closed" shows "N closed", while a comment record
        // shows just "closed".
        if (GeneralTaskOperationRecordType.fromCode(item.getOperationType()) != GeneralTaskOperationRecordType.COMMENT) {
            sb.append(item.getUserName()).append(" ");
        }
        sb.append(item.getContent());
        tvContent.setText(sb);
    }
}
