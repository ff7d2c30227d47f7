package com.taltevo.android.modual.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.pay.ZLPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import standin.StandInServer;

/** Screens of the bill module: the family's property bills and the pay-amount page. */
@RunWith(RobolectricTestRunner.class)
public class BillScreensTest extends ScreensTestBase {

    /**
     * Opens the property bills fragment inside FragmentLaunch from the intent the host started.
     */
    static FragmentLaunch openBills() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PropertyBillFragment.actionActivity(host);
        return Robolectric.buildActivity(FragmentLaunch.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void billsShowTheLatestMonthPageBackAndPayTheOpenOne() throws Exception {
        FragmentLaunch screen = openBills();
        TextView name = screen.findViewById(R.id.tv_bill_name);
        // getText returns a CharSequence, hence contentEquals.
        StandInData.waitFor(() -> "November property fee".contentEquals(name.getText()));

        // The first load must send a billDate. Only its presence is checked.
        assertTrue(last("/pm/listFamilyBillsAndPaysByFamilyId").fields.containsKey("billDate"));
        assertEquals("￥150.5", ((TextView) screen.findViewById(R.id.tv_total)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_payment).getVisibility());
        Screens.click(screen.findViewById(R.id.previous));
        assertEquals("October property fee", name.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.layout_payment).getVisibility());
        // October is the earliest bill, so previous becomes INVISIBLE (keeping its space). October
        // has no payment bar.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.previous).getVisibility());

        // Paging back to November reaches the open bill. Its total goes to the pay screen as
        // "150.5", without the currency sign, along with bill id 32.
        Screens.click(screen.findViewById(R.id.next));
        Screens.click(screen.findViewById(R.id.tv_pay));
        Intent pay = shadowOf(screen).getNextStartedActivity();
        assertEquals(EnterPayAmountFragment.class.getName(), pay.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals("150.5", pay.getStringExtra(EnterPayAmountFragment.KEY_TOTAL_FEE));
        assertEquals(32L, pay.getLongExtra(EnterPayAmountFragment.KEY_BILL_ID, 0));
    }

    @Test
    public void billsAskForAVerifiedAddressWhenTheServerRefusesWith506() throws Exception {
        // A path's .envelope.json file under StandInData.dir() replaces that path's reply with
        // error 506. It is deleted in finally so later tests get the normal reply.
        File refusal = new File(StandInData.dir(), "pm/listFamilyBillsAndPaysByFamilyId.envelope.json");
        Files.write(refusal.toPath(), "{\"errorCode\":506,\"errorDescription\":\"no address\"}".getBytes("UTF-8"));
        try {
            FragmentLaunch screen = openBills();
            TextView hint = screen.findViewById(R.id.tv_empth_msg);
            StandInData.waitFor(() -> "请先认证有效的住址".contentEquals(hint.getText()));

            assertEquals("请先认证有效的住址", hint.getText().toString());
            assertEquals(View.VISIBLE, screen.findViewById(R.id.bill_empty).getVisibility());
            assertEquals(View.GONE, screen.findViewById(R.id.layout_bill).getVisibility());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void payAmountChecksTheAmountCreatesTheOrderAndHandsItToPayment() throws Exception {
        FragmentLaunch bills = openBills();
        TextView name = bills.findViewById(R.id.tv_bill_name);
        StandInData.waitFor(() -> "November property fee".contentEquals(name.getText()));
        Screens.click(bills.findViewById(R.id.tv_pay));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class, shadowOf(bills).getNextStartedActivity()).setup().get();
        EditText amount = screen.findViewById(R.id.et_amount);
        assertEquals("150.5", amount.getText().toString());

        // An empty amount or more than two decimals is refused with a toast before any order is
        // sent.
        amount.setText("");
        Screens.click(screen.findViewById(R.id.btn_apply));
        assertEquals("请输入缴费金额", ShadowToast.getTextOfLatestToast());
        amount.setText("1.234");
        Screens.click(screen.findViewById(R.id.btn_apply));
        assertEquals("金额最多保留两位小数", ShadowToast.getTextOfLatestToast());
        assertNull(last("/pm/createPmBillOrder"));
        amount.setText("0012");
        assertEquals("12", amount.getText().toString()); // leading zeros go as typed

        Screens.click(screen.findViewById(R.id.btn_apply));
        // The order is created asynchronously. The pay screen starts only after the reply, so the
        // test waits for it.
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        StandInServer.Received order = last("/pm/createPmBillOrder");
        assertEquals("32", order.fields.get("billId"));
        // The typed 12 is sent as "12.0", the amount written as a decimal number.
        assertEquals("12.0", order.fields.get("amount"));
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZLPayActivity.class.getName(), payment.getComponent().getClassName());
    }
}
