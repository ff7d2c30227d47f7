/*
 * Shows a settled asset deposit. The caller serialises the deduction-scheme DTO to JSON in an
 * intent extra, and this screen rebuilds the DTO from it. It then lists the balance, the
 * refundable amount and whether a deduction applies, followed by one card per deduction detail and
 * their total. onCreate runs parseArgument, initView and updateUI in that order, because the rows
 * need both the parsed DTO and the container references. Missing amounts show as zero and missing
 * names as the "none" string.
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
import com.taltevo.rest.asset.AssetDepositDeductionDetailDTO;
import com.taltevo.rest.asset.AssetDepositDeductionSchemeDTO;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class AssetDepositSettledActivity extends BaseFragmentActivity {

    /**
     * Intent extra key for the JSON DTO; the title travels separately under "displayName".
     */
    public static final String ASSET_DEPOSIT_DEDUCTION_SCHEME_DTO = "AssetDepositDeductionSchemeDTO";
    private LinearLayout mllContainer;
    private LinearLayout mllDeductionContainer;
    private LinearLayout mllDeductionContent;
    private TextView mTvDeductionCombined;
    private LayoutInflater mLayoutInflater;

    /**
     * Set only when the JSON extra is non-empty.
     */
    private AssetDepositDeductionSchemeDTO mDto;

    /**
     * The DTO crosses the intent as a JSON string and is rebuilt by GsonHelper when the screen
     * starts.
     */
    public static void actionActivity(Context context, String displayName, AssetDepositDeductionSchemeDTO dto) {
        Intent intent = new Intent(context, AssetDepositSettledActivity.class);
        intent.putExtra("displayName", displayName);
        intent.putExtra(ASSET_DEPOSIT_DEDUCTION_SCHEME_DTO, GsonHelper.toJson(dto));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_deposit_settled);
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
        String dtoJson = intent.getStringExtra(ASSET_DEPOSIT_DEDUCTION_SCHEME_DTO);
        // A null title leaves the activity's default label in place.
        if (displayName != null) {
            setTitle(displayName);
        }
        if(!TextUtils.isEmpty(dtoJson)) {
            mDto = GsonHelper.fromJson(dtoJson, AssetDepositDeductionSchemeDTO.class);
        }
    }

    private void updateUI() {

        initItemViews();
    }

    private void initItemViews() {
        Byte deductFlag = mDto.getDeductFlag();
        // A null amount falls back to zero, which prints as "¥0" because a BigDecimal built from 0
        // has no fractional digits.
        BigDecimal amountCanRefundBD = mDto.getAmountCanRefund() == null ? new BigDecimal(0) : mDto.getAmountCanRefund();
        BigDecimal amountReceivedBD = mDto.getAmountReceived() == null ? new BigDecimal(0) : mDto.getAmountReceived();

        // Refundability depends on the amount alone: any positive amount counts, so 0.50 shows as
        // "¥0.50" and 1.20 shows as "¥1.20".
        String canBeRefundAmount = amountCanRefundBD.signum() > 0 ? ("\uffe5" + amountCanRefundBD.toString()) : getString(R.string.do_not_retreat);
        // Only a flag of exactly 1 reads "yes"; null or any other value reads "no". The null check
        // must come first, since comparing a null Byte with a byte unboxes it and throws.
        String whetherTheDeduction = getString(deductFlag != null && deductFlag == (byte)1 ? R.string.is : R.string.no);


        // Clears earlier rows so a repeated call does not duplicate them.
        mllContainer.removeAllViews();
        //余额
        View view = mLayoutInflater.inflate(R.layout.form_component_viewer_singleline_horizontal, mllContainer, false);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
        tvTitle.setText(R.string.balance);
        // BigDecimal.toString keeps the value's own scale, so 12.5 shows as "¥12.5" and 12.50 as
        // "¥12.50".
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

        List<AssetDepositDeductionDetailDTO> deductionDetails = mDto.getDeductionDetailList();
        // With details present, no divider follows the third row and the deduction section is
        // shown. Without them, a divider closes the list and the section is hidden.
        if (CollectionUtils.isNotEmpty(deductionDetails)) {
            initDeductionDetailViews(deductionDetails);
            mllDeductionContainer.setVisibility(View.VISIBLE);
        } else {
            addLine(mllContainer);
            mllDeductionContainer.setVisibility(View.GONE);
        }


    }

    /**
     * Builds one card per detail and keeps a running sum. The sum takes the largest scale of its
     * parts, so 1.20 plus 3 gives "¥4.20".
     */
    private void initDeductionDetailViews(List<AssetDepositDeductionDetailDTO> deductionDetails) {
        if (CollectionUtils.isNotEmpty(deductionDetails)) {
            BigDecimal deductionCombinedBD = new BigDecimal(0);
            // Drops old cards so repeated calls don't stack them.
            mllDeductionContent.removeAllViews();
            for (AssetDepositDeductionDetailDTO detail : deductionDetails) {
                String chargingItemName = TextUtils.isEmpty(detail.getChargingItemName()) ? getString(R.string.none) : detail.getChargingItemName();
                String customerName = TextUtils.isEmpty(detail.getCustomerName()) ? getString(R.string.none) : detail.getCustomerName();
                // A null amount counts as zero in both the card and the total.
                BigDecimal deductionAmountBD = detail.getDeductionAmount() == null ? new BigDecimal(0) : detail.getDeductionAmount();
                deductionCombinedBD = deductionCombinedBD.add(deductionAmountBD);
                String dateStrBegin = detail.getDateStrBegin() == null ? "" : detail.getDateStrBegin();
                String dateStrEnd = detail.getDateStrEnd() == null ? "" : detail.getDateStrEnd();
                // Missing ends become empty strings, so a detail with only an end date shows " ~ "
                // followed by that date.
                String billingCycle = dateStrBegin + " ~ " +dateStrEnd ;
                View view = mLayoutInflater.inflate(R.layout.item_deduction_content, mllDeductionContent, false);
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                TextView tvValue = (TextView) view.findViewById(R.id.tv_value);
                TextView tvCustomer = (TextView) view.findViewById(R.id.tv_customer_name);
                TextView tvBillingCycle = (TextView) view.findViewById(R.id.tv_billing_cycle);
                tvTitle.setText(chargingItemName);
                // Uses the same "¥" prefix as the top rows, through a positional format argument.
                tvValue.setText(String.format("\uffe5%1$s", deductionAmountBD.toString()));
                tvCustomer.setText(customerName);
                tvBillingCycle.setText(billingCycle);

                mllDeductionContent.addView(view);
            }

            // Set only when the list is non-empty; otherwise the label keeps its layout text.
            mTvDeductionCombined.setText(String.format("\uffe5%1$s", deductionCombinedBD.toString()));
        }
    }

    /**
     * Appends an inset divider to the given container. Inflating with the container as root but
     * without attaching gives the view LinearLayout.LayoutParams, so the cast holds only while
     * callers pass a LinearLayout. getDimension returns pixels as a float, and the int cast drops
     * any fraction.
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
