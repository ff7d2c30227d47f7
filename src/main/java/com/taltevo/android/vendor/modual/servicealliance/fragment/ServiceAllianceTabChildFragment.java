/*
 * Shows one tab of a paged service alliance enterprise list in a RecyclerView, with
 * pull-to-refresh and load-more on scroll. Bundle arguments chosen in newInstance are read in
 * onCreate, and the display mode picks the adapter and divider when the view is first built. The
 * first load is deferred until the tab is both visible and has a view, then goes through loadData,
 * onRefresh and the ServiceAllianceHandler. Responses come back to onRequestComplete, which fills
 * the shared dtos list, stores the next page anchor and tells the adapter whether more pages
 * exist. The isLoading flag guards every page request so only one runs at a time.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceListAdapter;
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

public class ServiceAllianceTabChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    private final static String TAG = ServiceAllianceTabChildFragment.class.getSimpleName();

    public final static String KEY_CATEGORY_ID = "key_category_id";
    public final static String KEY_TYPE = "key_type";
    public final static String KEY_IS_ENABLE_REFRESH = "key_is_enable_refresh";
    public final static String KEY_IS_SHOW_FIRST_PADDING_TOP = "key_is_show_padding_top";
    public final static String KEY_PARENT_ID = "key_parent_id";
    public final static String KEY_DISPLAY_MODE = "key_display_mode";

    /**
     * Parent, category and type ids are sent unchanged with every list request; type also goes to
     * the image adapter and to the detail screen.
     */
    private long parentId;
    private long categoryId;
    private long type;

    private boolean isEnableRefresh = true;
    private boolean isShowFirstPaddingTop = true;

    private RecyclerView.Adapter mAdapter;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ServiceAllianceHandler mHandler;

    private LinearLayout mEmptyContainer;
    private TextView mTvHint;

    private View view;

    /**
     * Shared backing list: the adapters receive this same instance, so clearing or appending here
     * is what changes the rows shown.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();
    /**
     * A null anchor means the next request asks for the first page; otherwise it holds the anchor
     * returned by the last response.
     */
    private Long mPageAnchor;
    /**
     * Set once a view exists, so a visibility change that arrives before onCreateView does not
     * start a load.
     */
    private boolean isCreateView;
    /**
     * Set after the first response or error, so lazyLoad fetches only once; a QUIT state does not
     * set it, leaving a later visibility change free to retry.
     */
    private boolean isLoadData;
    /**
     * Blocks a load-more request while another request is still running.
     */
    private boolean isLoading = false;

    /**
     * Updated on every scroll so the idle-state check can tell whether the last row is on screen.
     */
    private int lastVisibleItem;

    /**
     * Raw mode code from the arguments; mMode holds the resolved enum used to choose the adapter
     * and the click handling.
     */
    private byte displayMode;

    private ServiceAllianceCategoryDisplayMode mMode;

    /**
     * The bundle should carry the KEY_ constants above, because parseArguments reads it in
     * onCreate and needs it to be non-null.
     */
    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ServiceAllianceTabChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    /**
     * Covers a tab that becomes visible after its view exists; onActivityCreated covers a tab that
     * was already visible before the view was created.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLoadData) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and reused, so initView, initListener and
        // initHandler run once per fragment instance even if the view is requested again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
            initView(view);
            initListener();
            initHandler();
        }
        isCreateView = true;
        return view;
    }

    private void initHandler() {
        mHandler = new ServiceAllianceHandler(getActivity()) {
            // DONE and QUIT both stop the refresh spinner and release isLoading; QUIT also shows a
            // tap-to-retry hint when the adapter holds at most one item, which the code treats as
            // having no data.
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case DONE:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if(mAdapter.getItemCount() <= 1) {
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

            // Every successful response is handled by onRequestComplete.
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            // Marks the data as loaded even on failure, so the tab is not loaded again
            // automatically; the retry hint is offered only when there is nothing to show, and
            // true is returned only in that case.
            @Override
            public boolean onError(RestRequestBase request, int error, String errorDescription) {
                isLoading = false;
                isLoadData = true;
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                if (null != mAdapter && mAdapter.getItemCount() <= 1) {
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
            public void progressHide() {

            }

            @Override
            public void progressShow() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

            }

            // The handler's requests are run through this fragment's executeRequest.
            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        parentId = bundle.getLong(KEY_PARENT_ID, 0);
        categoryId = bundle.getLong(KEY_CATEGORY_ID, 0);
        type = bundle.getLong(KEY_TYPE, 0);
        isEnableRefresh =  bundle.getBoolean(KEY_IS_ENABLE_REFRESH, true);
        isShowFirstPaddingTop = bundle.getBoolean(KEY_IS_SHOW_FIRST_PADDING_TOP, true);
        // Each missing key falls back to a default: 0 for the ids, true for both flags, and the
        // LIST code for the display mode.
        displayMode = bundle.getByte(KEY_DISPLAY_MODE, (byte)ServiceAllianceCategoryDisplayMode.LIST.getCode());
    }

    private void initView(View view) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mSwipeRefreshLayout.setEnabled(isEnableRefresh);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The top padding applies only when KEY_IS_SHOW_FIRST_PADDING_TOP is true; otherwise the
        // list starts flush with the top.
        int paddingTop = isShowFirstPaddingTop ? getResources().getDimensionPixelSize(R.dimen.margin_small) : 0;
        mRecyclerView.setPadding(0, paddingTop, 0, 0);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);

        mRecyclerView.setHasFixedSize(true);
        // Transparent divider used as the default; IMAGE_APPLY keeps it and only changes its
        // height, which gives a blank gap between cards.
        DividerItemDecoration divider = new DividerItemDecoration(
                getContext(), LinearLayoutManager.VERTICAL, new ColorDrawable(Color.TRANSPARENT));

        if(displayMode != (byte)0) {
            mMode = ServiceAllianceCategoryDisplayMode.fromCode(displayMode);
            // A code that fromCode does not recognise falls back to LIST, so any nonzero code
            // still ends in one of the three cases.
            mMode = null == mMode ? ServiceAllianceCategoryDisplayMode.LIST : mMode;
            switch (mMode) {
                case LIST:
                    divider = new DividerItemDecoration(getContext()
                            , LinearLayoutManager.VERTICAL
                            , ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl) );
                    divider.setHeight(1);
                    mAdapter = new ServiceAllianceListAdapter(dtos);
                    break;
                case IMAGE:
                    divider = new DividerItemDecoration(getContext()
                            , LinearLayoutManager.VERTICAL
                            , ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin) );
                    divider.setHeight(1);
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                    ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(false);
                    break;
                case IMAGE_APPLY:
                    divider.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                    ((ServiceAllianceImageAdapter) mAdapter).setIsShowButton(true);
                    break;
                default:
                    break;
            }
        }

        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setAdapter(mAdapter);

        mEmptyContainer = (LinearLayout) view.findViewById(R.id.layout_empty);
        mTvHint = (TextView) view.findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Image modes handle item clicks inside their adapter
        if(mMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY && mMode != ServiceAllianceCategoryDisplayMode.IMAGE) {
            mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {

                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Positions at or past dtos.size() have no data item, so taps there are
                    // ignored; other rows open the detail screen with the item passed as JSON.
                    int pos = vh.getLayoutPosition();
                    if (pos >= dtos.size()) {
                        return;
                    }
                    ServiceAllianceDTO dto = dtos.get(pos);
                    ServiceAllianceDetailFragment.actionActivity(getContext(), GsonHelper.toJson(dto), type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling has stopped with the last item visible;
                // with 11 items, for example, lastVisibleItem must be 10.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    // The adapter reports through isStopLoadingMore whether the last response had
                    // no next anchor; any adapter that is not the list adapter is treated as the
                    // image adapter.
                    if(mAdapter instanceof ServiceAllianceListAdapter) {
                        if(!((ServiceAllianceListAdapter)mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            // Passes the stored mPageAnchor so the server returns the page after
                            // the last one received.
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    } else {
                        if(!((ServiceAllianceImageAdapter)mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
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

    /**
     * Posting defers turning on the spinner until the layout has run, then starts the same path as
     * a pull-to-refresh.
     */
    private void loadData() {
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Resets the anchor to null so the request asks for the first page; the request is sent
        // 500 ms after the refresh starts.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPageAnchor = null;
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
            }
        }, 500);
    }

    /**
     * The response is cast to the list response type; this assumes every request the handler
     * completes is GetServiceAllianceEnterpriseListCommand.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListServiceAllianceEnterpriseRestResponse restResponse = (ListServiceAllianceEnterpriseRestResponse) response;
        ServiceAllianceListResponse cmdResponse = restResponse.getResponse();

        // A request sent without an anchor was a first-page load, so the old rows are dropped
        // before the new ones are added, while later pages append.
        if(((GetServiceAllianceEnterpriseListCommand)(request.getCommand())).getNextPageAnchor() == null) {
            dtos.clear();
        }

        if(null != cmdResponse) {
            // Example: the first page returns anchor 20, and the next scroll requests from 20;
            // once a response has a null anchor, the adapter is told to stop loading more.
            mPageAnchor = cmdResponse.getNextPageAnchor();
            if(CollectionUtils.isNotEmpty(cmdResponse.getDtos())) {
                dtos.addAll(cmdResponse.getDtos());
            }
            if(mAdapter instanceof ServiceAllianceListAdapter) {
                ((ServiceAllianceListAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            } else {
                ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            }
        }

        // The empty view shows only for a first-page result where the adapter count is one, which
        // the code treats as an empty list; a later page never shows it.
        if(((GetServiceAllianceEnterpriseListCommand)(request.getCommand())).getNextPageAnchor() == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            mTvHint.setText("暂无数据~");
        } else {
            mEmptyContainer.setVisibility(View.GONE);
        }

        // Reset after the rows have been updated, so a load-more request cannot start while the
        // list is still being rebuilt.
        isLoading = false;
        isLoadData = true;
    }
}
