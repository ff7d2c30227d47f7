/*
 * Lists a task's child tasks as rows with a name and a checkbox icon. Tapping a row opens that
 * child's detail screen, and tapping the icon flips its status between finished and in progress.
 * The flip builds an update command, hands the request to the TaskDetailAdapter.Callback to run,
 * and gets the result back through this adapter's own RestCallback methods. On success the
 * returned task replaces the matching row, two EventBus events announce the change and the device
 * vibrates. The same callback shows and hides progress as the request's state changes.
 */
package com.taltevo.android.vendor.modual.task.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.task.TaskPreferences;
import com.taltevo.android.vendor.modual.task.activity.TaskDetailActivity;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.rest.UpdateGeneralTaskStatusRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusCommand;
import com.taltevo.rest.generaltask.UpdateGeneralTaskStatusRestResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

public class ChildTaskAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> implements RestCallback {

    /**
     * Holds the list passed to setChildTasks itself, not a copy, so the in-place replacement after
     * a status update also changes the caller's list.
     */
    private List<GeneralTaskDTO> childTasks = new ArrayList<>();
    private Context context;
    /**
     * Runs the status requests and toggles progress; when it is null, a checkbox tap builds a
     * request that is never sent.
     */
    private TaskDetailAdapter.Callback callback;

    public ChildTaskAdapter(Context context, TaskDetailAdapter.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Accepts null; getItemCount then reports 0 rows.
     */
    public void setChildTasks(List<GeneralTaskDTO> childTasks) {
        this.childTasks = childTasks;
        notifyDataSetChanged();
    }

    @Override
    public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_task_details_child_task, parent, false));
    }

    @Override
    public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindData(childTasks.get(position));

    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(childTasks) ? 0 : childTasks.size();
    }

    private class ViewHolder extends SimpleRcvViewHolder {
        private View itemRoot;
        private ImageView ivSwitch;
        private TextView tvName;
        private GeneralTaskDTO generalTaskDTO;
        private int colorTheme;
        private Drawable unCheckedDrawable;
        private Drawable checkedDrawable;

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Ignores taps on a holder whose bound item was null.
                if (generalTaskDTO == null) {
                    return;
                }

                if (v.getId() == R.id.item_root) {
                    TaskDetailActivity.actionActivity(context, generalTaskDTO.getId());
                } else if (v.getId() == R.id.iv_switch) {
                    // The first checkbox tap only shows a hint dialog. The flag is saved before
                    // the dialog appears, so even if the user cancels, the next tap updates the
                    // status straight away.
                    if (TaskPreferences.getUpdateChildTaskStatus(context)) {
                        updateChildTaskStatus();
                    } else {
                        TaskPreferences.saveUpdateChildTaskStatus(context, true);
                        new AlertDialog.Builder(context)
                                .setMessage("点击勾选框可将标记任务为已完成，再次点击改成未完成（下次不再提醒）")
                                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        updateChildTaskStatus();
                                    }
                                })
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                    }
                }
            }
        };

        public ViewHolder(View view) {
            super(view);

            this.itemRoot = getView(R.id.item_root);
            this.ivSwitch = getView(R.id.iv_switch);
            this.tvName = getView(R.id.tv_name);
            // Colors and drawables are resolved once per holder and reused on every bind.
            this.colorTheme = ContextCompat.getColor(context, R.color.sdk_color_theme);
            this.unCheckedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_blank_icon);
            this.checkedDrawable = ContextCompat.getDrawable(context, R.drawable.form_choice_multiple_icon);
            itemRoot.setOnClickListener(mildClickListener);
            ivSwitch.setOnClickListener(mildClickListener);
        }

        public void bindData(GeneralTaskDTO generalTaskDTO) {
            this.generalTaskDTO = generalTaskDTO;
            // A null item resets the row to unchecked with no title, so a recycled holder shows
            // nothing left over from its last item.
            if (generalTaskDTO == null) {
                ivSwitch.setImageDrawable(unCheckedDrawable);
                tvName.setText("");
                return;
            }
            tvName.setText(generalTaskDTO.getTitle());

            // Only a status that maps to FINISHED shows the tinted checked icon; every other
            // status shows the unchecked one.
            if (FlowCaseStatus.fromCode(generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_106));
                ivSwitch.setImageDrawable(TintUtils.tintDrawable(checkedDrawable, colorTheme));
            } else {
                tvName.setTextColor(ContextCompat.getColor(context, R.color.sdk_color_104));
                ivSwitch.setImageDrawable(unCheckedDrawable);
            }

        }

        /**
         * Flips the status: FINISHED sends false (back to PROCESS), and any other status sends
         * true (to FINISHED).
         */
        private void updateChildTaskStatus() {
            if (FlowCaseStatus.fromCode(generalTaskDTO.getStatus()) == FlowCaseStatus.FINISHED) {
                updateGeneralTaskStatus(generalTaskDTO.getId(), false);
            } else {
                updateGeneralTaskStatus(generalTaskDTO.getId(), true);
            }
        }
    }

    /**
     * The flag picks the target status code. The request reports back to the adapter, not to the
     * holder, so onRestComplete has to find the row again by id.
     */
    private void updateGeneralTaskStatus(Long id, boolean success){
        UpdateGeneralTaskStatusCommand cmd = new UpdateGeneralTaskStatusCommand();
        cmd.setId(id);
        cmd.setStatus((success ? FlowCaseStatus.FINISHED : FlowCaseStatus.PROCESS).getCode());

        UpdateGeneralTaskStatusRequest request = new UpdateGeneralTaskStatusRequest(context, cmd);
        request.setRestCallback(this);
        if (callback != null) {
            callback.executeRequest(request.call());
        }
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String restErrorMessage) {
        // Returns false and does nothing else, so this adapter adds no handling of its own on an
        // error.
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast holds only because this adapter sends no other request type; a response of
        // another type would throw ClassCastException.
        UpdateGeneralTaskStatusRestResponse generalTaskRestResponse = (UpdateGeneralTaskStatusRestResponse) response;
        GeneralTaskDTO result = generalTaskRestResponse.getResponse();
        // A null task in the response counts as a failure and only shows the failure toast.
        if (result != null){
            ToastManager.showToastShort(context,"操作成功");
            EventBus.getDefault().post(new UpdateTaskStatusEvent(result));
            // The second event carries only the parent id rather than the updated task.
            EventBus.getDefault().post(new UpdateSubTaskStatusEvent(result.getParentId()));
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(70);
            // Finds the first row whose id equals the result's id and swaps in the returned task.
            // For example, with ids [5, 8, 9] and a result id of 8, index 1 is replaced and the
            // loop stops. Null rows and a null result id never match.
            int index = 0;
            for (GeneralTaskDTO dto : childTasks) {
                if (result.getId()  != null && dto != null && result.getId().equals(dto.getId()) ){
                    childTasks.set(index, result);
                    notifyDataSetChanged();
                    break;
                }
                index ++;
            }
        }else {
            ToastManager.showToastShort(context,"操作失败");
        }
        // Returns true whether or not the result was null.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // RUNNING shows progress, and DONE and QUIT both hide it, so either end state clears the
        // indicator; other states are ignored.
        switch (state) {
            case RUNNING:
                if (callback != null) {
                    callback.showProgress();
                }
                break;
            case DONE:
            case QUIT:
                if (callback != null) {
                    callback.hideProgress();
                }
                break;
            default:
                break;
        }
    }
}
