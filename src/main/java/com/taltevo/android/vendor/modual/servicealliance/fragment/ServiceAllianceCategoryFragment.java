/*
 * Shows a paged list of service alliance enterprises for one category, with pull-to-refresh and
 * load-more on scroll, fetched through a ServiceAllianceHandler. onCreate reads the arguments
 * packed by actionActivity. onCreateView then builds the views, the handler and the listeners
 * before the first load, because loadData needs mHandler and the handler callbacks touch the views
 * and mAdapter. Each request sends the shared mPageAnchor: a null anchor asks for the first page,
 * and that clears dtos when the response arrives. The next anchor from the response drives
 * infinite scroll and tells the adapter when to stop loading more.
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
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceCategoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = ServiceAllianceCategoryFragment.class.getSimpleName();

    /**
     * Keys of the argument Bundle that actionActivity writes and onCreate reads back.
     */
    public static final String KEY_CATEGORY_ID = "categoryId";
    public static final String KEY_PARENT_ID = "parentId";
    public static final String KEY_CATEGORY_NAME = "categoryName";
    public static final String KEY_DISPLAY_MODE = "displayMode";
    public static final String KEY_TYPE = "type";

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayout mEmptyContainer;
    private TextView mTvHint;
    private long categoryId;
    private long parentId;
    private String categoryName;
    /**
     * Code of a ServiceAllianceCategoryDisplayMode; initView uses it to choose the adapter and
     * divider, and initListener uses it to decide whether tapping a row opens its detail.
     */
    private byte displayMode;
    private long type;
    /**
     * Refreshed from the layout manager on every scroll and compared with the adapter count once
     * scrolling stops, to tell when the bottom row is visible.
     */
    private int lastVisibleItem;
    private RecyclerView.Adapter mAdapter;

    /**
     * The same list instance is passed to the adapter constructors; onRequestComplete clears it
     * for a first page and appends each page's results.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();

    /**
     * Null means the next request is for the first page; after a response it holds the response's
     * next anchor, and null there means no further pages.
     */
    private Long mPageAnchor;
    private ServiceAllianceHandler mHandler;
    /**
     * Set before each list request and cleared at the end of onRequestComplete, so the scroll
     * listener does not start a second page request while one is pending.
     */
    private boolean isLoading = false;

    /**
     * Packs the category parameters into arguments and opens this fragment through FragmentLaunch;
     * displayMode is a ServiceAllianceCategoryDisplayMode code.
     */
    public static void actionActivity(Context context, long categoryId, long parentId, long type, String categoryName, byte displayMode) {
        Bundle args = new Bundle();
        args.putLong(KEY_CATEGORY_ID, categoryId);
        args.putLong(KEY_PARENT_ID, parentId);
        args.putLong(KEY_TYPE, type);
        args.putString(KEY_CATEGORY_NAME, categoryName);
        args.putByte(KEY_DISPLAY_MODE, displayMode);
        FragmentLaunch.launch(context, ServiceAllianceCategoryFragment.class.getName(), args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        categoryId = bundle.getLong(KEY_CATEGORY_ID, 0);
        categoryName = bundle.getString(KEY_CATEGORY_NAME);
        type = bundle.getLong(KEY_TYPE,0);
        // With no display mode in the arguments, the screen falls back to the LIST code.
        displayMode = bundle.getByte(KEY_DISPLAY_MODE, ServiceAllianceCategoryDisplayMode.LIST.getCode());
        // A null or empty category name gives the generic service alliance title.
        if(!Utils.isNullString(categoryName)){
            setTitle(categoryName);
        }else{
            setTitle(R.string.service_alliance);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // inflate layout
        View view = inflater.inflate(R.layout.activity_service_alliance_category, container, false);
        // Order matters: the handler callbacks and listeners use the views and mAdapter that
        // initView creates, and loadData needs mHandler.
        initView(view);
        initHandler();
        initListener();
        loadData();
        return view;
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                //UI state
                switch (state) {
                    case DONE:
                        // A finished request stops the pull-to-refresh spinner, whether it came
                        // from refresh or from scroll.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // A count of at most one is treated as no loaded rows, the same threshold
                        // as the empty check in onRequestComplete; the hint then turns into a
                        // tap-to-retry that reloads from the first page.
                        if(mAdapter.getItemCount()<=1){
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
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent demand, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // Returns true only when it has shown the retry hint on an empty list; otherwise
                // false, leaving the error to the caller.
                if(mAdapter.getItemCount()<=1){
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View view) {
                            loadData();
                        }
                    });
                    return true;
                }
                return false;
            }
        };
    }

    private void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.setHasFixedSize(true);

        // A transparent divider is the default; LIST swaps in a drawable divider, and the image
        // modes keep this one but give it the module spacing as height.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, new ColorDrawable(Color.TRANSPARENT));
        switch (ServiceAllianceCategoryDisplayMode.fromCode(displayMode)) {
            case LIST:
                dividerItemDecoration = new DividerItemDecoration(
                        getContext(), 1,
                        ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
                // The LIST divider is one pixel tall.
                dividerItemDecoration.setHeight(1);
                mAdapter = new ServiceAllianceAdapter(dtos);
                break;
            case IMAGE:
                dividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos,type);
                break;
            // Same image adapter as IMAGE, but with its per-item button switched on.
            case IMAGE_APPLY:
                ((ServiceAllianceImageAdapter) (mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos,type)))
                        .setIsShowButton(true);
                dividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                break;
        }
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mRecyclerView.setAdapter(mAdapter);

        mEmptyContainer = (LinearLayout) view.findViewById(R.id.layout_empty);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Row taps are wired only when the mode is neither IMAGE nor IMAGE_APPLY.
        if (displayMode != ServiceAllianceCategoryDisplayMode.IMAGE.getCode() && displayMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY.getCode()) {
            OnRecyclerItemClickListener listener = new OnRecyclerItemClickListener(mRecyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                    int position = viewHolder.getLayoutPosition();
                    // Positions outside dtos, such as a row the adapter adds beyond the data, are
                    // ignored.
                    if (position < 0 || position >= dtos.size()) {
                        return;
                    }
                    ServiceAllianceDTO dto = dtos.get(position);
                    // The tapped DTO goes to the detail screen as a JSON string together with the
                    // type.
                    ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto),type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {
                }
            };
            mRecyclerView.addOnItemTouchListener(listener);
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only when scrolling has stopped with the last item visible and no
                // request pending; for example, with 21 items, lastVisibleItem 20 gives 20 + 1 ==
                // 21.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    if (mAdapter instanceof ServiceAllianceAdapter) {
                        if (!((ServiceAllianceAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            // Sends the anchor kept from the previous response, so the result is
                            // appended as the next page.
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId,type, mPageAnchor, null);
                        }
                    } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                        if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId,type, mPageAnchor, null);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        // Resetting the anchor makes onRequestComplete treat the response as a first page and
        // replace the list.
        mPageAnchor = null;
        isLoading = true;
        mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type,mPageAnchor, null);
    }

    @Override
    public void onRefresh() {
        // The request starts 800 ms after the pull, and the existing rows stay until the fresh
        // first page arrives and clears them.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                isLoading = true;
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type,mPageAnchor, null);
            }
        }, 800);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        GetServiceAllianceEnterpriseListCommand command = (GetServiceAllianceEnterpriseListCommand) request.getCommand();
        // The command carries the anchor that was sent; null means this response is the first
        // page, so the old rows are dropped before the new ones are added.
        if (command.getNextPageAnchor() == null) {
            dtos.clear();
        }

        ListServiceAllianceEnterpriseRestResponse restResponse = (ListServiceAllianceEnterpriseRestResponse) response;
        ServiceAllianceListResponse rsp = restResponse.getResponse();
        if (rsp != null) {
            // The next anchor is kept for the following scroll load; null ends paging.
            mPageAnchor = rsp.getNextPageAnchor();

            if (CollectionUtils.isNotEmpty(rsp.getDtos()))
                dtos.addAll(rsp.getDtos());

            // When skip type is 1 and the first load yields exactly one enterprise, that
            // enterprise's detail opens directly and the host activity finishes; isAdded guards
            // the calls that need the activity.
            if (isAdded() && rsp.getSkipType() != null && rsp.getSkipType() == (byte) 1 && CollectionUtils.isNotEmpty(rsp.getDtos()) && dtos.size() == 1) {
                ServiceAllianceDTO dto = rsp.getDtos().get(0);
                ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto),type);
                getActivity().finish();
                return;
            }

            // The adapter stops offering load-more once the server returns no next anchor.
            if (mAdapter instanceof ServiceAllianceAdapter) {
                ((ServiceAllianceAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            } else if (mAdapter instanceof ServiceAllianceImageAdapter) {
                ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            }
        }

        // The empty state shows only for a first-page response that leaves the adapter with one
        // item or fewer, matching the threshold used for errors.
        if (command.getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mTvHint.setText("暂无数据~");
        } else {
            mEmptyContainer.setVisibility(View.GONE);
        }
        // Clears the pending flag so the next scroll to the bottom can request another page.
        isLoading = false;
    }
}
