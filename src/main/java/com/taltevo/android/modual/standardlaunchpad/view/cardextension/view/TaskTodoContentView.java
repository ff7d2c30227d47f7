package com.taltevo.android.modual.standardlaunchpad.view.cardextension.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.TaskTodoCardAdapter;
import com.taltevo.android.vendor.modual.workflow.rest.SearchFlowCaseRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowCaseDTO;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.SearchFlowCaseCommand;
import com.taltevo.rest.flow.SearchFlowCaseResponse;
import com.taltevo.rest.flow.SearchFlowCasesRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Workbench card of the user's to-do tasks (route workflow/index): the first few flow cases
 * waiting for the user in the card's module and service type; a tap opens the task. The card hides
 * itself when nothing is waiting, and loads again after a form was posted ({@link UpdateEvent}).
 */
public class TaskTodoContentView extends BaseContentView implements RestCallback {
    public static final String KEY_MODULE_ID = "moduleId";
    public static final String KEY_SERVICE_TYPE = "serviceType";
    /**
     * Used as the page size of the request and as the adapter's show count.
     */
    private static final int SHOW_NUM = 3;

    /** Posted when flow cases may have changed (a form was posted); the card loads again. */
    public static class UpdateEvent {
    }

    private LinearLayout mView;
    private TaskTodoCardAdapter mAdapter;
    /**
     * Filled in place on every reply, and this same list object is handed to the adapter each
     * time.
     */
    private final List<FlowCaseDTO> mFlowCases = new ArrayList<>();
    private Long mModuleId;
    private String mServiceType;

    public TaskTodoContentView(Context context, Bundle extras, LayoutInflater inflater) {
        super(context, extras, inflater);
        if (extras != null) {
            // Bundle.getLong gives 0 for a missing key; checking first leaves the module id null,
            // so the command sends none.
            if (extras.containsKey(KEY_MODULE_ID)) {
                mModuleId = extras.getLong(KEY_MODULE_ID);
            }
            // Null when absent, so the command sends no service type.
            mServiceType = extras.getString(KEY_SERVICE_TYPE);
        }
    }

    @Override
    public View getView() {
        mView = new LinearLayout(mContext);
        mView.setOrientation(LinearLayout.VERTICAL);
        mAdapter = new TaskTodoCardAdapter(mContext, mInflater, mFlowCases);
        mAdapter.setShowNum(SHOW_NUM);
        // getView() can run more than once, and EventBus throws when the same subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loadTasks();
        return mView;
    }

    /**
     * Events may be posted from any thread; MAIN delivers them on the UI thread because the reload
     * ends in view changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateEvent event) {
        refresh();
    }

    private void loadTasks() {
        SearchFlowCaseCommand command = new SearchFlowCaseCommand();
        // The namespace of the running app, with only the user's to-do flow cases asked for.
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        command.setFlowCaseSearchType(FlowCaseSearchType.TODO_LIST.getCode());
        command.setModuleId(mModuleId);
        command.setServiceType(mServiceType);
        command.setPageSize(SHOW_NUM);
        SearchFlowCaseRequest request = new SearchFlowCaseRequest(mContext, command);
        request.setRestCallback(this);
        // Tagged with this card, so cancelAll(this) in destroy() drops this request.
        RestRequestManager.addRequest(request.call(), this);
    }

    /**
     * Rebuilds every row on each reply: old rows are removed and none is recycled (convertView is
     * null).
     */
    private void bindTasks() {
        if (mView == null) {
            return;
        }
        mView.removeAllViews();
        for (int i = 0; i < mAdapter.getCount(); i++) {
            mView.addView(mAdapter.getView(i, null, mView));
        }
    }

    @Override
    public void refresh() {
        loadTasks();
    }

    @Override
    public void destroy() {
        RestRequestManager.cancelAll(this);
        // Without this the bus would keep refreshing a destroyed card and keep it reachable.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mView = null;
    }

    @Override
    public void updateAppearanceStyle(int appearanceStyle) {
        mAppearanceStyle = appearanceStyle;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (!(response instanceof SearchFlowCasesRestResponse)) {
            return true;
        }
        SearchFlowCaseResponse result = ((SearchFlowCasesRestResponse) response).getResponse();
        // Cleared even when the reply has no flow cases, so the card then shows nothing and hides.
        mFlowCases.clear();
        if (result != null && result.getFlowCases() != null) {
            mFlowCases.addAll(result.getFlowCases());
        }
        mAdapter.setList(mFlowCases);
        bindTasks();
        if (mOnContentViewListener != null) {
            if (mFlowCases.isEmpty()) {
                mOnContentViewListener.onViewHided();
            } else {
                mOnContentViewListener.onViewShowed();
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // On error the tasks already shown stay and visibility is not changed.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }
}
