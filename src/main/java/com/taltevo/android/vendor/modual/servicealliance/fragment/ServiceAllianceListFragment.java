/*
 * Shows the service alliance enterprises under one parent category as a paged list that can be
 * pulled to refresh and loads more pages on scroll. onCreate reads the arguments and sets the
 * title, onViewCreated finds the views and attaches the refresh and scroll listeners, and
 * onActivityCreated builds the request handler and starts the first load. While displayMode is
 * still 0, a refresh first asks for the display mode. That reply picks the adapter, divider and
 * click handling and then asks for the first page, and later refreshes go straight to the list
 * request. Each page is added to the shared dtos list; mPageAnchor carries the next-page cursor
 * and isLoading stops a second load from starting while one is in flight.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceListAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceDisplayModeRestResponse;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceDisplayModeDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Implements OnRefreshListener so that the swipe gesture and loadData both end up in onRefresh.
 */
public class ServiceAllianceListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ServiceAllianceListFragment.class.getSimpleName();
    private static final String KEY_CATEGORY_PARENT_ID = "key_category_parent_id";
    private static final String KEY_TYPE = "key_type";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Stays null until the display mode reply arrives, which is why the scroll listener and the
     * failure paths check it for null.
     */
    private RecyclerView.Adapter mAdapter;
    private  ServiceAllianceHandler mHandler;
    private long type;
    private long parentId;
    /**
     * Null asks for the first page. After a list reply it holds the server's next anchor, and null
     * at that point means there are no more pages.
     */
    private Long mPageAnchor;
    private LinearLayout mEmptyContainer;
    private TextView mTvHint;

    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Set to true just before each list request and cleared on completion, on error and on QUIT,
     * so the scroll listener cannot send a second page request while one is pending.
     */
    private boolean isLoading;
    private int lastVisibleItem;
    // 0 means the display mode has not been fetched yet
    private byte displayMode = 0;

    /**
     * Passed to whichever adapter is created. This class only clears it and appends to it and
     * never reassigns it, so the adapter and the click handler index the same list.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();


    /**
     * Launches the fragment in its own host, with the title under "displayName" alongside the type
     * and the parent id.
     */
    public static void actionActivity(Context context, String title, long type, long parentId) {
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        FragmentLaunch.launch(context,ServiceAllianceListFragment.class.getName(), bundle);
    }

    public static ServiceAllianceListFragment newInstance(long type, long parentId) {
        ServiceAllianceListFragment _fragment = new ServiceAllianceListFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_CATEGORY_PARENT_ID, parentId);
        bundle.putLong(KEY_TYPE, type);
        _fragment.setArguments(bundle);
        return _fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before any view exists, so the title is set early and type and
        // parentId are ready for every later request.
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initListener();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler must exist before loadData, because the delayed onRefresh calls mHandler.
        initHandler();
        loadData();
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                // Cancels the request object directly instead of going through the fragment.
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState newState) {
                switch (newState) {
                    // On success only the list request ends the spinner. The display mode reply
                    // sends a list request next, so the spinner stays until that request finishes.
                    case DONE:
                        if(request.getId() == ServiceAllianceHandler.REST_ID_GET_ENTERPRISE_LIST) {
                            if(mSwipeRefreshLayout.isRefreshing()) {
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }
                        break;
                    // When a request quits, loading is cleared and the spinner stops. With at most
                    // one item (no data rows) the hint turns into a tappable retry that runs
                    // loadData again. If mAdapter is still null, no hint is shown.
                    case QUIT:
                        isLoading = false;
                        if(mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if(null != mAdapter && mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    loadData();
                                }
                            });
                        }
                        break;
                }
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            // Does the same recovery as QUIT. Returns true only when the retry hint was shown, and
            // false when rows are already on screen or no adapter exists yet.
            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                isLoading = false;
                if(mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                if(null != mAdapter && mAdapter.getItemCount() <= 1) {
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            loadData();
                        }
                    });
                    return true;
                }
                return false;
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

        };
    }

    private void initView() {
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);

        mEmptyContainer = (LinearLayout) findViewById(R.id.layout_empty);
        mTvHint = (TextView) findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(null == mAdapter) {
                    return;
                }

                // Loads more only when scrolling has stopped on the last adapter position and no
                // request is pending. For example, with 21 items the load starts once
                // lastVisibleItem is 20, because 20 + 1 == 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {

                    // Each adapter type keeps its own stop flag; both branches send the same
                    // request with the current mPageAnchor.
                    if(mAdapter instanceof ServiceAllianceListAdapter) {
                        if (!((ServiceAllianceListAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0l, type, mPageAnchor, null);
                        }
                    } else if(mAdapter instanceof ServiceAllianceImageAdapter) {
                        if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0l, type, mPageAnchor, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible position on every scroll, for the idle check above.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void parseArguments() {

        Bundle bundle = getArguments();
        // Without a bundle, type and parentId stay 0.
        if (bundle != null) {
            type = bundle.getLong(KEY_TYPE, 0);
            parentId = bundle.getLong(KEY_CATEGORY_PARENT_ID, 0);
        }
        if(!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        } else {
            setTitle(R.string.service_alliance);
        }
    }

    private void loadData() {
        // Posted to the layout's queue rather than run directly, so the spinner is turned on and
        // the refresh starts after the current view setup finishes.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                ServiceAllianceListFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Runs after an 800 ms delay. It resets mPageAnchor so that the next list reply counts as
        // a first page. While displayMode is still 0, including after a failed mode request, it
        // asks for the display mode again instead of the list.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                if(displayMode == 0){
                    mHandler.getServiceAllianceDisplayMode(parentId);
                }else {
                    isLoading = true;
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0l, type, mPageAnchor, null);
                }
            }
        },800);
    }


    /**
     * Dispatches on the request id; only the two ids issued by this class are handled.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case ServiceAllianceHandler.REST_ID_GET_ENTERPRISE_LIST: {
                // The anchor stored in the request's command, not the field, tells whether this
                // reply is a first page. A first page clears dtos so that a refresh replaces the
                // rows instead of appending to them.
                if (((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null) {
                    dtos.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }

                ListServiceAllianceEnterpriseRestResponse rsp = ((ListServiceAllianceEnterpriseRestResponse) response);
                ServiceAllianceListResponse resp = rsp.getResponse();
                if(resp != null) {
                    // A null next anchor sets the adapter's stop flag, which ends load-more in the
                    // scroll listener.
                    mPageAnchor = resp.getNextPageAnchor();

                    if(CollectionUtils.isNotEmpty(resp.getDtos())) {
                        dtos.addAll(resp.getDtos());
                    }

                    if(mAdapter instanceof ServiceAllianceListAdapter) {
                        ((ServiceAllianceListAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    }else if(mAdapter instanceof ServiceAllianceImageAdapter){
                        ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
                    }
                }

                // A first-page reply that leaves the adapter with exactly one item shows the empty
                // container and sets the hint to the no-data text. Any other reply hides the empty
                // container.
                if(((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor() == null
                        && mAdapter != null && mAdapter.getItemCount() == 1){
                    mEmptyContainer.setVisibility(View.VISIBLE);
                    mTvHint.setText("暂无数据~");
                } else {
                    mEmptyContainer.setVisibility(View.GONE);
                }
                isLoading = false;
                break;
            }case ServiceAllianceHandler.REST_ID_GET_DISPLAY_MODE: {
                // The whole branch is skipped once the fragment is detached, because it uses
                // getActivity and getContext to build the adapter and divider.
                if(isAdded()){
                    GetServiceAllianceDisplayModeRestResponse rsp = ((GetServiceAllianceDisplayModeRestResponse) response);
                    ServiceAllianceDisplayModeDTO resp = rsp.getResponse();
                    // A missing reply or a missing mode falls back to the LIST code. After this,
                    // displayMode is non-zero, so later refreshes skip this request.
                    if (resp != null && resp.getDisplayMode() != null) {
                        displayMode = resp.getDisplayMode();
                    }else{
                        displayMode = ServiceAllianceCategoryDisplayMode.LIST.getCode();
                    }
                    // The default divider is transparent; LIST swaps it for a drawable divider,
                    // and the image modes only change its height.
                    DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity(), 1, new ColorDrawable(Color.TRANSPARENT));

                    switch (ServiceAllianceCategoryDisplayMode.fromCode(displayMode)){
                        case LIST:
                            itemDecoration = new DividerItemDecoration(getContext(), 1,
                                    ContextCompat.getDrawable(TaltevoApp.getContext(), R.drawable.layer_list_divider_with_margin_xl));
                            // LIST uses a 1 px divider drawn from the margin drawable, with the
                            // plain list adapter.
                            itemDecoration.setHeight(1);
                            mAdapter = new ServiceAllianceListAdapter(dtos);
                            break;
                        case IMAGE:
                            // IMAGE uses a transparent gap of the default module divider height,
                            // with the image adapter.
                            itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            break;
                        // IMAGE_APPLY is IMAGE plus the adapter's button turned on.
                        case IMAGE_APPLY:
                            itemDecoration.setHeight(TaltevoApp.getContext().getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                            mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                            ((ServiceAllianceImageAdapter)mAdapter).setIsShowButton(true);
                            break;
                        default:
                            break;
                    }

                    mRecyclerView.addItemDecoration(itemDecoration);

                    // Only modes other than the two image modes get row taps handled here.
                    if(displayMode != ServiceAllianceCategoryDisplayMode.IMAGE.getCode()
                            && displayMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY.getCode()){
                        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                            @Override
                            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                                int position = viewHolder.getLayoutPosition();
                                // The layout position indexes dtos directly; a tap on the footer
                                // row is one past the end of dtos and opens nothing.
                                if (position >= dtos.size()) {
                                    return;
                                }
                                ServiceAllianceDTO serviceAllianceDTO = dtos.get(position);
                                // Opens the detail screen with the row's DTO serialized to JSON
                                // and the current type.
                                ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(serviceAllianceDTO), type);
                            }

                            @Override
                            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {

                            }
                        });
                    }
                    mRecyclerView.setAdapter(mAdapter);
                    // Asks for the first page as soon as the adapter is attached; mPageAnchor is
                    // still null from onRefresh.
                    isLoading = true;
                    mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, 0l, type, mPageAnchor, null);
                }
            }
        }
    }

}
