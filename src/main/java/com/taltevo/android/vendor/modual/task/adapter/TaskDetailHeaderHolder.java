package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Head of the task detail: title, status, content, deadline and the child tasks, which can be
 * opened or ticked off in place (requests go through the detail screen's callback).
 */
public class TaskDetailHeaderHolder extends SimpleRcvViewHolder {

    private final Context context;
    private final TextView tvTitle;
    private final TextView tvState;
    private final TextView tvContent;
    private final TextView tvDeadline;
    private final TextView tvChildCount;
    private final RecyclerView rvChildTasks;
    private final ChildTaskAdapter childTaskAdapter;

    public static TaskDetailHeaderHolder createViewHolder(Context context, ViewGroup parent, TaskDetailAdapter.Callback callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_task_detail_header, parent, false);
        return new TaskDetailHeaderHolder(context, view, callback);
    }

    private TaskDetailHeaderHolder(Context context, View itemView, TaskDetailAdapter.Callback callback) {
        super(itemView);
        this.context = context;
        tvTitle = getView(R.id.tv_title);
        tvState = getView(R.id.tv_state);
        tvContent = getView(R.id.tv_content);
        tvDeadline = getView(R.id.tv_general_task_deadline);
        tvChildCount = getView(R.id.tv_general_task_child_count);
        rvChildTasks = getView(R.id.recycler_view);
        // Off so the child list moves with the outer list instead of scrolling on its own.
        rvChildTasks.setNestedScrollingEnabled(false);
        rvChildTasks.setLayoutManager(new LinearLayoutManager(context));
        childTaskAdapter = new ChildTaskAdapter(context, callback);
        rvChildTasks.setAdapter(childTaskAdapter);
    }

    /**
     * The deadline as shown: epoch milliseconds as "yyyy-MM-dd HH:mm" (device time zone), text as
     * it comes, nothing for none.
     */
    private static String formatDeadline(Object deadline) {
        if (deadline == null) {
            return null;
        }
        if (deadline instanceof Number) {
            // A new formatter each call, because SimpleDateFormat is not thread-safe. For example,
            // 0 gives "1970-01-01 00:00" on a device set to UTC.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                    .format(new Date(((Number) deadline).longValue()));
        }
        return deadline.toString();
    }

    public void bindData(GeneralTaskDTO task) {
        // Holders are reused, so a null task must clear and hide everything a previous task set.
        if (task == null) {
            tvTitle.setText("");
            tvState.setText("");
            tvContent.setVisibility(View.GONE);
            tvDeadline.setVisibility(View.GONE);
            tvChildCount.setVisibility(View.GONE);
            rvChildTasks.setVisibility(View.GONE);
            return;
        }
        tvTitle.setText(task.getTitle());
        // Status other than finished, aborted or suspended, an unmatched or null code included,
        // shows the last, in-progress label.
        FlowCaseStatus status = FlowCaseStatus.fromCode(task.getStatus());
        tvState.setText(status == FlowCaseStatus.FINISHED ? "已完成"
                : status == FlowCaseStatus.ABSORTED ? "已取消"
                : status == FlowCaseStatus.SUSPEND ? "暂缓" : "处理中");
        // Both visibility branches are set every time because the holder may still carry a
        // previous task's state.
        if (TextUtils.isEmpty(task.getContent())) {
            tvContent.setVisibility(View.GONE);
        } else {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(task.getContent());
        }
        String deadline = formatDeadline(task.getDeadline());
        // An empty deadline string is hidden just like a missing one.
        if (TextUtils.isEmpty(deadline)) {
            tvDeadline.setVisibility(View.GONE);
        } else {
            tvDeadline.setVisibility(View.VISIBLE);
            tvDeadline.setText(context.getString(R.string.task_deadline, deadline));
        }
        // A null or empty list hides the count and the list. The adapter keeps its previous rows
        // out of sight.
        if (CollectionUtils.isEmpty(task.getSubTasks())) {
            tvChildCount.setVisibility(View.GONE);
            rvChildTasks.setVisibility(View.GONE);
        } else {
            tvChildCount.setVisibility(View.VISIBLE);
            // For example, three sub-tasks fill the format string's argument with 3.
            tvChildCount.setText(context.getString(R.string.task_child_task_count, task.getSubTasks().size()));
            rvChildTasks.setVisibility(View.VISIBLE);
            childTaskAdapter.setChildTasks(task.getSubTasks());
        }
    }
}
