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
import com.taltevo.android.vendor.modual.park.adapter.RechargeAdapter;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingTempGeneralOrderRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.CreateParkingTempOrderCommand;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.ParkingTempFeeDTO;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingTempGeneralOrderRestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Pays the parking fee of a car without card: lot, plate and the fee owed now; paying creates the
 * temporary order (/parking/createParkingTempGeneralOrder) whose result page follows.
 */
public class TempCardRechargeActivity extends BaseFragmentActivity implements RestCallback {

    private ParkingTempFeeDTO mFeeDTO;
    private ParkingLotDTO mParkingLotDTO;
    private String mPlateNumber;
    private Button mBtnSubmit;

    public static void actionActivity(Activity activity, ParkingTempFeeDTO feeDTO, ParkingLotDTO parkingLotDTO, String plateNumber) {
        Intent intent = new Intent(activity, TempCardRechargeActivity.class);
        // Three extras: the fee as JSON under "fee", the lot as JSON under "json" and the plate as
        // plain text.
        intent.putExtra("fee", GsonHelper.toJson(feeDTO));
        intent.putExtra("json", GsonHelper.toJson(parkingLotDTO));
        intent.putExtra("plateNumber", plateNumber);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle("临时车缴费");
        mFeeDTO = GsonHelper.fromJson(getIntent().getStringExtra("fee"), ParkingTempFeeDTO.class);
        mParkingLotDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingLotDTO.class);
        mPlateNumber = getIntent().getStringExtra("plateNumber");
        StringBuilder text = new StringBuilder();
        // The lot name line is left out when there is no lot or it has no name.
        if (mParkingLotDTO != null && mParkingLotDTO.getName() != null) {
            text.append(mParkingLotDTO.getName()).append('\n');
        }
        text.append("车牌号：").append(mPlateNumber == null ? "" : mPlateNumber);
        // The fee line appears only with a price. It is formatted with
        // RechargeAdapter.DECIMAL_FORMAT inside the price_cny string, like the result page.
        if (mFeeDTO != null && mFeeDTO.getPrice() != null) {
            text.append('\n').append("待缴费用：").append(getString(R.string.price_cny, RechargeAdapter.DECIMAL_FORMAT.format(mFeeDTO.getPrice())));
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText("立即缴费");
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                createOrder();
            }
        });
    }

    private void createOrder() {
        CreateParkingTempOrderCommand cmd = new CreateParkingTempOrderCommand();
        // The owner type is always COMMUNITY, whatever the lot.
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        // Without a lot, owner and lot ids stay unset and the order is still requested.
        if (mParkingLotDTO != null) {
            cmd.setOwnerId(mParkingLotDTO.getOwnerId());
            cmd.setParkingLotId(mParkingLotDTO.getId());
        }
        cmd.setPlateNumber(mPlateNumber);
        // The price sent is the one shown, or null when there was no fee.
        cmd.setPrice(mFeeDTO == null ? null : mFeeDTO.getPrice());
        CreateParkingTempGeneralOrderRequest request = new CreateParkingTempGeneralOrderRequest(this, cmd);
        request.setRestCallback(this);
        // Disabled while the request runs. Every outcome enables it again.
        mBtnSubmit.setEnabled(false);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        mBtnSubmit.setEnabled(true);
        // The cast assumes this callback only gets the response of this order request.
        Long orderId = CardRechargeActivity.parseOrderId(((ParkingCreateParkingTempGeneralOrderRestResponse) response).getResponse());
        if (orderId != null) {
            // Finishing after starting the result page means back skips the payment page.
            TempCardRechargeResultActivity.actionActivity(this, orderId);
            finish();
        } else {
            // Without an order id the page stays and the button can be used again.
            ToastManager.showToastShort(this, "订单已创建");
        }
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
