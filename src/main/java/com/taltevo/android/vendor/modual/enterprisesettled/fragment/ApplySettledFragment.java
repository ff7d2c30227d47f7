/*
 * Shows a paged list of lease projects for one category, which the user can narrow by city and
 * then by district through two drop-down popups. onCreate reads the category id, and onCreateView
 * inflates the layout and wires the two filter bars. onActivityCreated builds the request handler,
 * sets up the list and loads the first page. The handler runs requests through the fragment's
 * executeRequest and sends each result to onRequestComplete, which dispatches by request id.
 * mCityId, mAreaId and mPageAnchor are shared by every listLeaseProjects call; a null anchor asks
 * for the first page, and the fetched items collect in mDTOs, which the adapter displays.
 */
package com.taltevo.android.vendor.modual.enterprisesettled.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.contacts.widget.module.CitySectionList;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.rest.region.ListChildRequest;
import com.taltevo.android.rest.region.ListRequest;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.ListViewUtils;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.enterprisesettled.EnterpriseSettledHandler;
import com.taltevo.android.vendor.modual.enterprisesettled.LeaseProjectDetailActivity;
import com.taltevo.android.vendor.modual.enterprisesettled.adapter.AllLeaseProjectAdapter;
import com.taltevo.android.vendor.modual.enterprisesettled.util.CityUtil;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.region.RegionDTO;
import com.taltevo.rest.techpark.expansion.EntryListLeaseProjectsRestResponse;
import com.taltevo.rest.techpark.expansion.LeaseProjectDTO;
import com.taltevo.rest.techpark.expansion.ListLeaseProjectsCommand;
import com.taltevo.rest.techpark.expansion.listLeaseProjectsResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Acts as the list's scroll listener to load further pages, and as the UiProgress callback so the
 * empty and network-blocked screens can retry.
 */
public class ApplySettledFragment extends BaseFragment implements AbsListView.OnScrollListener, UiProgress.Callback {
    private static final String TAG = ApplySettledFragment.class.getSimpleName();

    private ListView mListView;
    private AllLeaseProjectAdapter mAdapter;

    /**
     * Footer row whose state drives paging: Loading and TheEnd both block onScroll from asking for
     * more, and Error marks a failed later page.
     */
    private LoadingFooter mLoadingFooter;
    /**
     * Null means the next request fetches the first page. After a non-empty page it holds the
     * server's next anchor, and null again once there are no more pages.
     */
    private Long mPageAnchor;
    /**
     * Created in onActivityCreated, so no filter or scroll callback may fire before then.
     */
    private EnterpriseSettledHandler mHandler;

    private UiProgress mProgress;
    /**
     * Becomes true when the user drags and false at idle. Flings that continue a drag can still
     * trigger paging, but scroll callbacks caused by layout alone cannot.
     */
    private boolean isUserOperation;
    private FrameLayout mLayoutRoot;

    private LinearLayout mCityFilterContainer;
    private LinearLayout mAreaFilterContainer;

    private TextView mTvCity;
    private TextView mTvArea;
    private SectionSelectView<RegionDTO> mCitySectionSelectView;
    private SectionSelectView<RegionDTO> mAreaSectionSelectView;

    private PopupWindow mCityPopupWindow;
    private PopupWindow mAreaPopupWindow;
    /**
     * Options for the city popup. Index 0 is an id-less "全部" entry that loadData inserts, and
     * fetched regions follow it.
     */
    private List<RegionDTO> mCityRegionDTOs = new ArrayList<>();
    /**
     * Options for the district popup, with the same "全部" head. Only the entries after the head are
     * replaced when a city's districts arrive.
     */
    private List<RegionDTO> mAreaRegionDTOs = new ArrayList<>();
    private View mDivider;
    /**
     * A null id means no filter on that level. The value is passed unchanged to every
     * listLeaseProjects call.
     */
    private Long mCityId;
    private Long mAreaId;
    private Long mCategoryId;

    /**
     * The adapter's backing list. It is cleared and appended in place, so the adapter sees changes
     * once notifyDataSetChanged is called.
     */
    private ArrayList<LeaseProjectDTO> mDTOs = new ArrayList<>();

