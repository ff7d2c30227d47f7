package com.taltevo.android.vendor.modual.remind.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectParamenter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.oa.contacts.utils.ListUtils;
import com.taltevo.android.vendor.modual.remind.RemindConstant;
import com.taltevo.android.vendor.modual.remind.adapter.RemindBrowsingListAdapter;
import com.taltevo.android.vendor.modual.remind.request.CreateRemindBrowsingLogRequest;
import com.taltevo.android.vendor.modual.remind.request.ListRemindBrowsingLogsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.ListRemindBrowsingLogsRestResponse;
import com.taltevo.rest.remind.command.CreateRemindBrowsingLogCommand;
import com.taltevo.rest.remind.command.ListRemindBrowsingLogsCommand;
import com.taltevo.rest.remind.dto.RemindBrowsinglogsDTO;

import java.util.List;

/**
 * The "colleagues" page of the remind main screen: the colleagues whose calendars the user has
 * looked at (/remind/listRemindBrowsingLogs). A row opens that colleague's reminds; the add row
 * picks another colleague from the contacts.
 */
public class WorkmateRemindHistoryFragment extends BaseFragment implements RestCallback {

    private static final int REQUEST_CODE_CHOOSE_WORKMATE = 1;

    /**
     * The current organization is the default when the arguments carry no id.
     */
    private Long organizationId = WorkbenchHelper.getOrgId();
    private RemindBrowsingListAdapter adapter;
    private UiProgress uiProgress;

    /**
     * Arguments of the page; targetUserId and targetUserName are kept for the same signature as
     * RemindListFragment.newInstance and put only when given.
     */
    public static Bundle newInstance(Long organizationId, Long targetUserId, String targetUserName) {
        Bundle bundle = new Bundle();
        if (organizationId != null) {
            bundle.putLong(RemindConstant.KEY_ORGANIZATION_ID, organizationId);
        }
        if (targetUserId != null) {
            bundle.putLong(RemindConstant.KEY_TARGET_USER_ID, targetUserId);
        }
        bundle.putString(RemindConstant.KEY_TARGET_USER_NAME, targetUserName);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_workmate_remind_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The arguments' id is used when present, else the current organization, else 0. After
            // this the id is never null when arguments exist.
            organizationId = arguments.getLong(RemindConstant.KEY_ORGANIZATION_ID, organizationId == null ? 0L : organizationId);
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new RemindBrowsingListAdapter();
        adapter.setCallback(new RemindBrowsingListAdapter.Callback() {
            @Override
            public void onAddClick() {
                chooseWorkmate();
            }

            @Override
            public void onItemClick(RemindBrowsinglogsDTO browsingLogsDTO) {
                openWorkmateReminds(browsingLogsDTO.getId(), browsingLogsDTO.getContactName());
            }
        });
        recyclerView.setAdapter(adapter);
        // Error, network-blocked and empty states all retry by loading the list again.
        uiProgress = new UiProgress(getContext(), new UiProgress.Callback() {
            @Override
            public void todoAfterError() {
                listBrowsingLogs();
            }

            @Override
            public void todoAfterNetworkBlocked() {
                listBrowsingLogs();
            }

            @Override
            public void todoAfterEmpty() {
                listBrowsingLogs();
            }
        });
        uiProgress.attach((ViewGroup) view.findViewById(R.id.layout_container), recyclerView);
        // The first load waits until uiProgress exists, since listBrowsingLogs calls it first.
        listBrowsingLogs();
    }

    private void listBrowsingLogs() {
        uiProgress.loading();
        ListRemindBrowsingLogsCommand command = new ListRemindBrowsingLogsCommand();
        command.setOwnerId(organizationId);
        ListRemindBrowsingLogsRequest request = new ListRemindBrowsingLogsRequest(getContext(), command);
        // Only this request gets the callback; the browsing-log create request has none. So
        // onRestComplete only ever receives list responses, and its cast relies on that.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void chooseWorkmate() {
        OAContactsSelectParamenter paramenter = new OAContactsSelectParamenter();
        // organizationId can still be null here if no arguments were given and there was no
        // current organization, so the current one is asked for again.
        paramenter.setOrganizationId(organizationId == null ? WorkbenchHelper.getOrgId() : organizationId);
        paramenter.setSelectType(1);
        paramenter.setCanChooseUnSignup(false);
        paramenter.setMode(0);
        paramenter.setRequestCode(REQUEST_CODE_CHOOSE_WORKMATE);
        paramenter.setTitle(getString(R.string.remind_list_workmate_title));
        OAContactsSelectActivity.actionActivityForResult(this, paramenter);
    }

    /**
     * The first picked contact with a user record is opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results of other request codes are ignored.
        if (resultCode != Activity.RESULT_OK || requestCode != REQUEST_CODE_CHOOSE_WORKMATE) {
            return;
        }
        // The picked contacts are read from the static ListUtils.selectedStaticList. Entries
        // without a detail record are skipped, only the first usable one is opened, and an empty
        // list opens nothing.
        for (OAContactsSelected selected : ListUtils.selectedStaticList) {
            if (selected == null || selected.getDetailDTO() == null) {
                continue;
            }
            openWorkmateReminds(selected.getDetailDTO().getTargetId(), selected.getDetailDTO().getContactName());
            break;
        }
    }

    private void openWorkmateReminds(Long userId, String name) {
        // A null id can neither be logged nor opened. Without a context, for example after detach,
        // nothing is launched.
        if (userId == null || getContext() == null) {
            return;
        }
        CreateRemindBrowsingLogCommand logCommand = new CreateRemindBrowsingLogCommand();
        logCommand.setOwnerId(organizationId);
        logCommand.setTargetId(userId);
        // The browsing log is written without a callback and the list screen opens without waiting
        // for it. This page's list is not reloaded here.
        executeRequest(new CreateRemindBrowsingLogRequest(getContext(), logCommand).call());
        Bundle bundle = RemindListFragment.newInstance(organizationId, userId, name);
        // This flag makes RemindListFragment drop its filters and list styles.
        bundle.putBoolean(RemindConstant.KEY_IS_WORKMATE_REMIND, true);
        FragmentLaunch.launch(getContext(), RemindListFragment.class.getName(), bundle);
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        List<RemindBrowsinglogsDTO> list = ((ListRemindBrowsingLogsRestResponse) response).getResponse();
        adapter.setBrowsingLogsDTOS(list);
        adapter.notifyDataSetChanged();
        uiProgress.loadingSuccess();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The server's description is shown; the retry goes through the uiProgress callback.
        uiProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is shown, as network blocked; other states are ignored.
        if (state == RestRequestBase.RestState.QUIT) {
            uiProgress.networkblocked();
        }
    }
}
