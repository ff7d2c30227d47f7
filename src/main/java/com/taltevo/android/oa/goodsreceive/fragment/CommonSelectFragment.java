/*
 * Loads one level of a warehouse picker and lists it: type 0 lists the community's warehouses,
 * type 1 the categories of a warehouse, and type 2 or any other type the materials of a category
 * in pages. lazyFetchData runs initialize, which reads the arguments, builds the views and
 * listeners and schedules the first request; it also registers on EventBus, which onDestroyView
 * undoes. Each request carries an id that onRestComplete uses to route its response into
 * parseList, which fills GoodsSelectAdapter and the page-level UiProgress. mNextPageAnchor is
 * shared by all of these: null means the next response is a first page. Tapping a row marks it
 * alone as selected and posts it on EventBus.
 */
package com.taltevo.android.oa.goodsreceive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.workbench.WorkbenchHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.base.ui.OABaseFragment;
import com.taltevo.android.oa.goodsreceive.GoodConstants;
import com.taltevo.android.oa.goodsreceive.activity.GoodSearchActivity;
import com.taltevo.android.oa.goodsreceive.adapter.GoodsSelectAdapter;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.model.event.UpdateSelectEvent;
import com.taltevo.android.oa.goodsreceive.rest.ListCategoriesByWarehouseIdRequest;
import com.taltevo.android.oa.goodsreceive.rest.ListWarehousesByCommunityRequest;
import com.taltevo.android.oa.goodsreceive.rest.SearchMaterialsByCategoryIdRequest;
import com.taltevo.android.oa.goodsreceive.utils.GoodsListUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdCommand;
import com.taltevo.rest.warehouse.ListCategoriesByWarehouseIdRestResponse;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityCommand;
import com.taltevo.rest.warehouse.ListWarehousesByCommunityRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryDTO;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryResponse;

