package com.taltevo.android.oa.associates.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.oa.associates.OAAssociatesConstants;
import com.taltevo.android.oa.associates.adapter.OAAssociatesMainAdapter;
import com.taltevo.android.oa.associates.rest.ListMomentsRequest;
import com.taltevo.android.oa.base.holder.ProgressHolder;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.enterprisemoment.MomentDTO;

import java.util.List;

/**
 * The colleague circle: the organization's moments, newest first, a page at a time as the list
 * scrolls to its end, with a publish action. The first page's loading, empty and error states show
 * in the list's progress row.
 */
public class OAAssociatesMainActivity extends BaseFragmentActivity implements RestCallback, ProgressHolder.Callback {

    /**
     * This is how many moments each page asks for. Whether more pages follow depends only on the
     * reply's next-page anchor, not on this size.
     */
    private static final int PAGE_SIZE = 20;
    private static final int REQUEST_PUBLISH = OAAssociatesConstants.REQUESE_CODE_EDIT_DYNMAIC;

    private long mOrganizationId;
    private long mAppId;
    private OAAssociatesMainAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Null means either that the first page is next or that paging has ended. refresh() resets it,
     * and each page reply sets it from the server's anchor.
     */
    private Long mNextPageAnchor;
    /**
     * True while a page request is out. It stops the scroll trigger from starting a second request
     * for the same page.
     */
    private boolean mLoading;

    public static void actionActivity(Context context, long organizationId, long appId) {
        Intent intent = new Intent(context, OAAssociatesMainActivity.class);
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("appId", appId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oa_associates_main);
        mOrganizationId = getIntent().getLongExtra("organizationId", 0);
        mAppId = getIntent().getLongExtra("appId", 0);
        setTitle(getString(R.string.oa_associates_title));
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        mLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(mLayoutManager);
        mAdapter = new OAAssociatesMainAdapter(this, this);
        mAdapter.setAppId(mAppId);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnErrorClickListener(status -> {
            if (status == OAAssociatesMainAdapter.ERROR) {
                loadPage();
            }
        });
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // This loads the next page only when scrolling stops within the last two adapter
                // positions, an anchor exists and no load is running. With 22 items, a last
                // visible position of 20 or 21 triggers it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mNextPageAnchor != null && !mLoading
                        && mLayoutManager.findLastVisibleItemPosition() >= mAdapter.getItemCount() - 2) {
                    loadPage();
                }
            }
        });
        refresh();
    }

    /**
     * Starts over from the first page. Its reply replaces the list data instead of appending to
     * it.
     */
    private void refresh() {
        mNextPageAnchor = null;
        mAdapter.updateProgressStatus(ProgressHolder.LOADING);
        loadPage();
    }

    private void loadPage() {
        mLoading = true;
        // The bottom loading status is only for later pages. The first page uses the progress row
        // set in refresh().
        if (mNextPageAnchor != null) {
            mAdapter.updateStatus(OAAssociatesMainAdapter.LOADING);
        }
        ListMomentsRequest request = new ListMomentsRequest(this, mOrganizationId, mAppId, mNextPageAnchor, PAGE_SIZE);
        request.setRestCallback(this);
        mAdapter.setApiKey(request.getApiKey());
        executeRequest(request.call());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.id.menu_publish, Menu.NONE, R.string.oa_associates_publish)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_publish) {
            OAAssocaitesEditDynamicActivity.actionActivityForResult(this, mOrganizationId, mAppId, REQUEST_PUBLISH);
            return true;
        }
        return super.onOptionsItemMildSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PUBLISH && resultCode == RESULT_OK) {
            refresh();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        mLoading = false;
        ListMomentsRequest.ListMomentsResponse page = ((ListMomentsRequest.ListMomentsRestResponse) response).getResponse();
        List<MomentDTO> moments = page == null ? null : page.getMoments();
        // First-page handling follows the request that produced this reply, not the current
        // anchor.
        boolean first = ((ListMomentsRequest) request).isFirstPage();
        if (first) {
            mAdapter.setData(moments);
            // A null or empty first page shows the empty state, whose action opens the publish
            // screen.
            mAdapter.updateProgressStatus(moments == null || moments.isEmpty()
                    ? ProgressHolder.LOADING_SUCCESS_BUT_EMPTY : ProgressHolder.LOADING_SUCCESS);
        } else if (moments != null) {
            mAdapter.addData(moments);
        }
        // A null reply or a null anchor ends paging. The footer then shows LOADEND, and the scroll
        // listener stops loading.
        mNextPageAnchor = page == null ? null : page.getNextPageAnchor();
        mAdapter.updateStatus(mNextPageAnchor == null ? OAAssociatesMainAdapter.LOADEND : OAAssociatesMainAdapter.COMPLETED);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Cleared first, so that tapping the error row can start a new load.
        mLoading = false;
        if (((ListMomentsRequest) request).isFirstPage()) {
            mAdapter.updateProgressStatus(ProgressHolder.ERROR);
        } else {
            mAdapter.updateStatus(OAAssociatesMainAdapter.ERROR);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // QUIT is treated like an error, except that a first page shows the network-blocked state.
        // All other states are ignored here.
        if (state == RestRequestBase.RestState.QUIT) {
            mLoading = false;
            if (((ListMomentsRequest) request).isFirstPage()) {
                mAdapter.updateProgressStatus(ProgressHolder.NETWORK_BLOCKED);
            } else {
                mAdapter.updateStatus(OAAssociatesMainAdapter.ERROR);
            }
        }
    }

    @Override
    public void todoAfterEmpty() {
        OAAssocaitesEditDynamicActivity.actionActivityForResult(this, mOrganizationId, mAppId, REQUEST_PUBLISH);
    }

    @Override
    public void todoAfterError() {
        refresh();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        refresh();
    }
}
