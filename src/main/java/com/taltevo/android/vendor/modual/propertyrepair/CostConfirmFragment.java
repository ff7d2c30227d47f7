/*
 * Runs a cost-confirmation screen that gathers a service fee and a list of item rows (name, unit
 * price, count), shows a running total, and submits the list to the server. Loading is chained:
 * onViewCreated reads the arguments and builds the views. It then asks for the material source
 * type, and only that response triggers the fetch of existing order details, so rows are built
 * knowing the mode. In warehouse mode, items are picked in WarehouseAddFragment and each row keeps
 * its WarehouseType as the name field's tag. That tag is shared state read by deletion, submission
 * and the stock cap on counts. Money is shown in plain units but sent and received in hundredths.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitMaterialButton;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.propertyrepair.model.WarehouseType;
import com.taltevo.android.vendor.modual.propertyrepair.rest.CreateOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.FindMaterialStockByMaterialIdRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetMaterialSourceTypeRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.vendor.modual.propertyrepair.rest.ModifyOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.CreateOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeCommand;
import com.taltevo.rest.pmtask.GetMaterialSourceTypeRestResponse;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.MaterialSourceType;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskOrderDetailDTO;
import com.taltevo.rest.pmtask.ProductInfo;
import com.taltevo.rest.warehouse.FindMaterialStockByMaterialIdRestResponse;
import com.taltevo.rest.warehouse.FindMeterialStockCommand;
import com.taltevo.rest.warehouse.WarehouseStockDTO;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 成本确认界面
 */
public class CostConfirmFragment extends BaseFragment implements RestCallback, UiProgress.Callback{
    /**
     * Request ids let the shared onRestComplete and onRestError callbacks tell responses apart;
     * both create and modify submissions use REQUEST_ID_SUBMIT_INFOS, so they share one success
     * and failure path.
     */
    private static final int REQUEST_ID_SUBMIT_INFOS = 100;
    private static final int REQUEST_ID_GET_INFOS = 101;
    private static final int REQUEST_ID_MATERIAL_SOURCE_TYPE = 103;
    private static final int REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID = 104;


    private EditText mServiceFeeEt;
    private LinearLayout mItemContainer;
    private TextView mSumTv;
    private SubmitMaterialButton mSubmitTv;

    private Long mTaskId;
    private Integer mNamespaceId;
    private Long mOwnerId;
    private String mOwnerType;
    /**
     * Starts at 0 and is replaced by the server's value in the REQUEST_ID_MATERIAL_SOURCE_TYPE
     * response; rows added before that response arrives are built with this starting value.
     */
    private Byte mMaterialSourceType = 0;
    /**
     * Created lazily by addItem; each entry matches one inflated row in mItemContainer, in display
     * order, which is also the order the rows are numbered and submitted in.
     */
    private List<ItemView> mItemViews;
    /**
     * Read from the arguments: 0 makes submit() create a new cost list, any other value modifies
     * one, and 1 also loads the existing details first.
     */
    private Byte mSubmitType;
    private String mTitle;

    private UiProgress mProgress;

