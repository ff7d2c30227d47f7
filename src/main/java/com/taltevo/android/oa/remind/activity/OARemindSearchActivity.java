package com.taltevo.android.oa.remind.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.remind.adapter.OARemindSearchListAdapter;
import com.taltevo.android.oa.remind.bean.OARemindBean;
import com.taltevo.android.oa.remind.helper.OARemindBeanConvertHelper;
import com.taltevo.android.vendor.modual.remind.request.SearchSelfRemindsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.remind.RemindSearchDTO;
import com.taltevo.rest.remind.SearchSelfRemindsRestResponse;
import com.taltevo.rest.remind.command.SearchRemindsCommand;
import com.taltevo.rest.remind.response.SearchSelfRemindsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the user's own reminds (/remind/searchSelfReminds) and lists them to-do first, then
 * done; ticking one off in the list updates it on the server and searches again (refresh).
 */
public class OARemindSearchActivity extends BaseFragmentActivity implements RestCallback {

    private EditText mEditKeyword;
    private OARemindSearchListAdapter mAdapter;
    private UiProgress mProgress;
    /**
     * Starts blank, so a refresh before the first search clears the list instead of sending a
     * request.
     */
    private String mKeyword = "";

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, OARemindSearchActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_search);
        mEditKeyword = (EditText) findViewById(R.id.edit_keyword);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new OARemindSearchListAdapter(this);
        mAdapter.setListType((byte) 0);
        recyclerView.setAdapter(mAdapter);
        // The progress view covers the list inside layout_container.
        mProgress = new UiProgress(this, null);
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), recyclerView);
        // Shows the list, not a spinner, while nothing has been searched yet.
        mProgress.loadingSuccess();
        mEditKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search key starts a search. Other editor actions return
                // false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Trimmed, so a keyword of only spaces counts as blank and clears the list.
                    mKeyword = v.getText().toString().trim();
                    refresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Runs the search for the current keyword again; a blank keyword clears the list.
     */
    public void refresh() {
        // A blank keyword sends no request. Both lists are emptied in place and shown without the
        // empty message.
        if (mKeyword.isEmpty()) {
            mAdapter.clearSelfRemindUndoList();
            mAdapter.clearSelfRemindDoneList();
            mAdapter.notifyDataSetChanged();
            mProgress.loadingSuccess();
            return;
        }
        mProgress.loading();
        SearchRemindsCommand command = new SearchRemindsCommand();
        // The owner is the organization from WorkbenchHelper, not the user.
        command.setOwnerId(WorkbenchHelper.getOrgId());
        command.setKeyword(mKeyword);
        SearchSelfRemindsRequest request = new SearchSelfRemindsRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The body goes through Gson to JSON and back to read it as SearchSelfRemindsResponse. A
        // null body leaves both lists empty.
        Object body = ((SearchSelfRemindsRestResponse) response).getResponse();
        SearchSelfRemindsResponse result = body == null ? null : GsonHelper.fromJson(GsonHelper.toJson(body), SearchSelfRemindsResponse.class);
        List<OARemindBean> undo = new ArrayList<>();
        List<OARemindBean> done = new ArrayList<>();
        if (result != null && result.getRemindSearchDTOS() != null) {
            for (RemindSearchDTO dto : result.getRemindSearchDTOS()) {
                // A null entry, or one without a remind, is skipped rather than shown as a blank
                // row.
                OARemindBean bean = dto == null ? null : OARemindBeanConvertHelper.transRemindDTO2Bean(dto.getRemindDTO());
                if (bean == null) {
                    continue;
                }
                // Each bean goes to the done or the to-do list by isDone.
                if (bean.isDone()) {
                    done.add(bean);
                } else {
                    undo.add(bean);
                }
            }
        }
        // Both lists are replaced whole on every answer, never merged with the previous search.
        mAdapter.setSelfRemindUndoList(undo);
        mAdapter.setSelfRemindDoneList(done);
        mAdapter.notifyDataSetChanged();
        // The empty message only appears after a search that found nothing.
        if (mAdapter.isSelfEmpty()) {
            mProgress.loadingSuccessButEmpty(getString(R.string.workbench_remind_empty));
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error text replaces the list in the progress view.
        mProgress.error(errorDescription);
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT shows the network-blocked state, not the error text.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }
}
