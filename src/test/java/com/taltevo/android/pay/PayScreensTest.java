package com.taltevo.android.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.pay.event.OnBusinessAccountOrderPayCallbackEvent;
import com.taltevo.android.pay.event.OnSelectedBusinessAccountEvent;
import com.taltevo.android.pay.v2.ZlPayV2Activity;
import com.taltevo.android.sdk.pay.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/**
 * Pay screens. The pay server is the stand-in here too (base_config.zl_pay); it answers without pay
 * info, so nothing gets paid.
 */
@RunWith(RobolectricTestRunner.class)
public class PayScreensTest extends ScreensTestBase {

    @BeforeClass
    public static void payServer() throws Exception {
        System.setProperty("base_config.zl_pay", System.getProperty("base_config.core_server") + "/evh");
        rereadBaseConfig();
    }

    @AfterClass
    public static void restorePayServer() throws Exception {
        System.clearProperty("base_config.zl_pay");
        rereadBaseConfig();
    }

    /** BaseConfig is read once per process: the next app start reads it again, with the setting above. */
    private static void rereadBaseConfig() throws Exception {
        java.lang.reflect.Field field = com.taltevo.android.core.app.BaseConfig.class.getDeclaredField("sConfigs");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** An order as the order screens hand it over: commit url on the stand-in, WeChat and an unknown method. */
    static String order() {
        return "{\"orderCommitUrl\":\"" + System.getProperty("base_config.core_server") + "/evh/order/payOrder\","
                + "\"orderCommitToken\":\"T-1\",\"orderCommitNonce\":\"n1\",\"orderCommitTimestamp\":1700000000000,"
                + "\"payMethod\":[{\"paymentType\":1,\"paymentName\":\"WeChat\",\"paidAmount\":1234,\"paymentParams\":{}},"
                + "{\"paymentType\":99,\"paymentName\":\"Other\",\"paidAmount\":1234,\"paymentParams\":{}}]}";
    }

    private static <T extends Activity> T open(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(PaymentNotifyEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(OnSelectedBusinessAccountEvent e) {
            got.add(e);
        }
    }

    @Test
    public void payV2ShowsTheAmountAndAWeChatPayWithoutPayInfoFailsAndCloses() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayV2Activity.actionActivity(host, order());
        ZlPayV2Activity screen = open(ZlPayV2Activity.class, host);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) sheet.findViewById(R.id.tv_amount)).getText().toString().contains("12.34"));

        sheet.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/order/payOrder");
        assertEquals("1", sent.fields.get("paymentType"));
        assertEquals("T-1", sent.fields.get("orderCommitToken"));
        assertTrue(screen.isFinishing());
        assertEquals(-1, ((PaymentNotifyEvent) events.got.get(events.got.size() - 1)).getStatus());
    }

    @Test
    public void payV2PassesOverAWalletShortOfTheAmountAndPaysByTheNextMethod() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // first a personal balance of 1.00 against 12.34, then WeChat
        ZlPayV2Activity.actionActivity(host, "{\"orderCommitUrl\":\"" + System.getProperty("base_config.core_server") + "/evh/order/payOrder\","
                + "\"orderCommitToken\":\"T-1\",\"orderCommitNonce\":\"n1\",\"orderCommitTimestamp\":1700000000000,"
                + "\"payMethod\":[{\"paymentType\":24,\"paymentName\":\"Balance\",\"paidAmount\":1234,\"paymentParams\":{\"paymentExtendInfoParamsJson\":"
                + "\"{\\\"walletInfos\\\":[{\\\"userCommitToken\\\":\\\"W-1\\\",\\\"balanceAmount\\\":100}]}\"}},"
                + "{\"paymentType\":1,\"paymentName\":\"WeChat\",\"paidAmount\":1234,\"paymentParams\":{}}]}");
        ZlPayV2Activity screen = open(ZlPayV2Activity.class, host);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(screen::isFinishing);

        assertEquals("1", last("/order/payOrder").fields.get("paymentType"));
    }

    @Test
    public void payV2RefusesAnUnknownPayMethod() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        StandInServer.Received before = last("/order/payOrder");
        ZlPayV2Activity.actionActivity(host, order());
        ZlPayV2Activity screen = open(ZlPayV2Activity.class, host);
        Dialog sheet = ShadowDialog.getLatestDialog();
        androidx.recyclerview.widget.RecyclerView methods = sheet.findViewById(R.id.recycler_view);
        methods.measure(0, 0);
        methods.layout(0, 0, 1000, 2000);
        // row 0 is the sheet's header: row 2 is the second method
        methods.findViewHolderForAdapterPosition(2).itemView.performClick();
        sheet.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(screen.getString(R.string.unsupport_pay_type, "99"), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals(before, last("/order/payOrder"));
    }

    @Test
    public void legacyPayScreenWithoutAnOrderNumberReportsFailureAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZLPayActivity.actionActivity(host, "{\"amount\":100}");
        ZLPayActivity screen = open(ZLPayActivity.class, host);
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.pay_failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newPayScreenListsTheOrdersPayMethods() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlNewPayActivity.actionActivity(host, order());
        ZlNewPayActivity screen = open(ZlNewPayActivity.class, host);
        ListView methods = ShadowDialog.getLatestDialog().findViewById(R.id.listview);

        assertFalse(screen.isFinishing());
        assertEquals(2, methods.getAdapter().getCount());
    }

    @Test
    public void accountSelectListsTheAccountsAndAPickAsksForThatAccountsOrder() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayAccountSelectActivity.actionActivity(host, "{\"paymentType\":25,\"paymentParams\":{\"paymentExtendInfoParamsJson\":"
                + "\"{\\\"busNameAndUserId\\\":[{\\\"userCommitToken\\\":\\\"U-1\\\",\\\"phone\\\":\\\"13800000001\\\"},"
                + "{\\\"userCommitToken\\\":\\\"U-2\\\",\\\"phone\\\":\\\"13800000002\\\"}]}\"}}");
        open(ZlPayAccountSelectActivity.class, host);
        ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        assertEquals(2, accounts.getAdapter().getCount());

        accounts.performItemClick(accounts.getAdapter().getView(1, null, accounts), 1, 1);
        assertEquals("U-2", ((OnSelectedBusinessAccountEvent) events.got.get(0)).getUserCommitToken());
    }

    /** The account list of two accounts (U-1, U-2), opened as the pay flow opens it, after a tap on the first. */
    private ListView twoAccountsWithTheFirstPicked() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayAccountSelectActivity.actionActivity(host, "{\"paymentType\":25,\"paymentParams\":{\"paymentExtendInfoParamsJson\":"
                + "\"{\\\"busNameAndUserId\\\":[{\\\"userCommitToken\\\":\\\"U-1\\\"},{\\\"userCommitToken\\\":\\\"U-2\\\"}]}\"}}");
        open(ZlPayAccountSelectActivity.class, host);
        ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        accounts.performItemClick(accounts.getAdapter().getView(0, null, accounts), 0, 0);
        return accounts;
    }

    @Test
    public void accountSelectTakesAnotherPickAfterTheFirstFailed() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        ListView accounts = twoAccountsWithTheFirstPicked();
        // the order for the first account fails
        EventBus.getDefault().post(new OnBusinessAccountOrderPayCallbackEvent("Account frozen"));
        StandInData.waitFor(() -> "Account frozen".equals(ShadowToast.getTextOfLatestToast()));
        StandInData.waitPastClickGap();
        accounts.performItemClick(accounts.getAdapter().getView(1, null, accounts), 1, 1);

        assertEquals(2, events.got.size());
        assertEquals("U-2", ((OnSelectedBusinessAccountEvent) events.got.get(1)).getUserCommitToken());
    }

    @Test
    public void passwordScreenAsksThePayServerToStartAPasswordPayment() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayInputPasswordActivity.actionActivity(host, "{\"orderCommitToken\":\"T-1\",\"userCommitToken\":\"U-1\",\"payTitle\":\"Pay\"}");
        ZlPayInputPasswordActivity screen = open(ZlPayInputPasswordActivity.class, host);
        StandInData.waitFor(() -> last("/user/requestPwdPayment") != null);

        assertEquals("T-1", last("/user/requestPwdPayment").fields.get("orderCommitToken"));
        // the stand-in's pay server gives no go-ahead: the screen says so and closes, nothing is paid
        StandInData.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        assertEquals(screen.getString(R.string.pay_load_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passwordConfirmCancelledTellsTheCallerOfTheCancelAndCloses() throws Exception {
        java.io.File start = new java.io.File(StandInData.dir(), "user/requestPwdPayment.json");
        java.nio.file.Files.write(start.toPath(), "{\"orderCommitToken\":\"T-1\",\"timestamp\":\"1700000000000\",\"userCommitToken\":\"U-1\",\"status\":\"OK\"}".getBytes("UTF-8"));
        try {
            final List<Integer> statuses = new ArrayList<>();
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(host).registerReceiver(new android.content.BroadcastReceiver() {
                @Override
                public void onReceive(android.content.Context context, Intent intent) {
                    statuses.add(intent.getIntExtra("payment_status_key", 0));
                }
            }, new android.content.IntentFilter(PayConstant.EH_LOCAL_ACTION_PAYMENT_NOTIFIER));
            // payType 2: a password confirm, whose caller waits for the outcome
            ZlPayInputPasswordActivity.actionActivity(host, "{\"orderCommitToken\":\"T-1\",\"userCommitToken\":\"U-1\",\"payTitle\":\"Pay\",\"payType\":2}");
            ZlPayInputPasswordActivity screen = open(ZlPayInputPasswordActivity.class, host);
            StandInData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.taltevo.android.pay.v2.dialog.PayPasswordInputDialog);
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
            StandInData.waitFor(screen::isFinishing);

            assertTrue(screen.isFinishing());
            assertEquals("[-2]", statuses.toString());
        } finally {
            start.delete();
        }
    }

    @Test
    public void payV2ByCompanyBalanceWithAPasswordTellsTheCallerOfThePaymentAndCloses() throws Exception {
        java.io.File start = new java.io.File(StandInData.dir(), "user/requestPwdPayment.json");
        java.io.File confirm = new java.io.File(StandInData.dir(), "user/confirmPwdPayment.json");
        java.nio.file.Files.write(start.toPath(), "{\"orderCommitToken\":\"T-1\",\"timestamp\":\"1700000000000\",\"userCommitToken\":\"U-1\",\"status\":\"OK\"}".getBytes("UTF-8"));
        java.nio.file.Files.write(confirm.toPath(), "{\"status\":\"OK\"}".getBytes("UTF-8"));
        try {
            Events events = new Events();
            EventBus.getDefault().register(events);
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ZlPayV2Activity.actionActivity(host, "{\"orderCommitUrl\":\"" + System.getProperty("base_config.core_server") + "/evh/order/payOrder\","
                    + "\"orderCommitToken\":\"T-1\",\"orderCommitNonce\":\"n1\",\"orderCommitTimestamp\":1700000000000,\"userCommitToken\":\"U-1\","
                    + "\"payMethod\":[{\"paymentType\":25,\"paymentName\":\"Company\",\"paidAmount\":1234,\"validationType\":2,\"paymentParams\":{}}]}");
            ZlPayV2Activity screen = open(ZlPayV2Activity.class, host);
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            open(ZlPayInputPasswordActivity.class, screen);
            StandInData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.taltevo.android.pay.v2.dialog.PayPasswordInputDialog);
            ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.edit_password)).setText("123456");
            StandInData.waitFor(screen::isFinishing);

            assertEquals("T-1", last("/user/confirmPwdPayment").fields.get("orderCommitToken"));
            assertTrue(screen.isFinishing());
            assertEquals(0, ((PaymentNotifyEvent) events.got.get(events.got.size() - 1)).getStatus());
        } finally {
            start.delete();
            confirm.delete();
        }
    }

    @Test
    public void verifyCodeScreenSaysWhereTheCodeWentAndTheAmount() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayInputVerifyCodeActivity.actionActivity(host, "{\"paymentType\":25,\"payInfo\":\"{\\\"amount\\\":1234}\"}",
                "{\"userCommitToken\":\"U-1\",\"phone\":\"13800005678\"}");
        ZlPayInputVerifyCodeActivity screen = open(ZlPayInputVerifyCodeActivity.class, host);
        Dialog dialog = ShadowDialog.getLatestDialog();

        assertFalse(screen.isFinishing());
        assertEquals(screen.getString(R.string.verify_code_has_send, "5678"), ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_pay_account)).getText().toString().contains("12.34"));
    }

    @Test
    public void verifyCodeScreenWithoutTheOrderCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayInputVerifyCodeActivity.actionActivity(host, null, "{\"userCommitToken\":\"U-1\"}");
        // finishing in onCreate: the system starts it no further
        assertTrue(Robolectric.buildActivity(ZlPayInputVerifyCodeActivity.class, shadowOf(host).getNextStartedActivity()).create().get().isFinishing());
    }

    @Test
    public void payV2CancelledReportsTheCancelAndCloses() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ZlPayV2Activity.actionActivity(host, order());
        ZlPayV2Activity screen = open(ZlPayV2Activity.class, host);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();

        assertTrue(screen.isFinishing());
        assertEquals(-2, ((PaymentNotifyEvent) events.got.get(events.got.size() - 1)).getStatus());
    }

    @Test
    public void accountSelectIgnoresASecondPickWhileTheFirstIsPending() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        ListView accounts = twoAccountsWithTheFirstPicked();
        // past the list's double-tap guard
        StandInData.waitPastClickGap();
        accounts.performItemClick(accounts.getAdapter().getView(1, null, accounts), 1, 1);

        assertEquals(1, events.got.size());
        assertEquals("U-1", ((OnSelectedBusinessAccountEvent) events.got.get(0)).getUserCommitToken());
    }
}