    /**
     * The category id goes into the arguments so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static ApplySettledFragment newInstance(Long categoryId) {
        ApplySettledFragment fragment = new ApplySettledFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance.
        this.mCategoryId = (Long) getArguments().getSerializable("categoryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment machinery.
        View contentView = inflater.inflate(R.layout.fragment_settled_list, container, false);
        initViews(contentView);
        initListener();
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The handler's callbacks touch mLoadingFooter and mProgress, and initData creates the
        // footer, so initData must run before the first load below.
        mHandler = new EnterpriseSettledHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                // Only the lease project request moves the footer. It shows Loading while the
                // request runs and returns to Idle on DONE or QUIT. A footer already at TheEnd
                // keeps that state, so onScroll keeps refusing further loads.
                switch (state) {
                    case RUNNING:
                        // 6: list lease projects
                        if (request.getId() == EnterpriseSettledHandler.REST_ID_LIST_LEASE_PROJECTS) {
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                        }
                        break;
                    case DONE:
                    case QUIT:
                        if (request.getId() == EnterpriseSettledHandler.REST_ID_LIST_LEASE_PROJECTS) {
                            if (mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                                mLoadingFooter.setState(LoadingFooter.State.Idle);
                            }
                        }
                        break;
                }
            }

            @Override
            public void progressHide() {
            }

            @Override
            public void progressShow() {
            }

            @Override
            public void call(Request request) {
                // Requests built by the handler run through executeRequest, inherited from
                // BaseFragment.
                ApplySettledFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String description) {
                if (request.getId() == EnterpriseSettledHandler.REST_ID_LIST_LEASE_PROJECTS) {
                    if (mPageAnchor == null) {
                        mProgress.networkblocked(error);
                    } else {
                        mLoadingFooter.setState(LoadingFooter.State.Error);
                    }
                }
                return false;
            }
        };

        initData();
        loadFirstPageAndScrollToTop();

    }

    private void initViews(View contentView) {
        mListView = (ListView) contentView.findViewById(R.id.list_shots);
        mLayoutRoot = (FrameLayout) contentView.findViewById(R.id.layout_root);
        // UiProgress covers the list inside the root layout and starts in the loading state. It
        // stays there until the first lease project response calls loadingSuccess or
        // loadingSuccessButEmpty.
        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mLayoutRoot, mListView);
        mProgress.loading();

        mCityFilterContainer = (LinearLayout) contentView.findViewById(R.id.city_filter_container);
        mAreaFilterContainer = (LinearLayout) contentView.findViewById(R.id.area_filter_container);
        mTvCity = (TextView) contentView.findViewById(R.id.tv_city);
        mTvArea = (TextView) contentView.findViewById(R.id.tv_area);
        // The divider anchors both popups, and its screen position sizes them.
        mDivider = contentView.findViewById(R.id.divider);
    }

    private void initListener() {
        mCityFilterContainer.setOnClickListener(mMildClickListener);
        mAreaFilterContainer.setOnClickListener(mMildClickListener);
    }

    /**
     * One listener serves both filter bars and tells them apart by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            if (view.getId() == R.id.city_filter_container) {
                // The popup is built on the first click and reused afterwards. Its height is the
                // display height minus the divider's screen top and the divider's own height, so
                // it fills the space below the divider. For example, 1920 − 300 − 2 gives 1618.
                if (null == mCitySectionSelectView) {
                    mCitySectionSelectView = new SectionSelectView<>(getActivity());
                    mCitySectionSelectView.setRefreshSectionListener(mCityRefreshSectionListener);
                    FrameLayout contentView = new FrameLayout(getContext());
                    contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    contentView.addView(mCitySectionSelectView.getRecyclerView());
                    int location[] = new int[2];
                    mDivider.getLocationOnScreen(location);
                    int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
                    mCitySectionSelectView.setHeight(height);
                    mCitySectionSelectView.setIsWrapContent(true);
                    // The popup is focusable, and outside touches are enabled. Its dismiss
                    // listener calls cityCollapse, so the bar's arrow and colour are restored
                    // however the popup closes.
                    mCityPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                    mCityPopupWindow.setTouchable(true);
                    mCityPopupWindow.setOutsideTouchable(true);
                    mCityPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                    mCityPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    mCityPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));

                    mCityPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            cityCollapse();
                        }
                    });
                    contentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                    // A tap on the dimmed background around the list also collapses it.
                    contentView.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            cityCollapse();
                        }
                    });
                }

                // Acts as a toggle. When opening, the section is rebuilt from the current
                // mCityRegionDTOs, so cities fetched since the last opening appear. The
                // highlighted position is reset to 0.
                if (mCitySectionSelectView.isExpand()) {
                    cityCollapse();
                } else {
                    mCitySectionSelectView.clear();
                    CitySectionList sectionList = CityUtil.createSectionListRank(getActivity());
                    sectionList.dtoList = mCityRegionDTOs;
                    sectionList.currentSelectedPosition = 0;
                    mCitySectionSelectView.addSectionList(sectionList);
                    cityExpand();
                }
            } else if (view.getId() == R.id.area_filter_container) {

                // Districts depend on a chosen city, so without mCityId the user only gets a toast
                // asking them to pick a city first.
                if (null == mCityId) {
                    ToastManager.show(getContext(), "请先选择城市");
                } else {
                    // Built the same way as the city popup, with the same height rule.
                    if (null == mAreaSectionSelectView) {
                        mAreaSectionSelectView = new SectionSelectView<>(getActivity());
                        mAreaSectionSelectView.setRefreshSectionListener(mAreaRefreshSectionListener);
                        FrameLayout contentView = new FrameLayout(getContext());
                        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        contentView.addView(mAreaSectionSelectView.getRecyclerView());
                        int location[] = new int[2];
                        mDivider.getLocationOnScreen(location);
                        int height = DensityUtils.displayHeight(getContext()) - location[1] - mDivider.getHeight();
                        mAreaSectionSelectView.setHeight(height);
                        mAreaSectionSelectView.setIsWrapContent(true);
                        mAreaPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
                        mAreaPopupWindow.setTouchable(true);
                        mAreaPopupWindow.setOutsideTouchable(true);
                        mAreaPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
                        mAreaPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        mAreaPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));

                        mAreaPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                areaCollapse();
                            }
                        });

                        contentView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
                        contentView.setOnClickListener(new MildClickListener() {
                            @Override
                            public void onMildClick(View v) {
                                areaCollapse();
                            }
                        });
                    }

                    // Rebuilt from mAreaRegionDTOs on every opening. The district list is refilled
                    // by the REST_ID_LOAD_CITY_SUB result.
                    if (mAreaSectionSelectView.isExpand()) {
                        areaCollapse();
                    } else {
                        mAreaSectionSelectView.clear();
                        CitySectionList sectionList = CityUtil.createSectionListRank(getActivity());
                        sectionList.dtoList = mAreaRegionDTOs;
                        sectionList.currentSelectedPosition = 0;
                        mAreaSectionSelectView.addSectionList(sectionList);
                        areaExpand();
                    }
                }
            }
        }
    };

    private SectionSelectView.RefreshSectionListener<RegionDTO> mCityRefreshSectionListener = new SectionSelectView.RefreshSectionListener<RegionDTO>() {
        @Override
        public void refresh(RegionDTO selectedDTO, RegionDTO currentDTO) {
            // Acts only when the choice changed. A null id on either side, such as the "全部" entry,
            // always counts as a change.
            if (selectedDTO.getId() == null || currentDTO.getId() == null || !selectedDTO.getId().equals(currentDTO.getId())) {
                cityCollapse();
                // "全部" clears the city filter and restores the placeholder label. Any other entry
                // stores its id and shows its name.
                if ("全部".equals(selectedDTO.getName())) {
                    mCityId = null;
                    mTvCity.setText("城市");
                } else {
                    mCityId = selectedDTO.getId();
                    mTvCity.setText(selectedDTO.getName());
                }
                // The district filter is reset because districts belong to the old city. The list
                // is emptied and the first page is requested with the new filters. Districts are
                // reloaded only for a real city.
                mTvArea.setText("区县");
                mAreaId = null;
                mPageAnchor = null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();
                if (null != mCityId) {
                    mHandler.loadCitySub(mCityId);
                }
                mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
            }
        }
    };

    private SectionSelectView.RefreshSectionListener<RegionDTO> mAreaRefreshSectionListener = new SectionSelectView.RefreshSectionListener<RegionDTO>() {
        @Override
        public void refresh(RegionDTO selectedDTO, RegionDTO currentDTO) {
            // Follows the same change test as the city listener. Only the district filter and the
            // list are reset, and the city stays as chosen.
            if (selectedDTO.getId() == null || currentDTO.getId() == null || !selectedDTO.getId().equals(currentDTO.getId())) {
                areaCollapse();
                if ("全部".equals(selectedDTO.getName())) {
                    mAreaId = null;
                    mTvArea.setText("区县");
                } else {
                    mAreaId = selectedDTO.getId();
                    mTvArea.setText(selectedDTO.getName());
                }
                mPageAnchor = null;
                mDTOs.clear();
                mAdapter.notifyDataSetChanged();
                mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
            }
        }
    };


    /**
     * Dismisses the popup and shows the grey fold arrow and default text colour on the city bar.
     */
    public void cityCollapse() {
        mCitySectionSelectView.collapse();
        mCityPopupWindow.dismiss();

        Drawable end = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
        mTvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    public void cityExpand() {
        mCitySectionSelectView.expand();
        mCityPopupWindow.showAsDropDown(mDivider);

        Drawable end = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        // mutate comes before tinting so the tint is not applied to other users of the same
        // drawable resource.
        end.mutate();
        end = TintUtils.tintDrawable(end, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvCity.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
        mTvCity.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }

    /**
     * Does the same as cityCollapse, for the district bar.
     */
    public void areaCollapse() {
        mAreaSectionSelectView.collapse();
        mAreaPopupWindow.dismiss();

        Drawable end = ContextCompat.getDrawable(getContext(), R.drawable.ic_fold_grey);
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_008));
    }

