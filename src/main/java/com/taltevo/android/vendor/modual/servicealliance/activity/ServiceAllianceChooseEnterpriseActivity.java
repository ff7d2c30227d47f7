package com.taltevo.android.vendor.modual.servicealliance.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceChooseEnterpriseAdapter;
import com.taltevo.android.vendor.modual.servicealliance.rest.SearchEnterpriseCustomerWithoutAuthRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.customer.EnterpriseCustomerDTO;
import com.taltevo.rest.customer.SearchEnterpriseCustomerCommand;
import com.taltevo.rest.customer.SearchEnterpriseCustomerResponse;
import com.taltevo.rest.customer.SearchEnterpriseCustomerRestResponse;
import com.taltevo.rest.enterprise.EnterpriseDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks an enterprise customer of a community, searched by name as the user types; the choice
 * goes back as JSON of an EnterpriseDTO (id, name) under "EnterpriseDTO" with RESULT_OK.
 */
public class ServiceAllianceChooseEnterpriseActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_COMMUNITY_ID = "communityId";
    public static final String KEY_RESULT = "EnterpriseDTO";
    private static final int PAGE_SIZE = 20;

    private final List<EnterpriseCustomerDTO> mList = new ArrayList<>();
    private ServiceAllianceChooseEnterpriseAdapter mAdapter;
    private UiProgress mProgress;
    private LinearLayoutManager mLayoutManager;
    /**
     * Stays null when the intent carries no community id. Intent extras can't hold a null Long, so
     * buildIntent leaves the extra out instead.
     */
    private Long mCommunityId;
    private String mKeyword = "";
    /**
     * A null anchor means the next search asks for the first page. A non-null anchor is the
     * server's marker for the page after the rows already shown.
     */
    private Long mPageAnchor;
    /**
     * Set when a search starts and cleared only in onRestStateChanged on DONE or QUIT. It keeps
     * scroll paging from sending a second page request while one is pending.
     */
    private boolean mLoading;

    public static Intent buildIntent(Context context, Long communityId) {
        Intent intent = new Intent(context, ServiceAllianceChooseEnterpriseActivity.class);
        // Leaving the extra out is what lets onCreate tell "no community" apart from id 0.
        if (communityId != null) {
            intent.putExtra(KEY_COMMUNITY_ID, communityId.longValue());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_choose_enterprise);
        setTitle(R.string.service_alliance_choose_enterprise);
        // Checks hasExtra first so a missing id stays null rather than becoming the default 0.
        mCommunityId = getIntent().hasExtra(KEY_COMMUNITY_ID) ? getIntent().getLongExtra(KEY_COMMUNITY_ID, 0L) : null;

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_enterprises);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new ServiceAllianceChooseEnterpriseAdapter(mList);
        mAdapter.setOnClickCallback(new ServiceAllianceChooseEnterpriseAdapter.OnClickCallback() {
            @Override
            public void onClick(EnterpriseCustomerDTO data) {
                EnterpriseDTO dto = new EnterpriseDTO();
                dto.setId(data.getId());
                dto.setName(data.getName());
                Intent result = new Intent();
                result.putExtra(KEY_RESULT, GsonHelper.toJson(dto));
                setResult(Activity.RESULT_OK, result);
                finish();
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Loads more only when scrolling has stopped, no search is pending, another page
                // exists and the last row is visible. With 20 rows, last visible position 19 gives
                // 19 + 1 >= 20, so the next page is requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !mLoading && mPageAnchor != null
                        && mLayoutManager.findLastVisibleItemPosition() + 1 >= mAdapter.getItemCount()) {
                    search();
                }
            }
        });

        EditText etSearch = (EditText) findViewById(R.id.et_enterprise_search);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a first-page search, even while another is pending. Replies to
                // older keywords are filtered in onRestComplete.
                mKeyword = s.toString().trim();
                // Clearing the anchor makes the reply replace the list instead of appending to it.
                mPageAnchor = null;
                search();
            }
        });

        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_enterprises_root), recyclerView);
        mProgress.loading();
        search();
    }

    private void search() {
        mLoading = true;
        SearchEnterpriseCustomerCommand cmd = new SearchEnterpriseCustomerCommand();
        cmd.setKeyword(mKeyword);
        cmd.setCommunityId(mCommunityId);
        cmd.setPageAnchor(mPageAnchor);
        cmd.setPageSize(PAGE_SIZE);
        SearchEnterpriseCustomerWithoutAuthRequest request = new SearchEnterpriseCustomerWithoutAuthRequest(this, cmd);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Replies to an older keyword are dropped.
        if (!mKeyword.equals(((SearchEnterpriseCustomerWithoutAuthRequest) request).getKeyWord())) {
            return true;
        }
        SearchEnterpriseCustomerCommand cmd = (SearchEnterpriseCustomerCommand) request.getCommand();
        SearchEnterpriseCustomerResponse data = ((SearchEnterpriseCustomerRestResponse) response).getResponse();
        // The anchor the request was sent with decides what happens. A first-page reply replaces
        // the rows and a later page adds to them.
        if (cmd.getPageAnchor() == null) {
            mList.clear();
        }
        if (data != null && data.getDtos() != null) {
            mList.addAll(data.getDtos());
        }
        // A null body or a null next anchor ends paging, and scroll loading stops asking.
        mPageAnchor = data == null ? null : data.getNextPageAnchor();
        mAdapter.setStopLoadingMore(mPageAnchor == null);
        if (mList.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // The error view is shown only when there are no rows. With rows already listed, false is
        // returned and they stay on screen.
        if (mList.isEmpty()) {
            mProgress.error();
            return true;
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
        }
    }

    @Override
    public void todoAfterError() {
        // Retries start again from the first page with the current keyword.
        mPageAnchor = null;
        search();
    }

    @Override
    public void todoAfterEmpty() {
        mPageAnchor = null;
        search();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageAnchor = null;
        search();
    }
}
