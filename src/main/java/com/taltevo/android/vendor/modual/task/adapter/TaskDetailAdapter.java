/*
 * Drives the task detail screen. Row 0 is a header bound to the whole task, and each later row
 * shows one operation record, newest first, through a holder type chosen by DynamicWidgetMapping.
 * The Callback set here is passed to the header holder when that holder is created, so the header
 * can run requests and show progress.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.task.view.DynamicWidgetMapping;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GeneralTaskOperationRecordDTO;

import java.util.Collections;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 任务详情主适配器
 */
public class TaskDetailAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

    private static final int TYPE_HEADER = 0x01;

    private Context context;
    private GeneralTaskDTO generalTaskDTO;
    private List<GeneralTaskOperationRecordDTO> operationRecordDTOS;
    private Callback callback;

    public TaskDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * Reverses the DTO's own record list in place, so passing the same DTO again flips it back to
     * its earlier order.
     */
    public void setGeneralTaskDTO(GeneralTaskDTO generalTaskDTO) {
        this.generalTaskDTO = generalTaskDTO;
        if (generalTaskDTO != null && generalTaskDTO.getOperationRecords() != null) {
            this.operationRecordDTOS = generalTaskDTO.getOperationRecords();
            //最新的会放到顶部
            Collections.reverse(operationRecordDTOS);
        } else {
            this.operationRecordDTOS = null;
        }
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_HEADER) {
            return TaskDetailDynamicHolder.createViewHolder(context, parent, viewType);
        } else {
            // The header holder gets the callback value current at creation, so setCallback has to
            // run before the header is created.
            return TaskDetailHeaderHolder.createViewHolder(context, parent, callback);
        }
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_HEADER) {
            TaskDetailDynamicHolder taskDetailDynamicHolder = (TaskDetailDynamicHolder) holder;
            // Records are offset by one for the header: position 1 binds record 0, and position 3
            // binds record 2.
            taskDetailDynamicHolder.bindData(operationRecordDTOS.get(position - 1));
        } else {
            TaskDetailHeaderHolder taskDetailHeaderHolder = (TaskDetailHeaderHolder) holder;
            taskDetailHeaderHolder.bindData(generalTaskDTO);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every record row's view type comes from DynamicWidgetMapping, which creates the matching
        // holder in onCreateViewHolder.
        return position == 0 ? TYPE_HEADER : DynamicWidgetMapping.getType(operationRecordDTOS.get(position - 1));
    }

    @Override
    public int getItemCount() {

        // A task with 3 records gives 4 rows and a task with none gives only the header; with no
        // task the count is 0 even if records exist.
        if (generalTaskDTO != null && CollectionUtils.isNotEmpty(operationRecordDTOS)) {
            return operationRecordDTOS.size() + 1;
        } else if (generalTaskDTO != null) {
            return 1;
        }

        return 0;
    }

    /**
     * ChildTaskAdapter takes the same interface to send its status requests and toggle progress.
     */
    public interface Callback {
        void executeRequest(Request request);

        void showProgress();

        void hideProgress();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when the record list changes.
        return position;
    }
}
