/*
 * Shows a read-only breakdown of one contract charging item on screen. The item is passed in as
 * JSON in the launching Intent, parsed once in onCreate into the dto field, and then rendered by
 * appending inflated cards to a single container. The first card holds the billing details,
 * followed by one card per rent adjustment and one card per rent-free period. Two helpers,
 * getPaymentVariableList and getPropertyNames, turn nested lists into newline-joined text. They
 * fall back to the shared "none" string when nothing usable remains.
 */
package com.taltevo.android.vendor.modual.property.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.asset.AssetTaxFlag;
import com.taltevo.rest.asset.PaymentVariable;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.rest.contract.chargingitem.AdjustType;
import com.taltevo.rest.contract.chargingitem.ChangeMethod;
import com.taltevo.rest.contract.chargingitem.ChargingVariablesDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingChangeDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ContractPriceRuleActivity extends BaseFragmentActivity {
    /**
     * Intent extra key under which actionActivity stores the serialized item and parseArgument
     * reads it back.
     */
    public static final String CONTRACT_CHARGING_ITEM_DTO = "ContractChargingItemDTO";

    /**
     * Created in initView and reused by every card builder, so initView must run before updateUI.
     */
    private LayoutInflater layoutInflater;
    /**
     * Vertical host that every card is added to in build order: billing details, then adjustments,
     * then rent-free periods.
     */
    private LinearLayout mllContainer;

    /**
     * Stays null when the extra is missing, empty or fails to parse, and updateUI then renders
     * nothing.
     */
    private ContractChargingItemDTO dto;

    /**
     * Serializes the DTO with GsonHelper so it can travel as a plain string extra; the title goes
     * under "displayName" and becomes the screen title.
     */
    public static void actionActivity(Context context, String title, ContractChargingItemDTO contractChargingItemDTO) {
        Intent intent = new Intent(context, ContractPriceRuleActivity.class);
        intent.putExtra("displayName", title);
        intent.putExtra(CONTRACT_CHARGING_ITEM_DTO, GsonHelper.toJson(contractChargingItemDTO));
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_price_rule);
        // Order matters: parseArgument fills dto and initView prepares the inflater and container,
        // both of which updateUI depends on.
        parseArgument();
        initView();
        updateUI(dto);
    }

    private void parseArgument() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("displayName");
        String dtoStr = intent.getStringExtra(CONTRACT_CHARGING_ITEM_DTO);

        if (title != null) {
            setTitle(title);
        }
        if (!TextUtils.isEmpty(dtoStr)) {
            try {
                // A parse failure is swallowed and leaves dto null, so a malformed extra shows an
                // empty screen instead of crashing.
                dto = GsonHelper.fromJson(dtoStr, ContractChargingItemDTO.class);
            } catch (Exception ignored) {

            }
        }
    }

    private void initView() {
        layoutInflater = LayoutInflater.from(this);
        mllContainer = findViewById(R.id.ll_container);
    }

    private void updateUI(ContractChargingItemDTO contractChargingItemDTO) {
        if (contractChargingItemDTO == null) {
            return;
        }
        // Each builder appends to mllContainer, so this call order is the on-screen order of the
        // cards.
        initCostItemView(contractChargingItemDTO);
        initAdjustView(contractChargingItemDTO);
        initFreeView(contractChargingItemDTO);
    }

    private void initCostItemView(ContractChargingItemDTO contractChargingItemDTO) {
        // A missing item name is shown as the "none" resource string rather than left blank.
        String chargingItemName = contractChargingItemDTO.getChargingItemName() == null ? getString(R.string.none) : contractChargingItemDTO.getChargingItemName();
        String chargingVariables = contractChargingItemDTO.getChargingVariables();
        Long chargingStartTime = contractChargingItemDTO.getChargingStartTime();
        Long chargingExpiredTime = contractChargingItemDTO.getChargingExpiredTime();
        String apartmentName = getPropertyNames(contractChargingItemDTO.getApartments());
        // 定价规则
        String formula = contractChargingItemDTO.getFormula();
        // Pricing text is the formula on its first line, followed by one "name：value" line per
        // variable. Without a formula, only the variable lines or "none" appear.
        String pricingRule = getPaymentVariableList(chargingVariables);
        if (!TextUtils.isEmpty(formula)) {
            pricingRule = formula + "\n" + pricingRule;
        }
        // 有效日期
        String DateDuration = getString(R.string.none);
        // Both bounds are required; if either timestamp is null the range shows "none". Each
        // epoch-millisecond value is formatted by DateUtils and the two are joined with "~".
        if (chargingStartTime != null && chargingExpiredTime != null) {
            DateDuration = DateUtils.changeDate2String1(new Date(chargingStartTime)) + "~" + DateUtils.changeDate2String1(new Date(chargingExpiredTime));
        }

        // Inflated without attaching so the container's layout params are applied; the card is
        // only added at the end, once every field is filled.
        View rootView = layoutInflater.inflate(R.layout.layout_contract_price_rule_item, mllContainer, false);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);

        // Every component reuses the same tv_title/tv_value ids, so lookups must be scoped to the
        // component view; a lookup on rootView would always hit the first match.
        View costItemNameView = rootView.findViewById(R.id.layout_component_1);
        TextView tvCostItemTitle = costItemNameView.findViewById(R.id.tv_title);
        TextView tvCostItemValue = costItemNameView.findViewById(R.id.tv_value);
        // Values may contain "\n"-joined lines, such as the variable list or several assets, so
        // single-line mode is turned off to let them wrap.
        tvCostItemValue.setSingleLine(false);

        View formulaView = rootView.findViewById(R.id.layout_component_2);
        TextView tvFormulaTitle = formulaView.findViewById(R.id.tv_title);
        TextView tvFormulaValue = formulaView.findViewById(R.id.tv_value);
        tvFormulaValue.setSingleLine(false);

        View timeView = rootView.findViewById(R.id.layout_component_3);
        TextView tvTimeTitle = timeView.findViewById(R.id.tv_title);
        TextView tvTimeValue = timeView.findViewById(R.id.tv_value);
        tvTimeValue.setSingleLine(false);

        View propertyAreaView = rootView.findViewById(R.id.layout_component_4);
        TextView tvPropertyTitle = propertyAreaView.findViewById(R.id.tv_title);
        TextView tvPropertyValue = propertyAreaView.findViewById(R.id.tv_value);
        tvPropertyValue.setSingleLine(false);

        tvTitle.setText("计费详情");
        tvCostItemTitle.setText("费项名称");
        tvCostItemValue.setText(chargingItemName);
        tvFormulaTitle.setText("计费方式");
        tvFormulaValue.setText(pricingRule);
        tvTimeTitle.setText("起止日期");
        tvTimeValue.setText(DateDuration);
        tvPropertyTitle.setText("应用资产");
        tvPropertyValue.setText(apartmentName);

        mllContainer.addView(rootView);
    }

    private void initAdjustView(ContractChargingItemDTO contractChargingItemDTO) {
        List<ContractChargingChangeDTO> adjusts = contractChargingItemDTO.getAdjusts();
        // Covers both a null and an empty list; in either case no adjustment cards are added.
        if (CollectionUtils.isEmpty(adjusts)) {
            return;
        }
        // With exactly one adjustment the card title carries no number; otherwise titles are
        // numbered from 1.
        boolean isSingle = adjusts.size() == 1;
        for (int i = 0; i < adjusts.size(); i++) {
            ContractChargingChangeDTO changeDTO = adjusts.get(i);
            // Null entries are skipped but still use up an index, so [a, null, b] yields cards
            // numbered 1 and 3.
            if (changeDTO == null) {
                continue;
            }
            Byte changeMethod = changeDTO.getChangeMethod();
            Byte adjustType = changeDTO.getAdjustType();
            BigDecimal changeRange = changeDTO.getChangeRange();
            Integer changePeriod = changeDTO.getChangePeriod();
            Byte periodUnit = changeDTO.getPeriodUnit();
            // A unit code of 1 selects the month wording for interval periods; any other value,
            // including null, selects the year wording.
            boolean isMonthUnit = periodUnit != null && periodUnit == (byte) 1;
            Long changeStartTime = changeDTO.getChangeStartTime();
            Long changeExpiredTime = changeDTO.getChangeExpiredTime();
            // A null range is displayed as 0.
            String changeRangeStr = changeRange == null ? String.valueOf(0) : changeRange.toString();

            // Unrecognised or null codes fall back to fixed defaults so the description calls
            // below always have an enum to use.
            ChangeMethod changeMethodEnum = ChangeMethod.fromStatus(changeMethod);
            if (changeMethodEnum == null) {
                changeMethodEnum = ChangeMethod.INCREASE_BY_AMOUNT;
            }
            AdjustType adjustTypeEnum = AdjustType.fromStatus(adjustType);
            if (adjustTypeEnum == null) {
                adjustTypeEnum = AdjustType.TIME_PERIODS_ADJUST;
            }
            // changeStartTime - changeExpiredTime
            String DateDuration = getString(R.string.none);
            if (changeStartTime != null && changeExpiredTime != null) {
                DateDuration = DateUtils.changeDate2String1(new Date(changeStartTime)) + "~" + DateUtils.changeDate2String1(new Date(changeExpiredTime));
            }
            // apartment
            String apartmentName = getPropertyNames(contractChargingItemDTO.getApartments());
            //view
            View rootView = layoutInflater.inflate(R.layout.layout_contract_adjust_rule_item, mllContainer, false);
            TextView tvTitle = rootView.findViewById(R.id.tv_title);

            View changeMethodView = rootView.findViewById(R.id.layout_component_1);
            TextView tvChangeMethodTitle = changeMethodView.findViewById(R.id.tv_title);
            TextView tvChangeMethodValue = changeMethodView.findViewById(R.id.tv_value);
            tvChangeMethodValue.setSingleLine(false);

            View periodView = rootView.findViewById(R.id.layout_component_2);
            TextView tvPeriodTitle = periodView.findViewById(R.id.tv_title);
            TextView tvPeriodValue = periodView.findViewById(R.id.tv_value);
            tvPeriodValue.setSingleLine(false);

            View rangeView = rootView.findViewById(R.id.layout_component_3);
            TextView tvRangeTitle = rangeView.findViewById(R.id.tv_title);
            TextView tvRangeValue = rangeView.findViewById(R.id.tv_value);
            tvRangeValue.setSingleLine(false);

            View durationView = rootView.findViewById(R.id.layout_component_4);
            TextView tvDurationTitle = durationView.findViewById(R.id.tv_title);
            TextView tvDurationValue = durationView.findViewById(R.id.tv_value);
            tvDurationValue.setSingleLine(false);

            View propertyView = rootView.findViewById(R.id.layout_component_5);
            TextView tvPthpertyTitle = propertyView.findViewById(R.id.tv_title);
            TextView tvPthpertyValue = propertyView.findViewById(R.id.tv_value);
            tvPthpertyValue.setSingleLine(false);

            // The ternary mixes "" and an int, and string concatenation renders either one, giving
            // for example "调租" alone or "调租2" for the second of several.
            tvTitle.setText("调租" + (isSingle ? "" : i + 1));
            tvChangeMethodTitle.setText("调整类型");
            tvChangeMethodValue.setText(changeMethodEnum.getDescription());

            String periodValue = adjustTypeEnum.getDescription();
            // Only interval adjustments replace the type description with the period text. For
            // example, changePeriod 3 with unit 1 formats as "每3个月".
            if (AdjustType.INTERVAL_PERIOD_ADJUST.equals(adjustTypeEnum)) {
                String format = isMonthUnit ? "每%1$d个月" : "每%1$d年";
                periodValue = String.format(format, changePeriod);
            }
            tvPeriodTitle.setText("调整周期");
            tvPeriodValue.setText(periodValue);
            tvRangeTitle.setText("调整幅度");
            // Amount-based methods (increase or decrease by amount) prefix the range with "￥" and
            // any other method appends "%". For example, a range of 5 shows as "￥5" or "5%".
            tvRangeValue.setText((ChangeMethod.INCREASE_BY_AMOUNT.equals(changeMethodEnum) || ChangeMethod.DECREASE_BY_AMOUNT.equals(changeMethodEnum)) ? "￥" + changeRangeStr : changeRangeStr + "%");
            tvDurationTitle.setText("起止时间");
            tvDurationValue.setText(DateDuration);
            tvPthpertyTitle.setText("应用资产");
            tvPthpertyValue.setText(apartmentName);

            mllContainer.addView(rootView);
        }
    }

    private void initFreeView(ContractChargingItemDTO contractChargingItemDTO) {
        List<ContractChargingChangeDTO> frees = contractChargingItemDTO.getFrees();
        if (CollectionUtils.isEmpty(frees)) {
            return;
        }
        boolean isSingle = frees.size() == 1;
        for (int i = 0; i < frees.size(); i++) {
            // Unlike the adjustment loop, entries here are used without a null check.
            ContractChargingChangeDTO changeDTO = frees.get(i);
            Long changeStartTime = changeDTO.getChangeStartTime();
            Long changeExpiredTime = changeDTO.getChangeExpiredTime();
            List<BuildingApartmentDTO> apartments = changeDTO.getApartments();
            // A missing day count is displayed as 0.
            Integer changeDurationDays = changeDTO.getChangeDurationDays() == null ? 0 : changeDTO.getChangeDurationDays();

            String dateDuration = getString(R.string.none);
            if (changeStartTime != null && changeExpiredTime != null) {
                dateDuration = DateUtils.changeDate2String1(new Date(changeStartTime)) + "~" + DateUtils.changeDate2String1(new Date(changeExpiredTime));
            }
            // Assets come from this rent-free entry rather than from the charging item.
            String apartmentName = getPropertyNames(apartments);
            // view
            View rootView = layoutInflater.inflate(R.layout.layout_contract_free_rule_item, mllContainer, false);
            TextView tvTitle = rootView.findViewById(R.id.tv_title);
            View daysView = rootView.findViewById(R.id.layout_component_1);
            TextView tvDaysTitle = daysView.findViewById(R.id.tv_title);
            TextView tvDaysValue = daysView.findViewById(R.id.tv_value);
            tvDaysValue.setSingleLine(false);

            View durationView = rootView.findViewById(R.id.layout_component_2);
            TextView tvDurationTitle = durationView.findViewById(R.id.tv_title);
            TextView tvDurationValue = durationView.findViewById(R.id.tv_value);
            tvDurationValue.setSingleLine(false);

            View propertyView = rootView.findViewById(R.id.layout_component_3);
            TextView tvPthpertyTitle = propertyView.findViewById(R.id.tv_title);
            TextView tvPthpertyValue = propertyView.findViewById(R.id.tv_value);
            tvPthpertyValue.setSingleLine(false);

            tvTitle.setText("免租" + (isSingle ? "" : i + 1));
            tvDaysTitle.setText("免租天数");
            tvDaysValue.setText(String.valueOf(changeDurationDays));
            tvDurationTitle.setText("起止日期");
            tvDurationValue.setText(dateDuration);
            tvPthpertyTitle.setText("应用资产");
            tvPthpertyValue.setText(apartmentName);

            mllContainer.addView(rootView);
        }
    }

    private String getPaymentVariableList(String chargingVariables) {
        StringBuilder builder = new StringBuilder();
        List<PaymentVariable> variableList = null;
        if (!TextUtils.isEmpty(chargingVariables)) {
            // The variables arrive as a JSON string and are parsed into a ChargingVariablesDTO to
            // reach the PaymentVariable list.
            ChargingVariablesDTO chargingVariablesDTO = GsonHelper.fromJson(chargingVariables, ChargingVariablesDTO.class);
            variableList = chargingVariablesDTO.getChargingVariables();
        }

        if (CollectionUtils.isNotEmpty(variableList)) {
            for (int i = 0; i < variableList.size(); i++) {
                PaymentVariable paymentVariable = variableList.get(i);
                // The flag is compared against the code of AssetTaxFlag.TAX; variables without any
                // flag are kept and get no suffix.
                boolean hasTaxFlag = paymentVariable.getTaxFlag() != null;
                boolean isTax = hasTaxFlag && AssetTaxFlag.TAX.getCode().equals(paymentVariable.getTaxFlag());
                // variables flagged as anything other than tax-inclusive are skipped
                if (hasTaxFlag && !isTax) {
                    continue;
                }
                // Tax-flagged variables get the "含税" suffix appended to their name.
                String name = paymentVariable.getVariableName() + (isTax ? "含税" : "");
                BigDecimal value = paymentVariable.getVariableValue();
                // Variables with a null value produce no line.
                if (!TextUtils.isEmpty(name) && value != null) {
                    // The separator is added only once the builder holds text, so lines are joined
                    // without a leading or trailing newline. For example, A=1 and B=2 give
                    // "A：1\nB：2".
                    if (!TextUtils.isEmpty(builder.toString())) {
                        builder.append("\n");
                    }
                    builder.append(name + "：" + value.toString());
                }
            }
        }
        // An empty result, from no JSON, no variables or every entry filtered out, is replaced by
        // the "none" string.
        return TextUtils.isEmpty(builder.toString()) ? getString(R.string.none) : builder.toString();
    }

    /**
     * Joins "building-apartment" labels with newlines and returns "none" when nothing was written.
     */
    private String getPropertyNames(List<BuildingApartmentDTO> buildingApartmentDTOS) {
        StringBuilder builder = new StringBuilder();
        if (CollectionUtils.isNotEmpty(buildingApartmentDTOS)) {
            for (int i = 0; i < buildingApartmentDTOS.size(); i++) {
                BuildingApartmentDTO buildingApartmentDTO = buildingApartmentDTOS.get(i);
                String buildingName = buildingApartmentDTO.getBuildingName();
                String apartmentName = buildingApartmentDTO.getApartmentName();
                String name = "";
                // A label is written only when both names are non-empty; otherwise the entry
                // contributes an empty string.
                if (!TextUtils.isEmpty(buildingName) && !TextUtils.isEmpty(apartmentName)) {
                    name = buildingName + "-" + apartmentName;
                }
                // The separator depends on text already written, so an unnamed entry between two
                // named ones leaves a blank line. For example, ("A","101"), (null,"102"),
                // ("B","201") gives "A-101\n\nB-201", while a leading unnamed entry adds nothing.
                if (!TextUtils.isEmpty(builder.toString())) {
                    builder.append("\n");
                }
                builder.append(name);
            }
        }
        return TextUtils.isEmpty(builder.toString()) ? getString(R.string.none) : builder.toString();
    }
}
