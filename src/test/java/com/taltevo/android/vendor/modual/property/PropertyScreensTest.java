package com.taltevo.android.vendor.modual.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.AppReset;
import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.property.activity.AssetDepositSettledActivity;
import com.taltevo.android.vendor.modual.property.activity.ContractDepositSettledActivity;
import com.taltevo.android.vendor.modual.property.activity.ContractListActivity;
import com.taltevo.android.vendor.modual.property.activity.ContractPriceRuleActivity;
import com.taltevo.android.vendor.modual.property.model.ContractItem;
import com.taltevo.rest.asset.AssetDepositDeductionDetailDTO;
import com.taltevo.rest.asset.AssetDepositDeductionSchemeDTO;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.rest.contract.deposit.ContractDepositApprovalDTO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Screens of the property module: read-only pages of what their caller hands over. */
@RunWith(RobolectricTestRunner.class)
public class PropertyScreensTest {

    @After
    public void tearDown() throws Exception {
        AppReset.eventBus();
        AppReset.x5();
    }

    static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    static <T extends Activity> T open(Activity host, Class<T> type) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                out.add(((TextView) v).getText().toString());
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    texts(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    static AssetDepositDeductionDetailDTO deduction(String item, String amount) {
        AssetDepositDeductionDetailDTO detail = new AssetDepositDeductionDetailDTO();
        detail.setChargingItemName(item);
        detail.setDeductionAmount(new BigDecimal(amount));
        return detail;
    }

    @Test
    public void assetDepositShowsTheAmountsAndTheDeductionsTotal() {
        AssetDepositDeductionSchemeDTO dto = new AssetDepositDeductionSchemeDTO();
        dto.setAmountReceived(new BigDecimal("100.00"));
        dto.setAmountCanRefund(new BigDecimal("80.00"));
        dto.setDeductFlag((byte) 1);
        dto.setDeductionDetailList(Arrays.asList(deduction("Water", "10.00"), deduction("Power", "5.5")));
        Activity host = host();
        AssetDepositSettledActivity.actionActivity(host, "Deposit", dto);
        AssetDepositSettledActivity screen = open(host, AssetDepositSettledActivity.class);

        assertEquals("Deposit", screen.getTitle().toString());
        List<String> shown = texts(screen.findViewById(R.id.ll_container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("\uffe5100.00") && shown.contains("\uffe580.00"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_deduction_container).getVisibility());
        assertEquals("\uffe515.50", ((TextView) screen.findViewById(R.id.tv_deduction_combined)).getText().toString());
    }

    @Test
    public void contractDepositFollowsTheRefundFlagNotTheAmount() {
        ContractDepositApprovalDTO dto = new ContractDepositApprovalDTO();
        dto.setAmountReceived(new BigDecimal("100.00"));
        dto.setAmountCanRefund(new BigDecimal("80.00"));
        dto.setRefundFlag((byte) 0);
        Activity host = host();
        ContractDepositSettledActivity.actionActivity(host, "Contract deposit", dto);
        ContractDepositSettledActivity screen = open(host, ContractDepositSettledActivity.class);

        List<String> shown = texts(screen.findViewById(R.id.ll_container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.do_not_retreat)));
        assertTrue(shown.toString(), !shown.contains("\uffe580.00"));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_deduction_container).getVisibility());
    }

    @Test
    public void contractListShowsTheHandedOverContracts() {
        ContractItem first = new ContractItem();
        first.setName("Contract no.");
        first.setValue("HT-001");
        ContractItem second = new ContractItem();
        second.setName("Tenant");
        second.setValue("Lin");
        Activity host = host();
        ContractListActivity.actionActivity(host, "Contracts", Arrays.asList(first, second));
        ContractListActivity screen = open(host, ContractListActivity.class);

        assertEquals("Contracts", screen.getTitle().toString());
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test
    public void priceRuleShowsTheChargingItemAndFormula() {
        ContractChargingItemDTO dto = new ContractChargingItemDTO();
        dto.setChargingItemName("Rent");
        dto.setFormula("area x 80");
        Activity host = host();
        ContractPriceRuleActivity.actionActivity(host, "Price rules", dto);
        ContractPriceRuleActivity screen = open(host, ContractPriceRuleActivity.class);

        assertEquals("Price rules", screen.getTitle().toString());
        List<String> shown = texts(screen.findViewById(R.id.ll_container), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Rent") && shown.toString().contains("area x 80"));
    }

    // ---- rules

    @Test
    public void anAssetDepositBelowOneYuanIsRefundableAndHasNoDeduction() {
        AssetDepositDeductionSchemeDTO dto = new AssetDepositDeductionSchemeDTO();
        dto.setAmountReceived(new BigDecimal("0.50"));
        dto.setAmountCanRefund(new BigDecimal("0.50"));
        Activity host = host();
        AssetDepositSettledActivity.actionActivity(host, "Deposit", dto);
        AssetDepositSettledActivity screen = open(host, AssetDepositSettledActivity.class);

        List<String> shown = texts(screen.findViewById(R.id.ll_container), new ArrayList<>());
        // the refundable row shows the amount, fraction and all
        assertEquals(shown.toString(), "\uffe50.50", shown.get(shown.indexOf(screen.getString(R.string.can_be_refund_amount)) + 1));
        assertTrue(shown.toString(), !shown.contains(screen.getString(R.string.do_not_retreat)));
        assertTrue(shown.toString(), shown.contains(screen.getString(R.string.no)));
        assertEquals(View.GONE, screen.findViewById(R.id.ll_deduction_container).getVisibility());
    }
}
