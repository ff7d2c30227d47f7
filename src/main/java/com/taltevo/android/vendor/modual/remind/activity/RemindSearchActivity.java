package com.taltevo.android.vendor.modual.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.dispatcher.moduledispatcher.ModuleDispatchingController;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.modual.remind.RemindConstant;
import com.taltevo.android.vendor.modual.remind.adapter.RemindSearchAdapter;
import com.taltevo.android.vendor.modual.remind.request.SearchSelfRemindsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.AccessControlType;
import com.taltevo.rest.remind.RemindSearchDTO;
import com.taltevo.rest.remind.SearchSelfRemindsRestResponse;
import com.taltevo.rest.remind.command.SearchRemindsCommand;
import com.taltevo.rest.remind.response.SearchSelfRemindsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the reminds of the user (or of the colleague in targetUid) by keyword
 * (/remind/searchSelfReminds); a result opens the remind's own route.
 */
public class RemindSearchActivity extends BaseFragmentActivity implements RestCallback {

    private Long targetUid;
    private Long organizationId;
    private EditText editKeyword;
    private RemindSearchAdapter adapter;
    private UiProgress uiProgress;
    private String keyword;

    public static void actionActivity(Context context, Long targetUid, Long organizationId) {
        Intent intent = new Intent(context, RemindSearchActivity.class);
        // Ids are put only when present, so onCreate can use hasExtra to tell an absent id (null)
        // from 0.
        if (targetUid != null) {
            intent.putExtra(RemindConstant.KEY_TARGET_USER_ID, targetUid);
        }
        if (organizationId != null) {
            intent.putExtra(RemindConstant.KEY_ORGANIZATION_ID, organizationId);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_search);
        Intent intent = getIntent();
        if (intent.hasExtra(RemindConstant.KEY_TARGET_USER_ID)) {
            // The 0 default is never used, because hasExtra guarantees a value. Without the check,
            // an absent id would be sent as 0 instead of null.
            targetUid = intent.getLongExtra(RemindConstant.KEY_TARGET_USER_ID, 0L);
        }
        if (intent.hasExtra(RemindConstant.KEY_ORGANIZATION_ID)) {
            organizationId = intent.getLongExtra(RemindConstant.KEY_ORGANIZATION_ID, 0L);
        }

        editKeyword = (EditText) findViewById(R.id.edit_keyword);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindSearchAdapter();
        adapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                RemindSearchDTO dto = adapter.get(position);
                if (dto == null || dto.getRemindDTO() == null) {
                    return;
                }
                // Where the result leads is left to the remind's own router string, opened with
                // logged-in access.
                ModuleDispatchingController.forward(RemindSearchActivity.this, Byte.valueOf(AccessControlType.LOGON.getCode()), dto.getRemindDTO().getRemindRouter());
            }
        });
        recyclerView.setAdapter(adapter);
        uiProgress = new UiProgress(this, null);
        uiProgress.attach((ViewGroup) findViewById(R.id.layout_container), recyclerView);
        // Starts in the success state with an empty list, since nothing is searched until a
        // keyword is submitted.
        uiProgress.loadingSuccess();

        editKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action runs a query. Returning false lets other editor
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A blank keyword clears the results without asking the server.
     */
    private void search(String keyword) {
        this.keyword = keyword;
        if (keyword.isEmpty()) {
            adapter.refresh(new ArrayList<RemindSearchDTO>());
            uiProgress.loadingSuccess();
            return;
        }
        uiProgress.loading();
        SearchRemindsCommand command = new SearchRemindsCommand();
        command.setOwnerId(organizationId);
        command.setTargetId(targetUid);
        command.setKeyword(keyword);
        SearchSelfRemindsRequest request = new SearchSelfRemindsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        Object body = ((SearchSelfRemindsRestResponse) response).getResponse();
        // The body arrives as a generic object. The JSON round trip turns it into the typed
        // SearchSelfRemindsResponse.
        SearchSelfRemindsResponse result = body == null ? null : GsonHelper.fromJson(GsonHelper.toJson(body), SearchSelfRemindsResponse.class);
        // A missing body or list is shown as "no results" rather than as an error.
        List<RemindSearchDTO> list = result == null || result.getRemindSearchDTOS() == null ? new ArrayList<RemindSearchDTO>() : result.getRemindSearchDTOS();
        adapter.refresh(list);
        if (list.isEmpty()) {
            uiProgress.loadingSuccessButEmpty(getString(R.string.workbench_remind_empty));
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
        // Only QUIT changes the display; other states leave the current progress view as it is.
        if (state == RestRequestBase.RestState.QUIT) {
            uiProgress.networkblocked();
        }
    }
}
