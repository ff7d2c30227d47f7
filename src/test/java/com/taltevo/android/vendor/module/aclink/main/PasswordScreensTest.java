package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.key.smartcard.MySmartCardKeyDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordBottomDialog;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordDetailActivity;
import com.taltevo.android.vendor.module.aclink.main.password.ShowOriginalPasswordBottomDialogFragment;
import com.taltevo.android.vendor.module.aclink.main.password.PasswordFragment;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordActivity;
import com.taltevo.android.vendor.module.aclink.main.password.UpdatePasswordSuccessActivity;
import com.taltevo.android.vendor.module.aclink.main.password.widget.OtpView;
import com.taltevo.rest.user.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.StandInServer;

/** The door-password screens (aclink/main/password): the password tab, its detail, the change of a password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest extends ScreensTestBase {

    static final String KEY = "{\"id\":802,\"doorName\":\"Garage\",\"ownerName\":\"Park Office\",\"authType\":1,\"newCode\":\"246801\",\"doorId\":13}";

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    @Test
    public void passwordTabListsTheDoorPasswords() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&isSupportCode=1&displayName=Door");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TabHost tabs = home.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag(home.getString(R.string.aclink_title_password));
        StandInData.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_password)) != null);
        Fragment tab = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_password));
        assertTrue(tab instanceof PasswordFragment);
        RecyclerView list = tab.requireView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertTrue(last("/aclink/listDoorAccessPasswords") != null);
        assertEquals(2, Rows.of(list));
        assertEquals(home.getString(R.string.aclink_title_password), home.getTitle().toString());
        // both doors' passwords are laid out, each with its height
        StandInData.waitFor(() -> rowsShown(list) >= 2);
        assertTrue(rowsShown(list) >= 2);
    }

    @Test
    public void passwordTabAsksForTheNextPageAfterTheAnchorOfTheFirst() throws Exception {
        StringBuilder page = new StringBuilder("{\"nextAnchor\":5,\"keys\":[");
        for (int i = 0; i < 12; i++) {
            page.append(i == 0 ? "" : ",").append("{\"id\":").append(810 + i).append(",\"doorName\":\"Garage\",\"ownerName\":\"Park Office\",\"authType\":1,\"newCode\":\"246801\",\"doorId\":13}");
        }
        Replies.give("aclink/listDoorAccessPasswords", page.append("]}").toString());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main?isSupportQR=1&isSupportCode=1&displayName=Door");
        AclinkHomeActivity home = Robolectric.buildActivity(AclinkHomeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        TabHost tabs = home.findViewById(R.id.tabhost);
        tabs.setCurrentTabByTag(home.getString(R.string.aclink_title_password));
        StandInData.waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_password)) != null);
        RecyclerView list = home.getSupportFragmentManager().findFragmentByTag(home.getString(R.string.aclink_title_password)).requireView().findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 12);

        // scrolled to the end, the list asks for the page after the first page's anchor
        list.scrollToPosition(12);
        sent("/aclink/listDoorAccessPasswords", "pageAnchor", "5");
    }

    @Test
    public void passwordDetailShowsTheDoorAndAsksForTheKeyInfo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordDetailActivity.actionActivity(host, 1, KEY);
        PasswordDetailActivity screen = Robolectric.buildActivity(PasswordDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/getUserKeyInfo") != null);

        assertEquals("Garage", ((TextView) screen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Park Office", ((TextView) screen.findViewById(R.id.tv_owner_name)).getText().toString());
    }

    @Test
    public void updatePasswordSendsTheNewCodeAndShowsTheSuccess() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePasswordActivity.actionActivity(host, 802L);
        UpdatePasswordActivity screen = Robolectric.buildActivity(UpdatePasswordActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(screen.findViewById(R.id.layout_keyboard).isShown());
        ((OtpView) screen.findViewById(R.id.otp_view)).getEditText().setText("135790");
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        StandInServer.Received sent = server.getReceived().stream().filter(r -> r.path.equals("/aclink/yunding/updateCode")).reduce((x, y) -> y).get();
        assertEquals("802", sent.fields.get("authId"));
        assertEquals("135790", sent.fields.get("password"));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(UpdatePasswordSuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("135790", success.getStringExtra("password"));
    }

    @Test
    public void updateSuccessShowsTheNewPasswordAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UpdatePasswordSuccessActivity.actionActivity(host, "112233");
        UpdatePasswordSuccessActivity screen = Robolectric.buildActivity(UpdatePasswordSuccessActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("112233", ((TextView) screen.findViewById(R.id.tv_password)).getText().toString());
        screen.findViewById(R.id.btn_submit).performClick();
        assertTrue(screen.isFinishing());
    }

    static int boxes(View dialogView, int container) {
        return ((LinearLayout) dialogView.findViewById(container)).getChildCount();
    }

    @Test
    public void originalPasswordSheetShowsABoxPerDigit() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordDetailActivity.actionActivity(host, 1, KEY);
        PasswordDetailActivity screen = Robolectric.buildActivity(PasswordDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // as the detail screen shows it from its "original password" link
        ShowOriginalPasswordBottomDialogFragment sheet = ShowOriginalPasswordBottomDialogFragment.newInstance("2468");
        sheet.show(screen.getSupportFragmentManager(), "original_password");
        StandInData.waitFor(() -> sheet.getView() != null);

        assertEquals(4, boxes(sheet.requireView(), R.id.original_password_container));
        sheet.requireView().findViewById(R.id.iv_cancel).performClick();
        StandInData.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("original_password") == null);
        assertEquals(null, screen.getSupportFragmentManager().findFragmentByTag("original_password"));
    }

    @Test
    public void keyPasswordSheetShowsTheKeysCurrentPassword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MySmartCardKeyDetailActivity.Companion.actionActivity(host, KEY, 0, null);
        MySmartCardKeyDetailActivity screen = Robolectric.buildActivity(MySmartCardKeyDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> last("/aclink/getUserKeyInfo") != null);
        // as the key detail's password row opens it
        PasswordBottomDialog sheet = PasswordBottomDialog.newInstance(KEY);
        sheet.show(screen.getSupportFragmentManager(), "original_password");
        StandInData.waitFor(() -> sheet.getView() != null && boxes(sheet.requireView(), R.id.password_container) > 0);

        assertEquals(6, boxes(sheet.requireView(), R.id.password_container));
    }

    static String digits(PasswordDetailActivity screen) {
        LinearLayout boxes = screen.findViewById(R.id.password_container);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            shown.append(((TextView) boxes.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    static PasswordDetailActivity detail(String key) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordDetailActivity.actionActivity(host, 1, key);
        PasswordDetailActivity screen = Robolectric.buildActivity(PasswordDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> digits(screen).length() == 6);
        return screen;
    }

    @Test
    public void aTemporaryKeysPasswordIsShownAtOnce() throws Exception {
        PasswordDetailActivity screen = detail(KEY);
        assertEquals("246801", digits(screen));
    }

    @Test
    public void aPermanentKeysPasswordStaysHiddenUntilTheSmsCheck() throws Exception {
        AclinkUser.signIn(RuntimeEnvironment.getApplication());
        PasswordDetailActivity screen = detail(KEY.replace("\"authType\":1", "\"authType\":0"));
        assertEquals("******", digits(screen));

        screen.findViewById(R.id.btn_show_password).performClick();
        StandInData.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // the verification code dialog, and the password still hidden
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("******", digits(screen));
    }

    @Test
    public void aUserWithNoPhoneStillGetsTheSmsCheckForAPermanentKey() throws Exception {
        UserInfo user = AclinkUser.signIn(RuntimeEnvironment.getApplication());
        user.setPhones(new ArrayList<>());
        UserCacheSupport.update(RuntimeEnvironment.getApplication(), user);
        PasswordDetailActivity screen = detail(KEY.replace("\"authType\":1", "\"authType\":0"));

        // the verification code dialog opens, with no "sent to" tip, where phones[0] of the empty list threw
        screen.findViewById(R.id.btn_show_password).performClick();
        StandInData.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("******", digits(screen));
    }
}
