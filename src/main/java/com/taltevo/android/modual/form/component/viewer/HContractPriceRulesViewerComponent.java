/*
 * Shows a contract's charging items as tappable rows. Each row opens ContractPriceRuleActivity
 * with the item's name and its DTO. The field value has two layers: the outer object's
 * customObject holds a ContractDetailDTO, whose charging items become rows separated by dividers.
 * The root stays hidden unless at least one item is present. mTitleView keeps the last row's title
 * for width alignment and the emptiness check.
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
import com.taltevo.android.vendor.modual.property.activity.ContractPriceRuleActivity;
import com.taltevo.android.vendor.modual.workflow.model.GeneralFormFieldCustomValueDTO;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.contract.ContractDetailDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * 合同-租金规则
 */
public class HContractPriceRulesViewerComponent extends BaseComponent {

    /**
     * Ends up holding the last built row's title, or null when no row exists.
     */
    private TextView mTitleView;

    public HContractPriceRulesViewerComponent(Context context, FormLayoutController layoutController, GeneralFormFieldDTO dto){
        super(context, layoutController, dto);
    }

    @Override
    public View createView() {

        LinearLayout contentView;
        contentView = (LinearLayout) mLayoutInflator.inflate(R.layout.form_component_contract_price_rules, null, false);

        LinearLayout mllContainer = contentView.findViewById(R.id.ll_container);

        TextView tvTitle = contentView.findViewById(R.id.tv_title);


        mComponentRootView.setVisibility(View.GONE);
        try {



            // 获取GeneralFormFieldDTO中的fieldValue
            String fieldValue = mFormFieldDTO.getFieldValue();
            tvTitle.setText(mFieldName == null?"":mFieldName);

            // If the outer parse gives null, the next line throws. The catch below then keeps the
            // root hidden.
            GeneralFormFieldCustomValueDTO dto = GsonHelper.fromJson(fieldValue, GeneralFormFieldCustomValueDTO.class);
            String strContractDetailDTO = dto.getCustomObject();

            ContractDetailDTO contractDetailDTO = GsonHelper.fromJson(strContractDetailDTO, ContractDetailDTO.class);

            // Empties the container before any rows are added, so only the rows built here appear
            // in it.
            mllContainer.removeAllViews();


            //租金规则条目
                if (contractDetailDTO != null && CollectionUtils.isNotEmpty(contractDetailDTO.getChargingItems())) {

                    List<ContractChargingItemDTO> chargingItems = contractDetailDTO.getChargingItems();
                    List<View> itemViews = getItemViews(mllContainer, chargingItems);

                    // Dividers go only between rows, never after the last one.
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
     * Builds one unattached row per charging item, in list order.
     */
    private List<View> getItemViews(ViewGroup parent, List<ContractChargingItemDTO> itemDTOS) {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < itemDTOS.size() ; i++) {
            ContractChargingItemDTO dto = itemDTOS.get(i);
            String title;

            // A missing item name shows the R.string.none text.
            title = dto.getChargingItemName() == null ? mContext.getString(R.string.none):dto.getChargingItemName();


            View rentRuleView = mLayoutInflator.inflate(R.layout.component_viewer_contract_arrow, parent, false);

            // Overwritten on each pass, so after the loop only the last row's title is kept.
            mTitleView = rentRuleView.findViewById(R.id.tv_cost_take_mode_title);
            TextView mTvCostTakeModeValue = rentRuleView.findViewById(R.id.tv_cost_take_mode_value);

            mTitleView.setText(title);
            // The value column is left blank, and the rule details are shown only in the screen
            // opened on tap.
            mTvCostTakeModeValue.setText("");

            String finalTitle = title;
            rentRuleView.setOnClickListener(new MildClickListener() {
                @Override
                public void onMildClick(View v) {
                    ContractPriceRuleActivity.actionActivity(mContext, finalTitle, dto);
                }
            });

            views.add(rentRuleView);
        }



        return views;
    }


    @Override
    public int getTitleViewWidth() {
        // Measures the last row's title at its natural width. With no rows it uses the base width.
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
        // With no rows the field counts as empty. Otherwise the base class decides.
        if (mTitleView == null) {
            //title 为null
            return true;
        }
        return super.isContentEmpty();
    }
}