    /**
     * The context must be an Activity, because it is cast; the screen is started for a result with
     * request code 1.
     */
    public static void actionActivity(Context context, Bundle bundle) {
        FragmentLaunch.launchForResult((Activity) context, CostConfirmFragment.class.getName(), bundle, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard shown on entry and pans the window instead of resizing it while the
        // keyboard is up.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_propertyrepair_costconfirm, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: initView needs mTitle from parseArg, initListener needs the views from
        // initView, and loadData needs the ids from parseArg.
        parseArg();
        initView();
        initListener();
        loadData();
    }

    /**
     * Missing keys fall back to Bundle defaults (0 for the numeric getters, null for strings), so
     * without "submitType" the screen takes the create path.
     */
    private void parseArg() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mTaskId = bundle.getLong("taskId");
            mNamespaceId = bundle.getInt("namespaceId");
            mOwnerId = bundle.getLong("ownerId");
            mOwnerType = bundle.getString("ownerType");
            mSubmitType = bundle.getByte("submitType");
            mTitle = bundle.getString("title");
            mModuleType = bundle.getString("moduleType");
            // moduleType is a numeric string turned into mAppid, which getMaterialSourceType
            // sends; when it is empty, mAppid stays null.
            if (!Utils.isNullString(mModuleType)) {
                mAppid = Long.valueOf(mModuleType);
            }
        }
    }

    private void initView() {
        setTitle(mTitle);
        mServiceFeeEt = (EditText) findViewById(R.id.service_fee_tv);
        mItemContainer = (LinearLayout) findViewById(R.id.goods_container);
        mSumTv = (TextView) findViewById(R.id.sum_tv);
        mSubmitTv = (SubmitMaterialButton) findViewById(R.id.submit_tv);

        FrameLayout rootView = (FrameLayout) findViewById(R.id.root_container);
        View contentView = findViewById(R.id.content_container);
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(rootView, contentView);
    }

    private void initListener() {
        findViewById(R.id.add_good_tv).setOnClickListener(mMildClickListener);
        mSubmitTv.setOnClickListener(mMildClickListener);
        // The shared watcher recomputes the total whenever the service fee changes.
        mServiceFeeEt.addTextChangedListener(mTextWatcher);
    }

    private void loadData() {
        // 查询物料来源
        getMaterialSourceType();
    }

    private void getOrderDetailsRequest() {
        // Only edit mode with submitType 1 loads existing rows; otherwise the screen starts empty
        // and no loading state is shown.
        if (mSubmitType == 1) {
            GetOrderDetailsCommand cmd = new GetOrderDetailsCommand();
            cmd.setNamespaceId(mNamespaceId);
            cmd.setTaskId(mTaskId);
            cmd.setOwnerId(mOwnerId);
            cmd.setOwnerType(mOwnerType);

            GetOrderDetailsRequest request = new GetOrderDetailsRequest(getContext(), cmd);
            request.setRestCallback(this);
            request.setId(REQUEST_ID_GET_INFOS);
            executeRequest(request.call());
            mProgress.loading();
        }
    }

    private String mModuleType;
    private Long mAppid;

    private void getMaterialSourceType() {
        GetMaterialSourceTypeCommand cmd = new GetMaterialSourceTypeCommand();
        cmd.setAppId(mAppid);
        cmd.setNamespaceId(mNamespaceId);
        GetMaterialSourceTypeRequest request = new GetMaterialSourceTypeRequest(getContext(), cmd);
        request.setRestCallback(this);
        request.setId(REQUEST_ID_MATERIAL_SOURCE_TYPE);
        executeRequest(request.call());
    }

    private void findMaterialStockByMaterialId(WarehouseType type) {
        FindMeterialStockCommand cmd = new FindMeterialStockCommand();
        cmd.setMaterialId(type.getMaterialId());
        // The WarehouseType rides along on the request, so the response handler knows which row to
        // build once the stock amount is known.
        FindMaterialStockByMaterialIdRequest request = new FindMaterialStockByMaterialIdRequest(getContext(), cmd,type);
        request.setRestCallback(this);
        request.setId(REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID);
        executeRequest(request.call());
    }

    /**
     * Builds one item row and appends it both to mItemViews and to the container. A non-null type
     * prefills the name and locks it, may prefill the price, and caps the count at type's stock
     * amount. A null type gives a blank row whose count just updates the total.
     */
    private void addItem(WarehouseType type) {
        if (mItemViews == null) {
            mItemViews = new ArrayList<>();
        }

        View child = LayoutInflater.from(getContext()).inflate(R.layout.layout_propertyrepair_good_item, null);
        TextView titleTv = (TextView) child.findViewById(R.id.form_title_tv);
        // Rows are numbered from 1 by their position at insertion; deleteItem renumbers the rest.
        titleTv.setText("物品" + (mItemViews.size() + 1));

        EditText nameEt = (EditText) child.findViewById(R.id.item_name_et);
        // The WarehouseType, which may be null, is kept as the name field's tag; deleteItem and
        // getCommand read it back.
        nameEt.setTag(type);
        EditText priceEt = (EditText) child.findViewById(R.id.item_price_et);
        EditText countEt = (EditText) child.findViewById(R.id.item_count_et);
        TextView deleteTv = (TextView) child.findViewById(R.id.delete_form_tv);
        TextView costTv = (TextView) child.findViewById(R.id.total_cost_tv);

        deleteTv.setVisibility(View.VISIBLE);
        // The delete button's tag is set to its ItemView below, so the shared click listener can
        // find which row to remove.
        deleteTv.setOnClickListener(mMildClickListener);

        // Price edits always refresh the total. Count edits do too, through mTextWatcher for plain
        // rows or through CountTextWatcher, which calls updateSum itself.
        priceEt.addTextChangedListener(mTextWatcher);

        if (type != null ){
            if(!Utils.isNullString(type.getName())){
                nameEt.setText(type.getName());
                nameEt.setEnabled(false);
            }
            if(mMaterialSourceType == MaterialSourceType.CUSTOM.getCode()){
                nameEt.addTextChangedListener(new NameTextWatcher(nameEt));
            }
            countEt.addTextChangedListener(new CountTextWatcher(countEt,type));
            if(type.getReferencePrice() != null && !(type.getReferencePrice().equals(BigDecimal.ZERO))){
                priceEt.setText(type.getReferencePrice().toString());
            }
        }else{
            countEt.addTextChangedListener(mTextWatcher);
        }


        ItemView itemView = new ItemView(child, nameEt, priceEt, countEt, costTv, titleTv);
        // Links the delete button to this row; deleteItem reads this tag.
        deleteTv.setTag(itemView);
        mItemViews.add(itemView);

        mItemContainer.addView(child);
    }

    /**
     * Removes the row whose delete button was tapped. In warehouse mode it also drops the matching
     * picked entry, so the picker does not see it as still chosen. Then it renumbers the remaining
     * titles and recomputes the total.
     */
    private void deleteItem(View v) {
        if (v == null || mItemViews == null) {
            return;
        }

        ItemView itemView = (ItemView) v.getTag();
        mItemViews.remove(itemView);
        mItemContainer.removeView(itemView.container);
        //删除仓库选中列表中的物品
        WarehouseType nameTag = (WarehouseType) itemView.nameEt.getTag();
        if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode() && mWarhouseChooses != null && mWarhouseChooses.size() >0){
            for (WarehouseType one: mWarhouseChooses) {
                // Material ids and warehouse ids are both compared by value.
                if(one.getMaterialId().longValue() == nameTag.getMaterialId().longValue() && Objects.equals(one.getWareHouseId(), nameTag.getWareHouseId())){
                    // Only the first match is removed, and the loop stops right away, so it never
                    // keeps iterating a list it has just changed.
                    mWarhouseChooses.remove(one);
                    break;
                }
            }
        }
        // Renumbers every remaining row so titles stay 1..n; for example, deleting row 2 of 3
        // turns "物品3" into "物品2".
        for (int index = 0; index < mItemViews.size(); index++) {
            TextView titleTv = mItemViews.get(index).titleTv;
            titleTv.setText("物品" + (index + 1));
        }
        updateSum();
    }

    /**
     * Total = service fee + sum of price × count per row, with empty fields counted as 0. Example:
     * fee "10", one row at price "2.5" with count "3" shows row cost 7.5 and total 17.5. If any
     * field cannot be parsed, the exception stops the update, so the total keeps its previous
     * text; row costs already set before the failing row remain.
     */
    private void updateSum() {
        try {
            String fee = mServiceFeeEt.getText().toString();
            if (Utils.isNullString(fee)) {
                fee = "0";
            }
            BigDecimal sum = new BigDecimal(fee);
            if (mItemViews != null) {
                for (ItemView itemView : mItemViews) {
                    String price = itemView.priceEt.getText().toString();
                    if (Utils.isNullString(price)) {
                        price = "0";
                    }
                    BigDecimal priceDecimal = new BigDecimal(price);

                    String count = itemView.countEt.getText().toString();

                    if (Utils.isNullString(count)) {
                        count = "0";
                    }
                    BigDecimal countDecimal = new BigDecimal(count);

                    itemView.costTv.setText(priceDecimal.multiply(countDecimal).toString());
                    sum = sum.add(priceDecimal.multiply(countDecimal));
                }
            }

            mSumTv.setText(TaltevoApp.getContext().getString(R.string.price,sum.toString()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void submit() {
        // The trimmed text is checked for emptiness, but the untrimmed text is parsed, so a fee
        // with surrounding spaces fails the parse and shows the same prompt.
        String fee = mServiceFeeEt.getText().toString().trim();
        if (Utils.isNullString(fee)) {
            ToastManager.show(getContext(), "请填写服务费");
            return;
        }
        try {
            new BigDecimal(mServiceFeeEt.getText().toString());
        } catch (NumberFormatException e) {
            ToastManager.show(getContext(), "请填写服务费");
            return;
        }

        // The blocking dialog is shown before the request is sent; it is hidden on success, on
        // failure, or when onRestStateChanged reports DONE or QUIT.
        showDialog();
        if(mSubmitType == 0){
            createOrderDetailsRequest();
        } else{
            modifyOrderDetailsRequest();
        }
    }

    //创建成本清单
    private void createOrderDetailsRequest() {
        CreateOrderDetailsRequest request = new CreateOrderDetailsRequest(getContext(), getCommand());
        request.setRestCallback(this);
        request.setId(REQUEST_ID_SUBMIT_INFOS);
        executeRequest(request.call());
    }

    //编辑成本清单
    private void modifyOrderDetailsRequest() {
        // Modify reuses the create command built by getCommand, so both endpoints receive the same
        // fields.
        ModifyOrderDetailsRequest request = new ModifyOrderDetailsRequest(getContext(), getCommand());
        request.setRestCallback(this);
        request.setId(REQUEST_ID_SUBMIT_INFOS);
        executeRequest(request.call());
    }

    private CreateOrderDetailsCommand getCommand() {
        CreateOrderDetailsCommand cmd = new CreateOrderDetailsCommand();
        cmd.setTaskId(mTaskId);
        cmd.setNamespaceId(mNamespaceId);
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        cmd.setMaterialSourceType(mMaterialSourceType);
        String fee = mServiceFeeEt.getText().toString();
        // Service fee is sent in hundredths: "12.34" becomes 1234. submit() has already rejected
        // an empty or non-numeric fee, so the BigDecimal parse here sees a valid number.
        // longValue() drops any digits past the second decimal place, so "1.239" is sent as 123.
        cmd.setServiceFee(new BigDecimal(fee).movePointRight(2).longValue());
        // One ProductInfo per row in row order. Empty price and count are sent as 0, and price
        // uses the same hundredths scaling as the fee, for example "2.5" becomes 250.
        List<ProductInfo> productInfos = new ArrayList<>();
        if (mItemViews != null) {
            for (int index = 0; index < mItemViews.size(); index++) {
                ItemView itemView = mItemViews.get(index);
                String name = itemView.nameEt.getText().toString();
                String price = itemView.priceEt.getText().toString();
                String count = itemView.countEt.getText().toString();

                ProductInfo productInfo = new ProductInfo();
                if(!Utils.isNullString(name)){
                    productInfo.setProductName(name);
                }
                if(!Utils.isNullString(price)){
                    productInfo.setProductPrice(new BigDecimal(price).movePointRight(2).longValue());
                }else {
                    productInfo.setProductPrice(0l);
                }

                if(!Utils.isNullString(count)){
                    productInfo.setProductAmount(Integer.parseInt(count));
                }else {
                    productInfo.setProductAmount(0);
                }
                productInfo.setMaterialSourceType(mMaterialSourceType);
                if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode()){
                    // Each row carries its own warehouse entry (the name field's tag, set by
                    // addItem), whatever order the rows were added in.
                    WarehouseType type = (WarehouseType) itemView.nameEt.getTag();
                    if(type != null){
                        productInfo.setWarehouseId(type.getWareHouseId());
                        productInfo.setProductId(type.getMaterialId());
                    }

                }
                productInfos.add(productInfo);

            }
        }
        cmd.setOrderDetails(productInfos);
        return cmd;
    }

    /**
     * The dialog is built once and reused. Back is consumed and outside touches are ignored, so
     * the user cannot dismiss it while the submission is in flight.
     */
    private void showDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setMessage(getString(R.string.committing));
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                }
            });
        }
        mProgressDialog.show();
    }

    private void hideDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case REQUEST_ID_SUBMIT_INFOS:
                // The button's state codes are defined by SubmitMaterialButton; success uses 2
                // here and failure uses 1 in onRestError.
                mSubmitTv.updateState(2);
                hideDialog();
                ToastManager.show(TaltevoApp.getContext(), "提交成功");
                // The fragment may already be detached when the response arrives, so the result
                // and finish are applied only while an activity is attached.
                if(getActivity() != null){
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
                break;
            case REQUEST_ID_GET_INFOS:
                mProgress.loadingSuccess();
                if (response != null) {
                    GetOrderDetailsRestResponse getResponse = (GetOrderDetailsRestResponse) response;
                    PmTaskOrderDTO order = getResponse.getResponse();
                    if (order != null) {
                        if (order.getServiceFee() != null) {
                            // The server sends the fee in hundredths, so 1234 is shown as "12.34",
                            // the reverse of the scaling in getCommand.
                            mServiceFeeEt.setText(new BigDecimal(order.getServiceFee()).movePointLeft(2).toString());
                        }
                        if (order.getProducts() != null && order.getProducts().size() > 0) {
                            for (PmTaskOrderDetailDTO productDTO : order.getProducts()) {
                                // In warehouse mode the row is added only after the stock lookup
                                // returns, so rows can appear in stock-response order. They
                                // appear whether or not that lookup returns a stock entry. Each row
                                // keeps its own warehouse entry, which the submit reads.
                                if(mMaterialSourceType == MaterialSourceType.WAREHOUSE.getCode()){
                                    WarehouseType warehouseType = addWarhouseChooses(productDTO);
                                    findMaterialStockByMaterialId(warehouseType);
                                }else{
                                    BigDecimal price  = null;
                                    if(productDTO.getProductPrice() != null) {
                                        price = new BigDecimal(productDTO.getProductPrice());
                                    }
                                    // Price is still in hundredths here; loadItem scales it down
                                    // for display.
                                    loadItem(null,productDTO.getProductName(),price,productDTO.getProductAmount());
                                }
                            }
                        }
                        // Focus goes back to the fee field, where the always-visible keyboard set
                        // in onCreate is aimed.
                        mServiceFeeEt.requestFocus();
                    }
                }
                break;
            case REQUEST_ID_MATERIAL_SOURCE_TYPE:
                GetMaterialSourceTypeRestResponse materialSourceTypeRestResponse = (GetMaterialSourceTypeRestResponse) response;
                // The mode must be known before the details load, because it decides whether
                // existing products become warehouse rows or plain rows.
                mMaterialSourceType = materialSourceTypeRestResponse.getResponse().getMaterialSourceType();
                getOrderDetailsRequest();
                break;
            case REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID:
                FindMaterialStockByMaterialIdRequest request1 = (FindMaterialStockByMaterialIdRequest) request;
                if(response != null){
                    FindMaterialStockByMaterialIdRestResponse stockByMaterialIdRestResponse = (FindMaterialStockByMaterialIdRestResponse) response;
                    WarehouseStockDTO stockDTO = stockByMaterialIdRestResponse.getResponse();
                    if(stockDTO != null){
                        request1.mType.setAmount(stockDTO.getAmount());
                    }
                }
                // The stock amount, when known, is stored on the type before the row is built, so
                // CountTextWatcher can cap the count at it.
                loadItem(request1.mType,request1.mType.getName(),request1.mType.getReferencePrice(),request1.mType.getProductAmount());
                break;
        }
        return true;
    }

    /**
     * Appends a row with addItem, then fills the last row, which is the one just added. The text
     * set here replaces any name or price addItem prefilled, and each setText fires the row's
     * watchers, so the total updates. Price arrives in hundredths: 250 is shown as "2.5".
     */
    private void loadItem(WarehouseType type,String name,BigDecimal price,Integer productAmount){
        addItem(type);
        int size = mItemViews.size() ;
        ItemView itemView = mItemViews.get(size - 1);
        itemView.nameEt.setText(name);
        if(price != null){
            itemView.priceEt.setText(price.movePointLeft(2).toString());
        }
        if(productAmount != null){
            itemView.countEt.setText(productAmount.toString());
        }
    }

    /**
     * Rebuilds a warehouse entry from a saved product so the row and the picker see it the same
     * way; the product id serves as both id and material id, and price stays in hundredths.
     */
    private WarehouseType addWarhouseChooses(PmTaskOrderDetailDTO productDTO){
        WarehouseType type = new WarehouseType();
        type.setId(productDTO.getProductId());
        type.setMaterialId(productDTO.getProductId());
        type.setChoosen(false);
        type.setName(productDTO.getProductName());
        type.setWareHouseId(productDTO.getWarehouseId());
        if(productDTO.getProductAmount() != null){
            type.setProductAmount(productDTO.getProductAmount());
        }
        if(productDTO.getProductPrice() != null){
            type.setReferencePrice(new BigDecimal(productDTO.getProductPrice()));
        }

        // This entry is appended in product order; the row that loadItem later adds carries it
        // as its tag.
        mWarhouseChooses.add(type);
        return type;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int i, String s) {
        switch (request.getId()) {
            case REQUEST_ID_SUBMIT_INFOS:
                mSubmitTv.updateState(1);
                hideDialog();
                ToastManager.show(TaltevoApp.getContext(), "提交失败");
                break;
            case REQUEST_ID_GET_INFOS:
                mProgress.error();
                break;
            case REQUEST_FIND_MATERIAL_STOCKBY_MATERIALID:
                FindMaterialStockByMaterialIdRequest stockRequest = (FindMaterialStockByMaterialIdRequest) request;
                // A failed stock lookup still adds the row, just without a stock amount, so
                // CountTextWatcher does not cap its count.
                loadItem(stockRequest.mType,stockRequest.mType.getName(),stockRequest.mType.getReferencePrice(),stockRequest.mType.getProductAmount());
                break;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState restState) {
        switch (restState) {
            case DONE:
            case QUIT:
                hideDialog();
                break;
        }
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries from the start of the chain, the source type request, which in turn triggers the
        // order details fetch.
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    /**
     * The debounced listener is shared by the add, delete and submit buttons, and by every row's
     * delete button.
     */
    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (v.getId() == R.id.add_good_tv) {
                // Custom mode adds a blank editable row. Any other mode opens the warehouse
                // picker, passing the current picks as JSON so they can be shown there.
                if(mMaterialSourceType == MaterialSourceType.CUSTOM.getCode()){
                    addItem(null);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ownerType", mOwnerType);
                    bundle.putLong("ownerId", mOwnerId);
                    bundle.putInt("namespaceId", mNamespaceId);
                    if(mWarhouseChooses != null && mWarhouseChooses.size() > 0){
                        bundle.putString("key_chooses_code",GsonHelper.toJson(mWarhouseChooses));
                    }
                    WarehouseAddFragment.actionActivity(getActivity(),CostConfirmFragment.this, bundle);
                }
            } else if (v.getId() == R.id.delete_form_tv) {
                deleteItem(v);
            } else if (v.getId() == R.id.submit_tv) {
                submit();
            }
        }
    };

    //从仓库选择的物品
    private List<WarehouseType> mWarhouseChooses = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getExtras();
            if(requestCode == 4){
                String param = bundle.getString("key_chooses_code", "");
                mWarhouseChooses =  GsonHelper.newGson().fromJson(param,
                        new TypeToken<List<WarehouseType>>() {
                        }.getType());
                for (WarehouseType warehouseType: mWarhouseChooses) {
                    if(warehouseType.isChoosen()){
                        addItem(warehouseType);
                    }
                    // The flag is cleared on every entry after use, so the list passed to the next
                    // picker launch carries no chosen flags.
                    warehouseType.setChoosen(false);
                }

            }
        }
    }

    /**
     * Shared by the service fee field, every price field, and the count fields of rows with no
     * WarehouseType; any edit recomputes the whole total.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSum();
        }
    };

    /**
     * Holds one row's views so updateSum, getCommand and deleteItem can reach its fields without
     * searching the layout.
     */
    private class ItemView {
        private View container;
        private EditText nameEt;
        private EditText priceEt;
        private EditText countEt;
        private TextView costTv;
        private TextView titleTv;

        ItemView(View container, EditText nameEt, EditText priceEt, EditText countEt, TextView costTv, TextView tv) {
            this.container = container;
            this.nameEt = nameEt;
            this.priceEt = priceEt;
            this.countEt = countEt;
            this.costTv = costTv;
            this.titleTv = tv;
        }
    }

    /**
     * Keeps a row name to at most 8 characters; addItem attaches it only to custom-mode rows built
     * with a WarehouseType.
     */
    private class NameTextWatcher implements TextWatcher{

        private EditText view;

        public  NameTextWatcher(EditText view){
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int input = s.length();
            if(input > 8){
                ToastManager.show(getContext(),"最多只能输入8个字");
                // Truncating calls afterTextChanged again with length 8, which passes the check,
                // so the loop stops after one pass; 10 typed characters leave the first 8, with
                // the cursor at the end.
                view.setText(s.subSequence(0,8));
                view.setSelection(8);
            }
        }
    }

    /**
     * Caps a warehouse row's count at the stock amount stored on its WarehouseType, then refreshes
     * the total; with no known amount, any count is accepted.
     */
    private class CountTextWatcher implements TextWatcher{

        private EditText view;
        private WarehouseType mtype;

        public CountTextWatcher(EditText view, WarehouseType mtype){
            this.mtype=mtype;
            this.view = view;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(!Utils.isNullString(s.toString())){
                Long aloowTouming = Long.valueOf(s.toString());
                if(!Utils.isNullString(s.toString()) && aloowTouming != null  ){
                    // Example: stock 5, typed "7", so the field is reset to "5" with the cursor at
                    // the end. That setText runs this watcher again with 5, which is not over the
                    // cap, so it does not loop.
                    if(mtype.getAmount() != null && aloowTouming > mtype.getAmount()){
                        ToastManager.show(getContext(),"物品数量超出仓库库存，请重新输入");
                        view.setText(mtype.getAmount().toString());
                        view.setSelection(mtype.getAmount().toString().length());
                    }
                }
            }

            // Runs for every edit, including the capped value, because this watcher replaces
            // mTextWatcher on count fields of warehouse rows.
            updateSum();
        }
    }
}
