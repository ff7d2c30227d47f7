/*
 * Shows a read-only contract charge-settlement field. createView parses the field value in two
 * layers and fills three fixed rows with the denunciation reason, handler and time. It then builds
 * a block of receivable, received and arrears totals. A cost-generation method of 0 selects the
 * per-period amounts and period end times; any other value, including null, selects the per-day
 * ones. The root view stays hidden unless parsing succeeds and a duration object is present. The
 * charging periods collected in createView are what the cost-mode row opens in a list screen when
 * tapped.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.vendor.modual.property.activity.ContractListActivity;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.DurationParamDTO;
import com.taltevo.rest.contract.chargingitem.ChargingItemVariables;
import com.taltevo.rest.contract.contractFlow.ChargeSettledFormContractDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 合同-费用结算，详情查看
 */
public class HContractChargeSettledViewerComponent extends BaseComponent{
    /**
     * Index i of this array pairs with titleViews[i] and valueViews[i], which have length 3. If an
     * id is added here, those arrays must grow too, or the loop in createView throws
     * ArrayIndexOutOfBoundsException outside the try block.
     */
    private int[] layoutIds = {
            R.id.layout_component_1,
            R.id.layout_component_2,
            R.id.layout_component_3,
    };
    private TextView[] titleViews = new TextView[3];
    private TextView[] valueViews = new TextView[3];

    private LinearLayout mllCostTakeMode;
    private TextView mTvCostTakeModeTitle, mTvCostTakeModeValue;
    private LinearLayout mllSettlementContainer;

    /**
     * Gets one entry per charging variable, in input order, while createView runs. It starts
     * empty, so after a failed parse a tap on the cost-mode row opens an empty list.
     */
    private List<ContractItem> contractItemList = new ArrayList<>();
    private DurationParamDTO durationParamDTO;
    private boolean isPeriod;

    public HContractChargeSettledViewerComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO dto){
        super(context, layoutController, dto);
    }

    @Override
    public View createView() {
        View contentView;
        contentView = mLayoutInflator.inflate(R.layout.form_component_contract_charge_settled, null, false);

        mllCostTakeMode = contentView.findViewById(R.id.ll_cost_take_mode);
        mTvCostTakeModeTitle = contentView.findViewById(R.id.tv_cost_take_mode_title);
        mTvCostTakeModeValue = contentView.findViewById(R.id.tv_cost_take_mode_value);

        mllSettlementContainer = contentView.findViewById(R.id.ll_settlement_container);

        // The listener reads the field when the row is tapped, so it sees the entries added
        // further down in this method.
        mllCostTakeMode.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

                ContractListActivity.actionActivity(mContext, "费用收取周期", contractItemList);
            }
        });



        // Each included row layout has its own tv_title and tv_value, so the lookups are scoped to
        // that row. Multi-line values let a long reason wrap.
        for (int i = 0; i < layoutIds.length; i++) {
            View layout = contentView.findViewById(layoutIds[i]);
            TextView titleView = layout.findViewById(R.id.tv_title);
            TextView valueView = layout.findViewById(R.id.tv_value);
            valueView.setSingleLine(false);
            titleViews[i] = titleView;
            valueViews[i] = valueView;
        }

        // Hidden first so that every early exit leaves the component invisible, whether from a
        // null duration object or a caught exception. The root is shown only after all rows are
        // filled.
        mComponentRootView.setVisibility(View.GONE);
        try {
            // The outer JSON carries two JSON strings. fieldValue holds the settlement contract
            // and customObject holds the duration parameters. If the outer parse gives null, the
            // next line throws, and the catch below keeps the root hidden.
            GeneralFormFieldCustomValueDTO formFieldCustomValueDTO = GsonHelper.fromJson(mFormFieldDTO.getFieldValue(), GeneralFormFieldCustomValueDTO.class);
            String strChargeSettledFormContractDTO = formFieldCustomValueDTO.getFieldValue();
            String strDurationParamDTO = formFieldCustomValueDTO.getCustomObject();
            ChargeSettledFormContractDTO chargeSettledFormContractDTO = GsonHelper.fromJson(strChargeSettledFormContractDTO, ChargeSettledFormContractDTO.class);

            durationParamDTO = GsonHelper.fromJson(strDurationParamDTO, DurationParamDTO.class);

            // chargeSettledFormContractDTO is used below without its own null check. If it is
            // null, the exception is caught below and the root stays hidden.
            if (durationParamDTO != null) {

            // The null check below must come before the == 0 comparison, because that comparison
            // unboxes the Byte and would throw on null.
            Byte costGenerationMethod = chargeSettledFormContractDTO.getCostGenerationMethod();
            String denunciationName = chargeSettledFormContractDTO.getDenunciationName();
            String denunciationReason = chargeSettledFormContractDTO.getDenunciationReason();
            Timestamp denunciationTime = chargeSettledFormContractDTO.getDenunciationTime();

            // 0：按计费周期，否则按实际天数
            isPeriod = costGenerationMethod != null && costGenerationMethod == 0;

            List<ChargingItemVariables> variablesList = durationParamDTO.getChargingPaymentTypeVariables();
            BigDecimal arrearsRentByDay = durationParamDTO.getArrearsRentByDay();
            BigDecimal arrearsRentByPeriod = durationParamDTO.getArrearsRentByPeriod();
            BigDecimal amountReceivableByPeriod = durationParamDTO.getAmountReceivableByPeriod();
            BigDecimal amountReceivableByDay = durationParamDTO.getAmountReceivableByDay();
            BigDecimal amountReceived = durationParamDTO.getAmountReceived();

            // 生成计费周期列表
            if (CollectionUtils.isNotEmpty(variablesList)) {
                // Each variable becomes a ContractItem of its name and "start~end". For example,
                // start S and end E give "S~E". A null end time shows as the text "null", because
                // of string concatenation.
                for (ChargingItemVariables variables : variablesList) {
                    String endTime;
                    if (isPeriod) {
                        endTime = variables.getEndTimeByPeriod();
                    } else {
                        endTime = variables.getEndTimeByDay();
                    }
                    String startTime = variables.getStartTime();
                    String chargingItemName = variables.getChargingItemName();

                    contractItemList.add(new ContractItem(chargingItemName, startTime + "~" + endTime));
                }
            }

            // 生成计费周期下的应收，已收，欠费金额
            String arrearsRentByDayText = arrearsRentByDay == null? String.valueOf(0):arrearsRentByDay.toString();
            // A null amount shows as "0". Otherwise BigDecimal.toString keeps the scale, so 12.50
            // stays "12.50".
            String arrearsRentByPeriodText = arrearsRentByPeriod == null? String.valueOf(0):arrearsRentByPeriod.toString();
            String amountReceivableByDayText = amountReceivableByDay== null? String.valueOf(0):amountReceivableByDay.toString();
            String amountReceivableByPeriodText = amountReceivableByPeriod == null? String.valueOf(0):amountReceivableByPeriod.toString();
            String amountReceivedText = amountReceived == null? String.valueOf(0):amountReceived.toString();

            // 生成约退相关字段
            titleViews[0].setText("约退原因");
            // A null or empty reason shows the R.string.none text instead of a blank value.
            valueViews[0].setText(TextUtils.isEmpty(denunciationReason) ? mContext.getString(R.string.none) : denunciationReason);
            titleViews[1].setText("约退经办人");
            valueViews[1].setText(TextUtils.isEmpty(denunciationName) ? mContext.getString(R.string.none) : denunciationName);
            titleViews[2].setText("约退时间");
            // A null time or one at or before the epoch counts as missing. Otherwise its
            // milliseconds are wrapped in a java.sql.Date for DateUtils.changeDate2String1.
            valueViews[2].setText(denunciationTime == null || denunciationTime.getTime()<=0L ? mContext.getString(R.string.none) : DateUtils.changeDate2String1(new Date(denunciationTime.getTime())));

            mllSettlementContainer.removeAllViews();

            // Inflating with the container as parent but without attaching gives the row
            // LinearLayout params. The row is then added explicitly in a chosen order.
            View totalAmountReceivableView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
            TextView tvTitle1 = totalAmountReceivableView.findViewById(R.id.tv_title);
            TextView tvValue1 = totalAmountReceivableView.findViewById(R.id.tv_value);
            tvValue1.setSingleLine(true);
            tvTitle1.setText("应收总额");
            mllSettlementContainer.addView(totalAmountReceivableView);

            // Dividers go only between rows. The order is receivable, divider, received, divider,
            // arrears, with no divider after the last row.
            addLine(mllSettlementContainer);

            // 已收总额
            View totalReceivedView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
            TextView tvTitle2 = totalReceivedView.findViewById(R.id.tv_title);
            TextView tvValue2 = totalReceivedView.findViewById(R.id.tv_value);
            tvValue2.setSingleLine(true);
            tvTitle2.setText("已收总额");
            mllSettlementContainer.addView(totalReceivedView);

            addLine(mllSettlementContainer);

            // 欠费总额
            View totalArrearsView = mLayoutInflator.inflate(R.layout.form_component_viewer_singleline_horizontal, mllSettlementContainer, false);
            TextView tvTitle3 = totalArrearsView.findViewById(R.id.tv_title);
            TextView tvValue3 = totalArrearsView.findViewById(R.id.tv_value);
            tvValue3.setSingleLine(true);
            tvTitle3.setText("欠费总额");
            mllSettlementContainer.addView(totalArrearsView);


            String totalAmountReceivableValue,amountReceivedValue,totalArrearsValue;
            String costTakeModeValue;

            // For example, with isPeriod true, a per-period receivable of 100 and per-period
            // arrears of 20, the rows show "￥100", the received amount and "￥20". The received
            // amount comes from the same field in both modes.
            if (isPeriod){
                totalAmountReceivableValue = String.format("￥%1$s",amountReceivableByPeriodText);
                amountReceivedValue = String.format("￥%1$s",amountReceivedText);
                totalArrearsValue = String.format("￥%1$s",arrearsRentByPeriodText);
                costTakeModeValue = "按计费周期";
            } else {
                costTakeModeValue = "按实际天数";
                totalAmountReceivableValue = String.format("￥%1$s",amountReceivableByDayText);
                amountReceivedValue = String.format("￥%1$s",amountReceivedText);
                totalArrearsValue = String.format("￥%1$s",arrearsRentByDayText);
            }

            mTvCostTakeModeTitle.setText("费用收取方式");
            mTvCostTakeModeValue.setText(costTakeModeValue);
            tvValue1.setText(totalAmountReceivableValue);
            tvValue2.setText(amountReceivedValue);
            tvValue3.setText(totalArrearsValue);
            // The only point where the root becomes visible, reached after every row has its text.
            mComponentRootView.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // The exception is only printed. contentView is still returned, possibly half filled,
            // under a hidden root.
            e.printStackTrace();
        }


        return contentView;
    }

    /**
     * Adds the divider before reading its params, so getLayoutParams returns the LinearLayout
     * params built from the parent. The cast needs viewGroup to be a LinearLayout. The margin_xl
     * dimension is applied to both sides.
     */
    private void addLine(ViewGroup viewGroup) {
        View divider = mLayoutInflator.inflate(R.layout.divider, viewGroup, false);
        viewGroup.addView(divider);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        params.rightMargin = params.leftMargin;
        divider.setLayoutParams(params);
    }

    @Override
    public int getTitleViewWidth() {
        // measure(0, 0) passes UNSPECIFIED in both directions, which gives the title's natural
        // width. Only the cost-mode title is measured, and it exists only after createView has
        // run.
        mTvCostTakeModeTitle.measure(0, 0);
        return mTvCostTakeModeTitle.getMeasuredWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);
        // Fixes the cost-mode title to the width the form passes in, so it lines up with the
        // titles of other components.
        mTvCostTakeModeTitle.setWidth(width);
    }

    @Override
    protected boolean isContentEmpty() {
        // Empty whenever no duration object was parsed. That is true before createView runs, and
        // also when parsing fails before the duration step.
        return durationParamDTO == null;
    }
}
