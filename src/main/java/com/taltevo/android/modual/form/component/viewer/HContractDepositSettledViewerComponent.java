/*
 * Shows a read-only list of contract deposit approvals parsed straight from the field value. Each
 * approval becomes a tappable row with its charging item name and either the refundable amount or
 * a do-not-retreat text. Dividers separate the rows. The root stays hidden unless at least one
 * approval is present. mTitleView ends up pointing at the last row's title, and both width
 * alignment and the emptiness check rely on it.
 */
package com.taltevo.android.modual.form.component.viewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.form.FormLayoutController;
import com.taltevo.android.modual.form.component.BaseComponent;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.vendor.modual.property.activity.ContractDepositSettledActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;
import com.taltevo.rest.contract.deposit.ListContractDepositApprovalResponse;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class HContractDepositSettledViewerComponent extends BaseComponent {

    private LinearLayout mllContainer;
    /**
     * Reassigned for each row built, so after createView it holds the last row's title. It stays
     * null when no row was built.
     */
    private TextView mTitleView;

    public HContractDepositSettledViewerComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO dto){
        super(context, layoutController, dto);
    }

    @Override
    public View createView() {
        LinearLayout contentView;
        contentView = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_contract_deposit_settled, null, false);

        mllContainer = contentView.findViewById(R.id.ll_container);

        TextView tvDepositTitle = contentView.findViewById(R.id.tv_title);


        mComponentRootView.setVisibility(View.GONE);
        try {

            String strContractDepositApprovals = mFormFieldDTO.getFieldValue();
            // A null field name gives an empty title rather than the text "null".
            tvDepositTitle.setText(mFieldName == null?"":mFieldName);

            ListContractDepositApprovalResponse listContractDepositApprovalResponse = GsonHelper.fromJson(strContractDepositApprovals, ListContractDepositApprovalResponse.class);

            mllContainer.removeAllViews();

            // A null response or an empty approval list leaves the container empty and the root
            // hidden.
            if (listContractDepositApprovalResponse != null && CollectionUtils.isNotEmpty(listContractDepositApprovalResponse.getContractDepositApprovals())) {

                List<ContractDepositApprovalDTO> list = listContractDepositApprovalResponse.getContractDepositApprovals();
                List<View> itemViews = getItemViews(mllContainer, list);

                // A divider follows every row except the last. With three approvals the order is
                // row, divider, row, divider, row.
                for (int i = 0; i < itemViews.size(); i++) {
                    View itemView = itemViews.get(i);
                    mllContainer.addView(itemView);
                    if (i != itemViews.size() - 1) {
                        addLine(mllContainer);
                    }
                }

                mComponentRootView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contentView;
    }

    private void addLine(ViewGroup viewGroup) {
        View divider = mLayoutInflator.inflate(R.layout.divider, viewGroup, false);
        viewGroup.addView(divider);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) divider.getLayoutParams();
        params.leftMargin = (int) mContext.getResources().getDimension(R.dimen.margin_xl);
        params.rightMargin = params.leftMargin;
        divider.setLayoutParams(params);
    }

    /**
     * Builds one row per approval in list order without attaching any of them. The caller adds the
     * rows and places the dividers.
     */
    private List<View> getItemViews(ViewGroup parent, List<ContractDepositApprovalDTO> list) {
        List<View> views = new ArrayList<>();


        for (int i = 0; i < list.size() ; i++) {
            ContractDepositApprovalDTO dto = list.get(i);
            String value,title;

            title = dto.getChargingItemName() == null ? mContext.getString(R.string.none):dto.getChargingItemName();

            // A missing refundable amount is treated as zero, so the toString call below never
            // sees null.
            BigDecimal amountCanRefund = dto.getAmountCanRefund() == null?new BigDecimal(0):dto.getAmountCanRefund();
            // A null flag counts as 0, and only the value 1 shows an amount. For example, flag 1
            // with 50.00 shows "￥50.00", while flag 0 or 2 shows the do_not_retreat string.
            Byte refundFlag = dto.getRefundFlag() == null?0:dto.getRefundFlag();
            boolean flag = refundFlag == 1;

            value = flag ?"￥"+amountCanRefund.toString():mContext.getString(R.string.do_not_retreat);

            View itemView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, parent, false);

            // Overwritten on each pass, so only the last row's title survives in the field.
            mTitleView = itemView.findViewById(R.id.tv_cost_take_mode_title);
            TextView mTvCostTakeModeValue = itemView.findViewById(R.id.tv_cost_take_mode_value);

            mTitleView.setText(title);
            mTvCostTakeModeValue.setText(value);

            // The listener needs effectively final values. finalTitle and the per-pass dto pin
            // each row to its own approval.
            String finalTitle = title;
            itemView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ContractDepositSettledActivity.actionActivity(mContext, finalTitle, dto);

                }
            });

            views.add(itemView);
        }

        return views;
    }

    @Override
    public int getTitleViewWidth() {
        // Measures only the last row's title, at its natural width. With no rows it falls back to
        // the base implementation.
        if (mTitleView != null) {
            mTitleView.measure(0, 0);
            return mTitleView.getMeasuredWidth();
        }

        return super.getTitleViewWidth();
    }

    @Override
    public void updateTitleViewWidth(int width) {
        super.updateTitleViewWidth(width);

        if (mTitleView != null) {
            mTitleView.setWidth(width);
        }
    }

    @Override
    protected boolean isContentEmpty() {
        // With no rows built the field counts as empty. Otherwise the decision goes to the base
        // class.
        if (mTitleView == null) {
            //title 为null
            return true;
        }
        return super.isContentEmpty();
    }
}
