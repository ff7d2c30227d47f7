package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.UiProgress;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.adapter.RechargeAdapter;
import com.taltevo.android.volley.framwork.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.parking.ParkingGetRechargeOrderResultRestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Outcome of a temporary parking fee payment (route parking/tempFeeStatus, extra orderId): the
 * order state from /parking/getRechargeOrderResult, paid or failed with the reason.
 */
public class TempCardRechargeResultActivity extends BaseFragmentActivity implements UiProgress.Callback {

    private Long mOrderId;
    private UiProgress mProgress;
    private TextView mTvContent;

    /**
     * The order id is put as a Long extra, read back as Serializable in onCreate.
     */
    public static void actionActivity(Context context, Long orderId) {
        Intent intent = new Intent(context, TempCardRechargeResultActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_park_info);
        setTitle("缴费结果");
        Object orderId = getIntent().getSerializableExtra("orderId");
        // Anything but a Long, including a missing extra, leaves mOrderId null, and the request is
        // still made with it.
        mOrderId = orderId instanceof Long ? (Long) orderId : null;
        mTvContent = (TextView) findViewById(R.id.tv_content);
        Button button = (Button) findViewById(R.id.btn_submit);
        button.setText(R.string.know_the);
        button.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The button only closes the page; it never refreshes the result.
                finish();
            }
        });
        mProgress = new UiProgress(this, this);
        mProgress.attach((ViewGroup) findViewById(R.id.layout_container), findViewById(R.id.layout_content));
        load();
    }

    /**
     * Runs once from onCreate and again on each retry from a page state.
     */
    private void load() {
        mProgress.loading();
        mHandler.getRechargeOrderResult(null, mOrderId, null);
    }

    private final ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            if (state == RestRequestBase.RestState.QUIT) {
                mProgress.networkblocked();
            }
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            executeCancel(request);
        }

        @Override
        public void progressShow() {
        }

        @Override
        public void progressHide() {
        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            // The cast assumes only the order result response reaches this handler.
            ParkingRechargeOrderDTO order = ((ParkingGetRechargeOrderResultRestResponse) response).getResponse();
            StringBuilder text = new StringBuilder();
            // With no order the default empty text shows, yet as content, not as the empty state.
            if (order == null) {
                text.append(getString(R.string.load_data_empty_default_content));
            } else if (ParkingRechargeOrderStatus.fromCode(order.getStatus()) == ParkingRechargeOrderStatus.FAILED) {
                text.append("缴费失败");
                if (order.getErrorDescription() != null) {
                    text.append('\n').append(order.getErrorDescription());
                }
            } else {
                text.append("缴费成功");
                // Plate and price lines appear only when the order carries them.
                if (order.getPlateNumber() != null) {
                    text.append('\n').append("车牌号：").append(order.getPlateNumber());
                }
                if (order.getPrice() != null) {
                    text.append('\n').append(getString(R.string.price_cny, RechargeAdapter.DECIMAL_FORMAT.format(order.getPrice())));
                }
            }
            mTvContent.setText(text);
            mProgress.loadingSuccess();
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            mProgress.error(errorDescription);
            return true;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    @Override
    public void todoAfterError() {
        load();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        load();
    }

    @Override
    public void todoAfterEmpty() {
        load();
    }
}
