/*
 * Shows a paged list of general tasks in a RecyclerView, with one extra footer row after the tasks
 * that holds a load-more spinner. The list kind (relation type) is fixed at construction and
 * decides which timestamp each row shows and how a tap is routed, while the task type inside each
 * GeneralTaskDTO decides whether the row shows a workflow lane or a custom task's deadline and
 * sub-task count. Callers replace the data with setTasks, empty it with clear and toggle the
 * spinner with setStopLoadingMore, and each of these refreshes the whole list. Finished or
 * cancelled tasks get their own icons and text styles.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.router.Router;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.task.TaskConstants;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.model.GeneralTaskModel;
import com.taltevo.android.vendor.modual.workflow.FlowCaseDetailActivity;
import com.taltevo.rest.approval.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskDeadlineType;
import com.taltevo.rest.generaltask.GeneralTaskRelationType;
import com.taltevo.rest.generaltask.GeneralTaskType;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class TaskManageAdapter extends BaseTaskManageAdapter {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * Starts true, so the footer row exists from the start but its spinner stays hidden until a
     * caller passes false.
     */
    private boolean isStopLoadingMore = true;
    /**
     * Held by reference: setTasks stores the caller's list without copying it, and clear empties
     * that same list object.
     */
    private List<GeneralTaskModel> tasks;
    /**
     * Raw code of a GeneralTaskRelationType, passed to every row bind and decoded again on each
     * tap; a code that does not decode leaves row texts empty and taps doing nothing.
     */
    private byte relationType;

    /**
     * Used to inflate rows, read string resources, apply text styles and start detail screens.
     */
    private Context context;

    public TaskManageAdapter(Context context,byte relationType) {
        tasks = new ArrayList<>();
        this.context = context;
        this.relationType = relationType;

    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer rows inflate the load-more layout; any other view type gets a task row, whose
        // holder attaches its click listener once, at creation.
        if (viewType == TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.recycler_load_more, parent, false));
        }
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        // The view type comes from the position, so the cast below matches the holder
        // onCreateViewHolder built for that same type.
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.bindData(isStopLoadingMore);
        } else {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.bindData(relationType,tasks.get(position).getTaskDTO());
        }
    }

    /**
     * The footer always sits just past the last task: with 3 tasks, positions 0 to 2 are tasks and
     * position 3 is the footer; with no tasks, position 0 is the footer alone.
     */
    @Override
    public int getItemViewType(int position) {
        return position == tasks.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public GeneralTaskDeadlineType getDeadlineType(int groupPosition) {
        // Returns null for any position with no task behind it, which covers the footer position
        // and an empty list.
        if(!CollectionUtils.isEmpty(tasks)&&groupPosition<tasks.size()){
            return tasks.get(groupPosition).getDeadlineType();
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // One more than the task count, to make room for the footer row.
        return tasks.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so they follow the row slot rather than the task shown
        // in it.
        return position;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        // The full refresh rebinds the footer so the spinner picks up the new flag at once.
        this.isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    public void setTasks(List<GeneralTaskModel> tasks) {
        // Later changes made to the passed list only appear after the next refresh.
        this.tasks = tasks;
        notifyDataSetChanged();
    }

    public void clear() {
        // Empties the current list object in place, which is the caller's own list if one was
        // given to setTasks; afterwards only the footer row remains.
        tasks.clear();
        notifyDataSetChanged();
    }

    /**
     * Row for one task; it remembers the last bound DTO so the click listener, attached once in
     * the constructor, acts on whichever task the reused view currently shows.
     */
    private class ItemViewHolder extends SimpleRcvViewHolder{

        private GeneralTaskDTO taskDTO;
        private ImageView icTitle;
        private TextView tvTitle;
        private View layoutSpec;
        private TextView tvFlowLane;
        private View layoutGeneralSpec;
        private TextView tvGeneralTaskDeadline;
        private TextView tvGeneralTaskChildCount;
        private TextView tvContent;
        private TextView tvTime;
        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Nothing happens when the adapter's relation code does not decode or no task has
                // been bound yet.
                GeneralTaskRelationType generalTaskRelationType = GeneralTaskRelationType.fromCode(relationType);
                if(generalTaskRelationType!=null){
                    if(taskDTO!=null){
                        GeneralTaskType generalTaskType = GeneralTaskType.fromCode(taskDTO.getTaskType());
                        // A task type that does not decode falls back to a workflow case, the same
                        // fallback bindData uses, so what a tap opens matches how the row looks.
                        if(generalTaskType==null){
                            generalTaskType = GeneralTaskType.FLOW_CASE;
                        }
                        switch (generalTaskType){
                            case FLOW_CASE:
                                // A non-empty route URI takes priority over the built-in flow case
                                // detail screen.
                                if(!TextUtils.isEmpty(taskDTO.getRouteUri())){
                                    Router.open(context,taskDTO.getRouteUri());
                                }else {
                                    // Null module id and status become 0; needEvaluate is passed
                                    // as TRUE only when it carries the TRUE code.
                                    FlowCaseDetailActivity.actionActivity(
                                            context,
                                            taskDTO.getId(),
                                            generalTaskRelationType.getCode(),
                                            taskDTO.getModuleId()==null?0:taskDTO.getModuleId(),
                                            taskDTO.getStatus()==null?0:taskDTO.getStatus(),
                                            String.valueOf(TrueOrFalseFlag.TRUE.getCode()).equals(taskDTO.getNeedEvaluate())? TrueOrFalseFlag.TRUE.getCode():TrueOrFalseFlag.FALSE.getCode());
                                }

                                break;
                            case CUSTOM:
                                // Custom tasks open their own detail screen, keyed only by the
                                // task id.
                                TaskDetailActivity.actionActivity(context,taskDTO.getId());
                                break;
                            default:
                                break;
                        }
                    }

                }
            }
        };

        public ItemViewHolder(View itemView) {
            super(itemView);
            icTitle = getView(R.id.ic_title);
            tvTitle = getView(R.id.tv_title);
            layoutSpec = getView(R.id.layout_spec);
            tvFlowLane = getView(R.id.tv_flow_lane);
            layoutGeneralSpec = getView(R.id.layout_general_spec);
            tvGeneralTaskDeadline = getView(R.id.tv_general_task_deadline);
            tvGeneralTaskChildCount = getView(R.id.tv_general_task_child_count);
            tvContent = getView(R.id.tv_content);
            tvTime = getView(R.id.tv_time);
            itemView.setOnClickListener(mildClickListener);
        }

        /**
         * Clears every text and hides the optional lane, deadline and child-count views first,
         * because holders are reused and a row without a deadline would otherwise keep the
         * previous task's deadline. Nothing more is filled in when the relation code does not
         * decode or the DTO is null.
         */
        public void bindData(byte relationType, GeneralTaskDTO taskDTO){
            this.taskDTO = taskDTO;
            tvTitle.setText("");
            tvFlowLane.setText("");
            tvFlowLane.setVisibility(View.GONE);
            tvGeneralTaskDeadline.setText("");
            tvGeneralTaskDeadline.setVisibility(View.GONE);
            tvGeneralTaskChildCount.setText("");
            tvGeneralTaskChildCount.setVisibility(View.GONE);
            tvContent.setText("");
            tvTime.setText("");

            GeneralTaskRelationType type = GeneralTaskRelationType.fromCode(relationType);
            if(type!=null&&taskDTO!=null){
                tvTitle.setText(taskDTO.getTitle());
                // Empty content collapses its view, so the row drops that line instead of showing
                // a blank gap.
                if(TextUtils.isEmpty(taskDTO.getContent())){
                    tvContent.setVisibility(View.GONE);
                }else {
                    tvContent.setText(taskDTO.getContent());
                    tvContent.setVisibility(View.VISIBLE);
                }

                GeneralTaskType generalTaskType = GeneralTaskType.fromCode(taskDTO.getTaskType());
                if(generalTaskType==null){
                    generalTaskType = GeneralTaskType.FLOW_CASE;
                }
                switch (generalTaskType){
                    case FLOW_CASE://工作流任务
                        layoutGeneralSpec.setVisibility(View.GONE);
                        // Without a current lane the whole spec area is hidden and the lane text
                        // stays as cleared above.
                        if(taskDTO.getCurrentLane()==null){
                            layoutSpec.setVisibility(View.GONE);
                        }else {
                            layoutSpec.setVisibility(View.VISIBLE);
                            // The done list shows the log content; other lists show a status
                            // label: finished, cancelled, suspended with the lane in full-width
                            // parentheses, or in progress with the lane for any other status. For
                            // example, a suspended case in lane X reads 暂缓（X）.
                            if(type==GeneralTaskRelationType.DONE_LIST){
                                tvFlowLane.setText(taskDTO.getLogContent());
                            }else {
                                if(FlowCaseStatus.fromCode(taskDTO.getStatus())==FlowCaseStatus.FINISHED){
                                    tvFlowLane.setText("已完成");
                                }else if(FlowCaseStatus.fromCode(taskDTO.getStatus())==FlowCaseStatus.ABSORTED){
                                    tvFlowLane.setText("已取消");
                                }else if(FlowCaseStatus.fromCode(taskDTO.getStatus())==FlowCaseStatus.SUSPEND){
                                    StringBuilder stringBuilder = new StringBuilder("暂缓").append("（").append(taskDTO.getCurrentLane()).append("）");
                                    tvFlowLane.setText(stringBuilder);
                                }else {
                                    StringBuilder stringBuilder = new StringBuilder("处理中").append("（").append(taskDTO.getCurrentLane()).append("）");
                                    tvFlowLane.setText(stringBuilder);
                                }
                            }

                        }
                        // Visibility is decided from whatever text the branches above left in the
                        // view, via Utils.isNullString, so the lane view hides whenever that check
                        // flags its text.
                        tvFlowLane.setVisibility(Utils.isNullString(tvFlowLane.getText())?View.GONE:View.VISIBLE);
                        break;
                    case CUSTOM://自定义任务
                        tvFlowLane.setVisibility(View.GONE);
                        layoutGeneralSpec.setVisibility(View.VISIBLE);
                        // The spec area appears if there is a deadline or at least one sub-task;
                        // each of the two views inside it then shows only for its own part.
                        if(taskDTO.getDeadline()!=null||!CollectionUtils.isEmpty(taskDTO.getSubTasks())){
                            layoutSpec.setVisibility(View.VISIBLE);
                            if(taskDTO.getDeadline()!=null){
                                // The deadline is read as epoch milliseconds and printed with the
                                // pattern MM-dd HH:mm in the device's default time zone.
                                Date date=new Date(taskDTO.getDeadline());
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                                String content = context.getResources().getString(R.string.task_deadline,simpleDateFormat.format(date));
                                tvGeneralTaskDeadline.setText(content);
                                tvGeneralTaskDeadline.setVisibility(View.VISIBLE);
                            }else {
                                tvGeneralTaskDeadline.setVisibility(View.GONE);
                            }
                            if(CollectionUtils.isNotEmpty(taskDTO.getSubTasks())){
                                tvGeneralTaskChildCount.setVisibility(View.VISIBLE);
                                // Only the number of sub-tasks is shown, through a string
                                // resource; the sub-tasks themselves are not inspected.
                                String content = context.getResources().getString(R.string.task_child_task_count,taskDTO.getSubTasks().size());
                                tvGeneralTaskChildCount.setText(content);
                            }else {
                                tvGeneralTaskChildCount.setVisibility(View.GONE);
                            }

                        }else {
                            layoutSpec.setVisibility(View.GONE);
                        }

                        break;
                    default:
                        break;
                }

                switch (type){
                    case APPLY:
                        String content = context.getResources().getString(R.string.task_create_time,DateUtils.formatTimeForTask(taskDTO.getCreateTime(),context));
                        tvTime.setText(content);
                        break;
                    case DONE_LIST:
                        content = context.getResources().getString(R.string.task_operation_time,DateUtils.formatTimeForTask(taskDTO.getOperationTime(),context));
                        tvTime.setText(content);
                        break;
                    case CARBON_COPY:
                        content = context.getResources().getString(R.string.task_receiver_time,DateUtils.formatTimeForTask(taskDTO.getReceiveTime(),context));
                        tvTime.setText(content);
                        break;
                    case TODO_LIST:
                        if(taskDTO.getReceiveTime()!=null){
                            content = context.getResources().getString(R.string.task_receiver_time,DateUtils.formatTimeForTask(taskDTO.getReceiveTime(),context));
                            tvTime.setText(content);
                        }
                        break;
                    default:
                        break;
                }

                //已完成或已取消用完成样式，其他按是否过期或暂缓选择样式
                if (FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.FINISHED || FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.ABSORTED) {

                    switch (generalTaskType) {
                        case CUSTOM:
                            icTitle.setImageResource(R.drawable.task_management_latest_deadline_custom_task_finished_icon);
                            break;
                        case FLOW_CASE:
                            icTitle.setImageResource(R.drawable.task_management_latest_deadline_workflow_task_finished_icon);
                            break;
                        default:
                            break;
                    }
                    // Every text view is restyled in both branches, which also resets any style a
                    // reused view carried over from its previous task.
                    tvTitle.setTextAppearance(context, R.style.list_item_task_title_done);
                    tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);
                    tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                    tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                    tvContent.setTextAppearance(context, R.style.list_item_task_content_done);
                    tvTime.setTextAppearance(context, R.style.list_item_task_time_done);

                } else {

                    switch (generalTaskType) {
                        case CUSTOM:
                            icTitle.setImageResource(R.drawable.task_management_latest_deadline_custom_task_unfinished_icon);

                            // A custom task counts as overdue when the value
                            // TaskConstants.getStartTime returns for the current date is greater
                            // than its deadline; overdue spec lines take the done styles, and a
                            // task with no deadline is never overdue.
                            long now = TaskConstants.getStartTime(new Date());
                            if (taskDTO.getDeadline() != null && now > taskDTO.getDeadline()) {

                                tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                                tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                                tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);

                            } else {

                                tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec);
                                tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count);
                                tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec);
                            }
                            break;
                        case FLOW_CASE:
                            icTitle.setImageResource(R.drawable.task_management_latest_deadline_workflow_task_unfinished_icon);

                            // Suspended workflow cases take the done styles for their spec lines,
                            // the same as an overdue custom task.
                            if (FlowCaseStatus.fromCode(taskDTO.getStatus()) == FlowCaseStatus.SUSPEND) {

                                tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec_done);
                                tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count_done);
                                tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec_done);

                            } else {

                                tvGeneralTaskDeadline.setTextAppearance(context, R.style.list_item_task_spec);
                                tvGeneralTaskChildCount.setTextAppearance(context, R.style.list_item_task_spec_child_count);
                                tvFlowLane.setTextAppearance(context, R.style.list_item_task_spec);

                            }
                            break;
                        default:
                            break;
                    }

                    tvTitle.setTextAppearance(context, R.style.list_item_task_title);
                    tvContent.setTextAppearance(context, R.style.list_item_task_content);
                    tvTime.setTextAppearance(context, R.style.list_item_task_time);
                }

            }
        }

    }

    private class FooterViewHolder extends SimpleRcvViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The spinner's visibility is the inverse of the flag: true hides it, false shows it.
         */
        public void bindData(boolean stopLoadingMore) {
            getView(R.id.loading_view).setVisibility(stopLoadingMore ? View.GONE :  View.VISIBLE);
        }
    }
}
