/*
 * Shows a settled contract deposit from an approval DTO passed as JSON in the intent. It lists the
 * balance, the refundable amount and whether a deduction is made, then one card per deduction
 * detail with a combined total. parseArgument must run before updateUI, which reads both the DTO
 * and the views set up by initView. Here refundability follows an explicit flag, not the amount.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.contract.deposit.ContractDepositDeductionDetailDTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractDepositSettledActivity extends BaseFragmentActivity {
    /**
     * Intent extra key for the JSON approval DTO; the title goes under "displayName".
     */
    public static final String CONTRACT_DEPOSIT_APPROVAL_DTO = "ContractDepositApprovalDTO";
    private LinearLayout mllContainer;
    private LinearLayout mllDeductionContainer;
    private LinearLayout mllDeductionContent;
    private TextView mTvDeductionCombined;
    private LayoutInflater mLayoutInflater;

    /**
     * Filled only when the JSON extra is non-empty.
     */
    private ContractDepositApprovalDTO mApprovalDTO;

    /**
     * The DTO is serialised with GsonHelper so it fits in a single string extra.
     */
    public static void actionActivity(Context context, String displayName, ContractDepositApprovalDTO contractDepositApprovalDTO) {
        Intent intent = new Intent(context, ContractDepositSettledActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(CONTRACT_DEPOSIT_APPROVAL_DTO, GsonHelper.toJson(contractDepositApprovalDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_deposit_settled);
        initialize();
    }

    private void initialize() {
        parseArgument();
        initView();
        updateUI();
    }

    private void initView() {
        mllContainer = (LinearLayout) findViewById(R.id.ll_container);
        mllDeductionContainer = (LinearLayout) findViewById(R.id.ll_deduction_container);
        mllDeductionContent = (LinearLayout) findViewById(R.id.ll_deduction_content);
        mTvDeductionCombined = (TextView) findViewById(R.id.tv_deduction_combined);
        mLayoutInflater = LayoutInflater.from(this);
    }

    private void parseArgument() {
        Intent intent = getIntent();
        String displayName = intent.getStringExtra("displayName");
        String dtoJson = intent.getStringExtra(CONTRACT_DEPOSIT_APPROVAL_DTO);
        // When the title is null, the default label stays.
        if (displayName != null) {
            setTitle(displayName);
        }
        if(!TextUtils.isEmpty(dtoJson)) {
            mApprovalDTO = GsonHelper.fromJson(dtoJson, ContractDepositApprovalDTO.class);
        }
    }

    private void updateUI() {

        initItemViews();
    }

    private void initItemViews() {
        Byte refundFlag = mApprovalDTO.getRefundFlag();
        Byte deductFlag = mApprovalDTO.getDeductFlag();
        // Null amounts become zero and print as "¥0".
        BigDecimal amountCanRefundBD = mApprovalDTO.getAmountCanRefund() == null ? new BigDecimal(0) : mApprovalDTO.getAmountCanRefund();
        BigDecimal amountReceivedBD = mApprovalDTO.getAmountReceived() == null ? new BigDecimal(0) : mApprovalDTO.getAmountReceived();

        // The amount is shown only when refundFlag is exactly 1, whatever its size. With the flag
        // set and no amount, the row reads "¥0". With the flag null or 0, it shows the
        // do_not_retreat string even for a positive amount.
        String canBeRefundAmount = (refundFlag != null && refundFlag == (byte)1) ? ("\uffe5" + amountCanRefundBD.toString()) : getString(R.string.do_not_retreat);
        // The null test guards the unboxing in the comparison; any value other than 1 reads "no".
        String whetherTheDeduction = getString(deductFlag != null && deductFlag == (byte)1 ? R.string.is : R.string.no);


        // Cleared first so rebuilding does not duplicate rows.
        mllContainer.removeAllViews();
        //余额
        View view = mLayoutInflater.inflate(R.layout.form_component_viewer_singleline_horizontal, mllContainer, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvTitle.setText(R.string.balance);
        // Printed with the value's own scale, for example 8.00 as "¥8.00".
        tvValue.setText("\uffe5" + amountReceivedBD.toString());
        mllContainer.addView(view);
        addLine(mllContainer);

        //是否可退
        view = mLayoutInflater.inflate(R.layout.form_component_viewer_singleline_horizontal, mllContainer, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvTitle.setText(R.string.can_be_refund_amount);
        tvValue.setText(canBeRefundAmount);
        mllContainer.addView(view);
        addLine(mllContainer);

        //是否扣款
        view = mLayoutInflater.inflate(R.layout.form_component_viewer_singleline_horizontal, mllContainer, false);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvTitle.setText(R.string.whether_the_deduction);
        tvValue.setText(whetherTheDeduction);
        mllContainer.addView(view);

        List<ContractDepositDeductionDetailDTO> deductionDetails = mApprovalDTO.getContractDepositDeductionDetails();
        // Details present: the section is shown and no divider follows the third row. Empty or
        // null: a closing divider is added and the section is hidden.
        if (CollectionUtils.isNotEmpty(deductionDetails)) {
            initDeductionDetailViews(deductionDetails);
            mllDeductionContainer.setVisibility(View.VISIBLE);
        } else {
            addLine(mllContainer);
            mllDeductionContainer.setVisibility(View.GONE);
        }


    }

    /**
     * Sums the amounts while building cards. BigDecimal addition keeps the larger scale, so 2.5
     * plus 1.25 totals "¥3.75".
     */
    private void initDeductionDetailViews(List<ContractDepositDeductionDetailDTO> deductionDetails) {
        if (CollectionUtils.isNotEmpty(deductionDetails)) {
            BigDecimal deductionCombinedBD = new BigDecimal(0);
            // Old cards are removed so a rebuild starts from an empty section.
            mllDeductionContent.removeAllViews();
            for (ContractDepositDeductionDetailDTO detail : deductionDetails) {
                String chargingItemName = TextUtils.isEmpty(detail.getChargingItemName()) ? getString(R.string.none) : detail.getChargingItemName();
                String customerName = TextUtils.isEmpty(detail.getCustomerName()) ? getString(R.string.none) : detail.getCustomerName();
                // A null amount is treated as zero for the card and for the total.
                BigDecimal deductionAmountBD = detail.getDeductionAmount() == null ? new BigDecimal(0) : detail.getDeductionAmount();
                deductionCombinedBD = deductionCombinedBD.add(deductionAmountBD);
                // The cycle arrives as one ready-made string; when it is empty it falls back to
                // the same "none" text as the names.
                String billingCycle = TextUtils.isEmpty(detail.getBillingCycle()) ? getString(R.string.none) : detail.getBillingCycle();

                View view = mLayoutInflater.inflate(R.layout.item_deduction_content, mllDeductionContent, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                TextView tvCustomer = (TextView) view.findViewById(R.id.tv_customer_name);
                TextView tvBillingCycle = (TextView) view.findViewById(R.id.tv_billing_cycle);
                tvTitle.setText(chargingItemName);
                tvValue.setText(String.format("\uffe5%1$s", deductionAmountBD.toString()));
                tvCustomer.setText(customerName);
                tvBillingCycle.setText(billingCycle);

                mllDeductionContent.addView(view);
            }

            // Written only for a non-empty list, after every amount has been added.
            mTvDeductionCombined.setText(String.format("\uffe5%1$s", deductionCombinedBD.toString()));
        }
    }

    /**
     * Adds a divider inset by margin_xl on both sides. Its params come from inflating against the
     * container, which the cast expects to be a LinearLayout.
     */
    private void addLine(ViewGroup mllContainer) {
        View view = mLayoutInflater.inflate(R.layout.divider, mllContainer, false);
        mllContainer.addView(view);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)view.getLayoutParams();
        lp.leftMargin = (int)getResources().getDimension(R.dimen.margin_xl);
        lp.rightMargin = lp.leftMargin;
        view.setLayoutParams(lp);
    }
}
