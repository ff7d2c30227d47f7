package com.taltevo.android.vendor.modual.communitymap.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.scene.SceneHelper;
import com.taltevo.android.vendor.modual.communitymap.ParkMapHandler;
import com.taltevo.android.vendor.modual.communitymap.adapter.SettledEnterpriseAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.community_map.CommunityMapGeoType;
import com.taltevo.rest.community_map.CommunityMapOrganizationDTO;
import com.taltevo.rest.community_map.SearchCommunityMapContentsCommand;
import com.taltevo.rest.community_map.SearchCommunityMapContentsResponse;
import com.taltevo.rest.community_map.SearchCommunityMapContentsRestResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * All enterprises settled in a building of the community map, paged; a tap opens the
 * enterprise's detail.
 */
public class SettledEnterpriseActivity extends BaseFragmentActivity implements UiProgress.Callback {

    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_CONTENT_TYPE = "contentType";
    /**
     * Page size per request. Paging continues while the reply returns a next page anchor.
     */
    private static final int PAGE_SIZE = 20;

    private final List<CommunityMapOrganizationDTO> mList = new ArrayList<>();
    private SettledEnterpriseAdapter mAdapter;
    private UiProgress mProgress;
    private ParkMapHandler mHandler;
    /**
     * This is null when the caller passed no id, and null is sent as such in the search.
     */
    private Long mBuildingId;
    private String mContentType;
    /**
     * Before a reply this is null, which asks for the first page. After a reply, null means there
     * are no more pages, so scrolling stops loading.
     */
    private Long mPageAnchor;
    /**
     * This keeps repeated onScroll calls from starting overlapping requests. load() sets it; DONE
     * or QUIT clears it.
     */
    private boolean mLoading;

    public static void actionActivity(Context context, Long id, String name, String contentType) {
        Intent intent = new Intent(context, SettledEnterpriseActivity.class);
        // A null id is left out so the receiver reads null rather than 0.
        if (id != null) {
            intent.putExtra(KEY_ID, id.longValue());
        }
        intent.putExtra(KEY_NAME, name);
        intent.putExtra(KEY_CONTENT_TYPE, contentType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_list);
        final String name = getIntent().getStringExtra(KEY_NAME);
        // hasExtra is needed because getLongExtra cannot return null; without it a missing id
        // would become 0.
        mBuildingId = getIntent().hasExtra(KEY_ID) ? getIntent().getLongExtra(KEY_ID, 0L) : null;
        mContentType = getIntent().getStringExtra(KEY_CONTENT_TYPE);
        setTitle(name == null ? getString(R.string.community_map_tab_enterprises) : name);

        ListView listView = (ListView) findViewById(R.id.list_attachments);
        mAdapter = new SettledEnterpriseAdapter(mList, name);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CommunityMapOrganizationDTO dto = mAdapter.getItem(position);
                OrganizationDetailActivity.actionActivity(SettledEnterpriseActivity.this, dto.getId(), dto.getName());
            }
        });
        listView.setOnScrollListener(new android.widget.AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(android.widget.AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(android.widget.AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The next page loads when the last row is visible, no request is running and a
                // next anchor exists. totalItemCount > 0 keeps an empty list from triggering a
                // load.
                if (!mLoading && mPageAnchor != null && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    load();
                }
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_attachments_root), listView);
        mHandler = new ParkMapHandler(this) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // The flag is cleared on both success and quit, so a failed page can be retried by
                // scrolling again.
                if (state == RestRequestBase.RestState.DONE || state == RestRequestBase.RestState.QUIT) {
                    mLoading = false;
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onLoaded(request, (SearchCommunityMapContentsRestResponse) response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                // The full error state only replaces an empty list. With rows on screen they stay
                // visible and false is returned.
                if (mList.isEmpty()) {
                    mProgress.error();
                    return true;
                }
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
            }
        };
        // The loading state is shown only here, not in load(), so later pages do not cover rows
        // already shown.
        mProgress.loading();
        load();
    }

    private void load() {
        mLoading = true;
        mHandler.searchCommunityMapContents(SceneHelper.getToken(), mBuildingId, null, mContentType, mPageAnchor, PAGE_SIZE,
                CommunityMapGeoType.GAO_DE.getCode());
    }

    private void onLoaded(RestRequestBase request, SearchCommunityMapContentsRestResponse response) {
        // The anchor of the request that produced this reply decides, not the current field. A
        // first-page reply replaces the list, for example after a retry reset the anchor to null,
        // and later pages append.
        if (((SearchCommunityMapContentsCommand) request.getCommand()).getPageAnchor() == null) {
            mList.clear();
        }
        SearchCommunityMapContentsResponse data = response.getResponse();
        if (data != null && data.getOrganizations() != null) {
            mList.addAll(data.getOrganizations());
        }
        // A null reply ends paging, the same as a missing next anchor.
        mPageAnchor = data == null ? null : data.getNextPageAnchor();
        mAdapter.notifyDataSetChanged();
        if (mList.isEmpty()) {
            mProgress.loadingSuccessButEmpty();
        } else {
            mProgress.loadingSuccess();
        }
    }

    @Override
    public void todoAfterError() {
        // Retries restart from the first page, and that reply then clears the list.
        mPageAnchor = null;
        load();
    }

    @Override
    public void todoAfterEmpty() {
        mPageAnchor = null;
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mPageAnchor = null;
        load();
    }
}
