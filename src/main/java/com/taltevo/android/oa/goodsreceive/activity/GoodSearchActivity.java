package com.taltevo.android.oa.goodsreceive.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.oa.goodsreceive.GoodConstants;
import com.taltevo.android.oa.goodsreceive.adapter.GoodsSelectAdapter;
import com.taltevo.android.oa.goodsreceive.model.bean.CommonSelectDto;
import com.taltevo.android.oa.goodsreceive.rest.SearchMaterialsByCategoryIdRequest;
import com.taltevo.android.oa.goodsreceive.utils.GoodsListUtils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryCommand;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryIdRestResponse;
import com.taltevo.rest.warehouse.SearchMaterialsByCategoryResponse;

import java.util.List;

/**
 * Searches the materials of a warehouse (and category) by name; choosing one returns it (its id
 * and name) to the caller.
 */
public class GoodSearchActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {
    /**
     * Result extras; the caller reads them with these same keys.
     */
    public static final String EXTRA_MATERIAL_ID = "materialId";
    public static final String EXTRA_MATERIAL_NAME = "materialName";

    private long mWarehouseId;
    private long mCategoryId;
    private EditText mEtKeyword;
    private UiProgress mProgress;
    private GoodsSelectAdapter mAdapter;

    public static void actionActivityForResult(Activity activity, Long warehouseId, Long categoryId, int requestCode) {
        Intent intent = new Intent(activity, GoodSearchActivity.class);
        // A null id is sent as 0. onCreate reads it back with the same key, and 0 means none.
        intent.putExtra("warehouseId", warehouseId == null ? 0 : warehouseId);
        intent.putExtra("categoryId", categoryId == null ? 0 : categoryId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_search);
        setTitle(R.string.search);
        mWarehouseId = getIntent().getLongExtra("warehouseId", 0);
        mCategoryId = getIntent().getLongExtra("categoryId", 0);

        mEtKeyword = findViewById(R.id.et_good_search_keyword);
        FrameLayout container = findViewById(R.id.fl_good_search_container);
        RecyclerView recyclerView = findViewById(R.id.rv_good_search_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new GoodsSelectAdapter();
        mAdapter.setOnItemClickListener((dto, position) -> {
            Intent data = new Intent();
            data.putExtra(EXTRA_MATERIAL_ID, dto.getId() == null ? 0 : dto.getId());
            data.putExtra(EXTRA_MATERIAL_NAME, dto.getName());
            setResult(RESULT_OK, data);
            finish();
        });
        recyclerView.setAdapter(mAdapter);
        mProgress = new UiProgress(this, this);
        mProgress.attach(container, recyclerView);
        // Shows the empty list, not the empty view, until the first search.
        mProgress.loadingSuccess();

        mEtKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = mEtKeyword.getText().toString().trim();
        // An empty keyword sends nothing. The retry buttons call this too, so with an empty field
        // they do nothing.
        if (keyword.isEmpty()) {
            return;
        }
        hideSoftInputFromWindow();
        mProgress.loading();
        SearchMaterialsByCategoryCommand command = new SearchMaterialsByCategoryCommand();
        command.setWarehouseId(mWarehouseId);
        // A category of 0 (none) is sent as null, so the search covers the whole warehouse.
        command.setCategoryId(mCategoryId > 0 ? mCategoryId : null);
        command.setNamespaceId(TaltevoApp.getBaseConfig().getNamespace());
        // Asks for one page only; this screen never requests further pages.
        command.setPageSize(GoodConstants.PAGE_SIZE);
        command.setKeyword(keyword);
        SearchMaterialsByCategoryIdRequest request = new SearchMaterialsByCategoryIdRequest(this, command);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        SearchMaterialsByCategoryResponse result = ((SearchMaterialsByCategoryIdRestResponse) response).getResponse();
        // Rows are built as type 2 (materials), the type the picker uses for materials.
        List<CommonSelectDto> list = GoodsListUtils.getCommonSelectListByWarehouses(result == null ? null : result.getMaterials(), 2);
        mAdapter.setList(list);
        mAdapter.updateStatus(3);
        if (list.isEmpty()) {
            mProgress.loadingSuccessButEmpty(R.drawable.uikit_blankpage_empty_icon, getString(R.string.empty_hint_text), null);
        } else {
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errCode, String errDesc) {
        mProgress.error(R.drawable.uikit_blankpage_error_interface_icon, errDesc, "重试");
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is acted on; other states leave the current view as it is.
        if (state == RestRequestBase.RestState.QUIT) {
            mProgress.networkblocked();
        }
    }

    @Override
    public void todoAfterEmpty() {
        search();
    }

    @Override
    public void todoAfterError() {
        search();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        search();
    }
}
