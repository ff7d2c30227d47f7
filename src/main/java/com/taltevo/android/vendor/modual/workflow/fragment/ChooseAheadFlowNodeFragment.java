package com.taltevo.android.vendor.modual.workflow.fragment;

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

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SimpleRcvViewHolder;
import com.taltevo.android.vendor.modual.workflow.FireButtonActivity;
import com.taltevo.android.vendor.modual.workflow.module.FlowCaseFireBean;
import com.taltevo.android.vendor.modual.workflow.rest.ListAheadFlowNodesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowNodeDTO;
import com.taltevo.rest.flow.ListAheadFlowNodesCommand;
import com.taltevo.rest.flow.ListAheadFlowNodesRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the node a reject sends the flow case back to. The candidate nodes come from the caller or,
 * when it has none yet, from /flow/listAheadFlowNodes for the case of the fire bean. Tapping a node
 * returns its id, name and level (FireButtonActivity's EXTRA_CHOOSE_NODE_* keys) with RESULT_OK.
 */
public class ChooseAheadFlowNodeFragment extends BaseFragment implements RestCallback, UiProgress.Callback {

    private static final String KEY_FIRE_BEAN = "fireBean";
    private static final String KEY_NODES = "nodes";
    private static final String KEY_CHOSEN_NODE_ID = "chosenNodeId";

    private FlowCaseFireBean fireBean;
    private Long chosenNodeId;
    private final List<FlowNodeDTO> nodes = new ArrayList<>();
    private NodeAdapter adapter;
    private UiProgress uiProgress;

    /**
     * Use when the candidates must be fetched: the case, flow and node ids of the bean build the
     * request.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, FlowCaseFireBean fireBean, Long chosenNodeId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FIRE_BEAN, fireBean);
        putChosen(bundle, chosenNodeId);
        FragmentLaunch.launchForResult(activity, ChooseAheadFlowNodeFragment.class.getName(), bundle, requestCode);
    }

    /**
     * Use when the candidates are known; the list goes into the arguments as JSON. A null or empty
     * list makes the screen fetch instead, and with no fire bean in this variant that ends in the
     * empty state.
     */
    public static void actionActivityForResult(Activity activity, int requestCode, List<FlowNodeDTO> nodes, Long chosenNodeId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NODES, GsonHelper.toJson(nodes));
        putChosen(bundle, chosenNodeId);
        FragmentLaunch.launchForResult(activity, ChooseAheadFlowNodeFragment.class.getName(), bundle, requestCode);
    }

    /**
     * No key is written for null, so the reader can tell "none chosen" from an id of 0.
     */
    private static void putChosen(Bundle bundle, Long chosenNodeId) {
        if (chosenNodeId != null) {
            bundle.putLong(KEY_CHOSEN_NODE_ID, chosenNodeId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_ahead_flow_node, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.workflow_choose_reject_node);
        // Missing arguments read as an empty bundle: no bean, no nodes and no chosen id.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        fireBean = (FlowCaseFireBean) args.getSerializable(KEY_FIRE_BEAN);
        // The containsKey check keeps "none chosen" as null rather than 0.
        chosenNodeId = args.containsKey(KEY_CHOSEN_NODE_ID) ? args.getLong(KEY_CHOSEN_NODE_ID) : null;

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NodeAdapter();
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(getContext(), this);
        uiProgress.attach((FrameLayout) findViewById(R.id.layout_root), recyclerView);

        // Nodes given by the caller win over the fire bean. Only a null or empty list leads to a
        // request.
        String json = args.getString(KEY_NODES);
        List<FlowNodeDTO> given = json == null ? null
                : GsonHelper.<List<FlowNodeDTO>>fromJson(json, new TypeToken<List<FlowNodeDTO>>() {}.getType());
        if (given != null && !given.isEmpty()) {
            showNodes(given);
        } else {
            load();
        }
    }

    private void load() {
        // Without a fire bean there is nothing to ask for, so the empty state is shown directly.
        // Its retry lands here again.
        if (fireBean == null) {
            uiProgress.loadingSuccessButEmpty();
            return;
        }
        ListAheadFlowNodesCommand cmd = new ListAheadFlowNodesCommand();
        // Unset ids of the bean are sent as 0, because its getters map null to 0.
        cmd.setFlowCaseId(fireBean.getFlowCaseId());
        cmd.setFlowMainId(fireBean.getFlowMainId());
        cmd.setFlowVersion(fireBean.getFlowVersion());
        cmd.setCurrentNodeId(fireBean.getCurrentNodeId());
        cmd.setModuleId(fireBean.getModuleId());
        cmd.setModuleType(fireBean.getModuleType());
        ListAheadFlowNodesRequest request = new ListAheadFlowNodesRequest(getContext(), cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Replaces the list; a null list counts as empty.
     */
    private void showNodes(List<FlowNodeDTO> list) {
        nodes.clear();
        if (list != null) {
            nodes.addAll(list);
        }
        if (nodes.isEmpty()) {
            uiProgress.loadingSuccessButEmpty();
        } else {
            uiProgress.loadingSuccess();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Does nothing once the fragment has no activity. A null id or level is returned as 0.
     */
    private void choose(FlowNodeDTO node) {
        if (getActivity() == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra(FireButtonActivity.EXTRA_CHOOSE_NODE_ID, node.getId() == null ? 0L : node.getId());
        data.putExtra(FireButtonActivity.EXTRA_CHOOSE_NODE_NAME, node.getNodeName());
        data.putExtra(FireButtonActivity.EXTRA_CHOOSE_NODE_LEVEL, node.getNodeLevel() == null ? 0 : node.getNodeLevel());
        // The result must be set before finish so the caller receives it.
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        showNodes(((ListAheadFlowNodesRestResponse) response).getResponse());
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

    /**
     * Rows come from the fragment's nodes list, which showNodes keeps in step with
     * notifyDataSetChanged.
     */
    private class NodeAdapter extends RecyclerView.Adapter<SimpleRcvViewHolder> {

        @Override
        public SimpleRcvViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SimpleRcvViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_choose_flow_node, parent, false));
        }

        @Override
        public void onBindViewHolder(SimpleRcvViewHolder holder, int position) {
            final FlowNodeDTO node = nodes.get(position);
            TextView tvName = holder.getView(R.id.tv_name);
            ImageView ivSelected = holder.getView(R.id.iv_selected);
            tvName.setText(node.getNodeName());
            // Compared by value. The two Long objects come from the bundle and from JSON, so ==
            // would compare references. A node without an id is never marked.
            boolean chosen = chosenNodeId != null && node.getId() != null && chosenNodeId.longValue() == node.getId().longValue();
            // INVISIBLE rather than GONE keeps the space of the mark in every row.
            ivSelected.setVisibility(chosen ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    choose(node);
                }
            });
        }

        @Override
        public int getItemCount() {
            return nodes.size();
        }
    }
}
