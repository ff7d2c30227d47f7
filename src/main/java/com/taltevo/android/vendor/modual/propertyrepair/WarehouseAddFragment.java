/*
 * Shows a picker that lists the stock items of a warehouse and sends the items the user ticks back
 * to the calling screen as JSON. When the view is created, the fragment binds its views, reads the
 * namespace, the owner and any earlier picks from its arguments, and then requests the owner's
 * warehouses. The first warehouse is selected automatically and its stocks are fetched. After
 * that, the bottom dialog switches warehouse and the search box re-queries stocks by name. Both
 * REST responses arrive in onRestComplete and are told apart by request id. Ticks from the adapter
 * add or remove WarehouseType entries in mWarhouseChooses, a list shared with every adapter built
 * here, and OK serializes that list into the result.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.core.log.Utils;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.sdk.widget.dialog.BottomUiDialog;
import com.taltevo.android.vendor.modual.propertyrepair.adapter.WarehousesAdapter;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.SearchWarehouseStocksRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.SearchWarehousesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.SearchWarehouseStocksCommand;
import com.taltevo.rest.warehouse.SearchWarehouseStocksRestResponse;
import com.taltevo.rest.warehouse.SearchWarehousesCommand;
import com.taltevo.rest.warehouse.SearchWarehousesRestResponse;
import com.taltevo.rest.warehouse.WarehouseDTO;
import com.taltevo.rest.warehouse.WarehouseStockDTO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class WarehouseAddFragment extends BaseFragment implements RestCallback, UiProgress.Callback,WarehousesAdapter.OnItemClickListener {

    /**
     * Intent key used twice: in the arguments it carries earlier picks as JSON, and in the result
     * intent it carries the final picks.
     */
    public static final  String KEY_CHOOSES_CODE = "key_chooses_code";
    public static final int REQUEST_WAREHOUSE_RESULT = 4;
    /**
     * Ids set on each request so onRestComplete can tell a warehouse-list response from a stock
     * response.
     */
    private static final  int REQUEST_SEARCH_WAREHOUSES = 2;
    private static final  int REQUEST_SEARCH_WAREHOUSES_STOCKS = 3;
    private TextView mTvWarehouseCancel;
    private TextView mTvWarehouseOk;
    private TextView mTvWarehouseName;
    private Integer mNamespaceId;
    /**
     * Owner fields from the arguments are used only for the warehouse search; stock searches take
     * owner type and id from the selected warehouse instead.
     */
    private Long mOwnerId;
    private String mOwnerType;
    private RecyclerView mRecyclerView;
    private WarehousesAdapter mAdapter;
    private BottomUiDialog mBottomDialog;
    /**
     * Selected warehouse, set by the first warehouse response and by the dialog; the search
     * watcher and onItemClick read its id.
     */
    private WarehouseDTO mSelectWarehouseDto;
    private RelativeLayout mRltTitle;
    /**
     * Picks shared by reference with each WarehousesAdapter and serialized on OK; replaced
     * wholesale when the arguments hold earlier picks.
     */
    private List<WarehouseType> mWarhouseChooses = new ArrayList<>();
    private UiProgress mProgress;
    /**
     * Last warehouse list; dialog item ids are these indexes plus one.
     */
    private List<WarehouseDTO> mWarehouseDTOs;
    private EditText mEtSearch;
    /**
     * True when the latest stock query came from typing, so an empty result keeps the search box
     * visible for editing the query.
     */
    private Boolean isSearchResponse = false;
    /**
     * The context is cast to BaseFragmentActivity, so it must be one; the bundle should hold the
     * keys parseArg reads.
     */
    public static void actionActivity(Context context, BaseFragment fragment ,Bundle bundle) {

        BaseFragmentActivity activity = (BaseFragmentActivity) context;
        Intent intent = new Intent(context, FragmentLaunch.class);
        intent.putExtra("fragmentName", WarehouseAddFragment.class.getName());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityFromFragment(fragment, intent, REQUEST_WAREHOUSE_RESULT);
    }

    public WarehouseAddFragment() {

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_warehouse_add, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar is hidden because the layout's own bar carries the cancel and OK buttons.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Order matters: loadData uses the views bound in initView and the namespace and owner
        // values read in parseArg.
        initView(view);
        parseArg();
        loadData();
    }


    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.tv_warehouse_name) {
                initBottomDialog();
            } else if (v.getId() == R.id.llt_classification_select) {

            } else if (v.getId() == R.id.tv_warehouse_cancel) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                getActivity().finish();
            } else if (v.getId() == R.id.tv_warehouse_ok) {
                //填充数据
                String specificationLists = GsonHelper.toJson(mWarhouseChooses);
                Intent intent = new Intent();
                intent.putExtra(KEY_CHOOSES_CODE, specificationLists);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        }
    };

    private void parseArg() {
        Bundle extras = getArguments();
        if (null != extras) {
            // Missing keys give 0 for namespaceId and ownerId and null for ownerType.
            mNamespaceId = extras.getInt("namespaceId");
            mOwnerId = extras.getLong("ownerId");
            mOwnerType = extras.getString("ownerType");
            // The default "" makes the isEmpty check skip parsing when no earlier picks were
            // passed, so the empty list stays.
            String specificationCode = extras.getString(KEY_CHOOSES_CODE,"");
            if(!Utils.isEmpty(specificationCode)){
                Gson gson = GsonHelper.newGson();
                mWarhouseChooses = gson.fromJson(specificationCode, new TypeToken<List<WarehouseType>>() {}.getType());
            }
        }
    }

    /**
     * The dialog is built only once, from the warehouse list present at the first tap, and then
     * reused. Item ids are 1-based, for example index 0 becomes id 1, and onClick subtracts one to
     * get back to the list index. The first item starts marked as selected.
     */
    private void initBottomDialog() {
        if (mBottomDialog == null) {
            List<BottomDialogItem> items = new ArrayList<>();
            for (int i = 0; i < mWarehouseDTOs.size(); i++) {
                WarehouseDTO dto = mWarehouseDTOs.get(i);
                BottomDialogItem item = new BottomDialogItem(i + 1, dto.getName());
                item.setSelect(i == 0 ? true : false);
                items.add(item);
            }
            mBottomDialog = new BottomUiDialog(getContext(), items);
            mBottomDialog.setMessage("选择仓库");
            mBottomDialog.setOnBottomDialogClickListener(new BottomUiDialog.OnBottomDialogClickListener() {
                @Override
                public void onClick(BottomDialogItem item) {
                    int postion = item.getId();
                    mSelectWarehouseDto = mWarehouseDTOs.get(postion - 1);
                    mTvWarehouseName.setText(mSelectWarehouseDto.getName());
                    // setText also notifies the search watcher, which sends its own query with the
                    // flag set to true; the flag is reset afterwards so the explicit request below
                    // counts as a warehouse switch.
                    mEtSearch.setText("");
                    isSearchResponse = false;
                    SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), "");
                }

                @Override
                public void onCancel() {

                }
            });

        }

        mBottomDialog.show();
    }

    private void loadData() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1,
                ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
        dividerItemDecoration.setLastDividerEnable(true);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        // The progress view keeps showing loading until the stock response, or an empty warehouse
        // response, replaces it.
        mProgress.loading();
        searchWarehouses(mOwnerType, mOwnerId);
        //搜索
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each text change, including one made by setText, sends a new stock query for the
            // selected warehouse using the full current text.
            @Override
            public void afterTextChanged(Editable s) {
                isSearchResponse = true;
                SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), s.toString());
            }
        });

    }



    private void initView(View view) {
        mTvWarehouseCancel = view.findViewById(R.id.tv_warehouse_cancel);
        mTvWarehouseOk = view.findViewById(R.id.tv_warehouse_ok);
        mTvWarehouseName = view.findViewById(R.id.tv_warehouse_name);
        mRecyclerView = view.findViewById(R.id.recycler_warehouse);
        mTvWarehouseName.setOnClickListener(mMildClickListener);
        mRltTitle = view.findViewById(R.id.rlt_warehouse_container);
        mEtSearch = view.findViewById(R.id.et_warehouse_search);

        FrameLayout rootContainer = view.findViewById(R.id.root_container);
        View contentView = view.findViewById(R.id.content_container);
        mProgress = new UiProgress(getContext(), this);
        // UiProgress swaps between the content container and its own loading, empty and error
        // states inside the root container.
        mProgress.attach(rootContainer, contentView, View.GONE);

        mTvWarehouseOk.setOnClickListener(mMildClickListener);
        mTvWarehouseCancel.setOnClickListener(mMildClickListener);

        mEtSearch.clearFocus();
    }


    /**
     * Only the first page is requested, because the anchor is 0. The community id comes from the
     * current community.
     */
    private void searchWarehouses(String ownerType, long ownerId) {
        SearchWarehousesCommand cmd = new SearchWarehousesCommand();
        cmd.setNamespaceId(mNamespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setCommunityId(CommunityHelper.getCommunityId());
        cmd.setPageAnchor(0L);

        SearchWarehousesRequest request = new SearchWarehousesRequest(getContext(), cmd);
        request.setId(REQUEST_SEARCH_WAREHOUSES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Queries one warehouse's stocks; the response is handled in the
     * REQUEST_SEARCH_WAREHOUSES_STOCKS branch of onRestComplete.
     */
    private void SearchWarehouseStocks(String ownerType, long ownerId,long wareHouseId, String name) {
        SearchWarehouseStocksCommand cmd = new SearchWarehouseStocksCommand();
        cmd.setNamespaceId(mNamespaceId);
        cmd.setOwnerType(ownerType);
        cmd.setOwnerId(ownerId);
        cmd.setWarehouseId(wareHouseId);
        // An empty search leaves name unset instead of sending an empty string.
        if (!Utils.isEmpty(name)){
            cmd.setName(name);
        }
        cmd.setPageAnchor(0L);
        cmd.setCommunityId(CommunityHelper.getCommunityId());

        SearchWarehouseStocksRequest request = new SearchWarehouseStocksRequest(getContext(), cmd);
        request.setId(REQUEST_SEARCH_WAREHOUSES_STOCKS);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_SEARCH_WAREHOUSES:
                SearchWarehousesRestResponse restResponse = (SearchWarehousesRestResponse) response;
                mWarehouseDTOs = restResponse.getResponse().getWarehouseDTOs();
                if (mWarehouseDTOs != null && mWarehouseDTOs.size() > 0) {
                    // With a single warehouse there is nothing to switch to, so the arrow
                    // drawables and the click handler that opens the dialog are removed.
                    if (mWarehouseDTOs.size() == 1) {
                        mTvWarehouseName.setCompoundDrawables(null, null, null, null);
                        mTvWarehouseName.setOnClickListener(null);
                    }
                    // The first warehouse is auto-selected and its stocks are fetched at once, so
                    // loading continues until that response.
                    mSelectWarehouseDto = mWarehouseDTOs.get(0);
                    mTvWarehouseName.setText(mSelectWarehouseDto.getName());
                    isSearchResponse = false;
                    SearchWarehouseStocks(mSelectWarehouseDto.getOwnerType(), mSelectWarehouseDto.getOwnerId(), mSelectWarehouseDto.getId(), "");
                    mTvWarehouseName.setVisibility(View.VISIBLE);
                    mEtSearch.setVisibility(View.VISIBLE);
                } else {
                    // With no warehouses, both the name row and the search box are hidden and the
                    // empty message is shown.
                    mTvWarehouseName.setVisibility(View.GONE);
                    mEtSearch.setVisibility(View.GONE);
                    mProgress.loadingSuccessButEmpty("暂无物品，请联系仓库管理员添加物品");

                }
                break;
            case REQUEST_SEARCH_WAREHOUSES_STOCKS:
                SearchWarehouseStocksRestResponse restStocksResponse = (SearchWarehouseStocksRestResponse) response;
                List<WarehouseStockDTO> stockDTOs = restStocksResponse.getResponse().getStockDTOs();
                if (stockDTOs != null && stockDTOs.size() > 0) {
                    mProgress.loadingSuccess();
                    // A new adapter is built for every response, but each one gets the same picks
                    // list, so ticks made earlier are passed to it.
                    mAdapter = new WarehousesAdapter(stockDTOs,mWarhouseChooses);
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setOnItemClickListener(this);
                    // Shows the search box again if an earlier empty result from a warehouse
                    // switch hid it.
                    if (mEtSearch.getVisibility()!=View.VISIBLE){
                        mEtSearch.setVisibility(View.VISIBLE);
                        mEtSearch.clearFocus();
                    }
                } else {
                    mProgress.loadingSuccessButEmpty("暂无物品，请联系仓库管理员添加物品");
                    // An empty result from switching warehouses hides the search box, since the
                    // warehouse has no stock to filter. An empty result from typing keeps it
                    // visible so the query can be changed.
                    if (!isSearchResponse) {
                        mEtSearch.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Any failure, from either request, shows the network-blocked state.
        mProgress.networkblocked();
        return false;
    }


    @Override
    public void todoAfterNetworkBlocked() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void onItemClick(boolean ischeck, int position,WarehouseStockDTO warehouseStockDTO) {
        if (ischeck){
            //选中
           WarehouseType type = new WarehouseType();
           type.setId(warehouseStockDTO.getId());
           type.setMaterialId(warehouseStockDTO.getMaterialId());
           type.setChoosen(ischeck);
           type.setName(warehouseStockDTO.getMaterialName());
           type.setWareHouseId(mSelectWarehouseDto.getId());
           type.setAmount(warehouseStockDTO.getAmount());
           type.setReferencePrice(warehouseStockDTO.getReferencePrice());
            mWarhouseChooses.add(type);
            // Any tick makes OK fully opaque and enabled.
            mTvWarehouseOk.setAlpha(1f);
            mTvWarehouseOk.setEnabled(true);
        }else {
            //反选回来
            Boolean isAnyCheck = false;
            // Every matching entry is removed. i-- cancels the loop's increment, so the element
            // that slides into the removed slot is checked next. For example, with [match, other],
            // i becomes -1 after the removal and then 0, which checks other.
            for (int i= 0 ;i<mWarhouseChooses.size();i++){
                WarehouseType type = mWarhouseChooses.get(i);
                if (type.getMaterialId().longValue() == warehouseStockDTO.getMaterialId().longValue() && type.getWareHouseId() == warehouseStockDTO.getWarehouseId().longValue()){
                  mWarhouseChooses.remove(i);
                  i--;
                  // The removed entry is marked unchosen before the check below, so only the
                  // entries that remain can set isAnyCheck.
                  type.setChoosen(false);
                }
                if (type.isChoosen()){
                    isAnyCheck = true;
                }
            }
            // When no remaining entry is chosen, OK is dimmed to 0.3 alpha and disabled.
            if (!isAnyCheck) {
                mTvWarehouseOk.setAlpha(0.3f);
                mTvWarehouseOk.setEnabled(false);
            }
        }

    }


    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

}
