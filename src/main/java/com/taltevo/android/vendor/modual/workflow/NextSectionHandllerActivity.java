package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.workflow.model.EventSelectionData;
import com.taltevo.android.vendor.modual.workflow.model.FlowUserSelectionCheck;
import com.taltevo.android.vendor.modual.workflow.rest.ListButtonProcessorSelectionsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserSelectionDTO;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsCommand;
import com.taltevo.rest.flow.ListButtonProcessorSelectionsRestResponse;
import com.taltevo.rest.flow.ListFlowUserSelectionResponse;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the processors of the next step of an approval: the selections the button offers
 * (/flow/listButtonProcessorSelections) with a check each. A previous pick (the JSON of the last
 * EventSelectionData) is checked again. Confirming posts the checks as an EventSelectionData on
 * the default EventBus and returns RESULT_OK.
 */
public class NextSectionHandllerActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    /**
     * Extra keys shared between actionActivityForResult and onCreate. Renaming one side silently
     * yields the default instead.
     */
    private static final String KEY_BUTTON_ID = "buttonId";
    private static final String KEY_FLOW_CASE_ID = "flowCaseId";
    private static final String KEY_FLOW_USER_TYPE = "flowUserType";
    private static final String KEY_PROCESSOR_ID = "processorId";
    private static final String KEY_JSON_DATA = "jsonData";

    private long buttonId;
    private long flowCaseId;
    private String flowUserType;
    private EventSelectionData previous;
    private final List<FlowUserSelectionCheck> checks = new ArrayList<>();
    private SelectionAdapter adapter;
    private UiProgress uiProgress;

    /**
     * The result comes back under request code 0. The picked processors travel on the EventBus,
     * not in the result Intent.
     */
    public static void actionActivityForResult(Activity activity, long buttonId, long flowCaseId, String flowUserType,
                                               int processorId, String jsonData) {
        Intent intent = new Intent(activity, NextSectionHandllerActivity.class);
        intent.putExtra(KEY_BUTTON_ID, buttonId);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(KEY_FLOW_USER_TYPE, flowUserType);
        intent.putExtra(KEY_PROCESSOR_ID, processorId);
        intent.putExtra(KEY_JSON_DATA, jsonData);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_flow_node);
        setTitle(R.string.my_task_selected_handler);
        buttonId = getIntent().getLongExtra(KEY_BUTTON_ID, 0L);
        flowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L);
        flowUserType = getIntent().getStringExtra(KEY_FLOW_USER_TYPE);
        // A missing or unparsable jsonData leaves previous null. The list still loads, just with
        // nothing pre-checked.
        String json = getIntent().getStringExtra(KEY_JSON_DATA);
        if (json != null) {
            try {
                previous = GsonHelper.fromJson(json, EventSelectionData.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectionAdapter();
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(this, this);
        uiProgress.attach((FrameLayout) findViewById(R.id.layout_root), recyclerView);
        load();
    }

    private void load() {
        ListButtonProcessorSelectionsCommand cmd = new ListButtonProcessorSelectionsCommand();
        cmd.setButtonId(buttonId);
        cmd.setFlowCaseId(flowCaseId);
        cmd.setFlowUserType(flowUserType);
        ListButtonProcessorSelectionsRequest request = new ListButtonProcessorSelectionsRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /** Whether the previous pick had this selection checked. */
    private boolean wasChecked(FlowUserSelectionDTO dto) {
        // Matching is by selection id only. A selection without an id is never pre-checked, and
        // unchecked entries of the previous pick are ignored.
        if (previous == null || previous.getSelectionChecks() == null || dto.getId() == null) {
            return false;
        }
        for (FlowUserSelectionCheck check : previous.getSelectionChecks()) {
            if (check.isCkeck() && check.getDto() != null && dto.getId().equals(check.getDto().getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_action_submit) {
            confirm();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void confirm() {
        boolean any = false;
        // At least one selection must be checked. Otherwise a toast is shown and the screen stays
        // open.
        for (FlowUserSelectionCheck check : checks) {
            any |= check.isCkeck();
        }
        if (!any) {
            ToastManager.toast(this, R.string.workflow_choose_processor_required);
            return;
        }
        EventSelectionData data = new EventSelectionData();
        // The list is copied, so the posted list doesn't change if checks is cleared. The
        // FlowUserSelectionCheck objects themselves are still the ones the adapter toggles.
        data.setSelectionChecks(new ArrayList<>(checks));
        // The selection is posted before finish(). Subscribers get it while the caller receives a
        // bare RESULT_OK.
        EventBus.getDefault().post(data);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Cleared first so a retry replaces the list instead of appending to it. Toggles made
        // before a reload are lost, because checks are rebuilt from previous.
        checks.clear();
        ListFlowUserSelectionResponse selections = ((ListButtonProcessorSelectionsRestResponse) response).getResponse();
        if (selections != null && selections.getSelections() != null) {
            for (FlowUserSelectionDTO dto : selections.getSelections()) {
                // Null entries are skipped. This keeps getDto() non-null in onBindViewHolder.
                if (dto != null) {
                    checks.add(new FlowUserSelectionCheck(dto, wasChecked(dto)));
                }
            }
        }
        // An empty list shows the empty state, whose retry calls load() again.
        if (checks.isEmpty()) {
            uiProgress.loadingSuccessButEmpty();
        } else {
            uiProgress.loadingSuccess();
        }
        adapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        uiProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only RUNNING and QUIT change the progress view. Completion and errors arrive through the
        // other callbacks.
        switch (state) {
            case RUNNING:
                uiProgress.loading();
                break;
            case QUIT:
                uiProgress.networkblocked();
                break;
            default:
                break;
        }
    }

    /**
     * Error, empty and network-blocked retries all simply repeat the same request.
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

    private class SelectionAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

        @Override
        public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleRcvViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_choose_flow_node, parent, false));
        }

        @Override
        public void onBindViewHolder(final SimpleRcvViewHolder holder, int position) {
            // The click listener captures this row's check object. Toggling mutates it in place
            // and updates the icon directly, without notifying the adapter.
            final FlowUserSelectionCheck check = checks.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            final ImageView ivSelected = holder.getView(R.id.iv_selected);
            tvName.setText(check.getDto().getSelectionName());
            ivSelected.setVisibility(check.isCkeck() ? View.VISIBLE : View.INVISIBLE);
            // The listener is set again on every bind, so a recycled row toggles its current item,
            // not the one it first showed.
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    check.setCkeck(!check.isCkeck());
                    ivSelected.setVisibility(check.isCkeck() ? View.VISIBLE : View.INVISIBLE);
                }
            });
        }

        @Override
        public int getItemCount() {
            return checks.size();
        }
    }
}
