/*
 * Shows a paged, filterable list of reservable resource sites and opens a tapped site's detail
 * URL. Startup is a chain of requests through the handler built in initData: it fetches the family
 * or organization list, settles on one entry (a stored choice, the only entry, or a picker
 * dialog), then requests the scene type, whose reply fires the first findRentalSites call. All
 * later loads share one set of filter fields plus pageAnchor, so every filter popup resets the
 * anchor and requests page one again. The first site reply decides which filter buttons show and
 * supplies the choices the popups are built from.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taltevo.android.R;
import com.taltevo.android.app.ContextHelper;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.AddressCache;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.contacts.widget.view.SectionSelectView;
import com.taltevo.android.modual.address.standard.AddressHelper;
import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.utils.ScreenUtils;
import com.taltevo.android.oa.workreport.view.filter.FilterPopupWindow;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.support.selector.SelectorDialog;
import com.taltevo.android.utils.ACache;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.util.FamilyHelper;
import com.taltevo.android.vendor.modual.park.util.OrganizationHelper;
import com.taltevo.android.vendor.modual.resourcereservation.AddressSectionList;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.ResourceDefaultPageAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.utils.CustomReserveUtils;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePicker;
import com.taltevo.android.vendor.modual.resourcereservation.view.DateTimePickerUtil;
import com.taltevo.android.vendor.modual.resourcereservation.view.PeopleSpecFilter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.enterprise.ListUserOrganizationsResponse;
import com.taltevo.rest.family.GroupMembersAndFamilyInfoDTO;
import com.taltevo.rest.family.ListActiveFamilyMebersByCommunityIdAndUidRestResponse;
import com.taltevo.rest.organization.ListUserOrganizationsRestResponse;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.portal.RentalInstanceConfig;
import com.taltevo.rest.rentalv2.CommunityDTO;
import com.taltevo.rest.rentalv2.FindRentalSitesCommand;
import com.taltevo.rest.rentalv2.FindRentalSitesCommandResponse;
import com.taltevo.rest.rentalv2.FindRentalSitesRestResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeResponse;
import com.taltevo.rest.rentalv2.GetSceneTypeRestResponse;
import com.taltevo.rest.rentalv2.NormalFlag;
import com.taltevo.rest.rentalv2.RentalSiteDTO;
import com.taltevo.rest.rentalv2.RentalType;
import com.taltevo.rest.rentalv2.RentalV2ResourceType;
import com.taltevo.rest.user.AddressUserType;
import com.taltevo.rest.user.UserInfo;
import com.taltevo.util.StringHelper;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;

public class ResourceDefaultPageFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiProgress.Callback {
    private static final String TAG = ResourceDefaultPageFragment.class.getSimpleName();

    /**
     * Page size sent with every findRentalSites call; paging itself is driven by pageAnchor, not
     * by this count.
     */
    private static final Integer PAGE_SIZE = 10;
    private RecyclerView mRecyclerView;
    private FilterPopupWindow mFilterPopupWindow;
    private ResourceDefaultPageAdapter mAdapter;
    private ResourceReserveHandler mHandler;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Anchor for the next page, as returned by the last site reply; null means the next request is
     * for page one. The reply handler clears rentalSiteDTOs when the request it answers had a null
     * anchor, and every filter change sets this to null before requesting.
     */
    private Long pageAnchor = null;
    /**
     * Backing list of the adapter. It is final and handed to ResourceDefaultPageAdapter, so it is
     * cleared and appended in place and never replaced, and click positions index straight into
     * it.
     */
    private final List<RentalSiteDTO> rentalSiteDTOs = new ArrayList<>();
    private UiProgress mProgress;

    /**
     * Community choices for the address popup. They are filled once, from the first site reply
     * that carries a community list, behind a leading entry named with the "all" string.
     */
    private List<CommunityDTO> mCommunityDTOs = new ArrayList<>();
    private PopupWindow mAddressFilterPopupWindow, mTimeFilterPopupWindow;
    /**
     * Times picked in the time popup but not yet applied; -1 means nothing is picked. They move to
     * mStartTime and mEndTime only when the submit button passes its checks.
     */
    private long mTempStartTime = -1, mTempEndTime = -1 ;
    /**
     * Half-day period of the pending picks: 0, 1 or 2 for the three period labels the half-day
     * picker returns, and -1 when none is picked.
     */
    private byte mTempStartHalfDayPeriod = -1, mTempEndHalfDayPeriod = -1;
    /**
     * Applied time range sent with every site request; -1 when no range is applied.
     */
    private long mStartTime = -1 ,mEndTime = -1 ;
    private byte mStartHalfDayPeriod = -1, mEndHalfDayPeriod = -1;
    private TextView mAddressTv,mTimeTv, mNumberTv, mAddressTriangleTv, mTimeTriangleTv, mNumberTriangleTv;
    private View mFilterContainer, mAddressFilterContainer, mTimeFilterContainer,mNumberFilterContainer;
    private PeopleSpecFilter mPeopleSpecFilter;
    private Integer mPeopleSpec;
    private SectionSelectView mSectionSelectView;
    private View mDivider;
    private long appId;
    /**
     * Sent as allowRent with every site request. It is set from the scene-type reply, and the
     * address and people-count filters force it back to 0 before they request.
     */
    private Byte mAllowRent = (byte) 0;
    /**
     * Set once the scene-type reply gives allowRent 0; after that the first-reply setup no longer
     * shows the address filter button.
     */
    private boolean mAddressFilterHidden = false;
    /**
     * Blocks a second load-more request while one is in flight. The scroll listener sets it when
     * it fires a request, and onStateChanged clears it on DONE or QUIT.
     */
    private boolean isLoadMore = false;
    /**
     * Community sent with site requests. initData sets it from the filter flag, the family and
     * organization replies zero it, toSceneType then takes CommunityHelper's id, and the address
     * popup replaces it with the chosen community.
     */
    private Long mCurrentCommunityId;
    private Byte mCommunityFilterFlag;
    private Byte mPayMode;
    private Byte mPageType;
    /**
     * True for the first load and after a pull to refresh. While it is true, a site reply attaches
     * the adapter again and an empty result shows the title-based empty message. Every site reply
     * sets it back to false.
     */
    private Boolean isLastLoad = true;
    /**
     * Tag list for the time popup. Position 0 is the "all" tag, and positions from 1 map to rental
     * types through getRentalType.
     */
    private PeopleSpecFilter mPeopleTimeFilter;
    private Byte mLimitCommunityFlag;
    private String mIdentify;
    List<Integer> mSpecList ;
    /**
     * mPeopleSpecList comes from the first site reply and also marks that the one-time filter
     * setup has run. mPeopleSpecAllList holds the same specs with a null at index 0, so a tag
     * position maps directly to the mPeopleSpec value.
     */
    private List<Integer> mPeopleSpecList,mPeopleSpecAllList;
    private OrganizationDTO mCurrentOrg;
    private GroupMembersAndFamilyInfoDTO mCurrentFamily;
    /**
     * Id of a family or organization chosen earlier, read from RentalUtils. When that id is in the
     * returned list, the entry is used without asking the user.
     */
    private long mSelectedId;
    private Long mApartmentId;
    private TextView mStartTv, mEndTv;
    private View mTimeContainer;
    private RentalType mRentalType;
    /**
     * Rental type codes from the first site reply that carries them. getTimeFilterList builds the
     * time tags from this list, and getRentalType maps tag positions back into it.
     */
    private List<Byte> mRentalTypeList;
    private Long mResourceTypeId;
    private String mSceneType;
    /**
     * Shared click handler for the three filter buttons and the records button, routed by view id.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.address_filter_container) {
                showAddressFilter();
            } else if (v.getId() == R.id.time_filter_container) {
                showTimeFilter();
            }else if (v.getId() == R.id.reservation_record_btn) {
                // Opens the reservation records screen with the same pay mode and resource type
                // this list uses.
                ReservationRecordActivity.actionActivity(getContext(),mPayMode, mResourceTypeId);
            }else if (v.getId() == R.id.number_filter_container) {
                showNumberFilter();
            }
        }
    };
    /**
     * Default user type. The non-standard branch of initData overwrites it with the type of the
     * first community in the cached address.
     */
    private Byte mAddressUserType = AddressUserType.ORGANIZATION.getCode();


    /**
     * Delegates to the two-argument form with app id 0.
     */
    public static ResourceDefaultPageFragment newInstance(RentalInstanceConfig config) {
        return ResourceDefaultPageFragment.newInstance(config, 0);
    }

    /**
     * Serializes the config to JSON under key_rental_action_data. parseArguments reads key_app_id
     * only when that JSON string is non-empty, so both keys have to be set together.
     */
    public static ResourceDefaultPageFragment newInstance(RentalInstanceConfig config, long appId) {
        ResourceDefaultPageFragment fragment = new ResourceDefaultPageFragment();
        Bundle args = new Bundle();
        args.putString("key_rental_action_data", StringHelper.toJsonString(config));
        args.putLong("key_app_id", appId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the fragment in its own screen through FragmentLaunch. It uses the same argument keys
     * as newInstance, plus displayName as the title.
     */
    public static void actionActivity(Context context, String title, RentalInstanceConfig config, long appId){
        Bundle bundle = new Bundle();
        bundle.putString("displayName", title);
        bundle.putString("key_rental_action_data", StringHelper.toJsonString(config));
        bundle.putLong("key_app_id", appId);
        FragmentLaunch.launch(context, ResourceDefaultPageFragment.class.getName(), bundle);

    }

    /**
     * Arguments are parsed here, before any view exists, because initView reads
     * mLimitCommunityFlag and initData reads appId and the community filter flag.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resource_default_page, container, false);
        return view;
    }

    /**
     * The order matters. initView sets up the layout manager and the progress view, and initData
     * creates mAdapter and mHandler and starts the request chain. initListener attaches listeners
     * to mAdapter, which would still be null if it ran before initData.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!Utils.isNullString(mActionBarTitle)){
            setTitle(mActionBarTitle);
        }
        initView();
        initData();
        initListener();
    }



    /**
     * Reads the plain keys first, where a missing key gives the Bundle default of 0, or an empty
     * identify. A non-empty key_rental_action_data JSON config then overwrites them. The config
     * path also turns the community filter off, so initData starts with mCurrentCommunityId null.
     */
    private void parseArguments() {
        mResourceTypeId = getArguments().getLong("resourceTypeId");
        mCommunityFilterFlag = getArguments().getByte("communityFilterFlag");
        mPayMode = getArguments().getByte("payMode");
        mLimitCommunityFlag = getArguments().getByte("limitCommunityFlag");
        appId = getArguments().getLong("appId");
        mPageType = getArguments().getByte("pageType");
        mIdentify = getArguments().getString("identify","");

        // Written to ACache as a string; a config, when present, overwrites this value below.
        byte invoiceEntryFlag = getArguments().getByte("invoiceEntryFlag");

        ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlag+"");

        if (!Utils.isNullString(getArguments().getString("key_rental_action_data"))) {
            appId = getArguments().getLong("key_app_id");

            String data = getArguments().getString("key_rental_action_data");
            if (!Utils.isNullString(data)) {
                RentalInstanceConfig config = GsonHelper.fromJson(data , RentalInstanceConfig.class);
                mResourceTypeId = config.getResourceTypeId();
                mCommunityFilterFlag = NormalFlag.NONEED.getCode();
                mPayMode = config.getPayMode();
                mLimitCommunityFlag = config.getLimitCommunityFlag();
                mIdentify = config.getIdentify();

                // Kept non-null because the first site reply calls mIdentify.equals.
                if(Utils.isNullString(mIdentify))
                    mIdentify = "";

                byte invoiceEntryFlagTemp = config.getInvoiceEntryFlag();
                ACache.get(getContext()).put("invoiceEntryFlag", invoiceEntryFlagTemp+"");
            }

        }

        // Saved after both paths, so the stored value is the config's app id whenever a config is
        // present.
        LocalPreferences.saveLong(getContext(), "appId", appId);
    }

    /**
     * The progress view wraps the content and starts in the loading state. It stays there until a
     * site reply or an error changes it.
     */
    private void initView() {
        FrameLayout root = findViewById(R.id.frame_root);
        View contentView = findViewById(R.id.content_container);
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(root, contentView);
        mProgress.loading();

        mFilterContainer = findViewById(R.id.filter_container);
        mAddressFilterContainer = findViewById(R.id.address_filter_container);
        // Hidden for good when the community is limited; the site reply checks the same flag
        // before showing it.
        if (mLimitCommunityFlag == TrueOrFalseFlag.TRUE.getCode()){
            mAddressFilterContainer.setVisibility(View.GONE);
        }
        mTimeFilterContainer = findViewById(R.id.time_filter_container);
        mNumberFilterContainer = findViewById(R.id.number_filter_container);
        mAddressTv = findViewById(R.id.address_tv);
        mAddressTriangleTv = findViewById(R.id.address_triangle_tv);
        mTimeTv = findViewById(R.id.time_tv);
        mNumberTv = findViewById(R.id.number_tv);
        mTimeTriangleTv = findViewById(R.id.time_triangle_tv);
        mNumberTriangleTv = findViewById(R.id.number_triangle_tv);
        mDivider = findViewById(R.id.divider);

        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Landscape, meaning width greater than height, gets a three-column grid, and portrait
        // gets a single column. Both are LinearLayoutManager instances, which the load-more
        // listener needs for findLastVisibleItemPosition.
        if (DensityUtils.displayWidth(getContext()) > DensityUtils.displayHeight(getContext())){
            mLayoutManager = new GridLayoutManager(getContext(),3);
        }else {
            mLayoutManager = new LinearLayoutManager(getContext());
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener() {
        mAddressFilterContainer.setOnClickListener(mMildClickListener);
        mTimeFilterContainer.setOnClickListener(mMildClickListener);
        mNumberFilterContainer.setOnClickListener(mMildClickListener);
        findViewById(R.id.reservation_record_btn).setOnClickListener(mMildClickListener);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        // Only a site whose detail URL contains the #sign_suffix marker is opened; a tap on any
        // other site does nothing.
        mAdapter.setOnItemClickListener(new ResourceDefaultPageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The click position indexes rentalSiteDTOs directly, which works because the
                // adapter was built on this same list.
                RentalSiteDTO dto = rentalSiteDTOs.get(postion);
                ACache aCache = ACache.get(getContext());
                // alertRuleFlag is read from ACache under the site id as a string key, and
                // defaults to 0 when nothing is cached.
                byte alertRuleFlag = aCache.getAsObject(dto.getRentalSiteId()+"") == null ? 0 : (byte) aCache.getAsObject(dto.getRentalSiteId()+"");
                String sceneType = mSceneType;
                if (!TextUtils.isEmpty(dto.getDetailUrl())){
                    String url = dto.getDetailUrl();
                    String suffix = "#sign_suffix";
                    if (url.contains(suffix)){
                        // The sceneType and alertRuleFlag parameters go before the marker, and the
                        // marker is appended again. For example, p?id=1#sign_suffix becomes
                        // p?id=1&sceneType=S&alertRuleFlag=0#sign_suffix. Only the part before the
                        // first marker is kept.
                        String[] tempUrl = url.split(suffix);
                        url = tempUrl[0] + "&sceneType=" + sceneType +"&alertRuleFlag=" + alertRuleFlag + suffix;
                        UrlHandler.redirect(getContext(), url);
                    }
                }
            }
        });
        // Load more: onScrolled records the last visible position. When scrolling stops with that
        // position on the adapter's last item, the next page is requested with pageAnchor and the
        // current filters.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
                    boolean isStopLoadingMore = mAdapter.isStopLoadingMore();
                    // Skipped after the adapter has been told there are no more pages (a null
                    // anchor), and while a load-more is still pending.
                    if (!isStopLoadingMore && !isLoadMore){
                        isLoadMore = true;

                        mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType == null ? null : mRentalType.getCode(), mStartTime, mEndTime,(mStartHalfDayPeriod),(mEndHalfDayPeriod), pageAnchor,mSceneType,mAllowRent,PAGE_SIZE,mPeopleSpec);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    /**
     * Clears the shared current organization and family, then builds the adapter and the request
     * handler. It starts the chain with either selectFamily or selectCompany.
     */
    private void initData() {
        OrganizationHelper.setCurrent(null);
        FamilyHelper.setCurrent(null);
        mSelectedId = RentalUtils.getSelectedId();
        mAdapter = new ResourceDefaultPageAdapter(rentalSiteDTOs);
        // The anonymous handler routes requests and replies back into this fragment: call and
        // cancel go to executeRequest and executeCancel, and onComplete goes to onRequestComplete.
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                int id = request.getId();
                switch (id) {
                    case ResourceReserveHandler.REST_ID_FIND_RENTAL_SITES: // find rental sites
                    case ResourceReserveHandler.REST_ID_LIST_USER_ORGANIZATIONS: // list user organizations
                    case ResourceReserveHandler.REST_ID_GET_SCENE_TYPE: // get scene type
                    case ResourceReserveHandler.REST_ID_LIST_FAMILIES: // list active family members
                        // For the four tracked requests, DONE and QUIT both stop the refresh
                        // spinner and free the load-more guard.
                        switch (state) {
                            case DONE:
                                isLoadMore = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                            case QUIT:
                                isLoadMore = false;
                                mSwipeRefreshLayout.setRefreshing(false);
                                // Two request ids always switch to the no-network view on QUIT.
                                // For the others, that view is shown only when the adapter has at
                                // most one item.
                                if (id == 2031 || id == 117) {
                                    mProgress.networkNo();
                                }else if (mAdapter.getItemCount() > 1) {
                                    // list already has content, keep it visible
                                } else {
                                    mProgress.networkNo();
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void call(Request request) {
                executeRequest(request);
            }

            public void cancel(Request request) {
                executeCancel(request);
            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent data, int requestCode) {

            }

        // For site and family requests, the error view is shown, and true returned, only when the
        // adapter has at most one item. With content on screen the list stays in place and false
        // is returned. Any other request id shows the error view and returns false.
        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                int id = request.getId();
                switch (id){
                    case ResourceReserveHandler.REST_ID_FIND_RENTAL_SITES: // find rental sites
                    case ResourceReserveHandler.REST_ID_LIST_FAMILIES: // list active family members
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (mAdapter.getItemCount() <= 1) {
                            mProgress.networkblocked(errorCode);
                            return true;
                        }
                        break;
                    default:
                        mProgress.networkblocked(errorCode);
                        break;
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


        // A NEED filter flag scopes the first requests to CommunityHelper's community; otherwise
        // no community is set. toSceneType replaces this value later in either case.
        Byte mCommunityFilterFlag1 = mCommunityFilterFlag;
        if (mCommunityFilterFlag1 != null && mCommunityFilterFlag1.byteValue() == NormalFlag.NEED.getCode()){
            mCurrentCommunityId = CommunityHelper.getCommunityId();
        }else {
            mCurrentCommunityId = null;
        }


        // Standard apps choose the chain by CommunityHelper's community type, using 1 when it is
        // null. Type 0 starts from the family list, and any other type from the organization list.
        if (ContextHelper.isStandardApp()){
            byte communityType = CommunityHelper.getCommunityType() != null ? CommunityHelper.getCommunityType() : 1;
            communityType = Byte.valueOf(communityType);
            if (communityType == 0){
                mHandler.selectFamily();
            }else {
                mHandler.selectCompany(appId);
            }
        }else {
            // Other apps use the community type of the first community in the cached address's
            // JSON list. FAMILY starts from families and ORGANIZATION from organizations, and when
            // no address is cached the chain starts from organizations.
            AddressModel addressModel = AddressCache.getAddressById(getContext(), AddressHelper.getAddressId());
            if (addressModel != null) {
                List<CommunityInfoDTO> communityInfoDTOS = GsonHelper.fromJson(addressModel.getCommunityInfoListJson(), new TypeToken<List<CommunityInfoDTO>>(){}.getType());
                // With no communities in the cached address nothing is requested, and the progress
                // view keeps its loading state.
                if (communityInfoDTOS == null || communityInfoDTOS.isEmpty())
                    return;

                mAddressUserType = communityInfoDTOS.get(0).getCommunityType();
                AddressUserType addressUserType = AddressUserType.fromCode(mAddressUserType);
                switch (addressUserType) {
                    case FAMILY :
                        mHandler.selectFamily();
                        break;

                    case ORGANIZATION:
                        mHandler.selectCompany(appId);
                        break;
                }

            }else {
                mHandler.selectCompany(appId);
            }
        }

    }

    /**
     * Handles each successful reply. The family and organization replies lead to toSceneType, the
     * scene-type reply leads to the first findRentalSites call, and site replies fill the list.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        int id = request.getId();
        switch (id) {
            case ResourceReserveHandler.REST_ID_FIND_RENTAL_SITES: // find rental sites
                // A null anchor means this reply is page one, so the previous rows are dropped
                // before appending.
                if (((FindRentalSitesCommand)request.getCommand()).getAnchor() == null) {
                    rentalSiteDTOs.clear();
                }
                FindRentalSitesRestResponse findRentalSitesRestResponse = (FindRentalSitesRestResponse) response;
                FindRentalSitesCommandResponse commandResponse = findRentalSitesRestResponse.getResponse();
                if (commandResponse != null) {

                        // Runs on the first reply, and again on later ones for as long as the
                        // reply's people-spec list stays null. The people-count button shows only
                        // with a non-empty spec list and a conference identify. The time button
                        // always shows, and the address button shows unless the community is
                        // limited or allowRent 0 has hidden it.
                        if (mPeopleSpecList == null) {
                            mPeopleSpecList = commandResponse.getPeopleSpecList();
                            if (!CollectionUtils.isNotEmpty(mPeopleSpecList) || !mIdentify.equals(RentalV2ResourceType.CONFERENCE.getCode())){
                                mNumberFilterContainer.setVisibility(View.GONE);
                            }else {
                                mNumberFilterContainer.setVisibility(View.VISIBLE);
                                initNumberFilter();
                            }
                            mTimeFilterContainer.setVisibility(View.VISIBLE);
                            if (mLimitCommunityFlag != TrueOrFalseFlag.TRUE.getCode() && !mAddressFilterHidden) {
                                mAddressFilterContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        // Kept from the first reply that carries a list, so the time tags built
                        // from it stay in step with getRentalType.
                        if (mRentalTypeList == null) {
                            mRentalTypeList = commandResponse.getRentalTypeList();
                        }
                        // Built only once. The leading entry is a new CommunityDTO named with the
                        // "all" string, followed by the reply's communities.
                        if (mCommunityDTOs.size() == 0 && CollectionUtils.isNotEmpty(commandResponse.getCommunityList())){
                            mCommunityDTOs.clear();
                            CommunityDTO allCommunity = new CommunityDTO();
                            allCommunity.setCommunityName(TaltevoApp.getContext().getString(R.string.all));
                            mCommunityDTOs.add(allCommunity);
                            mCommunityDTOs.addAll(commandResponse.getCommunityList());
                        }

                    // Attaches the adapter on the first load and after each pull to refresh, while
                    // isLastLoad is still true.
                    if (isLastLoad){
                        mRecyclerView.setAdapter(mAdapter);
                    }
                    // A null next anchor tells the adapter to stop loading more, which the scroll
                    // listener checks.
                    pageAnchor = commandResponse.getNextPageAnchor();
                    mAdapter.setStopLoadingMore(pageAnchor == null);
                    if (CollectionUtils.isNotEmpty(commandResponse.getRentalSites())){
                        rentalSiteDTOs.addAll(commandResponse.getRentalSites());
                        mAdapter.notifyDataSetChanged();
                    }
                }

                // A later page, or more than one adapter item, counts as content and shows the
                // filter bar. Otherwise an empty message is shown: it names the title on a first
                // or refreshed load, and is a no-results message after a filter change.
                if (((FindRentalSitesCommand)request.getCommand()).getAnchor() != null || mAdapter.getItemCount() > 1){
                    mProgress.loadingSuccess();
                    mFilterContainer.setVisibility(View.VISIBLE);
                } else {
                    if (isLastLoad){
                        mProgress.loadingSuccessButEmpty(-1,"暂时没有"+mActionBarTitle,null);
                    }else {
                        mProgress.loadingSuccessButEmpty(-1,"没有找到相关结果",null);
                    }
                }

                // Cleared after every site reply, so only the first load and a refresh get the
                // behaviour above.
                isLastLoad = false;

                break;
            case ResourceReserveHandler.REST_ID_LIST_USER_ORGANIZATIONS: // list user organizations
                // Zeroed here; toSceneType then overwrites it with CommunityHelper's community id.
                mCurrentCommunityId = 0l;
                ListUserOrganizationsResponse listUserOrganizationsResponse = ((ListUserOrganizationsRestResponse) response).getResponse();
                if (listUserOrganizationsResponse == null || CollectionUtils.isEmpty(listUserOrganizationsResponse.getDtos())) {
                    toSceneType();
                } else {
                    List<OrganizationDTO> list = listUserOrganizationsResponse.getDtos();
                    // A stored choice found in the list, or a list of one, is used without asking.
                    // Otherwise a dialog lets the user choose, and cancelling it finishes the
                    // activity.
                    OrganizationDTO current = RentalUtils.getOrganizationById(mSelectedId, list);
                    if (list.size() <= 1 || current != null){
                        if (current == null) {
                            current = list.get(0);
                        }
                        OrganizationHelper.setCurrent(current);
                        mCurrentOrg = current;
                        toSceneType();
                    } else {
                        try {
                            // The reply can arrive after the fragment is detached; in that case no
                            // dialog is shown and the chain stops here.
                            if (!isAdded()) {
                                return;
                            }

                            SelectorDialog<OrganizationDTO> selectorDialog = new SelectorDialog<>(getActivity(), "请选择企业",
                                    list, new SelectorDialog.OnItemSelectListener<OrganizationDTO>() {
                                @Override
                                public void onItemSelect(int position, OrganizationDTO model) {
                                    mCurrentOrg = model;
                                    OrganizationHelper.setCurrent(model);
                                    toSceneType();
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            });
                            selectorDialog.show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            case ResourceReserveHandler.REST_ID_LIST_FAMILIES: // list active family members
                mCurrentCommunityId = 0l;
                ListActiveFamilyMebersByCommunityIdAndUidRestResponse listActiveFamilyMebersByCommunityIdAndUidRestResponse = (ListActiveFamilyMebersByCommunityIdAndUidRestResponse) response;
                List<GroupMembersAndFamilyInfoDTO> dtoList = listActiveFamilyMebersByCommunityIdAndUidRestResponse.getResponse();
                if (CollectionUtils.isEmpty(dtoList)) {
                    toSceneType();
                } else {
                    // Same rule as for organizations: a stored choice or a single entry is taken
                    // directly, otherwise a dialog asks. The result is also stored through
                    // FamilyHelper.
                    GroupMembersAndFamilyInfoDTO current = RentalUtils.getFamilyInfoDTOById(mSelectedId, dtoList);
                    if (dtoList.size() <= 1 || current != null){
                        if (current == null) {
                            current = dtoList.get(0);
                        }
                        mCurrentFamily = current;
                        FamilyHelper.setCurrent(mCurrentFamily);
                        toSceneType();

                    } else {
                        try {
                            if (!isAdded()) {
                                return;
                            }

                            SelectorDialog<GroupMembersAndFamilyInfoDTO> selectorDialog = new SelectorDialog<>(getActivity(), "请选择公寓",
                                    dtoList, new SelectorDialog.OnItemSelectListener<GroupMembersAndFamilyInfoDTO>() {
                                @Override
                                public void onItemSelect(int position, GroupMembersAndFamilyInfoDTO model) {
                                    mCurrentFamily = model;
                                    FamilyHelper.setCurrent(mCurrentFamily);
                                    toSceneType();
                                }
                            }, new SelectorDialog.OnCancelSelectListener() {
                                @Override
                                public void onCancel() {
                                    getActivity().finish();
                                }
                            });
                            selectorDialog.show();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;
            // Stores the scene type and allowRent in preferences when they are present. allowRent
            // 0 hides the address filter for the rest of the fragment's life.
            case ResourceReserveHandler.REST_ID_GET_SCENE_TYPE: // get scene type
                GetSceneTypeRestResponse getSceneTypeRestResponse = (GetSceneTypeRestResponse) response;
                GetSceneTypeResponse getSceneTypeResponse = getSceneTypeRestResponse.getResponse();
                if (!TextUtils.isEmpty(getSceneTypeResponse.getSceneType())) {
                    mSceneType = getSceneTypeResponse.getSceneType();
                    LocalPreferences.saveString(getContext(), "pref_scene_type_id", mSceneType);
                }

                if (getSceneTypeResponse.getAllowRent() != null){
                    mAllowRent = getSceneTypeResponse.getAllowRent();
                    LocalPreferences.saveString(getContext(), "pref_allow_rent_id", getSceneTypeResponse.getAllowRent().toString());
                    if (mAllowRent.byteValue() == 0){
                        mAddressFilterHidden = true;
                        mAddressFilterContainer.setVisibility(View.GONE);
                    }
                }

                // First rental-sites request of the chain; it starts from the first page with
                // whatever filters are current.
                pageAnchor = null;
                mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType == null ? null : mRentalType.getCode(), mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor,mSceneType,mAllowRent,PAGE_SIZE,mPeopleSpec);
                break;

            default:
                break;
        }
    }

    /**
     * Collects the ids for getSceneType: the cached user id or 0, and CommunityHelper's community.
     * It adds the current family's id when a family was chosen, and the workbench organization id
     * only when RentalUtils.isAuth passes, else 0.
     */
    private void toSceneType() {
        UserInfo userInfo = UserCacheSupport.get(getActivity());
        Long userId = userInfo != null && userInfo.getId() != null ? userInfo.getId() : 0;
        mCurrentCommunityId = CommunityHelper.getCommunityId();

        if (mCurrentFamily != null){
            // mApartmentId keeps its last value when no family is current.
            mApartmentId =  mCurrentFamily.getFamilyId();
        }

        long organizationId = 0l;
        if (RentalUtils.isAuth(getActivity())){
            organizationId = WorkbenchHelper.getOrgId();
        }

        mHandler.getSceneType(mCurrentCommunityId, organizationId, appId, mResourceTypeId, userId, mApartmentId);
    }

    /**
     * Last visible adapter position. It is updated on every scroll and compared with the item
     * count when scrolling stops.
     */
    private int lastVisibleItem;
    /**
     * Declared as LinearLayoutManager so that it can hold either the single-column list or the
     * three-column grid.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Pull to refresh. With no organization chosen yet, the chain restarts from selectCompany;
     * otherwise only page one is reloaded with the current filters.
     */
    @Override
    public void onRefresh() {
        isLastLoad = true;
        mProgress.loading();
        if (mCurrentOrg == null){
            mHandler.selectCompany(appId);
        }else {
            loadFirstPageFromRemote();
        }
    }

    /**
     * Requests page one with the current filters, but first drops the people-count filter by
     * setting mPeopleSpec to null.
     */
    private void loadFirstPageFromRemote() {
        pageAnchor = null;
        mPeopleSpec = null;
        mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null, mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor,mSceneType,mAllowRent,PAGE_SIZE,mPeopleSpec);
    }

    /**
     * Builds the community popup once and reuses it. Each opening reloads the list from
     * mCommunityDTOs with the first entry selected. Choosing an entry closes the popup and
     * requests page one for that community.
     */
    private void showAddressFilter() {

        if (mSectionSelectView == null) {
            mSectionSelectView = new SectionSelectView(getActivity());

            mSectionSelectView.setRefreshSectionListener(new SectionSelectView.RefreshSectionListener<CommunityDTO>() {
                @Override
                public void refresh(CommunityDTO selectedItem, CommunityDTO preSelectedItem) {


                    mAddressFilterPopupWindow.dismiss();
                    // Also shows the chosen community's name on the button, and resets allowRent
                    // to 0 for this request and the later ones.
                    mCurrentCommunityId = selectedItem.getCommunityId();
                    mAddressTv.setText(selectedItem.getCommunityName());
                    pageAnchor = null;
                    mAllowRent = (byte) 0;
                    mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null, mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor,mSceneType,mAllowRent,PAGE_SIZE,mPeopleSpec);
                }
            });


            FrameLayout container = new FrameLayout(getContext());
            container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(mSectionSelectView.getRecyclerView());

            // The popup fills the screen below the filter bar's divider. Its height is the display
            // height minus the divider's bottom, plus the navigation bar height unless the device
            // is full-screen with an open bar. For example, a 1920 display with the divider bottom
            // at 400 and a 120 bar gives 1640, or 1520 when the bar is not added.
            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);

            int rdisplayHeight = DensityUtils.displayHeight(getContext());
            int dividerBottom = location[1] + mDivider.getHeight();
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
            int rHeight = rdisplayHeight - dividerBottom;

            // Account for the navigation bar unless it is an open bar on a full-screen device
            if (!ScreenUtils.isAllScreenDevice(getContext()) || !ScreenUtils.isOpenNavigationBar(getActivity())) {
                rHeight = rHeight + navigationBarHeight;
            }

            mSectionSelectView.setHeight(rHeight);
            mSectionSelectView.setIsWrapContent(true);

            mAddressFilterPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, rHeight, true);
            mAddressFilterPopupWindow.setTouchable(true);
            mAddressFilterPopupWindow.setOutsideTouchable(true);
            mAddressFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mAddressFilterPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            mAddressFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            // Resets the arrow and label colours when the popup closes, except when the activity
            // is gone or finishing.
            mAddressFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener(){
                @Override
                public void onDismiss() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }

                    mAddressTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_down));
                    mAddressTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                    mAddressTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                }
            });
            container.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more));
            // A tap on the dimmed area around the list closes the popup.
            container.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    mAddressFilterPopupWindow.dismiss();
                }
            });
        }

        // The section view is cleared and refilled on every opening, so the highlighted row is
        // always the first one.
        mSectionSelectView.clear();
        AddressSectionList list = new AddressSectionList();
        list.listBackgroundColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_001);
        list.defaultItemColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_001);
        list.defaultTextColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008);
        list.selectedItemColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_003);
        list.selectedTextColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008);
        list.selectedDotColor = ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme);
        list.dtoList = mCommunityDTOs;
        list.currentSelectedPosition = 0;

        mSectionSelectView.addSectionList(list);
        mSectionSelectView.expand();

        // Opens under the divider and turns the arrow and label to the theme colour; the dismiss
        // listener turns them back.
        mAddressFilterPopupWindow.showAsDropDown(mDivider);
        ContextCompat.getDrawable(getContext(), R.drawable.ic_unfold_grey).mutate();
        mAddressTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_up));
        mAddressTriangleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));
        mAddressTv.setTextColor(ContextCompat.getColor(getContext(), R.color.sdk_color_theme));

    }

    //选择起始结束时间
    private void showTimeFilter() {
        // Built on the first opening only, so the time tags come from mRentalTypeList as it was at
        // that moment. Tag 0 is the "all" tag.
        if (mTimeContainer == null) {
            mTimeContainer = LayoutInflater.from(getActivity()).inflate(R.layout.layout_resource_time_filter, null);
            FrameLayout tagContainer = mTimeContainer.findViewById(R.id.tag_flow_people_spec);
            mStartTv = mTimeContainer.findViewById(R.id.start_tv);
            mEndTv = mTimeContainer.findViewById(R.id.end_tv);
            mPeopleTimeFilter = new PeopleSpecFilter(getActivity());
            String timeFilterList = getTimeFilterList();
            ContentValues values = new ContentValues();
            values.put("key_people_spec_list", timeFilterList);
            mPeopleTimeFilter.setValues(values);
            mPeopleTimeFilter.setTipText("选择预订时间");
            mPeopleTimeFilter.setSelectPosition(0);
            tagContainer.addView(mPeopleTimeFilter.getFilterView());
            // Any newly selected tag discards the pending picks. The "all" tag dims the start and
            // end fields to 0.3, because those fields open a picker only when a type tag is
            // chosen.
            mPeopleTimeFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View childView, boolean selected, int parentId) {
                    if (selected) {
                        float time_tv_alpha = 1.0f;
                        if (position == 0) {
                            time_tv_alpha = 0.3f;
                        }

                        mTempStartTime = -1;
                        mTempEndTime = -1;
                        mTempStartHalfDayPeriod = -1;
                        mTempEndHalfDayPeriod = -1;
                        mStartTv.setText("");
                        mStartTv.setAlpha(time_tv_alpha);
                        mEndTv.setText("");
                        mEndTv.setAlpha(time_tv_alpha);
                    }
                }
            });

            MildClickListener mildClickListener = new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    if (v.getId() == R.id.submint_tv) {
                        // Read as (both picks set) or (the "all" tag selected). With the "all" tag
                        // the pending times are -1, so the applied range becomes -1 and
                        // mRentalType null. With a type tag, a start earlier than now is rejected.
                        if (mTempStartTime > 0 && mTempEndTime > 0 || mPeopleTimeFilter.getSelectPosition() == 0) {
                            //mTempStartTime 小于 当前时间
                            if (mTempStartTime < System.currentTimeMillis() && mPeopleTimeFilter.getSelectPosition() != 0) {
                                ToastManager.show(getActivity(), "不可选择已过去的时间");
                                return;
                            }
                            if (mPeopleTimeFilter.getSelectPosition() > 0) {
                                mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            } else {
                                mRentalType = null;
                            }
                            // Copies the pending values into the applied fields and saves the type
                            // and range through CustomReserveUtils. It then requests page one and
                            // closes the popup.
                            mStartTime = mTempStartTime;
                            mEndTime = mTempEndTime;
                            //设置缓存数据
                            CustomReserveUtils.saveTimeModel(getContext(),mRentalType,mStartTime,mEndTime);
                            mStartHalfDayPeriod = mTempStartHalfDayPeriod;
                            mEndHalfDayPeriod = mTempEndHalfDayPeriod ;
                            pageAnchor = null;

                            mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId, mRentalType != null ? mRentalType.getCode() : null, mStartTime, mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor,mSceneType,mAllowRent,PAGE_SIZE,mPeopleSpec);
                            mTimeFilterPopupWindow.dismiss();
                        } else {
                            ToastManager.show(getActivity(), R.string.resource_reservation_blank_time);
                        }
                    } else if (v.getId() == R.id.reset_tv) {
                        // Reset clears the tag, the pending values and the saved time model, but
                        // sends no request. The applied range stays until the next submit.
                        mPeopleTimeFilter.setSelectPosition(0);
                        mRentalType = null;
                        mTempStartTime = -1;
                        mTempEndTime = -1;
                        mTempStartHalfDayPeriod = -1;
                        mTempEndHalfDayPeriod = -1;
                        mStartTv.setText("");
                        mStartTv.setAlpha(0.3f);
                        mEndTv.setText("");
                        mEndTv.setAlpha(0.3f);
                        //清除缓存数据
                        CustomReserveUtils.cleanTimeModel(getContext());
                    } else if (v.getId() == R.id.start_tv) {
                        // The start and end fields open a picker only when a type tag is chosen.
                        // The type is looked up from the tag position on each tap.
                        if (mPeopleTimeFilter.getSelectPosition() > 0) {
                            mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            chooseTime(R.id.start_tv, mRentalType);
                        }
                    } else if (v.getId() == R.id.end_tv) {
                        if (mPeopleTimeFilter.getSelectPosition() > 0) {
                            mRentalType = getRentalType(mPeopleTimeFilter.getSelectPosition());
                            chooseTime(R.id.end_tv, mRentalType);
                        }
                    } else if (v.getId() == R.id.filter_container) {
                        mTimeFilterPopupWindow.dismiss();
                    }
                }
            };
            mTimeContainer.findViewById(R.id.content_container).setOnClickListener(mildClickListener);
            mTimeContainer.findViewById(R.id.submint_tv).setOnClickListener(mildClickListener);
            mTimeContainer.findViewById(R.id.reset_tv).setOnClickListener(mildClickListener);
            mStartTv.setOnClickListener(mildClickListener);
            mEndTv.setOnClickListener(mildClickListener);
            mTimeContainer.setOnClickListener(mildClickListener);

            // Uses the same height rule as the address popup.
            int rdisplayHeight = DensityUtils.displayHeight(getContext());

            int[] location = new int[2];
            mDivider.getLocationOnScreen(location);
            int dividerBottom = location[1] + mDivider.getHeight();
            int navigationBarHeight = DensityUtils.getNavigationBarHeight(getActivity());
            int rHeight = rdisplayHeight - dividerBottom;

            // Account for the navigation bar unless it is an open bar on a full-screen device
            if (!ScreenUtils.isAllScreenDevice(getContext()) || !ScreenUtils.isOpenNavigationBar(getActivity())) {
                rHeight = rHeight + navigationBarHeight;
            }
            mTimeFilterPopupWindow = new PopupWindow(mTimeContainer, ViewGroup.LayoutParams.MATCH_PARENT, rHeight, true);
            mTimeFilterPopupWindow.setTouchable(true);
            mTimeFilterPopupWindow.setOutsideTouchable(true);
            mTimeFilterPopupWindow.setAnimationStyle(R.style.Animation_Dialog);
            mTimeFilterPopupWindow.setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.sdk_color_black_opaque_more)));
            mTimeFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    mTimeTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_down));
                    mTimeTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                    mTimeTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                }
            });
        }
        mTimeFilterPopupWindow.showAsDropDown(mDivider);
        mTimeTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_up));
        mTimeTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
        mTimeTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
    }
    /**
     * Opens the people-count popup only after initNumberFilter has built it, and sizes it to the
     * filter view's measured height.
     */
    private void showNumberFilter(){
        if(mFilterPopupWindow != null){
            int measuredHeight = mPeopleSpecFilter.getFilterView().getMeasuredHeight();

            mFilterPopupWindow.setResetDismiss(false);
            mFilterPopupWindow.setHeight(measuredHeight);
            mFilterPopupWindow.showAsDropDown(mDivider);
            mNumberTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_up));
            mNumberTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
            mNumberTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_theme));
        }
    }

    /**
     * Builds the people-count popup once. It then shows the popup at height 0 and dismisses it in
     * a posted runnable. This lays the filter view out, so showNumberFilter can read a non-zero
     * measured height.
     */
    private void initNumberFilter(){
        if(getActivity() == null){
            return;
        }

        if(mFilterPopupWindow == null){
            mFilterPopupWindow = new FilterPopupWindow(getActivity());
            mPeopleSpecFilter = new PeopleSpecFilter(getActivity());
            // Tags and values are built in parallel: null specs are skipped in both, and index 0
            // holds the "all" tag and a null spec. For specs [10, null, 20], the tags read all,
            // 10人, 20人 and the values are [null, 10, 20]. Tag 2 then sets mPeopleSpec to 20.
            List<String> tagText = new ArrayList<>();
            mSpecList = new ArrayList<>();
            mPeopleSpecAllList = new ArrayList<>();
            mPeopleSpecAllList.add(null);
            tagText.add(getContext().getString(R.string.all));
            for(Integer spec : mPeopleSpecList){
                if(spec != null){
                    tagText.add(spec + "人");
                    mPeopleSpecAllList.add(spec);
                }
            }
            String jsonPeopleList = GsonHelper.toJson(tagText);
            ContentValues values = new ContentValues();
            values.put("key_people_spec_list", jsonPeopleList);
            mPeopleSpecFilter.setValues(values);
            mPeopleSpecFilter.setSelectPosition(0);
            mFilterPopupWindow.addFilterView(mPeopleSpecFilter);
            mFilterPopupWindow.getRlFilterOperate().setVisibility(View.GONE);
            // Picking a tag closes the popup and restores its arrow. It then requests page one
            // with the chosen count and allowRent reset to 0; the "all" tag sends a null count.
            mPeopleSpecFilter.setOnTagSelectChangeListener(new PeopleSpecFilter.OnTagSelectChangeListener() {
                @Override
                public void onTagSelectChange(int position, View childView, boolean selected, int parentId) {
                    if (selected) {
                        mFilterPopupWindow.dismiss();
                        mNumberTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_down));
                        mNumberTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                        mNumberTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                        pageAnchor = null;
                        mAllowRent = (byte) 0;
                        mPeopleSpec = mPeopleSpecAllList.get(position);
                        mHandler.findRentalSites(mCurrentCommunityId, mResourceTypeId,
                                mRentalType != null ? mRentalType.getCode() : null, mStartTime,
                                mEndTime, mStartHalfDayPeriod, mEndHalfDayPeriod, pageAnchor,
                                mSceneType, mAllowRent, PAGE_SIZE, mPeopleSpec);

                    }
                }
            });

            mFilterPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    if (getActivity() == null || getActivity().isFinishing()) {
                        return;
                    }
                    mNumberTriangleTv.setText(TaltevoApp.getContext().getString(R.string.solid_triangle_down));
                    mNumberTriangleTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                    mNumberTv.setTextColor(ContextCompat.getColor(TaltevoApp.getContext(), R.color.sdk_color_008));
                }
            });
        }
        mFilterPopupWindow.setResetDismiss(false);
        mFilterPopupWindow.showAsDropDown(mDivider);
        mFilterPopupWindow.setHeight(0);

        mPeopleSpecFilter.getFilterView().post(new Runnable() {
            @Override
            public void run() {
                mFilterPopupWindow.dismiss();
            }
        });

    }

    /**
     * Maps a tag position, counted from 1, to an index in mRentalTypeList. It counts only the
     * non-null codes 0, 1, 2, 4 and 5, which are the codes getTimeFilterList gives a tag. For [2,
     * 3, 0], position 1 gives index 0 and position 2 gives index 2, skipping code 3. With no match
     * it falls back to position minus 1.
     */
    private int getRentalTypeIndex(int pPosition) {
        int count = 0;
        for (int i = 0; i < mRentalTypeList.size(); i++) {
            Byte code = mRentalTypeList.get(i);
            if (code != null && (code == 0 || code == 1 || code == 2 || code == 4 || code == 5) && ++count == pPosition) {
                return i;
            }
        }
        return pPosition - 1;
    }

    /**
     * Position counts from 1 because tag 0 is "all", so position 1 maps to the first code in
     * mRentalTypeList that has a label. Codes without a case give null, and chooseTime would then
     * fail on the null in its switch.
     */
    private RentalType getRentalType(int pPosition){
        RentalType rentalType = null;
        switch (mRentalTypeList.get(getRentalTypeIndex(pPosition))){

//            0:按小时
//            1:按半天
//            2:按天
//            4:按月
//            5:按周


            // 注意：从1开始
            case 0:
                rentalType = RentalType.HOUR;
                break;
            case 1:
                rentalType = RentalType.HALFDAY;
                break;
            case 2:
                rentalType = RentalType.DAY;
                break;
            case 4:
                rentalType = RentalType.MONTH;
                break;
            case 5:
                rentalType = RentalType.WEEK;
                break;
            default:
                break;
        }

        return rentalType;
    }

    /**
     * Builds the tag list text for the time popup: the "all" label, then one label for each code
     * 0, 1, 2, 4 or 5 in list order; other codes add nothing. For [2, 3, 0] that gives
     * [全部,按天,按小时]. Returns an empty string when no type list has arrived yet.
     */
    private String getTimeFilterList() {
        if (mRentalTypeList == null) {
            return "";
        }

        StringBuffer stringBuffer = new StringBuffer("[");
        stringBuffer.append("全部");
        for (int i = 0; i < mRentalTypeList.size(); i ++) {
//            0:按小时
//            1:按半天
//            2:按天
//            4:按月
//            5:按周
            Byte list = mRentalTypeList.get(i);
            switch (list) {
                case 0:
                    stringBuffer.append(",");
                    stringBuffer.append("按小时");
                    break;
                case 1:
                    stringBuffer.append(",");
                    stringBuffer.append("按半天");
                    break;
                case 2:
                    stringBuffer.append(",");
                    stringBuffer.append("按天");
                    break;
                case 4:
                    stringBuffer.append(",");
                    stringBuffer.append("按月");
                    break;
                case 5:
                    stringBuffer.append(",");
                    stringBuffer.append("按周");
                    break;
                default:
                    stringBuffer.append("");
                    stringBuffer.append("");
                    break;
            }
        }
        stringBuffer.append("]");
        return stringBuffer.toString();
    }

    /**
     * Opens the picker for the given rental type, for either the start or the end field. minDate
     * is the picker's lower bound: now by default, or for the half-day type a value filled in
     * below. defaultTime is the picker's preset. Each result is checked by validTime against a
     * cutoff that depends on the type before it becomes a pending start or end.
     */
    private void chooseTime(final int id, RentalType rentalType) {
        long minDate = System.currentTimeMillis();
        if (rentalType == RentalType.HALFDAY){
            minDate = 0;
        }
        long defaultTime = 0;

        // For the end field, once any pick exists: an existing end becomes the preset, except for
        // weekly, and the start, if set, becomes the lower bound. With only a start picked, the
        // start is the lower bound.
        if (id == R.id.end_tv && (mTempEndTime > 0 || mTempStartTime > 0)) {
            if (mTempEndTime > 0) {
                if (rentalType != RentalType.WEEK) {
                    if (mTempStartTime > 0) {
                        minDate = mTempStartTime;
                    }
                    defaultTime = mTempEndTime;
                }
            } else if (mTempStartTime > 0) {
                minDate = mTempStartTime;
            }

            // Daily and monthly lower bounds then move back one day or one month. For example, a
            // start at 5 March 00:00 gives a daily bound of 4 March 00:00.
            switch (rentalType) {
                case DAY:
                    minDate = minDate - 24*60*60*1000;
                    break;
                case MONTH:
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTimeInMillis(minDate);
                    calendar.add(Calendar.MONTH, -1);
                    minDate = calendar.getTimeInMillis();
                    break;
                default:
                    break;
            }
        }else if(id == R.id.start_tv){
            // The start field's preset is the pending start, else the pending end, else 0.
            defaultTime = mTempStartTime > 0 ? mTempStartTime : mTempEndTime > 0 ? mTempEndTime : defaultTime;
        }


        switch (rentalType) {
            case HOUR:
                // Hourly picks are checked against now. A start that is not earlier than an end
                // already set is also rejected, including equal times.
                DateTimePickerUtil.showHourPicker(getActivity(), minDate, defaultTime, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker picker, long time, String text) {

                        long dateTime = System.currentTimeMillis();
                        if (validTime(id, time, dateTime)) {
                            if (id == R.id.start_tv && mTempEndTime>0 && (mTempEndTime <= time)){
                                ToastManager.show(getActivity(), "开始时间必须小于结束时间");
                                return;
                            }
                            if (id == R.id.start_tv) {
                                mTempStartTime = time;
                                mStartTv.setText(text);
                                mStartTv.setAlpha(1.0f);
                            } else {
                                mTempEndTime = time;
                                mEndTv.setText(text);
                                mEndTv.setAlpha(1.0f);
                            }
                        }

                        if (picker.isShowing()) {
                            picker.dismiss();
                        }

                    }
                });
                break;
            case MONTH:
                DateTimePickerUtil.showMonthPicker(getActivity(), minDate, defaultTime, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker picker, long time, String text) {


                        // Monthly picks are checked against a cutoff computed from the current
                        // month. An end pick is stored as one month after the picked time minus
                        // one second; for example, 1 January 00:00 becomes 31 January 23:59:59.
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.add(Calendar.MONTH, 1);
                        calendar.set(Calendar.DAY_OF_MONTH, 0);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        calendar.add(Calendar.SECOND, -1);
                        long dateTime = calendar.getTimeInMillis();
                        if (validTime(id, time, dateTime)) {
                            if (id == R.id.start_tv) {
                                mTempStartTime = time;
                                mStartTv.setText(text);
                                mStartTv.setAlpha(1.0f);
                            } else {
                                calendar.setTimeInMillis(time);
                                calendar.add(Calendar.MONTH, 1);
                                calendar.add(Calendar.SECOND, -1);
                                mTempEndTime = calendar.getTimeInMillis();
                                mEndTv.setText(text);
                                mEndTv.setAlpha(1.0f);
                            }
                        }

                        if (picker.isShowing()) {
                            picker.dismiss();
                        }
                    }
                });
                break;
            case DAY:
                DateTimePickerUtil.showDayPicker(getActivity(), minDate, defaultTime, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker picker, long time, String text) {

                        // Daily picks earlier than today's 23:59:59, which is tomorrow's midnight
                        // minus one second, are rejected. An end pick is stored as the picked time
                        // plus one day minus one second; for example, 5 March 00:00 becomes 5
                        // March 23:59:59.
                        long dateTime;
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.add(Calendar.DAY_OF_YEAR, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        calendar.add(Calendar.SECOND, -1);
                        dateTime = calendar.getTimeInMillis();

                        if (validTime(id, time, dateTime)) {
                            if (id == R.id.start_tv) {
                                mTempStartTime = time;
                                mStartTv.setText(text);
                                mStartTv.setAlpha(1.0f);
                            } else {
                                calendar.setTimeInMillis(time);
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                                calendar.add(Calendar.SECOND, -1);
                                mTempEndTime = calendar.getTimeInMillis();
                                mEndTv.setText(text);
                                mEndTv.setAlpha(1.0f);
                            }
                        }

                        if (picker.isShowing()) {
                            picker.dismiss();
                        }
                    }
                });
                break;
            case HALFDAY:
                // A bound of 0 means no start limits the pick. It becomes now plus 12 hours before
                // 06:00, and now plus 6 hours otherwise; at 03:00 that gives 15:00, and at 10:00
                // it gives 16:00.
                if (minDate == 0){
                    long currenrt = System.currentTimeMillis();
                    Calendar calendar = Calendar.getInstance(Locale.CHINA);
                    calendar.setTimeInMillis(currenrt);
                    int day = calendar.get(Calendar.HOUR_OF_DAY);
//            0 <= H < 6 ,需要是12小时后 ; 否则是 6 小时后
                    minDate = currenrt + (day >= 0 && day < 6 ? 12 : 6 ) * 60 * 60 * 1000;
                }
                DateTimePickerUtil.showHalfDayPicker(getActivity(), minDate, defaultTime, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker picker, long time, String text) {

                        long dateTime;
                        // selectedDay is today's midnight and dateTime one second before it, so
                        // validTime only rejects days before today.
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        long selectedDay = calendar.getTimeInMillis();

                        calendar.add(Calendar.SECOND, -1);
                        dateTime = calendar.getTimeInMillis();

                        // The last space-separated word of the picker text is the period label. It
                        // sets the stored hour on the picked day to 0, 12 or 18, and later sets
                        // the stored period byte to 0, 1 or 2.
                        String[] days = text.split(" ");
                        if (days.length > 0){
                            String hours = days[days.length-1];

                            // The current hour is turned into a period label in the same way:
                            // before 12, from 12 to 17, and from 18 on.
                            calendar.setTimeInMillis(System.currentTimeMillis());
                            int hour = calendar.get(Calendar.HOUR_OF_DAY);
                            String nowPeriodStr;
                            if (hour >= 0 && hour < 12){
                                nowPeriodStr = "上午";
                            }else if (hour >= 12 && hour < 18){
                                nowPeriodStr = "下午";
                            }else{
                                nowPeriodStr = "晚上";
                            }


                            calendar.setTimeInMillis(time);
                            if(hours.equals("上午")) {
                                calendar.set(Calendar.HOUR_OF_DAY, 0);
                            } else if(hours.equals("下午")) {
                                calendar.set(Calendar.HOUR_OF_DAY, 12);
                            } else {
                                calendar.set(Calendar.HOUR_OF_DAY, 18);
                            }
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            long finalDateTime = calendar.getTimeInMillis();
                            if(Utils.isNullString(text)) {
                                return;
                            }

                            if(!validTime(id, finalDateTime, dateTime)) {
                                return;
                            }
                            // A pick equal to today's midnight is rejected when its label does not
                            // sort after the current period's label.
                            if((finalDateTime == selectedDay) && (hours.compareTo(nowPeriodStr) <= 0)){
                                ToastManager.show(getActivity(), "不可选择早于当前的时间");
                                return;
                            }
                            if (id == R.id.start_tv) {
                                mTempStartTime = finalDateTime;
                                mStartTv.setText(text);
                                mStartTv.setAlpha(1.0f);
                                mTempStartHalfDayPeriod = (byte)("上午".equals(hours) ? 0 : "下午".equals(hours) ? 1 : 2);
                            } else {
                                mTempEndTime = finalDateTime;
                                mEndTv.setText(text);
                                mEndTv.setAlpha(1.0f);
                                mTempEndHalfDayPeriod = (byte) ("上午".equals(hours) ? 0 : "下午".equals(hours) ? 1 : 2);
                            }
                        }

                        if (picker.isShowing()) {
                            picker.dismiss();
                        }
                    }
                });
                break;
            case WEEK:
                // The weekly picker's preset is the pending start when there is one.
                DateTimePickerUtil.showWeekPicker(getActivity(), minDate, mTempStartTime > 0 ? mTempStartTime : defaultTime, new DateTimePickerUtil.OnPickResultListener() {
                    @Override
                    public void onResult(DateTimePicker picker, long time, String text) {

                        long dateTime;
                        // Weekly picks earlier than a cutoff are rejected; the cutoff is this
                        // week's Monday moved forward seven days, at midnight, minus one second.
                        // Otherwise the pick sets both ends: the start is the picked time and the
                        // end is seven days later minus one second. The two halves of the picker
                        // text around the dash fill the two fields.
                        Calendar calendar = Calendar.getInstance(Locale.CHINA);
                        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        calendar.add(Calendar.DAY_OF_YEAR, 7);
                        calendar.set(Calendar.HOUR_OF_DAY, 0);
                        calendar.clear(Calendar.MINUTE);
                        calendar.clear(Calendar.SECOND);
                        calendar.clear(Calendar.MILLISECOND);
                        calendar.add(Calendar.SECOND, -1);
                        dateTime = calendar.getTimeInMillis();
                        if (time < dateTime) {
                            ToastManager.show(getActivity(), "不可选择早于当前的时间");
                        } else {
                            String[] weekStrs = text.split("-");
                            if (weekStrs.length >= 2) {
                                mTempStartTime = time;
                                calendar.setTimeInMillis(time);
                                calendar.add(Calendar.DAY_OF_WEEK, 7);
                                calendar.add(Calendar.SECOND, -1);
                                mTempEndTime = calendar.getTimeInMillis();
                                mStartTv.setText(weekStrs[0]);
                                mStartTv.setAlpha(1.0f);
                                mEndTv.setText(weekStrs[1]);
                                mEndTv.setAlpha(1.0f);
                            }
                        }

                        if (picker.isShowing()) {
                            picker.dismiss();
                        }
                    }
                });
                break;


            default:
                break;


        }
    }

    /**
     * 判断是否是过去的时间
     * @param time1
     * @param time2
     * @return
     */
    private boolean isTimeStemp(long time1, long time2){
        // Shows a toast and returns true when the pick is earlier than the cutoff.
        if (time1 < time2) {
            ToastManager.show(getActivity(), "不可选择早于当前的时间");
            return true;
        }
        return false;
    }

    /**
     * 判断结束时间小于当前选择时间
     * @param id
     * @param time
     * @return
     */
    private boolean isEndTime(int id ,long  time){
        // Applies only to start picks when an end is already set; an equal time passes here.
        if (id == R.id.start_tv && mTempEndTime > 0 && mTempEndTime < time) {
            ToastManager.show(getActivity(), "开始时间不能晚于结束时间");
            return true;
        }
        return false;
    }

    /**
     * 开始时间大于当前选择的时间
     * @param id
     * @param time
     * @return
     */
    private boolean isStartTime(int id ,long  time){
        // Applies only to end picks when a start is already set; an equal time passes here.
        if (id == R.id.end_tv && mTempStartTime > 0 && mTempStartTime > time) {
            ToastManager.show(getActivity(), "结束时间不能早于开始时间");
            return true;
        }
        return false;
    }

    /**
     * Runs the three checks in order and stops at the first failure, so a pick shows at most one
     * toast.
     */
    private boolean validTime(int id, long time, long dateTime) {
        //选择的时间是过去时
        if (isTimeStemp(time,dateTime)){
            return false;
        }

        //结束时间小于开始时间
        if (isEndTime(id, time)){
            return false;
        }

        //开始时间大于当前选择的结束时间
        if (isStartTime(id, time)){
            return false;
        }

        return true;
    }

    /**
     * Retry after a network error follows the same rule as pull to refresh, but leaves isLastLoad
     * and the progress state as they are.
     */
    @Override
    public void todoAfterNetworkBlocked() {
        if (mCurrentOrg == null){
            mHandler.selectCompany(appId);
        }else {
            loadFirstPageFromRemote();
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }
}
