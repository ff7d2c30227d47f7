package com.taltevo.android.modual.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.sdk.widget.panel.base.PanelHalfActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.generalformv2.PostGeneralFormValueUser;
import com.taltevo.android.modual.form.component.editor.switcher.SingleSwitchPanelHalfFragment;
import com.taltevo.android.modual.form.datahelper.FormDataHelper;
import com.taltevo.android.modual.form.ui.CommunityFormSingleSelectListActivity;
import com.taltevo.android.modual.form.ui.FormAttachmentsFragment;
import com.taltevo.android.modual.form.ui.FormDebugFragment;
import com.taltevo.android.modual.form.ui.FormEditActivity;
import com.taltevo.android.modual.form.ui.FormSelectedUsersFragment;
import com.taltevo.android.modual.form.ui.FormSingleSelectListActivity;
import com.taltevo.android.modual.form.ui.FormSingleSelectSearchListActivity;
import com.taltevo.android.modual.form.ui.FormViewerFragment;
import com.taltevo.android.modual.form.ui.GeneralFormListFragment;
import com.taltevo.android.modual.form.ui.SwitchApartmentFragment;
import com.taltevo.android.modual.form.ui.SwitchBuildingFragment;
import com.taltevo.android.modual.form.ui.UserOrganizationFormSingleSelectListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

/** Screens of the form module (modual/form), opened as the program opens them. */
@RunWith(RobolectricTestRunner.class)
public class FormScreensTest extends ScreensTestBase {

