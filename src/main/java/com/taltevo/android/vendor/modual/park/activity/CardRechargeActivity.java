package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.utils.manager.ToastManager;
import com.taltevo.android.vendor.modual.park.adapter.RechargeAdapter;
import com.taltevo.android.vendor.modual.park.rest.CreateParkingRechargeGeneralOrderRequest;
import com.taltevo.android.rest.techpark.park.ListParkingRechargeRatesRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.CreateParkingRechargeOrderCommand;
import com.taltevo.parking.rest.parking.ListParkingRechargeRatesCommand;
import com.taltevo.parking.rest.parking.ParkingCardDTO;
import com.taltevo.parking.rest.parking.ParkingLotDTO;
import com.taltevo.parking.rest.parking.ParkingOwnerType;
import com.taltevo.parking.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.parking.rest.parking.parking.ParkingCreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.parking.rest.parking.parking.ParkingListParkingRechargeRatesRestResponse;
import com.taltevo.rest.RestResponseBase;

/**
 * Recharges a month card: the rates of the card's lot (/parking/listParkingRechargeRates), the
 * chosen one becomes an order (/parking/createParkingRechargeGeneralOrder) whose result page
 * follows.
 */
public class CardRechargeActivity extends BaseFragmentActivity implements RestCallback {

    /**
     * These ids tell the two requests apart in the shared callbacks.
     */
    private static final int REST_RATES = 1;
    private static final int REST_ORDER = 2;

    protected ParkingCardDTO mCardDTO;
    protected ParkingLotDTO mParkingLotDTO;
    private Byte mInvoiceTypeFlag;
    private RechargeAdapter mAdapter;
    private Button mBtnSubmit;

    public static void actionActivity(Context context, ParkingCardDTO cardDTO, Byte invoiceTypeFlag, ParkingLotDTO parkingLotDTO) {
        context.startActivity(newIntent(context, CardRechargeActivity.class, cardDTO, invoiceTypeFlag, parkingLotDTO));
    }

