package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeInfoActivity;
import com.taltevo.android.vendor.module.aclink.main.key.AuthorizeTempActivity;
import com.taltevo.android.vendor.module.aclink.main.key.TopKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.key.MyKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.key.SearchKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.main.old.key.AuthorizeresultActivity;
import com.taltevo.android.vendor.module.aclink.main.key.TempAuthorizeActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyActivity;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The door-key screens (aclink/main/key): key lists, key detail, search, temporary authorisation. */
@RunWith(RobolectricTestRunner.class)
public class KeyScreensTest extends ScreensTestBase {

    static final String KEY = "{\"id\":502,\"doorName\":\"Building 3 Lobby\",\"ownerName\":\"Park Office\",\"authType\":1,\"hardwareId\":\"AA:BB:CC:DD:EE:02\",\"doorId\":12}";

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    static long count(String path) {
        return server.getReceived().stream().filter(r -> r.path.equals(path)).count();
    }

    static Intent started(Activity host) {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void myKeysListTheTopAndOtherKeysAndOpenADetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeyActivity.Companion.actionActivity(host);
        MyKeyActivity screen = Robolectric.buildActivity(MyKeyActivity.class, started(host)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 3);

        assertEquals("10", last("/aclink/listUserAuth").fields.get("pageSize"));
        assertEquals(3, Rows.of(list));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detail = started(screen);
        assertEquals(MyKeyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data").contains("Building 3 Lobby"));
    }

    @Test
    public void keySearchSendsTheKeywordListsTheKeysAndOpensADetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchKeyActivity.actionActivity(host, false);
        SearchKeyActivity screen = Robolectric.buildActivity(SearchKeyActivity.class, started(host)).setup().get();
        EditText query = screen.findViewById(R.id.search_src_text);
        query.setText("Lobby");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertEquals("Lobby", last("/aclink/listUserAuth").fields.get("keyword"));
        assertEquals(2, Rows.of(list));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = started(screen);
        assertEquals(MyKeyDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("data").contains("Building 3 Lobby"));
    }

    @Test
    public void keyDetailAsksForTheKeyInfoAndShowsTheDoor() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeyDetailActivity.Companion.actionActivity(host, KEY, 1);
        MyKeyDetailActivity screen = Robolectric.buildActivity(MyKeyDetailActivity.class, started(host)).setup().get();
        StandInData.waitFor(() -> last("/aclink/getUserKeyInfo") != null
                && ((TextView) screen.findViewById(R.id.tv_time)).length() > 0);

