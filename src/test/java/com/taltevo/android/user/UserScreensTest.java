package com.taltevo.android.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import android.widget.EditText;
import android.widget.TextView;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.user.account.AccountInfoCompleteActivity;
import com.taltevo.android.user.account.BindPhoneActivity;
import com.taltevo.android.user.account.RealNameAuthenticationActivity;
import com.taltevo.android.user.account.PasswordModifyActivity;
import com.taltevo.android.user.profile.UserInfoActivity;
import com.taltevo.android.user.profile.CreateResetIdentifierAppealActivity;
import com.taltevo.android.user.account.adapter.CountryAndRegionAdapter;
import com.taltevo.android.user.account.ChoiceCountryAndRegionActivity;
import com.taltevo.android.user.account.PasswordForgottenActivity;
import com.taltevo.android.user.account.SignUpActivity;
import com.taltevo.android.user.profile.MyProfileEditorActivity;
import com.taltevo.android.user.profile.TextEditorActivity;
import org.robolectric.shadows.ShadowToast;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.hotlines.EvaluationSuccessActivity;
import com.taltevo.android.modual.region.RegionSubActivity;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;
import com.taltevo.android.utils.EncryptUtils;

/** Screens of the user module, with the stand-in server's data. */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends ScreensTestBase {

    @Test
    public void districtListShowsTheCitysDistrictsAndReturnsThePick() throws Exception {
        Activity city = Robolectric.buildActivity(Activity.class).setup().get();
        RegionSubActivity.request(city, 110000L, 1);
        Intent intent = shadowOf(city).getNextStartedActivity();
        RegionSubActivity screen = Robolectric.buildActivity(RegionSubActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_sub_region);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 2);

        sent("/region/listChild", "parentId", "110000");
        assertEquals(2, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(110108L, result.getLongExtra("sub_region_id", 0));
        assertEquals("Haidian", result.getStringExtra("sub_region_name"));
    }

    @Test
    public void evaluationRouteSendsTheChoiceAndShowsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://hot-line/evaluation?id=7&endTime=1&status=2");
        Intent intent = shadowOf(host).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(
                com.taltevo.android.modual.hotlines.UpdateEvaluationActivity.class, intent).setup().get();
        ((RadioButton) screen.findViewById(R.id.rb_unsatisfied)).setChecked(true);
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        assertEquals("3", sent("/hotline/updateEvaluation", "id", "7").fields.get("evaluation"));
        Intent shown = shadowOf(screen).getNextStartedActivity();
        assertEquals(EvaluationSuccessActivity.class.getName(), shown.getComponent().getClassName());
        assertEquals((byte) 3, shown.getByteExtra("evaluation", (byte) 0));
    }

    private static int count(String path) {
        int n = 0;
        for (StandInServer.Received r : server.getReceived()) {
            if (r.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    private static <T extends Activity> T open(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void toastShown() throws InterruptedException {
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void regionCodePickerListsTheHotRegionFirstAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChoiceCountryAndRegionActivity.actionActivityForResult(host, 1);
        ChoiceCountryAndRegionActivity screen = open(ChoiceCountryAndRegionActivity.class, host);
        CountryAndRegionAdapter adapter = (CountryAndRegionAdapter) ((ListView) screen.findViewById(R.id.listView)).getAdapter();
        StandInData.waitFor(() -> adapter.getSectionCount() > 0);

        assertEquals("/region/listRegionCodes", last("/region/listRegionCodes").path);
        assertEquals(3, adapter.getSectionCount());
        assertEquals("+86", adapter.getItem(0, 0).getRegionCode());
        screen.onItemClick(adapter.getItem(0, 0));
        assertTrue(screen.isFinishing());
        assertTrue(shadowOf(screen).getResultIntent().getStringExtra(ChoiceCountryAndRegionActivity.KEY_REGION_JSON).contains("+86"));
    }

    @Test
    public void bindPhoneSendsTheNumber() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BindPhoneActivity.actionActivity(host, 10001L, false);
        BindPhoneActivity screen = open(BindPhoneActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        screen.findViewById(R.id.btn_bind).performClick();
        StandInData.waitFor(() -> last("/user/bindPhoneByApp") != null);

        assertEquals("13800000009", last("/user/bindPhoneByApp").fields.get("phone"));
    }

    @Test
    public void bindPhoneWithoutANumberSaysSoAndSendsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BindPhoneActivity.actionActivity(host, 10001L, false);
        BindPhoneActivity screen = open(BindPhoneActivity.class, host);
        int before = server.getReceived().size();
        screen.findViewById(R.id.btn_bind).performClick();
        toastShown();

        assertEquals(screen.getString(R.string.sign_up_no_phone), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.getReceived().size());
    }

    @Test
    public void signUpAsksForAVerificationCodeForThePhone() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignUpActivity.actionActivity(host, null, null, null);
        SignUpActivity screen = open(SignUpActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        int sent = count("/user/resendByVerifyCodeByIdentifierAndAppKey");
        screen.findViewById(R.id.btn_vcode_triggle).performClick();
        StandInData.waitFor(() -> count("/user/resendByVerifyCodeByIdentifierAndAppKey") > sent);

        assertEquals("13800000009", last("/user/resendByVerifyCodeByIdentifierAndAppKey").fields.get("identifier"));
    }

    @Test
    public void signUpRefusesAShortPassword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = count("/user/verifyAndLogon");
        SignUpActivity.actionActivity(host, null, null, null);
        SignUpActivity screen = open(SignUpActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) screen.findViewById(R.id.et_vcode)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc");
        screen.findViewById(R.id.btn_sign_up).performClick();
        toastShown();

        assertEquals(screen.getString(R.string.toast_sign_in_password_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("/user/verifyAndLogon"));
    }

    @Test
    public void forgottenPasswordSendsACodeToThePhone() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordForgottenActivity.actionActivity(host, null, "6-20 letters");
        PasswordForgottenActivity screen = open(PasswordForgottenActivity.class, host);
        assertEquals("6-20 letters", ((TextView) screen.findViewById(R.id.tv_password_notice_msg)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        int sent = count("/user/resendByVerifyCodeByIdentifierAndAppKey");
        screen.findViewById(R.id.btn_vcode_triggle).performClick();
        StandInData.waitFor(() -> count("/user/resendByVerifyCodeByIdentifierAndAppKey") > sent);

        assertEquals("13800000001", last("/user/resendByVerifyCodeByIdentifierAndAppKey").fields.get("identifier"));
    }

    @Test
    public void profileEditorShowsTheUserAndSendsANewNickName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        MyProfileEditorActivity.actionActivity(host);
        MyProfileEditorActivity screen = open(MyProfileEditorActivity.class, host);
        assertEquals("Lin", ((TextView) screen.findViewById(R.id.tv_nick_name)).getText().toString());
        assertEquals("13800000001", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());

        screen.findViewById(R.id.layout_nick_name).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(TextEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("Lin", editor.getStringExtra(TextEditorActivity.KEY_EDITOR_DEFAULT));
        int sent = count("/user/setUserInfo");
        shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("result", "Lin Lee"));
        StandInData.waitFor(() -> count("/user/setUserInfo") > sent);
        assertEquals("Lin Lee", last("/user/setUserInfo").fields.get("nickName"));
    }

    @Test
    public void textEditorHandsBackTheEditedText() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivityForResult(TextEditorActivity.buildIntent(host, 0, R.string.profile_nick_name, R.string.nick_name_empty_hint,
                R.string.info_editor_error, "Lin", TextEditorActivity.COUNT_LIMIT, true, false), 1);
        TextEditorActivity screen = open(TextEditorActivity.class, host);
        assertEquals("Lin", ((EditText) screen.findViewById(R.id.editor_text)).getText().toString());
        ((EditText) screen.findViewById(R.id.editor_text)).setText("Lin Lee");
        shadowOf(screen).clickMenuItem(R.id.menu_action_save);

        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Lin Lee", shadowOf(screen).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void textEditorShowsTheCounterTheShortBuilderAsksFor() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        host.startActivityForResult(TextEditorActivity.buildIntent(host, 0, R.string.profile_nick_name, R.string.nick_name_empty_hint,
                R.string.info_editor_error, "Lin", TextEditorActivity.COUNT_LIMIT, true, true), 1);
        TextEditorActivity screen = open(TextEditorActivity.class, host);
        TextView counter = screen.findViewById(R.id.leftnum_text);
        assertEquals(android.view.View.VISIBLE, counter.getVisibility());
        assertEquals("3/" + TextEditorActivity.COUNT_LIMIT, counter.getText().toString());
    }

    @Test
    public void accountCompletionOffersTheUsersNameAndSendsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        AccountInfoCompleteActivity.request(host, 1);
        AccountInfoCompleteActivity screen = open(AccountInfoCompleteActivity.class, host);
        assertEquals("Lin", ((EditText) screen.findViewById(R.id.et_alias)).getText().toString());
        ((RadioButton) screen.findViewById(R.id.rbtn_female)).setChecked(true);
        int sent = count("/user/setUserInfo");
        shadowOf(screen).clickMenuItem(R.id.action_commit);
        StandInData.waitFor(() -> count("/user/setUserInfo") > sent);

        assertEquals("Lin", last("/user/setUserInfo").fields.get("nickName"));
        assertEquals(String.valueOf(com.taltevo.android.user.profile.Gender.FEMALE.getCode()), last("/user/setUserInfo").fields.get("gender"));
    }

    @Test
    public void accountCompletionWantsANickName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = count("/user/setUserInfo");
        AccountInfoCompleteActivity.request(host, 1);
        AccountInfoCompleteActivity screen = open(AccountInfoCompleteActivity.class, host);
        shadowOf(screen).clickMenuItem(R.id.action_commit);
        toastShown();

        assertEquals(screen.getString(R.string.nick_name_empty_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("/user/setUserInfo"));
    }

    @Test
    public void phoneChangeAppealSendsBothNumbers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CreateResetIdentifierAppealActivity.actionActivityForResult(host, 1);
        CreateResetIdentifierAppealActivity screen = open(CreateResetIdentifierAppealActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_old_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.et_name)).setText("Lin");
        ((EditText) screen.findViewById(R.id.et_email)).setText("lin@example.com");
        ((EditText) screen.findViewById(R.id.et_remark)).setText("lost my old phone");
        screen.findViewById(R.id.btn_confirm).performClick();
        StandInData.waitFor(() -> last("/user/createResetIdentifierAppeal") != null);

        StandInServer.Received sent = last("/user/createResetIdentifierAppeal");
        assertEquals("13800000001", sent.fields.get("oldIdentifier"));
        assertEquals("13900000002", sent.fields.get("newIdentifier"));
        assertEquals("lin@example.com", sent.fields.get("email"));
    }

    @Test
    public void phoneChangeAppealRefusesABadEmail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = count("/user/createResetIdentifierAppeal");
        CreateResetIdentifierAppealActivity.actionActivityForResult(host, 1);
        CreateResetIdentifierAppealActivity screen = open(CreateResetIdentifierAppealActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_old_phone)).setText("13800000001");
        ((EditText) screen.findViewById(R.id.et_new_phone)).setText("13900000002");
        ((EditText) screen.findViewById(R.id.et_name)).setText("Lin");
        ((EditText) screen.findViewById(R.id.et_email)).setText("not-an-email");
        ((EditText) screen.findViewById(R.id.et_remark)).setText("lost my old phone");
        screen.findViewById(R.id.btn_confirm).performClick();
        toastShown();

        assertEquals(screen.getString(R.string.info_editor_email_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, count("/user/createResetIdentifierAppeal"));
    }

    @Test
    public void realNameCheckSendsTheIdNumberWithTheUsersPhoneAndReturnsOk() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignedIn.withUser(host);
        RealNameAuthenticationActivity.request(host, 2000, 0);
        RealNameAuthenticationActivity screen = open(RealNameAuthenticationActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_id_number)).setText("110101199001011234");
        screen.findViewById(R.id.btn_submit).performClick();
        StandInData.waitFor(screen::isFinishing);

        assertEquals("110101199001011234", last("/dz/rongjiang/getUserAuthInfo").fields.get("idNumber"));
        assertEquals("13800000001", last("/dz/rongjiang/getUserAuthInfo").fields.get("phoneNumber"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void passwordResetAsksForAPictureCodeAndShowsIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PasswordModifyActivity.actionActivity(host, null, null);
        PasswordModifyActivity screen = open(PasswordModifyActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
        screen.findViewById(R.id.btn_vcode_triggle).performClick();
        // the picture code's dialog follows the request's progress dialog
        StandInData.waitFor(() -> last("/pictureValidate/getNewPictureValidateCode") != null
                && !(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog));

        assertEquals("13800000001", last("/pictureValidate/getNewPictureValidateCode").fields.get("identifier"));
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.taltevo.android.user.account.InputPictureCodeDialog);
    }

    @Test
    public void userInfoScreenShowsTheUsersProfile() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserInfoActivity.actionActivity(host, 10002L);
        UserInfoActivity screen = open(UserInfoActivity.class, host);
        TextView name = screen.findViewById(R.id.user_info_tv_name);
        StandInData.waitFor(() -> "Mei".equals(name.getText().toString()));

        assertEquals("10002", last("/user/getFamilyMemberInfo").fields.get("uid"));
        assertEquals("Mei", name.getText().toString());
    }

    @Test
    public void startUpDataOfAUserWithoutANickNameAsksToCompleteTheAccount() throws Exception {
        java.io.File noName = new java.io.File(StandInData.dir(), "user/getUserInfo.envelope.json");
        java.nio.file.Files.write(noName.toPath(),
                "{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"id\":10001}}".getBytes("UTF-8"));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            SignedIn.logon(host);
            com.taltevo.android.vendor.main.MainActivity.actionActivity(host);
            com.taltevo.android.vendor.main.MainActivity main = open(com.taltevo.android.vendor.main.MainActivity.class, host);
            final Intent[] next = new Intent[1];
            StandInData.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);

            assertEquals(AccountInfoCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        } finally {
            noName.delete();
        }
    }

    @Test
    public void startUpDataOfAGuestLoadsTheDefaultCommunity() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = count("/community/findDefaultCommunity");
        int userInfoBefore = count("/user/getUserInfo");
        com.taltevo.android.vendor.main.MainActivity.actionActivity(host);
        open(com.taltevo.android.vendor.main.MainActivity.class, host);
        StandInData.waitFor(() -> count("/community/findDefaultCommunity") > before);

        assertEquals(before + 1, count("/community/findDefaultCommunity"));
        // a guest has no user to load
        assertEquals(userInfoBefore, count("/user/getUserInfo"));
    }

    @Test
    public void signUpSendsThePhoneTheCodeAndThePassword() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SignUpActivity.actionActivity(host, null, null, null);
        SignUpActivity screen = open(SignUpActivity.class, host);
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000009");
        ((EditText) screen.findViewById(R.id.et_vcode)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password)).setText("abc12345");
        screen.findViewById(R.id.btn_sign_up).performClick();
        StandInServer.Received sent = sent("/user/verifyAndLogon");
        StandInData.waitFor(screen::isFinishing);

        assertEquals("13800000009", sent.fields.get("identifier"));
        assertEquals("123456", sent.fields.get("verifyCode"));
        assertEquals(EncryptUtils.digestSHA256("abc12345"), sent.fields.get("password"));
    }

    @Test
    public void regionCodeListRowShowsTheRegionsName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ChoiceCountryAndRegionActivity.actionActivityForResult(host, 1);
        ChoiceCountryAndRegionActivity screen = open(ChoiceCountryAndRegionActivity.class, host);
        ListView list = screen.findViewById(R.id.listView);
        CountryAndRegionAdapter adapter = (CountryAndRegionAdapter) list.getAdapter();
        StandInData.waitFor(() -> adapter.getSectionCount() > 0);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        TextView name = null;
        for (int i = 0; i < list.getChildCount() && name == null; i++) {
            name = list.getChildAt(i).findViewById(R.id.tv_name);
        }

        assertEquals("China", name.getText().toString());
        assertTrue(name.getHeight() > 0);
    }
}