    /**
     * Shared with CardRenewalActivity, so both screens read the same extras. The card and lot
     * travel as JSON. The flag is only put when it is non-null, so a missing flag stays distinct
     * from 0.
     */
    protected static Intent newIntent(Context context, Class<?> cls, ParkingCardDTO cardDTO, Byte invoiceTypeFlag, ParkingLotDTO parkingLotDTO) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("card", GsonHelper.toJson(cardDTO));
        intent.putExtra("json", GsonHelper.toJson(parkingLotDTO));
        if (invoiceTypeFlag != null) {
            intent.putExtra("invoiceTypeFlag", invoiceTypeFlag.byteValue());
        }
        return intent;
    }

    protected String getScreenTitle() {
        return getString(R.string.monthly_card_recharge);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        setTitle(getScreenTitle());
        mCardDTO = GsonHelper.fromJson(getIntent().getStringExtra("card"), ParkingCardDTO.class);
        mParkingLotDTO = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingLotDTO.class);
        // hasExtra keeps mInvoiceTypeFlag null when no flag was passed. The default 0 is only a
        // placeholder for getByteExtra.
        if (getIntent().hasExtra("invoiceTypeFlag")) {
            mInvoiceTypeFlag = getIntent().getByteExtra("invoiceTypeFlag", (byte) 0);
        }

        TextView tvCard = (TextView) findViewById(R.id.tv_content);
        // Null parts are skipped, e.g. lot name, newline, plate, two spaces, card type, then the
        // validity line.
        StringBuilder text = new StringBuilder();
        if (mParkingLotDTO != null && mParkingLotDTO.getName() != null) {
            text.append(mParkingLotDTO.getName()).append("\n");
        }
        if (mCardDTO != null) {
            text.append(mCardDTO.getPlateNumber() == null ? "" : mCardDTO.getPlateNumber());
            if (mCardDTO.getCardType() != null) {
                text.append("  ").append(mCardDTO.getCardType());
            }
            if (mCardDTO.getEndTime() != null) {
                text.append("\n").append(String.format(getString(R.string.validity_period_format), DateUtils.getYearMonthDay(mCardDTO.getEndTime())));
            }
        }
        tvCard.setText(text);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Rates are shown three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new RechargeAdapter(null);
        recyclerView.setAdapter(mAdapter);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mBtnSubmit.setText(R.string.monthly_card_recharge);
        mBtnSubmit.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ParkingRechargeRateDTO rate = mAdapter.getSelectedItem();
                // An order needs a selected rate, so nothing is sent until one is picked.
                if (rate == null) {
                    ToastManager.showToastShort(CardRechargeActivity.this, "请选择充值套餐");
                    return;
                }
                createOrder(rate);
            }
        });
        listRates();
    }

    private void listRates() {
        ListParkingRechargeRatesCommand cmd = new ListParkingRechargeRatesCommand();
        // Owner type is always COMMUNITY. Lot and card fields stay unset when the lot or card
        // failed to parse.
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        if (mParkingLotDTO != null) {
            cmd.setOwnerId(mParkingLotDTO.getOwnerId());
            cmd.setParkingLotId(mParkingLotDTO.getId());
        }
        if (mCardDTO != null) {
            cmd.setPlateNumber(mCardDTO.getPlateNumber());
            cmd.setCardTypeId(mCardDTO.getCardTypeId());
        }
        ListParkingRechargeRatesRequest request = new ListParkingRechargeRatesRequest(this, cmd);
        request.setId(REST_RATES);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    private void createOrder(ParkingRechargeRateDTO rate) {
        CreateParkingRechargeOrderCommand cmd = new CreateParkingRechargeOrderCommand();
        cmd.setOwnerType(ParkingOwnerType.COMMUNITY.getCode());
        if (mParkingLotDTO != null) {
            cmd.setOwnerId(mParkingLotDTO.getOwnerId());
            cmd.setParkingLotId(mParkingLotDTO.getId());
        }
        if (mCardDTO != null) {
            cmd.setPlateNumber(mCardDTO.getPlateNumber());
            cmd.setCardNumber(mCardDTO.getCardNumber());
        }
        cmd.setRateName(rate.getRateName());
        cmd.setPrice(rate.getPrice());
        CreateParkingRechargeGeneralOrderRequest request = new CreateParkingRechargeGeneralOrderRequest(this, cmd);
        request.setId(REST_ORDER);
        request.setRestCallback(this);
        // Only the order request locks the button and shows progress. The rates request runs
        // silently.
        mBtnSubmit.setEnabled(false);
        showProgress();
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Dispatch on the id set before sending. The rates answer replaces the whole list.
        if (request.getId() == REST_RATES) {
            mAdapter.setList(((ParkingListParkingRechargeRatesRestResponse) response).getResponse());
            mAdapter.notifyDataSetChanged();
        } else if (request.getId() == REST_ORDER) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
            String order = ((ParkingCreateParkingRechargeGeneralOrderRestResponse) response).getResponse();
            Long orderId = parseOrderId(order);
            // The result page needs both a parsed order id and the lot. A null lot id is passed as
            // 0L. Otherwise the toast is shown and the screen stays open.
            if (orderId != null && mParkingLotDTO != null) {
                CardRechargeResultActivity.actionActivity(this, CardRechargeResultActivity.TYPE_CARD_RECHARGE,
                        mParkingLotDTO.getId() == null ? 0L : mParkingLotDTO.getId(), orderId, mParkingLotDTO.getOwnerId());
                finish();
            } else {
                ToastManager.showToastShort(this, "订单已创建");
            }
        }
        return true;
    }

    /**
     * The order answer is the id of the order, or a JSON object with an orderId.
     */
    static Long parseOrderId(String order) {
        // Examples: "123" and " 123 " give 123, and {"orderId":45} gives 45. An object without
        // orderId gives null.
        if (order == null) {
            return null;
        }
        String text = order.trim();
        try {
            // A plain number is tried first. Anything that isn't a number is read as JSON instead.
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            OrderRef ref = GsonHelper.fromJson(text, OrderRef.class);
            return ref == null ? null : ref.orderId;
        }
    }

    static class OrderRef {
        Long orderId;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Only the order request changes the UI state, so only it is restored here. A failed rates
        // request just leaves the grid empty.
        if (request.getId() == REST_ORDER) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
        }
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // A quit order request also unlocks the button. Without this it would stay disabled.
        if (request.getId() == REST_ORDER && state == RestRequestBase.RestState.QUIT) {
            hideProgress();
            mBtnSubmit.setEnabled(true);
        }
    }
}
