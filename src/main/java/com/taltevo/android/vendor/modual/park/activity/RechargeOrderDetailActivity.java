/*
 * Shows a read-only details screen for one parking recharge order that arrives as a JSON string in
 * the launching intent. The static launcher stores the JSON under the "json" extra, and onCreate
 * then binds the views, fills them from the parsed order, and attaches the contact-row click
 * handler, in that order. Each field of the order DTO either fills its row or, when absent, hides
 * that row's container. The recharge type decides which labels, period format and extra rows
 * appear, and the order status decides the notice banner and whether the customer-service row
 * shows.
 */
package com.taltevo.android.vendor.modual.park.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.parking.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.parking.rest.parking.ParkingRechargeType;
import com.taltevo.rest.general.order.GorderPayType;
import com.taltevo.rest.payment.PaidTypeStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeOrderDetailActivity extends BaseFragmentActivity{
    private TextView mTvPayNotification;
    private TextView mTvOrderStatus;
    private TextView mTvPlateNum;
    private TextView mTvPayType;
    private TextView mTvPayAmountTitle;
    private TextView mTvPayAmount;
    private LinearLayout mPayMonthContainer;
    private TextView mTvPayMonth;
    private TextView mTvPeriodContainer;
    private TextView mTvParkingStartEndTime;
    private LinearLayout mParkingDurationContainer;
    private TextView mTvParkingDuration;
    private TextView mTvParkingLot;
    private TextView mTvOrderNo;
    private TextView mTvTransactionNo;
    private TextView mTvPayTime;
    private TextView mTvPayMode;
    private TextView mTvPayMethod;
    private LinearLayout mCustomServiceContainer;
    /**
     * Full timestamp pattern, used only for the paid time; the date formatters are per-instance
     * fields, so each screen has its own.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    /**
     * Date-only pattern for the validity period of monthly recharges, e.g. "2023-01-01至2023-03-31"
     * style output.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    /**
     * Month-day-time pattern without a year, used for the start and end of temporary parking
     * sessions.
     */
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Prints at most two fraction digits and drops trailing zeros: 30.0 becomes "30", 12.5 becomes
     * "12.5", 9.999 rounds to "10".
     */
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * Parsed once in loadData and read again later by the customer-service click handler, which
     * dials its contact.
     */
    private ParkingRechargeOrderDTO dto;

    /**
     * Callers must pass the order serialized as JSON; loadData reads it back under the same "json"
     * key.
     */
    public static void actionActivity(Context context, String json){
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before loadData because loadData writes into the bound view fields;
        // initListener runs last and reads dto only when clicked.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_detail);
        initView();
        loadData();
        initListener();
    }

    private void initView() {
        mTvPayNotification = findViewById(R.id.tv_pay_notification);
        mTvOrderStatus = findViewById(R.id.tv_order_status);
        mTvPlateNum = findViewById(R.id.tv_plate_num);
        mTvPayType = findViewById(R.id.tv_pay_type);
        mTvPayAmountTitle = findViewById(R.id.tv_pay_amount_title);
        mTvPayAmount = findViewById(R.id.tv_pay_amount);
        mPayMonthContainer = findViewById(R.id.pay_month_container);
        mTvPayMonth = findViewById(R.id.tv_pay_month);
        mTvPeriodContainer = findViewById(R.id.tv_period_container);
        mTvParkingStartEndTime = findViewById(R.id.tv_parking_start_end_time);
        mParkingDurationContainer = findViewById(R.id.parking_duration_container);
        mTvParkingDuration = findViewById(R.id.tv_parking_duration);
        mTvParkingLot = findViewById(R.id.tv_parking_lot);
        mTvOrderNo = findViewById(R.id.tv_order_no);
        mTvTransactionNo = findViewById(R.id.tv_transaction_no);
        mTvPayTime = findViewById(R.id.tv_pay_time);
        mTvPayMode = findViewById(R.id.tv_pay_mode);
        mTvPayMethod = findViewById(R.id.tv_pay_method);
        mCustomServiceContainer = findViewById(R.id.custom_service_container);
    }

    /**
     * Fills every row from the DTO; any row whose data is missing is hidden by setting its
     * container to GONE rather than left blank.
     */
    private void loadData() {
        String json = getIntent().getStringExtra("json");
        dto = GsonHelper.fromJson(json, ParkingRechargeOrderDTO.class);

        // First pass over the recharge type: only relabels the amount and period rows and toggles
        // the month-count and duration rows; the type text itself is set further down.
        if(dto.getRechargeType() != null) {
            ParkingRechargeType rechargeType = ParkingRechargeType.fromCode(dto.getRechargeType());
            if(rechargeType != null){
                switch (rechargeType){
                    case MONTHLY:
                        mTvPayAmountTitle.setText("充值金额");
                        if(dto.getMonthCount() != null){
                            // The month count is shown as a whole number via intValue, so any
                            // fractional part is dropped.
                            mTvPayMonth.setText(String.valueOf(dto.getMonthCount().intValue()));
                            mPayMonthContainer.setVisibility(View.VISIBLE);
                        }else{
                            mPayMonthContainer.setVisibility(View.GONE);
                        }
                        mTvPeriodContainer.setText("充值有效期");
                        // The period row is shown only when both ends exist; otherwise the whole
                        // container is hidden, not just the text.
                        if(dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                            mTvParkingStartEndTime.setText(DATE_FORMAT.format(dto.getStartPeriod()) + "至" + DATE_FORMAT.format(dto.getEndPeriod()));
                        }else{
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        // Monthly recharges never show a parking duration.
                        mParkingDurationContainer.setVisibility(View.GONE);
                        break;
                    // Temporary payments hide the month count and show the session times without
                    // the year.
                    case TEMPORARY:
                        mTvPayAmountTitle.setText("缴费金额");
                        mPayMonthContainer.setVisibility(View.GONE);
                        mTvPeriodContainer.setText("停车时段");
                        if(dto.getStartPeriod() != null && dto.getEndPeriod() != null){
                            mTvParkingStartEndTime.setText(TIME_FORMAT.format(dto.getStartPeriod())  + "至" + TIME_FORMAT.format(dto.getEndPeriod()));
                            mTvParkingStartEndTime.setVisibility(View.VISIBLE);
                        }else{
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        if(dto.getParkingTime() != null){
                            // The parking time is shown as a number followed by a minutes suffix.
                            mTvParkingDuration.setText(dto.getParkingTime() + "分钟");
                            mParkingDurationContainer.setVisibility(View.VISIBLE);
                        }else{
                            mParkingDurationContainer.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        // Status text always comes from the enum description; the switch below only adjusts the
        // banner and the customer-service row.
        if(dto.getStatus() != null){
            ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if(status != null){
                mTvOrderStatus.setText(status.getDescription());
                switch (status){
                    // Successful states hide both the notice banner and the customer-service row.
                    case PAID:
                    case RECHARGED:
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        break;
                    // Failed and refunded orders show a status-specific banner; the
                    // customer-service row appears only when the order carries a non-empty
                    // contact, so the click handler has a number to dial.
                    case FAILED:
                        mTvPayNotification.setText("抱歉，订单出现异常，请联系客服");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if(!Utils.isNullString(dto.getContact())){
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        }else{
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    case REFUNDED:
                        mTvPayNotification.setText("订单已退款，请注意接收到账通知");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if(!Utils.isNullString(dto.getContact())){
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        }else{
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }

        if(!Utils.isNullString(dto.getPlateNumber())){
            mTvPlateNum.setText(dto.getPlateNumber());
        }else{
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        // Second pass over the recharge type: shows its description, or hides the type row when
        // the code is null or not recognised.
        if(dto.getRechargeType() != null){
            ParkingRechargeType rechargeType = ParkingRechargeType.fromCode(dto.getRechargeType());
            if(rechargeType != null){
                mTvPayType.setText(rechargeType.getDescribe());
            }else{
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }
        }else{
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        // The price is shown with the decimal pattern above plus a currency suffix.
        if(dto.getPrice() != null){
            mTvPayAmount.setText(DECIMAL_FORMAT.format(dto.getPrice()) + "元");
        }else{
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        if(!Utils.isNullString(dto.getParkingLotName())){
            mTvParkingLot.setText(dto.getParkingLotName());
        }else{
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }
        // Order and transaction numbers are shown through toString, so whatever numeric or string
        // type the DTO holds is printed as is.
        if(dto.getOrderNo() != null){
            mTvOrderNo.setText(dto.getOrderNo().toString());
        }else{
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }
        if(dto.getBizOrderNo() != null){
            mTvTransactionNo.setText(dto.getBizOrderNo().toString());
        }else{
            findViewById(R.id.transaction_no_container).setVisibility(View.GONE);
        }

        // Paid time uses the full year-to-minute pattern.
        if(dto.getPaidTime() != null){
            mTvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        }else{
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }

        // A null pay mode falls back to personal payment; an unrecognised code leaves the text as
        // the layout defines it.
        if(dto.getPayMode() != null){
            GorderPayType gorderPayType = GorderPayType.fromCode(dto.getPayMode());
            if(gorderPayType != null){
                switch (gorderPayType){
                    case ENTERPRISE_PAY:
                        mTvPayMode.setText("企业支付");
                        break;
                    case PERSON_PAY:
                        mTvPayMode.setText("个人支付");
                        break;
                }
            }
        }else{
            mTvPayMode.setText("个人支付");
        }

        // Unlike pay mode, a null paid type hides the row entirely; only the two known methods set
        // text, others keep the layout default.
        if(dto.getPaidType() != null){
            PaidTypeStatus paidTypeStatus = PaidTypeStatus.fromCode(dto.getPaidType());
            if(paidTypeStatus != null){
                switch (paidTypeStatus){
                    case ALIPAY:
                        mTvPayMethod.setText("支付宝");
                        break;
                    case WECHATPAY:
                        mTvPayMethod.setText("微信");
                        break;
                }
            }
        }else{
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }
    }

    /**
     * The row this listener is attached to is only made visible for failed or refunded orders with
     * a non-empty contact.
     */
    private void initListener() {
        mCustomServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Dials the contact stored on the order parsed in loadData.
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });
    }
}
