package com.taltevo.android.vendor.modual.task.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.task.adapter.TaskDetailAdapter;
import com.taltevo.android.vendor.modual.task.event.CloseTaskDetailActivityEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateSubTaskStatusEvent;
import com.taltevo.android.vendor.modual.task.event.UpdateTaskEvent;
import com.taltevo.android.vendor.modual.task.rest.GetGeneralTaskRequest;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.generaltask.GeneralTaskDTO;
import com.taltevo.rest.generaltask.GetGeneralTaskCommand;
import com.taltevo.rest.generaltask.GetGeneralTaskRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail of a custom task: its head (title, status, content, deadline, sub-tasks) and its history,
 * loaded with /generalTask/getGeneralTask. Reached by the route workflow/task-detail (taskId) or
 * from a task list. Reloads when one of its sub-tasks changes, closes when asked to.
 */
public class TaskDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback,
        TaskDetailAdapter.Callback {

    /**
     * Names the intent extra that actionActivity writes and onCreate reads back; both sides must
     * use this key.
     */
    private static final String KEY_TASK_ID = "taskId";
    /**
     * Tags the detail request, so the REST callbacks can recognise its responses by id alone.
     */
    private static final int REST_ID_TASK = 1;

    private long taskId;
    private GeneralTaskDTO task;
    private TaskDetailAdapter adapter;
    private UiProgress uiProgress;

    public static void actionActivity(Context context, Long taskId) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        // A null id is sent as 0, so onCreate always finds a value.
        intent.putExtra(KEY_TASK_ID, taskId == null ? 0L : taskId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        setTitle(R.string.task_detail_title);
        // A missing extra also gives 0, and load() still sends a request with that id.
        taskId = getIntent().getLongExtra(KEY_TASK_ID, 0L);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TaskDetailAdapter(this);
        adapter.setCallback(this);
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(this, this);
        uiProgress.attach((FrameLayout) findViewById(R.id.layout_root), recyclerView);
        // Registered for the whole life of the screen, not just while visible, so sub-task changes
        // made on other screens reload it before the user returns. onDestroy unregisters.
        EventBus.getDefault().register(this);
        load();
    }

    /**
     * Every call sends a fresh request under the same REST id. Retries and event-driven reloads
     * all come through here.
     */
    private void load() {
        GetGeneralTaskCommand cmd = new GetGeneralTaskCommand();
        cmd.setId(taskId);
        GetGeneralTaskRequest request = new GetGeneralTaskRequest(this, cmd);
        request.setId(REST_ID_TASK);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Subscribe
    public void onUpdateSubTaskStatusEvent(UpdateSubTaskStatusEvent event) {
        // The parent id is a Long. It is null-checked first because comparing it with the long
        // taskId unboxes it.
        if (event != null && event.getParentId() != null && event.getParentId() == taskId) {
            load();
        }
    }

    @Subscribe
    public void onUpdateTaskEvent(UpdateTaskEvent event) {
        // Reloads only for an update of this very task. Every level is null-checked before the
        // unboxing comparison.
        if (event != null && event.getGeneralTaskDTO() != null && event.getGeneralTaskDTO().getId() != null
                && event.getGeneralTaskDTO().getId() == taskId) {
            load();
        }
    }

    @Subscribe
    public void onCloseTaskDetailActivityEvent(CloseTaskDetailActivityEvent event) {
        // A close event without a task or without an id closes every open detail screen. One with
        // an id closes only the matching screen.
        if (event != null && (event.getGeneralTaskDTO() == null || event.getGeneralTaskDTO().getId() == null
                || event.getGeneralTaskDTO().getId() == taskId)) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches a finished screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == REST_ID_TASK) {
            // A reload that comes back without a task clears the field, so later errors and state
            // changes use the full-page states again.
            task = ((GetGeneralTaskRestResponse) response).getResponse();
            if (task == null) {
                uiProgress.loadingSuccessButEmpty();
            } else {
                uiProgress.loadingSuccess();
                adapter.setGeneralTaskDTO(task);
            }
        }
        // Every response is reported as handled here.
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Once a task is shown, a failed reload keeps it on screen. Returning false leaves that
        // error unhandled here.
        if (request.getId() == REST_ID_TASK && task == null) {
            uiProgress.error(errorDescription);
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (request.getId() != REST_ID_TASK) {
            return;
        }
        switch (state) {
            case RUNNING:
                // The loading and network-blocked pages cover only an empty screen, so a reload
                // never hides content already shown.
                if (task == null) {
                    uiProgress.loading();
                }
                break;
            case QUIT:
                if (task == null) {
                    uiProgress.networkblocked();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void executeRequest(Request request) {
        super.executeRequest(request);
    }

    /**
     * The retry of the error, empty and network-blocked pages all simply reload.
     */
    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }
}
