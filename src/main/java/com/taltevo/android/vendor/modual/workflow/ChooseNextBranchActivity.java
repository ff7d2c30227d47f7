package com.taltevo.android.vendor.modual.workflow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.taltevo.android.vendor.modual.workflow.rest.ListNextBranchesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowNodeDTO;
import com.taltevo.rest.flow.ListNextBranchesCommand;
import com.taltevo.rest.flow.ListNextBranchesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the branch a flow case continues with after a condition node (/flow/listNextBranches).
 * Tapping a branch returns its node id and name (FireButtonActivity's EXTRA_CHOOSE_NODE_* keys).
 */
public class ChooseNextBranchActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    private static final String KEY_FLOW_CASE_ID = "flowCaseId";
    private static final String KEY_CONDITION_NODE_ID = "conditionNodeId";
    private static final String KEY_CHOSEN_NODE_ID = "chosenNodeId";

    private long flowCaseId;
    private long conditionNodeId;
    private long chosenNodeId;
    private final List<FlowNodeDTO> branches = new ArrayList<>();
    private BranchAdapter adapter;
    private UiProgress uiProgress;

    public static void actionActivityForResult(Activity activity, long flowCaseId, long conditionNodeId,
                                               long chosenNodeId, int requestCode) {
        Intent intent = new Intent(activity, ChooseNextBranchActivity.class);
        intent.putExtra(KEY_FLOW_CASE_ID, flowCaseId);
        intent.putExtra(KEY_CONDITION_NODE_ID, conditionNodeId);
        intent.putExtra(KEY_CHOSEN_NODE_ID, chosenNodeId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_flow_node);
        setTitle(R.string.workflow_choose_branch);
        flowCaseId = getIntent().getLongExtra(KEY_FLOW_CASE_ID, 0L);
        conditionNodeId = getIntent().getLongExtra(KEY_CONDITION_NODE_ID, 0L);
        chosenNodeId = getIntent().getLongExtra(KEY_CHOSEN_NODE_ID, 0L);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BranchAdapter();
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(this, this);
        uiProgress.attach((FrameLayout) findViewById(R.id.layout_root), recyclerView);
        load();
    }

    private void load() {
        ListNextBranchesCommand cmd = new ListNextBranchesCommand();
        cmd.setFlowCaseId(flowCaseId);
        cmd.setConditionNodeId(conditionNodeId);
        ListNextBranchesRequest request = new ListNextBranchesRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void choose(FlowNodeDTO node) {
        Intent data = new Intent();
        data.putExtra(FireButtonActivity.EXTRA_CHOOSE_NODE_ID, node.getId() == null ? 0L : node.getId());
        data.putExtra(FireButtonActivity.EXTRA_CHOOSE_NODE_NAME, node.getNodeName());
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        branches.clear();
        List<FlowNodeDTO> list = ((ListNextBranchesRestResponse) response).getResponse();
        if (list != null) {
            branches.addAll(list);
        }
        if (branches.isEmpty()) {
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

    private class BranchAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

        @Override
        public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleRcvViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_choose_flow_node, parent, false));
        }

        @Override
        public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
            final FlowNodeDTO node = branches.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelected = holder.getView(R.id.iv_selected);
            tvName.setText(node.getNodeName());
            ivSelected.setVisibility(node.getId() != null && node.getId() == chosenNodeId ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    choose(node);
                }
            });
        }

        @Override
        public int getItemCount() {
            return branches.size();
        }
    }
}