    @Test
    public void formDebugOpensTheFormListWhichListsTheModulesFormsAndCreatesFromOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch.launch(host, FormDebugFragment.class.getName());
        FragmentLaunch debug = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        debug.findViewById(R.id.btn_new).performClick();
        Intent next = shadowOf(debug).getNextStartedActivity();
        assertEquals(GeneralFormListFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));

        FragmentLaunch list = Robolectric.buildActivity(FragmentLaunch.class, next).setup().get();
        RecyclerView recycler = list.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> recycler.getAdapter().getItemCount() == 2);
        assertEquals("279400", last("/generalFormV2/listGeneralForms").fields.get("moduleId"));
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);
        assertEquals("1.Visitor pass", ((TextView) recycler.getChildAt(0).findViewById(R.id.tv_value_id)).getText().toString());
        recycler.getChildAt(1).findViewById(R.id.btn_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(FormEditActivity.class.getName(), edit.getComponent().getClassName());
    }

    @Test
    public void formEditLoadsTheFormChecksItsFieldsAndSubmitsToTheViewer() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormEditActivity.actionActivity(host, 12L, "Room booking", null);
        FormEditActivity screen = Robolectric.buildActivity(FormEditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> screen.findViewById(R.id.btn_submit) != null);
        assertEquals("12", last("/generalFormV2/getGeneralFormByIdWithBusinessData").fields.get("formId"));
        View submit = screen.findViewById(R.id.btn_submit);
        assertFalse(submit.isEnabled()); // the required field is empty

        List<EditText> inputs = Screens.all(screen.findViewById(R.id.scrollView), EditText.class);
        inputs.get(0).setText("20");
        Screens.click(submit);
        assertEquals("Guests只允许输入1至10之间的数字", ShadowToast.getTextOfLatestToast());
        inputs.get(0).setText("4");
        inputs.get(1).setText("9");
        inputs.get(2).setText("3");
        Screens.click(submit);
        assertEquals("Floors存在数字范围异常！", ShadowToast.getTextOfLatestToast());
        assertNull(last("/generalFormV2/postGeneralFormValues"));

        inputs.get(2).setText("12");
        Screens.click(submit);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/generalFormV2/postGeneralFormValues");
        assertEquals("12", sent.fields.get("formId"));
        assertEquals("{\"text\":\"4\"}", sent.fields.get("formFields[0].fieldValue"));
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormViewerFragment.class.getName(), viewer.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(501L, viewer.getLongExtra("formValueId", 0));
    }

    @Test
    public void formViewerShowsTheValuesReadOnlyAndItsFileFieldOpensTheAttachments() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormViewerFragment.actionActivity(host, 501L, false);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View form = screen.findViewById(R.id.layout_form_container);
        StandInData.waitFor(() -> Screens.texts(form).contains("Wang Fang"));

        assertEquals("501", last("/generalFormV2/getGeneralFormValueById").fields.get("formValueId"));
        List<String> shown = Screens.texts(form);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Visitor", "Wang Fang", "Guests", "4", "Papers", "2个附件")));
        assertTrue(Screens.all(form, EditText.class).isEmpty());

        Screens.click(Screens.clickable(form.findViewById(R.id.tv_file_count)));
        Intent files = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormAttachmentsFragment.class.getName(), files.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        FragmentLaunch attachments = Robolectric.buildActivity(FragmentLaunch.class, files).setup().get();
        RecyclerView list = attachments.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertTrue(Screens.texts(list).contains("plan.pdf"));
    }

    @Test
    public void formViewerOffersACallWhenAPhoneNumberFieldIsTapped() throws Exception {
        File reply = new File(StandInData.dir(), "generalFormV2/getGeneralFormValueById.envelope.json");
        Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\",\"response\":{\"id\":501,\"formId\":12,\"formFields\":["
                + "{\"fieldName\":\"Phone\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"fieldValue\":\"{\\\"text\\\":\\\"12345\\\"}\","
                + "\"fieldExtra\":\"{\\\"rules\\\":[{\\\"key\\\":\\\"tel\\\"}]}\"}]}}").getBytes("UTF-8"));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            FormViewerFragment.actionActivity(host, 501L, false);
            FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                    shadowOf(host).getNextStartedActivity()).setup().get();
            View form = screen.findViewById(R.id.layout_form_container);
            StandInData.waitFor(() -> Screens.textView(form, "12345") != null);
            TextView phone = Screens.textView(form, "12345");
            View decor = screen.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            phone.getViewTreeObserver().dispatchOnPreDraw(); // the field checks its line count before drawing

            long now = android.os.SystemClock.uptimeMillis();
            float y = phone.getHeight() / 2f;
            phone.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, phone.getTotalPaddingLeft() + 2, y, 0));
            phone.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, phone.getTotalPaddingLeft() + 2, y, 0));
            StandInData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog != null && dialog.isShowing());
            assertEquals("12345", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            reply.delete();
        }
    }

    @Test
    public void formValueSearchWantsANumberAndOpensTheViewerForIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FragmentLaunch.launch(host, FormDebugFragment.class.getName());
        FragmentLaunch debug = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        Screens.click(debug.findViewById(R.id.btn_search));
        FragmentLaunch search = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(debug).getNextStartedActivity()).setup().get();

        ((EditText) search.findViewById(R.id.edit_text)).setText("");
        Screens.click(search.findViewById(R.id.btn_search));
        assertEquals("请输入表单值ID", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(search).getNextStartedActivity());
        ((EditText) search.findViewById(R.id.edit_text)).setText("501");
        Screens.click(search.findViewById(R.id.btn_search));
        Intent viewer = shadowOf(search).getNextStartedActivity();
        assertEquals(FormViewerFragment.class.getName(), viewer.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals(501L, viewer.getLongExtra("formValueId", 0));
    }

    @Test
    public void singleSelectListShowsTheOptionsReturnsThePickAndOpensItsSearch() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = FormSingleSelectListActivity.newIntent(host, "Meal", Arrays.asList("Rice", "Noodles", "Soup"), "Soup");
        FormSingleSelectListActivity screen = Robolectric.buildActivity(FormSingleSelectListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        assertEquals("Meal", screen.getTitle().toString());
        assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());

        Screens.click(screen.findViewById(R.id.search_hint_bar));
        Intent search = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormSingleSelectSearchListActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Soup", search.getStringExtra("selectedOption"));

        list.performItemClick(null, 2, 0);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("Noodles", shadowOf(screen).getResultIntent().getStringExtra("selectedOption"));
    }

    @Test
    public void singleSelectSearchFiltersAsTypedAndRepickingTheSelectedOptionReturnsNothing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormSingleSelectSearchListActivity.actionActivityForResult(host, Arrays.asList("Rice", "Noodles", "Soup"), "Soup", 0);
        FormSingleSelectSearchListActivity screen = Robolectric.buildActivity(FormSingleSelectSearchListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        TextView emptyTip = screen.findViewById(R.id.tv_empty_tip);
        EditText keyword = screen.findViewById(R.id.search_src_text);

        keyword.setText("zz");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen searches 500 ms after typing stops
        StandInData.waitFor(() -> emptyTip.getText().length() > 0);
        assertEquals("没有找到“zz”相关结果", emptyTip.getText().toString());
        keyword.setText("O");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StandInData.waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 4);
        assertEquals(View.GONE, emptyTip.getVisibility());
        list.performItemClick(null, 2, 0); // "Soup", the option already chosen
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    @Test
    public void communityPickerListsTheServersCommunitiesAndReturnsThePick() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = CommunityFormSingleSelectListActivity.newIntent(host, "Project", null, null);
        CommunityFormSingleSelectListActivity screen = Robolectric.buildActivity(CommunityFormSingleSelectListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        StandInData.waitFor(() -> list.getAdapter().getCount() == 4);

        assertTrue(last("/community/listAllCommunities") != null);
        list.performItemClick(null, 1, 0);
        assertTrue(screen.isFinishing());
        String picked = shadowOf(screen).getResultIntent().getStringExtra("selectedOption");
        assertTrue(picked, picked.contains("Riverside Garden") || picked.contains("Science Park A"));
    }

    @Test
    public void organizationPickerShowsItsEmptyStateWhenTheUserHasNoCompany() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = UserOrganizationFormSingleSelectListActivity.newIntent(host, "Company", null, null);
        UserOrganizationFormSingleSelectListActivity screen = Robolectric.buildActivity(UserOrganizationFormSingleSelectListActivity.class, intent).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> Screens.texts(root).contains("当前无公司可选择"));

        assertTrue(last("/user/listUserAddress") != null);
        assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("当前无公司可选择"));
    }

    @Test
    public void buildingPickerListsTheParksBuildingsAndOpensTheApartmentsOfThePickedOne() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SwitchBuildingFragment.launchForResult(host, 3, 240111044331051500L);
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("240111044331051500", last("/community/listBuilding").fields.get("communityId"));

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Screens.click(list.getChildAt(0));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SwitchApartmentFragment.class.getName(), next.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertTrue(next.getStringExtra("param"), next.getStringExtra("param").contains("\"buildingId\":13"));
    }

    @Test
    public void apartmentPickerListsTheBuildingsApartmentsAndReturnsThePick() throws Exception {
        SwitchApartmentFragment.Param param = new SwitchApartmentFragment.Param();
        param.communityId = 240111044331051500L;
        param.buildingId = 13L;
        param.buildingName = "Tower A";
        Bundle args = new Bundle();
        args.putString("param", GsonHelper.toJson(param));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                FragmentLaunch.newIntent(RuntimeEnvironment.getApplication(), SwitchApartmentFragment.class.getName(), args)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Tower A", last("/address/listApartmentsByBuildingName").fields.get("buildingName"));

        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        Screens.click(list.getChildAt(1));
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(13L, result.getLongExtra("buildingId", 0));
        assertTrue(result.getStringExtra("apartment"), result.getStringExtra("apartment").contains("1-102"));
    }

    @Test
    public void dropBoxFieldPicksFromTheHalfPanelUpToEightOptionsAndFromTheFullListBeyond() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormEditActivity.actionActivity(host, 12L, "Room booking", null);
        FormEditActivity screen = Robolectric.buildActivity(FormEditActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        View form = screen.findViewById(R.id.scrollView);
        StandInData.waitFor(() -> Screens.texts(form).contains("Meal"));

        Screens.click(Screens.clickable(Screens.textView(form, "Meal")));
        Intent panel = shadowOf(screen).getNextStartedActivity();
        assertEquals(PanelHalfActivity.class.getName(), panel.getComponent().getClassName());
        assertEquals(SingleSwitchPanelHalfFragment.class.getName(), panel.getStringExtra("panelClassName"));
        PanelHalfActivity half = Robolectric.buildActivity(PanelHalfActivity.class, panel).setup().get();
        ListView options = half.findViewById(R.id.list_view);
        StandInData.waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() == 3);
        options.performItemClick(null, 1, 0);
        StandInData.waitFor(() -> Screens.texts(form).contains("Noodles"));
        assertTrue(Screens.texts(form).toString(), Screens.texts(form).contains("Noodles"));

        Screens.click(Screens.clickable(Screens.textView(form, "Room")));
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(FormSingleSelectListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("Room", list.getStringExtra("displayName"));
    }

    @Test
    public void dropBoxFieldWithoutAnOptionsSourceIsShownAndOpensItsPanel() throws Exception {
        File reply = new File(StandInData.dir(), "generalFormV2/getGeneralFormByIdWithBusinessData.envelope.json");
        Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\","
                + "\"response\":{\"id\":12,\"formName\":\"Room booking\",\"formFields\":["
                + "{\"fieldName\":\"Meal\",\"fieldType\":\"DROP_BOX\",\"requiredFlag\":0,"
                + "\"fieldExtra\":\"{\\\"options\\\":[\\\"Rice\\\",\\\"Noodles\\\"]}\"}]}}").getBytes("UTF-8"));
        try {
            FormEditActivity screen = openForm12();
            StandInData.waitFor(() -> screen.findViewById(R.id.btn_submit) != null);
            View form = screen.findViewById(R.id.scrollView);
            assertTrue(Screens.texts(form).toString(), Screens.texts(form).contains("Meal"));

            Screens.click(Screens.clickable(Screens.textView(form, "Meal")));
            Intent panel = shadowOf(screen).getNextStartedActivity();
            assertEquals(SingleSwitchPanelHalfFragment.class.getName(), panel.getStringExtra("panelClassName"));
        } finally {
            reply.delete();
        }
    }

    @Test
    public void aFormulaOverAnExpandedChoiceWithNothingPickedGivesItsDefault() throws Exception {
        File reply = new File(StandInData.dir(), "generalFormV2/getGeneralFormByIdWithBusinessData.envelope.json");
        Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\","
                + "\"response\":{\"id\":12,\"formName\":\"Room booking\",\"formFields\":["
                + "{\"fieldName\":\"Meal\",\"fieldType\":\"DROP_BOX\",\"requiredFlag\":0,"
                + "\"fieldExtra\":\"{\\\"displayType\\\":1,\\\"options\\\":[\\\"Rice\\\",\\\"Noodles\\\"]}\"}]}}").getBytes("UTF-8"));
        try {
            FormEditActivity screen = openForm12();
            StandInData.waitFor(() -> screen.findViewById(R.id.btn_submit) != null);
            FormLayoutController form = ReflectionHelpers.getField(screen, "mFormLayoutController");
            // the expanded list with nothing picked has no value: the text keeps its default
            assertEquals("-", FormDataHelper.transform(form.getDataPoolKey(), "${Meal}", "-"));
        } finally {
            reply.delete();
        }
    }

    @Test
    public void textPreviewShowsTheFieldNameAsTitleAndTheWholeText() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextPreviewActivity.actionActivity(host, "Remarks", "Please keep the meeting room tidy.");
        TextPreviewActivity screen = Robolectric.buildActivity(TextPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("Remarks", screen.getTitle().toString());
        assertEquals("Please keep the meeting room tidy.",
                ((TextView) screen.findViewById(R.id.tv_form_text_read)).getText().toString());
    }

    @Test
    public void selectedUsersPageListsTheFieldsUsers() throws Exception {
        PostGeneralFormValueUser li = new PostGeneralFormValueUser();
        li.setContactName("Li Lei");
        PostGeneralFormValueUser han = new PostGeneralFormValueUser();
        han.setContactName("Han Meimei");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormSelectedUsersFragment.actionActivity(host, "Attendees", Arrays.asList(li, han));
        FragmentLaunch screen = Robolectric.buildActivity(FragmentLaunch.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).containsAll(Arrays.asList("Li Lei", "Han Meimei")));
    }

    static FormEditActivity openForm12() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FormEditActivity.actionActivity(host, 12L, "Room booking", null);
        return Robolectric.buildActivity(FormEditActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    @Test
    public void formEditWithoutFieldsSaysTheAdminHasNotSetItUp() throws Exception {
        File reply = new File(StandInData.dir(), "generalFormV2/getGeneralFormByIdWithBusinessData.envelope.json");
        Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\","
                + "\"response\":{\"id\":12,\"formName\":\"Room booking\",\"formFields\":[]}}").getBytes("UTF-8"));
        try {
            FormEditActivity screen = openForm12();
            View root = screen.getWindow().getDecorView();
            StandInData.waitFor(() -> Screens.texts(root).contains("管理员没有配置表单"));

            assertTrue(Screens.texts(root).toString(), Screens.texts(root).contains("管理员没有配置表单"));
            assertNull(screen.findViewById(R.id.btn_submit));
        } finally {
            reply.delete();
        }
    }

    @Test
    public void aRequiredTextFieldHoldsTheSubmitBackUntilTypedAndItsTextIsSent() throws Exception {
        File reply = new File(StandInData.dir(), "generalFormV2/getGeneralFormByIdWithBusinessData.envelope.json");
        Files.write(reply.toPath(), ("{\"version\":\"1\",\"errorCode\":200,\"errorDescription\":\"OK\","
                + "\"response\":{\"id\":12,\"formName\":\"Visitor pass\",\"formFields\":["
                + "{\"fieldName\":\"Visitor\",\"fieldType\":\"SINGLE_LINE_TEXT\",\"requiredFlag\":1},"
                + "{\"fieldName\":\"Purpose\",\"fieldType\":\"MULTI_LINE_TEXT\",\"requiredFlag\":0}]}}").getBytes("UTF-8"));
        try {
            FormEditActivity screen = openForm12();
            StandInData.waitFor(() -> screen.findViewById(R.id.btn_submit) != null);
            View submit = screen.findViewById(R.id.btn_submit);
            List<EditText> inputs = Screens.all(screen.findViewById(R.id.scrollView), EditText.class);
            assertEquals(2, inputs.size());
            assertFalse(submit.isEnabled()); // the required text is empty
            inputs.get(1).setText("Delivery");
            assertFalse(submit.isEnabled());

            inputs.get(0).setText("Wang Fang");
            assertTrue(submit.isEnabled());
            Screens.click(submit);
            StandInData.waitFor(screen::isFinishing);
            StandInServer.Received sent = last("/generalFormV2/postGeneralFormValues");
            assertEquals("{\"text\":\"Wang Fang\"}", sent.fields.get("formFields[0].fieldValue"));
            assertEquals("{\"text\":\"Delivery\"}", sent.fields.get("formFields[1].fieldValue"));
        } finally {
            reply.delete();
        }
    }

    @Test
    public void formEditTellsWhenTheSubmissionLimitIsReachedAndClosesOnOk() throws Exception {
        File limit = new File(StandInData.dir(), "generalFormV2/checkGeneralFormLimit.json");
        Files.write(limit.toPath(), "{\"flag\":1,\"content\":\"\"}".getBytes("UTF-8"));
        try {
            FormEditActivity screen = openForm12();
            // the check shows a progress dialog while it runs; its reply brings the limit dialog
            StandInData.waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);

            assertTrue(last("/generalFormV2/checkGeneralFormLimit") != null);
            androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("当前提交次数已达上限", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(screen.isFinishing());
        } finally {
            limit.delete();
        }
    }
    @Test
    public void communitySearchFindsTheCommunitiesTheListLoadedByName() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CommunityFormSingleSelectListActivity picker = Robolectric.buildActivity(CommunityFormSingleSelectListActivity.class,
                CommunityFormSingleSelectListActivity.newIntent(host, "Project", null, null)).setup().get();
        StandInData.waitFor(() -> ((ListView) picker.findViewById(R.id.list_view)).getAdapter().getCount() == 4);
        Screens.click(picker.findViewById(R.id.search_hint_bar));
        Intent intent = shadowOf(picker).getNextStartedActivity();
        assertEquals(com.taltevo.android.modual.form.ui.CommunityFormSingleSelectSearchListActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(com.taltevo.android.modual.form.ui.CommunityFormSingleSelectSearchListActivity.class, intent).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        ((EditText) screen.findViewById(R.id.search_src_text)).setText("River");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the screen searches 500 ms after typing stops
        StandInData.waitFor(() -> list.getVisibility() == View.VISIBLE && Screens.texts(list).contains("Riverside Garden"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        assertTrue(Screens.texts(list).toString(), Screens.texts(list).contains("Riverside Garden"));
        assertFalse(Screens.texts(list).toString(), Screens.texts(list).contains("Science Park A"));
    }

    @Test
    public void organizationSearchSaysWhenNoCompanyMatches() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.modual.form.ui.UserOrganizationFormSingleSelectSearchListActivity.actionActivityForResult(host, new java.util.ArrayList<>(), null, 0);
        Activity screen = Robolectric.buildActivity(com.taltevo.android.modual.form.ui.UserOrganizationFormSingleSelectSearchListActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView emptyTip = screen.findViewById(R.id.tv_empty_tip);

        ((EditText) screen.findViewById(R.id.search_src_text)).setText("Acme");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        StandInData.waitFor(() -> emptyTip.getText().length() > 0);
        assertEquals("没有找到“Acme”相关结果", emptyTip.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.list_view).getVisibility());
    }
}