        assertEquals("502", last("/aclink/getUserKeyInfo").fields.get("authId"));
        assertEquals("Building 3 Lobby", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Park Office", ((TextView) screen.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void tempAuthorisationWithoutTheVisitorsNameAsksForIt() throws Exception {
        long sent = count("/aclink/createDoorVisitor");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthorizeActivity.actionActivity(host, "AA:BB:CC:DD:EE:02", 12L, "Building 3 Lobby", R.drawable.aclink_shape_bg_gradient_dark);
        TempAuthorizeActivity screen = Robolectric.buildActivity(TempAuthorizeActivity.class, started(host)).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_keyname)).getText().toString().endsWith("Building 3 Lobby"));
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals(screen.getString(R.string.aclink_name_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(sent, count("/aclink/createDoorVisitor"));
    }

    @Test
    public void tempAuthorisationSendsTheVisitorAndShowsTheResult() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthorizeActivity.actionActivity(host, "AA:BB:CC:DD:EE:02", 12L, "Building 3 Lobby", R.drawable.aclink_shape_bg_gradient_dark);
        TempAuthorizeActivity screen = Robolectric.buildActivity(TempAuthorizeActivity.class, started(host)).setup().get();
        // getDoorAccessByHardwareId.json: the door's rule (time only) locks the form to the validity time, once its reply is handled
        String byTime = screen.getString(R.string.aclink_by_expiry_date);
        StandInData.waitFor(() -> byTime.contentEquals(((TextView) screen.findViewById(R.id.tv_auth_rule)).getText()));
        long before = count("/aclink/createDoorVisitor");
        ((EditText) screen.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        screen.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        assertEquals(before + 1, count("/aclink/createDoorVisitor"));
        StandInServer.Received sent = last("/aclink/createDoorVisitor");
        assertEquals("12", sent.fields.get("doorId"));
        assertEquals("Wang", sent.fields.get("userName"));
        assertEquals("13800000002", sent.fields.get("phone"));
        assertEquals("0", sent.fields.get("authRuleType"));
        assertEquals(AuthorizeresultActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void authorizeInfoShowsARowPerEntry() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AuthorizeInfoActivity.actionActivity(host,
                "{\"object\":[{\"name\":\"Door\",\"value\":\"Main Gate\"},{\"name\":\"Remote\",\"value\":\"Allowed\"}]}");
        AuthorizeInfoActivity screen = Robolectric.buildActivity(AuthorizeInfoActivity.class, started(host)).setup().get();
        LinearLayout rows = screen.findViewById(R.id.activity_authorize_info);
        assertEquals(2, rows.getChildCount());
    }

    @Test
    public void smartCardKeysRouteListsTheKeys() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // a phone with Bluetooth LE, switched on, and the location permission the key list asks for
        BleReset.clients();
        shadowOf(host.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        ((BluetoothManager) host.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter().enable();
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Router.open(host, "zl://access-control/keys?appId=7");
        Intent intent = started(host);
        assertEquals(7L, intent.getLongExtra("appId", 0));
        MySmartCardKeyActivity screen = Robolectric.buildActivity(MySmartCardKeyActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> last("/aclink/listUserAuth") != null);
        // the keys are matched with the locks found in a 1.5 s Bluetooth scan
        StandInData.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return Rows.of(list) >= 3;
        });

        assertTrue(last("/aclink/listUserAuth") != null);
        assertEquals(3, Rows.of(list));
    }

    @Test
    public void smartCardKeyDetailShowsTheKeysOpenButtonsAndOpensRemotely() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MySmartCardKeyDetailActivity.Companion.actionActivity(host, KEY, 0, null);
        MySmartCardKeyDetailActivity screen = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, started(host)).setup().get();
        StandInData.waitFor(() -> last("/aclink/getUserKeyInfo") != null);

        assertEquals("502", last("/aclink/getUserKeyInfo").fields.get("authId"));
        // the key opens by QR, Bluetooth and remotely (getUserKeyInfo.json): the open buttons appear
        StandInData.waitFor(() -> screen.findViewById(R.id.btn_remote) != null && screen.findViewById(R.id.btn_remote).isShown());
        assertTrue(screen.findViewById(R.id.btn_remote).isShown());
        long before = count("/aclink/remoteOpen");
        screen.findViewById(R.id.btn_remote).performClick();
        StandInData.waitFor(() -> count("/aclink/remoteOpen") > before);
        assertEquals("502", last("/aclink/remoteOpen").fields.get("authId"));
    }

    static MyKeyDetailActivity keyDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeyDetailActivity.Companion.actionActivity(host, KEY, 1);
        MyKeyDetailActivity screen = Robolectric.buildActivity(MyKeyDetailActivity.class, started(host)).setup().get();
        StandInData.waitFor(() -> ((TextView) screen.findViewById(R.id.tv_time)).length() > 0);
        return screen;
    }

    @Test
    public void keyDetailOpensTheVisitorAuthorisationAfterItsWarning() throws Exception {
        MyKeyDetailActivity screen = keyDetail();
        screen.findViewById(R.id.tv_temp_auth_to).performClick();
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.aclink_password_temp_auth_warning),
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        warning.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent form = started(screen);
        assertEquals(AuthorizeTempActivity.class.getName(), form.getComponent().getClassName());
        AuthorizeTempActivity temp = Robolectric.buildActivity(AuthorizeTempActivity.class, form).setup().get();
        assertTrue(((TextView) temp.findViewById(R.id.tv_keyname)).getText().toString().endsWith("Building 3 Lobby"));
    }

    @Test
    public void keyDetailShowsTheAuthorisationInfo() throws Exception {
        MyKeyDetailActivity screen = keyDetail();
        screen.findViewById(R.id.tv_show_auth_info).performClick();
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent info = started(screen);
        assertEquals(AuthorizeInfoActivity.class.getName(), info.getComponent().getClassName());
        AuthorizeInfoActivity shown = Robolectric.buildActivity(AuthorizeInfoActivity.class, info).setup().get();
        // built from the key info: door, open modes, temporary authorisation, remote opening
        assertEquals(4, ((LinearLayout) shown.findViewById(R.id.activity_authorize_info)).getChildCount());
    }

    @Test
    public void topKeysMarkTheServersTopKeysAndSaveTheChoice() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkUser.signIn(host);
        TopKeyActivity.actionActivity(host);
        TopKeyActivity screen = Robolectric.buildActivity(TopKeyActivity.class, started(host)).setup().get();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        StandInData.waitFor(() -> list.getAdapter().getCount() >= 3);
        assertEquals(3, list.getAdapter().getCount());
        assertTrue(list.isItemChecked(0));
        assertTrue(!list.isItemChecked(1));

        list.setItemChecked(2, true);
        ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        StandInData.waitFor(screen::isFinishing);
        assertEquals("501,503", last("/aclink/setTopKeyList").fields.get("authIdSortStr"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void aDoorAuthorisedByCountSendsTheCountRule() throws Exception {
        Replies.give("aclink/getDoorAccessByHardwareId",
                "{\"doors\":[{\"id\":12,\"hardwareId\":\"AA:BB:CC:DD:EE:02\",\"name\":\"Building 3 Lobby\",\"maxCount\":3,\"enableAmount\":1,\"enableDuration\":0}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthorizeActivity.actionActivity(host, "AA:BB:CC:DD:EE:02", 12L, "Building 3 Lobby", R.drawable.aclink_shape_bg_gradient_dark);
        TempAuthorizeActivity screen = Robolectric.buildActivity(TempAuthorizeActivity.class, started(host)).setup().get();
        // the door's rule (count only) locks the form to a count: wait for its reply, not an earlier test's request
        String byCount = screen.getString(R.string.aclink_by_count);
        StandInData.waitFor(() -> byCount.contentEquals(((TextView) screen.findViewById(R.id.tv_auth_rule)).getText()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_times).getVisibility());
        assertEquals("3", ((TextView) screen.findViewById(R.id.tv_times)).getText().toString());
        long before = count("/aclink/createDoorVisitor");
        ((EditText) screen.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        screen.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(() -> count("/aclink/createDoorVisitor") > before);

        StandInServer.Received sent = last("/aclink/createDoorVisitor");
        assertEquals("1", sent.fields.get("authRuleType"));
        assertEquals("3", sent.fields.get("totalAuthAmount"));
        assertTrue(!sent.fields.containsKey("validFromMs"));
    }

    @Test
    public void aKeyListTheServerRefusesShowsTheErrorPage() throws Exception {
        Replies.giveEnvelope("aclink/listUserAuth", "{\"errorCode\":10010,\"errorDescription\":\"refused\"}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyKeyActivity.Companion.actionActivity(host);
        MyKeyActivity screen = Robolectric.buildActivity(MyKeyActivity.class, started(host)).setup().get();
        // a failed page with its retry button instead of the list
        String retry = screen.getString(R.string.button_retry);
        StandInData.waitFor(() -> last("/aclink/listUserAuth") != null && Shown.text(screen.getWindow().getDecorView(), retry));

        assertTrue(Shown.text(screen.getWindow().getDecorView(), retry));
        assertEquals(0, Rows.of(screen.findViewById(R.id.recycler_view)));
    }

    static TempAuthorizeActivity tempAuthorize() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TempAuthorizeActivity.actionActivity(host, "AA:BB:CC:DD:EE:02", 12L, "Building 3 Lobby", R.drawable.aclink_shape_bg_gradient_dark);
        return Robolectric.buildActivity(TempAuthorizeActivity.class, started(host)).setup().get();
    }

    @Test
    public void aDoorByCountWithAShortMaximumDurationStillSendsTheVisitor() throws Exception {
        Replies.give("aclink/getDoorAccessByHardwareId",
                "{\"doors\":[{\"id\":12,\"hardwareId\":\"AA:BB:CC:DD:EE:02\",\"name\":\"Building 3 Lobby\",\"maxDuration\":12,\"maxCount\":3,\"enableAmount\":1,\"enableDuration\":0}]}");
        TempAuthorizeActivity screen = tempAuthorize();
        String byCount = screen.getString(R.string.aclink_by_count);
        StandInData.waitFor(() -> byCount.contentEquals(((TextView) screen.findViewById(R.id.tv_auth_rule)).getText()));
        ((EditText) screen.findViewById(R.id.et_name)).setText("Wang");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000002");
        screen.findViewById(R.id.btn_confirm).performClick();

        // the hidden validity rows (now to tomorrow) are longer than the door's 12 hours, but a count sends none
        assertEquals("3", sent("/aclink/createDoorVisitor", "authRuleType", "1").fields.get("totalAuthAmount"));
    }

    @Test
    public void aRuleLookupAnsweredWithoutItsBodyLeavesTheFormOnTheValidityTime() throws Exception {
        Replies.giveEnvelope("aclink/getDoorAccessByHardwareId", "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\"}");
        TempAuthorizeActivity screen = tempAuthorize();
        String byTime = screen.getString(R.string.aclink_by_expiry_date);
        StandInData.waitFor(() -> last("/aclink/getDoorAccessByHardwareId") != null
                && byTime.contentEquals(((TextView) screen.findViewById(R.id.tv_auth_rule)).getText()));

        assertEquals(byTime, ((TextView) screen.findViewById(R.id.tv_auth_rule)).getText().toString());
    }

    @Test
    public void aRefusedRuleLookupTakesItsProgressAway() throws Exception {
        Replies.giveEnvelope("aclink/getDoorAccessByHardwareId", "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"refused\"}");
        TempAuthorizeActivity screen = tempAuthorize();
        StandInData.waitFor(() -> "refused".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("refused", ShadowToast.getTextOfLatestToast());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void smartCardKeyDetailWithoutALockShowsTheCachedCodeWhenTheServerFails() throws Exception {
        Replies.give("aclink/getUserKeyInfo", "{\"isSupportQR\":1,\"isSupportCodeOpen\":1,\"isSupportTempAuth\":1,"
                + "\"qrInfo\":{\"id\":502,\"doorName\":\"Building 3 Lobby\",\"qrCodeKey\":\"cXJrZXk=\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AclinkUser.signIn(host);
        // the door's code as the key list last cached it
        CacheAccessControl.cacheQRResponse(host, GsonHelper.fromJson(
                "{\"response\":{\"keys\":[{\"id\":502,\"doorName\":\"Building 3 Lobby\",\"qrCodeKey\":\"cXJrZXk=\"}]}}",
                ListDoorAccessQRKeyNewRestResponse.class));
        // opened from the key list with no lock nearby
        MySmartCardKeyDetailActivity.Companion.actionActivity(host, KEY, 0, null);
        MySmartCardKeyDetailActivity screen = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, started(host)).setup().get();
        View refresh = screen.findViewById(R.id.iv_qr_code_refresh);
        StandInData.waitFor(() -> count("/aclink/getUserKeyInfo") >= 2 && refresh.getVisibility() == View.VISIBLE);
        Replies.giveEnvelope("aclink/getUserKeyInfo", "{\"version\":\"1\",\"errorCode\":10010,\"errorDescription\":\"refused\"}");
        long before = count("/aclink/getUserKeyInfo");
        refresh.performClick();
        StandInData.waitFor(() -> count("/aclink/getUserKeyInfo") > before && refresh.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertTrue(shadowOf(((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable()).getCreatedFromResId() != R.drawable.ic_default_qrcode);
    }
}
