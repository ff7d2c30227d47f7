package com.taltevo.android.vendor.modual.remind.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.remind.RemindConstant;
import com.taltevo.android.vendor.modual.remind.adapter.RemindWorkmateGroupAdapter;
import com.taltevo.android.vendor.modual.remind.request.ListRemindColleagueGroupsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindColleagueGroupsRestResponse;
import com.taltevo.rest.remind.RemindColleagueGroupDTO;
import com.taltevo.rest.remind.command.ListRemindColleagueGroupsCommand;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the user's colleague groups (/remind/listRemindColleagueGroups). Picking a group returns
 * it as JSON in the "colleagueGroup" extra (RESULT_OK) to the create form, which shares the new
 * remind with its members.
 */
public class RemindWorkmateGroupActivity extends BaseFragmentActivity implements RestCallback {

    private Long organizationId;
    private Long targetUserId;
    private Long targetUserDetailId;
    private RemindWorkmateGroupAdapter adapter;
    private UiProgress uiProgress;

    /**
     * Started from the fragment, so the result returns to that fragment's onActivityResult with
     * requestCode.
     */
    public static void actionActivityForResult(Fragment fragment, Long organizationId, Long targetUserId, Long targetUserDetailId, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), RemindWorkmateGroupActivity.class);
        if (organizationId != null) {
            intent.putExtra(RemindConstant.KEY_ORGANIZATION_ID, organizationId);
        }
        if (targetUserId != null) {
            intent.putExtra(RemindConstant.KEY_TARGET_USER_ID, targetUserId);
        }
        if (targetUserDetailId != null) {
            intent.putExtra(RemindConstant.KEY_TARGET_USER_DETAIL_ID, targetUserDetailId);
        }
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_workmate_group);
        Intent intent = getIntent();
        organizationId = intent.hasExtra(RemindConstant.KEY_ORGANIZATION_ID) ? intent.getLongExtra(RemindConstant.KEY_ORGANIZATION_ID, 0L) : null;
        targetUserId = intent.hasExtra(RemindConstant.KEY_TARGET_USER_ID) ? intent.getLongExtra(RemindConstant.KEY_TARGET_USER_ID, 0L) : null;
        // hasExtra keeps each absent id null instead of 0, matching actionActivityForResult, which
        // puts only non-null ids.
        targetUserDetailId = intent.hasExtra(RemindConstant.KEY_TARGET_USER_DETAIL_ID) ? intent.getLongExtra(RemindConstant.KEY_TARGET_USER_DETAIL_ID, 0L) : null;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindWorkmateGroupAdapter(new ArrayList<RemindColleagueGroupDTO>());
        adapter.setCallback(new RemindWorkmateGroupAdapter.Callback() {
            @Override
            public void onEditClick(RemindColleagueGroupDTO colleagueGroupDTO) {
                // Editing a group behaves like picking it: both return the group to the caller and
                // close.
                onItemClick(colleagueGroupDTO);
            }

            @Override
            public void onItemClick(RemindColleagueGroupDTO colleagueGroupDTO) {
                if (colleagueGroupDTO == null) {
                    return;
                }
                Intent data = new Intent();
                // Sent as JSON, so the receiver must parse it back into RemindColleagueGroupDTO.
                data.putExtra(RemindConstant.KEY_COLLEAGUE_GROUP, GsonHelper.toJson(colleagueGroupDTO));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(this, new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                listGroups();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listGroups();
            }

            @Override
            public void todoAfterEmpty() {
                listGroups();
            }
        });
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), recyclerView);
        listGroups();
    }

    private void listGroups() {
        // Every load shows progress first. The answer or the error callback replaces it.
        uiProgress.loading();
        ListRemindColleagueGroupsCommand command = new ListRemindColleagueGroupsCommand();
        command.setOwnerId(organizationId);
        command.setTargetId(targetUserId);
        ListRemindColleagueGroupsRequest request = new ListRemindColleagueGroupsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Object body = ((ListRemindColleagueGroupsRestResponse) response).getResponse();
        List<RemindColleagueGroupDTO> groups = body == null ? null
                : GsonHelper.<List<RemindColleagueGroupDTO>>fromJson(GsonHelper.toJson(body), new TypeToken<List<RemindColleagueGroupDTO>>() { }.getType());
        // The adapter always gets a list, never null. A missing or empty answer shows the empty
        // state, whose retry loads again.
        adapter.setColleagueGroups(groups == null ? new ArrayList<RemindColleagueGroupDTO>() : groups);
        if (groups == null || groups.isEmpty()) {
            uiProgress.loadingSuccessButEmpty();
        } else {
            uiProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        uiProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is shown as a blocked network; other states keep the current display.
        if (state == RestRequestBase.RestState.QUIT) {
            uiProgress.networkblocked();
        }
    }
}