import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonSelectFragment extends OABaseFragment implements RestCallback, UiProgress.Callback {

    private FrameLayout mFlContainer;
    private LinearLayout mllContainer, mllSearchBar;
    private RecyclerView mRvList;
    /**
     * Which list to load: 0 warehouses, 1 categories, 2 or any other value materials; 2 also shows
     * the search bar.
     */
    private int mType;
    private Long mCategoryId, mWarehouseId;
    private LinearLayoutManager mLayoutManager;
    private GoodsSelectAdapter mAdapter;
    private UiProgress mProgress;
    /**
     * Read once when the fragment is created, and sent with the warehouse request.
     */
    private long mOrganizationId = WorkbenchHelper.getOrgId();
    private long mCommunityId = CommunityHelper.getCommunityId();
    private int mNameSpaceId = TaltevoApp.getBaseConfig().getNamespace();

    /**
     * Anchor for the next material page. Null means no page has been loaded since the last reset,
     * so the next response, error or network stop is handled as a first page.
     */
    private Long mNextPageAnchor;

    public CommonSelectFragment() {
    }

    public static CommonSelectFragment getInstance(int type, long warehouseId) {
        // Category id 0 is stored in the arguments when none is given.
        return getInstance(type, warehouseId, 0);
    }

    public static CommonSelectFragment getInstance(int type, long warehouseId, long CategoryId) {
        Bundle args = new Bundle();
        args.putInt("SELECTE_TYPE", type);
        args.putLong("warehouseId", warehouseId);
        args.putLong("categoryId", CategoryId);
        CommonSelectFragment fragment = new CommonSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_common_select, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void initialize() {
        // Order matters: the arguments set mType before initView shows or hides the search bar,
        // and the adapter must exist before initListener attaches to it.
        praseArgument();
        initView();
        initListener();
        toRequest(500);
    }

    /**
     * 解析参数
     */
    private void praseArgument() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            mType = bundle.getInt("SELECTE_TYPE", 0);
            // getLong returns 0 when a key is absent, so both ids are non-null after this runs.
            mCategoryId = bundle.getLong("categoryId");
            mWarehouseId = bundle.getLong("warehouseId");
        }
    }

    private void initView() {
        mFlContainer = findViewById(R.id.fl_container);
        mllContainer = findViewById(R.id.ll_container);
        mllSearchBar = findViewById(R.id.ll_search_bar);
        mRvList = findViewById(R.id.rv_list);

        mLayoutManager = new LinearLayoutManager(getContext());
        mRvList.setLayoutManager(mLayoutManager);
        mAdapter = new GoodsSelectAdapter();
        mRvList.setAdapter(mAdapter);
        mllSearchBar.setVisibility(mType == 2 ? View.VISIBLE: View.GONE);

        mProgress = new UiProgress(getContext(), this);
        mProgress.attach(mFlContainer, mllContainer);
    }

    private void initListener() {
        mllSearchBar.setOnClickListener(mildClickListener);
        mAdapter.setOnItemClickListener((dto, position) -> {
            List<CommonSelectDto> list = mAdapter.getList();
            for (CommonSelectDto item : list) {
                item.setSelected(false);
            }
            dto.setSelected(true);
            mAdapter.setList(list);
            // The clicked item goes to any subscriber of CommonSelectDto events.
            EventBus.getDefault().post(dto);
        });
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int lastVisibleItem;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next material page only when scrolling stops with the footer (the last
                // position) in view and the footer at status 0. parseList sets status 0 only while
                // mNextPageAnchor is non-null, so warehouse and category lists, which never set an
                // anchor, end at status 3 and never page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem == mAdapter.getItemCount() - 1
                        && mAdapter.getStatus() == 0) {
                    // Setting status 1 first also blocks a second trigger until the response sets
                    // the status again.
                    mAdapter.updateStatus(1);
                    searchMaterialsByCategoryIdRequest();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });

        mAdapter.setOnErrorClickListener(status -> {
            // Only an error footer retries. It asks for the same page again, because the failed
            // call left the anchor unchanged.
            if (status == 2) {
                mAdapter.updateStatus(1);
                searchMaterialsByCategoryIdRequest();
            }
        });
    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            int resId = v.getId();
            if (resId == R.id.ll_search_bar) {
                // Opens the search screen for the current warehouse and category with request code
                // 1002.
                GoodSearchActivity.actionActivityForResult(getActivity(), mWarehouseId, mCategoryId, 1002);
            }
        }
    };

    private void toRequest(long delay) {
        // Clearing the anchor makes the response count as a first page, so it replaces the list
        // instead of appending, and errors show on the full page.
        mProgress.loading();
        mNextPageAnchor = null;
        // The request runs after delay milliseconds through the container's handler; initialize
        // uses 500 and the retry hooks use 0.
        mFlContainer.postDelayed(() -> {
            switch (mType) {
                case 0:
                    listWarehousesByCommunityRequest();
                    break;
                case 1:
                    listCategoriesByWarehouseIdRequest();
                    break;
                case 2:
                    searchMaterialsByCategoryIdRequest();
                    break;
                default:
                    searchMaterialsByCategoryIdRequest();
                    break;
            }
        }, delay);
    }

    @Override
    protected void lazyFetchData() {
        initialize();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void listWarehousesByCommunityRequest() {
        ListWarehousesByCommunityCommand command = new ListWarehousesByCommunityCommand();
        command.setOrganizationId(mOrganizationId);
        command.setCommunityId(mCommunityId);
        command.setNamespaceId(mNameSpaceId);
        ListWarehousesByCommunityRequest request = new ListWarehousesByCommunityRequest(getContext(), command);
        // Ids 1, 2 and 3 select the branch in onRestComplete.
        request.setId(1);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void listCategoriesByWarehouseIdRequest() {
        ListCategoriesByWarehouseIdCommand command = new ListCategoriesByWarehouseIdCommand();
        command.setNamespaceId(mNameSpaceId);
        command.setWarehouseId(mWarehouseId);

        ListCategoriesByWarehouseIdRequest request = new ListCategoriesByWarehouseIdRequest(getContext(), command);
        request.setId(2);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void searchMaterialsByCategoryIdRequest() {
        SearchMaterialsByCategoryCommand command = new SearchMaterialsByCategoryCommand();
        command.setWarehouseId(mWarehouseId);
        command.setCategoryId(mCategoryId);
        command.setNamespaceId(mNameSpaceId);
        command.setPageSize(GoodConstants.PAGE_SIZE);
        // A null anchor asks for the first page.
        command.setPageAnchor(mNextPageAnchor);

        SearchMaterialsByCategoryIdRequest request = new SearchMaterialsByCategoryIdRequest(getContext(), command);
        request.setId(3);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * 接收选择更新事件，类型匹配时重新请求
     */
    @Subscribe
    public void UpdateSelectEvent(UpdateSelectEvent event) {
        int type = event.getType();
        // Both ids are updated from the event even when its type does not match, with null mapped
        // to 0.
        mCategoryId = event.getCategoryId() == null ? 0 : event.getCategoryId();
        mWarehouseId = event.getWarehouseId() == null ? 0 : event.getWarehouseId();
        if (mType == type) {
            // A matching fragment stops the event from reaching later subscribers and reloads from
            // the first page.
            EventBus.getDefault().cancelEventDelivery(event);
            toRequest(500);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Cases 1 and 2 have no break, so control runs on into the cases below; the instanceof
        // checks let only the branch for the response's own type call parseList.
        switch (request.getId()) {
            case 1:
                // 1.仓库列表
                if (response instanceof ListWarehousesByCommunityRestResponse) {
                    parseList(((ListWarehousesByCommunityRestResponse) response).getResponse(), true);
                }
            case 2:
                // 2.分类列表
                if (response instanceof ListCategoriesByWarehouseIdRestResponse) {
                    parseList(((ListCategoriesByWarehouseIdRestResponse) response).getResponse(), true);
                }
            case 3:
                // 3.物品列表（分页）
                if (response instanceof SearchMaterialsByCategoryIdRestResponse) {
                    SearchMaterialsByCategoryResponse result = ((SearchMaterialsByCategoryIdRestResponse) response).getResponse();
                    Long nextPageAnchor = result.getNextPageAnchor();
                    List<SearchMaterialsByCategoryDTO> list = result.getMaterials();
                    // Taken before the anchor is overwritten. Example: the first call sends null,
                    // so isFirstPage is true, and a returned anchor of 20 is kept. The next scroll
                    // sends 20, so isFirstPage is false, and a returned null anchor makes
                    // parseList set the footer to 3.
                    boolean isFirstPage = mNextPageAnchor == null;
                    mNextPageAnchor = nextPageAnchor;
                    parseList(list, isFirstPage);
                }
                break;
            default:
                return true;
        }
        return true;
    }

    private void parseList(List<?> list, boolean isFirstPage) {
        // The conversion of the raw response items depends on mType, since each type comes from a
        // different request.
        List<CommonSelectDto> commonEntryList = GoodsListUtils.getCommonSelectListByWarehouses(list, mType);
        if (isFirstPage) {
            mAdapter.setList(commonEntryList);
        } else {
            mAdapter.addList(commonEntryList);
        }
        // Only a first page switches the page-level progress: to the empty view when it has no
        // items, otherwise to the content.
        if (isFirstPage) {
            if (CollectionUtils.isEmpty(commonEntryList)) {
                loadSuccessButEmpty();
            } else {
                loadSuccess();
            }
        }
        // No anchor means there is no further page, so the footer shows load end; otherwise status
        // 0 lets the scroll listener ask for more.
        if (mNextPageAnchor == null) {
            mAdapter.updateStatus(3);
        } else {
            mAdapter.updateStatus(0);
        }
    }

    private void error(String error) {
        // Full-page error showing the message with a retry label.
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, error, "重试");
    }

    private void loadSuccess() {
        mProgress.loadingSuccess();
    }

    private void loadSuccessButEmpty() {
        mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.empty_hint_text), null);
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String message) {
        // With no anchor, the failure belongs to a first page and replaces the whole content. With
        // an anchor, only the footer shows an error, which can be tapped to retry.
        if (mNextPageAnchor == null) {
            error(message);
        } else {
            mAdapter.updateStatus(2);
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // A QUIT state is split the same way as errors: a network-blocked page for a first
            // page, an error footer for a later one.
            case QUIT:
                if (mNextPageAnchor == null) {
                    mProgress.networkblocked();
                } else {
                    mAdapter.updateStatus(2);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void todoAfterError() {
        // Restarts from the first page at once, without the 500 ms delay used by initialize.
        toRequest(0);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Same restart from the first page as after an error.
        toRequest(0);
    }

    /**
     * Nothing is reloaded from the empty view.
     */
    @Override
    public void todoAfterEmpty() {

    }
}
