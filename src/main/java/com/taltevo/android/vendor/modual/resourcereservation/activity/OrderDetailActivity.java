package com.taltevo.android.vendor.modual.resourcereservation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.resourcereservation.RentalUtils;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillCommand;
import com.taltevo.android.vendor.modual.resourcereservation.rest.GetRentalBillRestResponse;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.SiteBillStatus;

import java.text.DecimalFormat;
import java.util.Date;

/**
 * One reservation order (rental bill), named by the "orderId" extra: the site, the reserved
 * time and use, the count, the price and the state (with the pay deadline while unpaid).
 */
public class OrderDetailActivity extends BaseFragmentActivity implements RestCallback, UiProgress.Callback {

    public static final String KEY_ORDER_ID = "orderId";
    private static final int REST_ID_GET_BILL = 1;
    /**
     * Prices always show two decimals, so 12.5 shows as "12.50".
     */
    private static final DecimalFormat PRICE_FORMAT = new DecimalFormat("0.00");

    private UiProgress mProgress;
    private long mOrderId;

    public static void actionActivity(Context context, Long orderId) {
        context.startActivity(intent(context, OrderDetailActivity.class, orderId));
    }

    public static void actionActivityForResult(Activity activity, Long orderId) {
        activity.startActivityForResult(intent(activity, OrderDetailActivity.class, orderId), 0);
    }

    protected static Intent intent(Context context, Class<? extends OrderDetailActivity> clazz, Long orderId) {
        Intent intent = new Intent(context, clazz);
        // A null id puts no extra, and onCreate then reads 0 as the bill id.
        if (orderId != null) {
            intent.putExtra(KEY_ORDER_ID, orderId.longValue());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setTitle(titleRes());
        // Reads 0 when no id was passed, and the request is still sent with that id.
        mOrderId = getIntent().getLongExtra(KEY_ORDER_ID, 0L);
        mProgress = new UiProgress(this, this);
        mProgress.attach((FrameLayout) findViewById(R.id.layout_order_root), findViewById(R.id.layout_order_content));
        loadData();
    }

    /**
     * Subclasses override this to change only the title.
     */
    protected int titleRes() {
        return R.string.order_detail_title;
    }

    private void loadData() {
        // Shows the loading state before each request, since every retry callback comes back
        // through here.
        mProgress.loading();
        GetRentalBillCommand cmd = new GetRentalBillCommand();
        cmd.setBillId(mOrderId);
        RestRequestBase request = new RestRequestBase(this, cmd);
        request.setApi("/rental/getRentalBill");
        request.setResponseClazz(GetRentalBillRestResponse.class);
        request.setId(REST_ID_GET_BILL);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Missing fields show as empty text. The count uses "#.##", so 2.0 shows "2", 1.5 shows "1.5"
     * and 1.256 shows "1.26".
     */
    protected void show(RentalBillDTO bill) {
        ((TextView) findViewById(R.id.tv_order_site_name)).setText(bill.getSiteName());
        ((TextView) findViewById(R.id.tv_order_reserve_time)).setText(bill.getReserveTime() == null ? ""
                : DateUtils.changeDate2String3(new Date(bill.getReserveTime())));
        ((TextView) findViewById(R.id.tv_order_use_detail)).setText(RentalUtils.deleteNewLineSign(bill.getUseDetail()));
        ((TextView) findViewById(R.id.tv_order_count)).setText(bill.getRentalCount() == null ? ""
                : new DecimalFormat("#.##").format(bill.getRentalCount()));
        ((TextView) findViewById(R.id.tv_order_price)).setText(bill.getTotalPrice() == null ? ""
                : getString(R.string.reserve_price, PRICE_FORMAT.format(bill.getTotalPrice())));
        ((TextView) findViewById(R.id.tv_order_status)).setText(statusText(bill));
    }

    private String statusText(RentalBillDTO bill) {
        // A status code that SiteBillStatus does not know shows no text at all.
        SiteBillStatus status = SiteBillStatus.fromCode(bill.getStatus());
        if (status == null) {
            return "";
        }
        // Only a PAYINGFINAL bill that has a cancel time shows the deadline. Without a cancel
        // time, it falls back to the plain status description.
        if (status == SiteBillStatus.PAYINGFINAL && bill.getUnpayCancelTime() != null) {
            return getString(R.string.order_to_be_paid_with_deadline,
                    DateUtils.changeDate2StringHourMinutes(new Date(bill.getUnpayCancelTime())));
        }
        return status.getDescribe();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        RentalBillDTO bill = ((GetRentalBillRestResponse) response).getResponse();
        // A reply without a bill shows the empty state, whose retry loads the bill again.
        if (bill == null) {
            mProgress.loadingSuccessButEmpty();
        } else {
            show(bill);
            mProgress.loadingSuccess();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        mProgress.error();
        // Shows the error state and reports the error as handled.
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only a quit with the network error code switches to the blocked view. Other state
        // changes leave the view as it is.
        if (state == RestRequestBase.RestState.QUIT && request.getErrCode() == RestRequestBase.ERROR_CODE_NETWORK) {
            mProgress.networkblocked();
        }
    }

    /**
     * All three retry paths reload the same bill id.
     */
    @Override
    public void todoAfterEmpty() {
        loadData();
    }

    @Override
    public void todoAfterError() {
        loadData();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        loadData();
    }
}
