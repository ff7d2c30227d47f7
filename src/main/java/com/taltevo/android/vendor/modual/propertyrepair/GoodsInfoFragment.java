/*
 * Shows a read-only list of the goods charged on a repair order. When the view is created, it
 * reads the task and owner identifiers from the arguments, attaches a progress overlay and sends
 * one order-details request. The fragment is its own callback, so the response arrives in
 * onRestComplete, which turns each product into an inflated row appended to the goods container.
 * Prices arrive as whole numbers and are shown with two decimal places. The callbacks switch the
 * overlay to success or error, and a network-blocked notice sends the request again.
 */
package com.taltevo.android.vendor.modual.propertyrepair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DensityUtils;
import com.taltevo.android.vendor.modual.propertyrepair.rest.GetOrderDetailsRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.pmtask.GetOrderDetailsCommand;
import com.taltevo.rest.pmtask.GetOrderDetailsRestResponse;
import com.taltevo.rest.pmtask.PmTaskOrderDTO;
import com.taltevo.rest.pmtask.PmTaskOrderDetailDTO;

import java.math.BigDecimal;

public class GoodsInfoFragment extends BaseFragment implements UiProgress.Callback, RestCallback {

    /**
     * Opens this fragment in a host activity for result with request code 1. The context is cast
     * to Activity, so any other context type throws ClassCastException.
     */
    public static void actionActivity(Context context, Bundle args) {
        FragmentLaunch.launchForResult((Activity) context, GoodsInfoFragment.class.getName(), args, 1);
    }

    private LinearLayout mGoodsContainer;
    private UiProgress mProgress;

    /**
     * These request parameters are copied from the arguments in parseArg and passed unchanged into
     * the order-details command.
     */
    private Long mTaskId;
    private Integer mNamespaceId;
    private Long mOwnerId;
    private String mOwnerType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_propertyrepair_goodsinfo, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: loadData builds its command from the fields read here, and initView
        // must create mProgress and mGoodsContainer before any response callback uses them.
        parseArg();
        initView();
        loadData();
    }

    private void parseArg() {
        Bundle args = getArguments();
        if (args != null) {
            // A missing key yields 0 for the numeric values and null for ownerType, because Bundle
            // getters fall back to those defaults. With no arguments at all, every field stays
            // null.
            mTaskId = args.getLong("taskId");
            mNamespaceId = args.getInt("namespaceId");
            mOwnerId = args.getLong("ownerId");
            mOwnerType = args.getString("ownerType");
        }
    }

    private void initView() {
        setTitle("物品费明细");

        mGoodsContainer = (LinearLayout) findViewById(R.id.goods_container);

        FrameLayout rootView = (FrameLayout) findViewById(R.id.root_container);
        View contentView = findViewById(R.id.content_container);
        // The overlay covers the content container inside the root frame and stays in the loading
        // state until a callback switches it.
        mProgress = new UiProgress(getActivity(), this);
        mProgress.attach(rootView, contentView);
        mProgress.loading();
    }

    private void loadData() {
        GetOrderDetailsCommand cmd = new GetOrderDetailsCommand();
        cmd.setNamespaceId(mNamespaceId);
        cmd.setTaskId(mTaskId);
        cmd.setOwnerId(mOwnerId);
        cmd.setOwnerType(mOwnerType);
        GetOrderDetailsRequest request = new GetOrderDetailsRequest(getContext(), cmd);
        request.setRestCallback(this);
        // The request runs asynchronously and reports back to this fragment through onRestComplete
        // or onRestError.
        executeRequest(request.call());
    }

    /**
     * Builds one read-only row from a layout that also serves as an editable form: the delete
     * control is hidden, and the three inputs are disabled with their hints cleared so only the
     * passed values show. The row title gets the 1-based index appended.
     */
    private void addItem(int index, String productName, String productPrice, String productAmount, String totalPrice) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_propertyrepair_good_item, null);
        itemView.setPadding(0, 0, 0, 0);

        View title_view = itemView.findViewById(R.id.form_title_container);
        ViewGroup.LayoutParams layoutParams = title_view.getLayoutParams();
        // Sets the title bar height in pixels, converted from 45dp for the current screen density.
        layoutParams.height = DensityUtils.dp2px(TaltevoApp.getContext(), 45.0F);
        title_view.setBackgroundColor(TaltevoApp.getContext().getResources().getColor(R.color.bg_default));

        TextView form_title_tv = (TextView) itemView.findViewById(R.id.form_title_tv);
        form_title_tv.setText("物品" + index);

        EditText item_name_et = (EditText) itemView.findViewById(R.id.item_name_et);
        EditText item_price_et = (EditText) itemView.findViewById(R.id.item_price_et);
        EditText item_count_et = (EditText) itemView.findViewById(R.id.item_count_et);
        TextView total_cost_tv = (TextView) itemView.findViewById(R.id.total_cost_tv);

        TextView delete_form_tv = (TextView) itemView.findViewById(R.id.delete_form_tv);
        delete_form_tv.setVisibility(View.GONE);

        item_name_et.setEnabled(false);
        item_price_et.setEnabled(false);
        item_count_et.setEnabled(false);

        item_name_et.setHint("");
        item_price_et.setHint("");
        item_count_et.setHint("");

        item_name_et.setText(productName);
        item_price_et.setText(productPrice);
        item_count_et.setText(productAmount);
        total_cost_tv.setText(totalPrice);

        mGoodsContainer.addView(itemView);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Sends the same request again with the stored parameters.
        loadData();
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {

    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Leaves the loading state before parsing, so a null response or an empty product list
        // ends with an empty list on screen rather than an error state.
        mProgress.loadingSuccess();

        if (response != null) {
            // The cast assumes the response belongs to the GetOrderDetailsRequest sent in
            // loadData.
            PmTaskOrderDTO result = ((GetOrderDetailsRestResponse) response).getResponse();
            if (result != null && result.getProducts() != null && result.getProducts().size() > 0) {
                int index = 0;
                for (PmTaskOrderDetailDTO product : result.getProducts()) {
                    // The counter is incremented before use, so rows are numbered from 1.
                    index++;
                    String productName;
                    String productPrice;
                    String productAmount;
                    String totalPrice;
                    productName = product.getProductName() != null ? product.getProductName() : "";
                    // prices are shown with two decimal places shifted in
                    productPrice = product.getProductPrice() != null ? new BigDecimal(product.getProductPrice().longValue()).movePointLeft(2).toString() : "";
                    // A null name, price or amount becomes an empty string; the row is still
                    // added.
                    productAmount = product.getProductAmount() != null ? product.getProductAmount().toString() : "";
                    totalPrice = "";
                    if (product.getProductPrice() != null && product.getProductAmount() != null) {
                        // The line total is computed on the raw integer price before the point is
                        // shifted. For example, price 1250 and amount 3 give 3750, shown as 37.50
                        // beside a unit price of 12.50. The total stays empty unless both price
                        // and amount are present.
                        long total = product.getProductPrice().longValue() * product.getProductAmount().intValue();
                        totalPrice = new BigDecimal(total).movePointLeft(2).toString();
                    }
                    addItem(index, productName, productPrice, productAmount, totalPrice);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int error, String message) {
        // Switches the overlay to its error state; the error code and message are not displayed.
        mProgress.error();
        return true;
    }
}