    /**
     * Does the same as cityExpand, for the district bar and popup.
     */
    public void areaExpand() {
        mAreaSectionSelectView.expand();
        mAreaPopupWindow.showAsDropDown(mDivider);

        Drawable end = ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey);
        end.mutate();
        end = TintUtils.tintDrawable(end, ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mTvArea.setCompoundDrawablesWithIntrinsicBounds(null, null, end, null);
        mTvArea.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
    }


    private void initData() {
        mAdapter = new AllLeaseProjectAdapter(getActivity(), mDTOs);
        mListView.setAdapter(mAdapter);

        mLoadingFooter = new LoadingFooter(getActivity());
        // The footer is added as non-selectable, so it does not act as an item when tapped.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mListView.setOnScrollListener(this);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped project is passed to the detail screen as a JSON string.
                LeaseProjectDTO leaseProjectDTO = mAdapter.getItem(position);
                LeaseProjectDetailActivity.actionActivity(getContext(), GsonHelper.toJson(leaseProjectDTO));
            }
        });
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int requestId = request.getId();
        switch (requestId) {
            // list all cities
            case EnterpriseSettledHandler.REST_ID_LOAD_ALL_CITIES: {
                // Fetched cities are appended after the "全部" head that loadData placed.
                List<RegionDTO> regionDTOs = ((ListRequest) request).getRegionDTOs();
                if (CollectionUtils.isNotEmpty(regionDTOs)) {
                    mCityRegionDTOs.addAll(regionDTOs);
                }
            }
            break;
            // list areas of the selected city
            case EnterpriseSettledHandler.REST_ID_LOAD_CITY_SUB: {
                List<RegionDTO> regionDTOs = ((ListChildRequest) request).getRegionDTOs();
                // Removes everything after the head entry, then appends the selected city's
                // districts. If the district popup already exists, its section is rebuilt and
                // redrawn so that an open popup shows the new options.
                mAreaRegionDTOs.subList(1, mAreaRegionDTOs.size()).clear();
                if (CollectionUtils.isNotEmpty(regionDTOs)) {
                    mAreaRegionDTOs.addAll(regionDTOs);
                    if (null != mAreaSectionSelectView) {
                        mAreaSectionSelectView.clear();
                        CitySectionList sectionList = CityUtil.createSectionListRank(getActivity());
                        sectionList.dtoList = mAreaRegionDTOs;
                        sectionList.currentSelectedPosition = 0;
                        mAreaSectionSelectView.addSectionList(sectionList);
                        mAreaSectionSelectView.updateUI();
                    }
                }
            }
            break;
            // list lease projects
            case EnterpriseSettledHandler.REST_ID_LIST_LEASE_PROJECTS: {
                // A null anchor on the command means this response is a first page. Earlier items
                // are dropped so a refresh replaces the list instead of extending it.
                ListLeaseProjectsCommand cmd = (ListLeaseProjectsCommand) request.getCommand();
                if (cmd.getPageAnchor() == null) {
                    mDTOs.clear();
                }
                EntryListLeaseProjectsRestResponse restResponseBase = (EntryListLeaseProjectsRestResponse) response;
                listLeaseProjectsResponse res = restResponseBase.getResponse();
                // The anchor and footer change only when the page has projects. The next anchor
                // decides whether the footer stays Idle for more loads or shows TheEnd.
                if (res != null) {
                    List<LeaseProjectDTO> projects = res.getProjects();
                    if (CollectionUtils.isNotEmpty(projects)) {
                        mDTOs.addAll(projects);
                        mAdapter.notifyDataSetChanged();
                        mPageAnchor = res.getNextPageAnchor();
                        if (mPageAnchor != null) {
                            mLoadingFooter.setState(LoadingFooter.State.Idle);
                        } else {
                            mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                        }
                    }
                }

                // The empty screen shows only when no further page is expected and nothing is
                // loaded. For example, a filter whose first page returns no projects leaves the
                // anchor null and the count at 0.
                if (mPageAnchor == null && mAdapter.getCount() == 0) {
                    mProgress.loadingSuccessButEmpty();
                } else {
                    mProgress.loadingSuccess();
                }
            }
            default:
                break;
        }

    }

    /**
     * Resets the footer, clearing any TheEnd, and sets the anchor to null so loadData fetches page
     * one.
     */
    public void loadFirstPageAndScrollToTop() {
        ListViewUtils.smoothScrollListViewToTop(mListView);
        mLoadingFooter.setState(LoadingFooter.State.Idle);
        mPageAnchor = null;
        loadData();
    }

    public void loadData() {
        // An id-less "全部" entry heads both lists. It is added before the region requests, so the
        // fetched regions, appended on completion, follow it. The city list is refetched here, so
        // it starts over; the area list keeps the chosen city's areas when the view is recreated.
        RegionDTO dto = new RegionDTO();
        dto.setName("全部");
        mCityRegionDTOs.clear();
        mCityRegionDTOs.add(dto);
        if (mAreaRegionDTOs.isEmpty()) {
            mAreaRegionDTOs.add(dto);
        }

        // Each request has its own case in onRequestComplete, so the two can finish in either
        // order.
        mHandler.loadAllCities();
        mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only drag and idle change the flag. A fling keeps whatever the drag set.
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            // 当用户滚动拖拽时
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            // 由于用户的操作，屏幕产生惯性滑动时
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only while the user is scrolling and the footer is neither loading
        // nor finished.
        if (!isUserOperation) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }

        // The last row must be visible, and the list must hold more than its header and footer
        // rows. For example, with 10 items and a footer the total is 11, so showing rows 5 to 10
        // gives 5 + 6 ≥ 11 and the next page is requested with the current anchor.
        if ((firstVisibleItem + visibleItemCount >= totalItemCount) && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
            if (mAdapter.getCount() > 0) {
                mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
            }
        }

    }

    @Override
    public void todoAfterEmpty() {
        mPageAnchor = null;
        mDTOs.clear();
        mAdapter.notifyDataSetChanged();
        mHandler.listLeaseProjects(mCityId, mAreaId, "", mPageAnchor, mCategoryId);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // A network-blocked retry takes the same path as the empty-state retry.
        todoAfterEmpty();
    }

    @Override
    public void todoAfterError() {

    }
}
