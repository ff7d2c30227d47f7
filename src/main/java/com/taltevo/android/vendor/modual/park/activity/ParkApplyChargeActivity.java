package com.taltevo.android.vendor.modual.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.bean.PaymentConfirmParameter;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingRechargeGeneralOrderRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.rest.RestResponseBase;

/**
 * Pays the first period of an approved card application: shows the plate and the months the
 * application was approved for and creates the recharge order; RESULT_OK goes back when the order
 * was created.
 */
public class ParkApplyChargeActivity extends BaseFragmentActivity implements RestCallback {

    private PaymentConfirmParameter mParameter;
    private Button mBtnSubmit;

    public static void actionActivityForResult(Activity activity, int requestCode, PaymentConfirmParameter parameter) {
        Intent intent = new Intent(activity, ParkApplyChargeActivity.class);
        // The parameter travels as JSON under "json", the key onCreate reads back.
        intent.putExtra("json", GsonHelper.toJson(parameter));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle("缴费");
        // When mParameter is null the text stays empty and submitting sends nothing.
        mParameter = GsonHelper.fromJson(getIntent().getStringExtra("json"), PaymentConfirmParameter.class);
        StringBuilder text = new StringBuilder();
        if (mParameter != null) {
            text.append("车牌号：").append(mParameter.getPlateNumber() == null ? "" : mParameter.getPlateNumber());
            // The months line appears only when the application carries a month count.
            if (mParameter.getCardRequestMonthCount() != null) {
                text.append("\n开通月数：").append(mParameter.getCardRequestMonthCount());
            }
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText("确认缴费");
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                createOrder();
            }
        });
    }

    private void createOrder() {
        if (mParameter == null) {
            return;
        }
        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();
        // The order is built from the application's owner, lot and plate; the month count is not
        // sent.
        cmd.setOwnerType(mParameter.getOwnerType());
        cmd.setOwnerId(mParameter.getOwnerId());
        cmd.setParkingLotId(mParameter.getParkinglotId());
        cmd.setPlateNumber(mParameter.getPlateNumber());
        CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(this, cmd);
        request.setRestCallback(this);
        // Disabled until the request ends, so one tap creates at least one order. Error and quit
        // enable it again, and success leaves the page.
        mBtnSubmit.setEnabled(false);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        ToastManager.showToastShort(this, "订单已创建");
        // RESULT_OK is set only after the order was created. Backing out or failing leaves the
        // caller's result unset.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        hideProgress();
        mBtnSubmit.setEnabled(true);
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        if (state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
        }
    }
}
