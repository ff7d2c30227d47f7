package com.taltevo.android.oa.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.contacts.activity.OAContactsActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsDemoActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsDepartmentSelectActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsLabelSelectActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsListActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSearchActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectResultActivity;
import com.taltevo.android.oa.contacts.activity.OAContactsSelectedActivity;
import com.taltevo.android.oa.contacts.utils.ListUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Screens of the OA contacts module: the contacts tree (newOrg/fetchOrganizationMemberTree.json:
 * the company with Lin and Chen, its Sales department with Zhao and the unregistered Wu, the
 * user's label "Project team") and the pickers that read it from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class OAContactsScreensTest extends ScreensTestBase {

    /** The contacts home as the route opens it, once the tree has arrived and been cached. */
    static OAContactsActivity contacts() throws Exception {
        // Besides opening the home, this fetches the tree that the pickers later read from the
        // cache. Picker tests call it first for that reason.
        Intent intent = OAScreens.route("zl://enterprise/contact?organizationId=1001");
        OAContactsActivity screen = Robolectric.buildActivity(OAContactsActivity.class, intent).setup().get();
        // Polls until the list both exists and has rows. count gives 0 while the view is still
        // missing.
        StandInData.waitFor(() -> screen.findViewById(R.id.rv_list) != null
                && OAScreens.count(screen.findViewById(R.id.rv_list)) > 0);
        return screen;
    }

    /** The demo screen, the pickers' starter, for the organization. */
    static OAContactsDemoActivity demo() {
        Activity host = OAScreens.host();
        OAContactsDemoActivity.actionActivity(host, 1001L, 0L);
        return Robolectric.buildActivity(OAContactsDemoActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    /** Picks a style (its text) in the demo's style dialog. */
    static void style(OAContactsDemoActivity demo, String text) {
        demo.findViewById(R.id.tv_selecte_style).performClick();
        // Asserted here, so a missing style text fails at once, not at a later wrong picker.
        assertTrue(OAScreens.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    @Test
    public void contactsRouteAsksForTheTreeAndShowsItsFirstLevel() throws Exception {
        OAContactsActivity screen = contacts();

        // the tree shows before the other two replies may be in
        sent("/ui/user/checkContactAdmin", "organizationId", "1001");
        sent("/ui/user/getRelevantContactInfo", "organizationId", "1001");
        StandInServer.Received tree = sent("/newOrg/fetchOrganizationMemberTree", "topOrganizationId", "1001");
        // The tree request asks for members too; fetchMemberFlag is "1".
        assertEquals("1", tree.fields.get("fetchMemberFlag"));
        // Sales, the label, then C: Chen and L: Lin
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // 6 rows = the department, the label, and two letter headers each followed by one member.
        assertEquals(6, OAScreens.count(list));
        assertTrue(OAScreens.rowTexts(list).toString(), OAScreens.rowTexts(list).containsAll(
                java.util.Arrays.asList("Sales", "Project team", "Chen", "Lin")));
    }

    @Test
    public void aDepartmentOpensItsOwnLevel() throws Exception {
        OAContactsActivity screen = contacts();
        // Row 0 is the department.
        OAScreens.tapRow(screen.findViewById(R.id.rv_list), 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FragmentLaunch.class.getName(), next.getComponent().getClassName());

        FragmentLaunch level = Robolectric.buildActivity(FragmentLaunch.class, next).setup().get();
        RecyclerView list = level.findViewById(R.id.rv_list);
        // W: Wu, Z: Zhao
        assertEquals(4, OAScreens.count(list));
        assertTrue(OAScreens.rowTexts(list).contains("Zhao"));
        // The level's window shows the department name as well as its members.
        assertTrue(OAScreens.texts(level.getWindow().getDecorView()).toString(), OAScreens.texts(level.getWindow().getDecorView()).contains("Sales"));
    }

    @Test
    public void aLabelListsItsMembersWithTheirCount() throws Exception {
        OAContactsActivity screen = contacts();
        // Row 1 is the label.
        OAScreens.tapRow(screen.findViewById(R.id.rv_list), 1);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OAContactsListActivity.class.getName(), next.getComponent().getClassName());

        OAContactsListActivity members = Robolectric.buildActivity(OAContactsListActivity.class, next).setup().get();
        assertEquals(1, OAScreens.count(members.findViewById(R.id.rv_list)));
        // The member count text is checked as given.
        assertTrue(OAScreens.texts(members.getWindow().getDecorView()).contains("共1人"));
        assertEquals("Project team", members.getTitle().toString());
    }

    @Test
    public void demoStartsTheDepartmentPickerWithItsChoices() throws Exception {
        OAContactsDemoActivity demo = demo();
        // Multi-select with a maximum of 1. The picker gets both through the extras checked below.
        demo.findViewById(R.id.mrb_mutile).performClick();
        ((EditText) demo.findViewById(R.id.edt_max_num)).setText("1");
        demo.findViewById(R.id.tv_sure).performClick();

        Intent next = shadowOf(demo).getNextStartedActivity();
        assertEquals(OAContactsDepartmentSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1001L, next.getLongExtra("organizationId", 0));
        assertEquals(OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT, next.getIntExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, 0));
        assertEquals(1, next.getIntExtra(OAContactsConstants.MAX_LIMIT_COUNT, 0));
    }

    @Test
    public void departmentPickerKeepsToItsMaximumAndHandsThePickBack() throws Exception {
        contacts();
        OAContactsDemoActivity demo = demo();
        demo.findViewById(R.id.mrb_mutile).performClick();
        ((EditText) demo.findViewById(R.id.edt_max_num)).setText("1");
        demo.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        OAContactsDepartmentSelectActivity picker = Robolectric.buildActivity(OAContactsDepartmentSelectActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // the company itself and Sales
        assertEquals(2, OAScreens.count(list));
        // The department is picked first. The company, tapped second, goes over the maximum of 1,
        // so a toast shows and only the department stays picked.
        OAScreens.tapRow(list, 1);
        OAScreens.tapRow(list, 0);
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("最多可选1个", ShadowToast.getTextOfLatestToast());
        picker.findViewById(R.id.tv_sure).performClick();

        assertTrue(picker.isFinishing());
        // No data comes back in the result, so the demo's list must be filled from what the picker
        // left in shared state.
        shadowOf(demo).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(1, OAScreens.count(demo.findViewById(R.id.rv_list)));
        assertTrue(OAScreens.rowTexts(demo.findViewById(R.id.rv_list)).contains("Sales"));
    }

    @Test
    public void labelPickerShowsTheGroupedLabelsAndReturnsTheTappedOne() throws Exception {
        contacts();
        OAContactsDemoActivity demo = demo();
        style(demo, "标签");
        demo.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        assertEquals(OAContactsLabelSelectActivity.class.getName(), next.getComponent().getClassName());

        OAContactsLabelSelectActivity picker = Robolectric.buildActivity(OAContactsLabelSelectActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // 2 rows: one group row and the label. The rows' texts are printed on failure.
        assertEquals(OAScreens.rowTexts(list).toString(), 2, OAScreens.count(list));
        // Tapping the label ends the pick at once. The choice is left in
        // ListUtils.selectedStaticList.
        OAScreens.tapRow(list, 1);
        assertTrue(picker.isFinishing());
        assertEquals(1, ListUtils.selectedStaticList.size());
        assertEquals("Project team", ListUtils.selectedStaticList.get(0).getLabel().getLabelDTO().getName());
    }

    @Test
    public void contactPickerListsEveryMemberAndRefusesAnUnregisteredOne() throws Exception {
        contacts();
        OAContactsDemoActivity demo = demo();
        style(demo, "人员");
        demo.findViewById(R.id.mrb_mutile).performClick();
        demo.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        OAContactsSelectActivity picker = Robolectric.buildActivity(OAContactsSelectActivity.class, next).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_list);
        // C Chen, L Lin, W Wu, Z Zhao
        assertEquals(8, OAScreens.count(list));
        // Row 5 is the unregistered member. Tapping it shows a dialog and adds nothing to the
        // selection.
        OAScreens.tapRow(list, 5);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Row 1 is the first member. The selection count and the confirm button both show 1.
        OAScreens.tapRow(list, 1);

        assertEquals("已选择：1", ((android.widget.TextView) picker.findViewById(R.id.tv_selected_count)).getText().toString());
        assertEquals("确定(1)", ((android.widget.TextView) picker.findViewById(R.id.tv_sure)).getText().toString());
    }

    @Test
    public void searchFindsAMemberAndOpensTheirCard() throws Exception {
        OAContactsActivity screen = contacts();
        screen.findViewById(R.id.ll_search_bar).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(OAContactsSearchActivity.class.getName(), next.getComponent().getClassName());

        OAContactsSearchActivity search = Robolectric.buildActivity(OAContactsSearchActivity.class, next).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Zhao");
        RecyclerView list = search.findViewById(R.id.rv_list);
        StandInData.waitFor(() -> OAScreens.count(list) > 0);
        assertTrue(OAScreens.rowTexts(list).toString(), OAScreens.rowTexts(list).contains("Zhao"));
        // The member's row is the last row, after any header, so the last position is tapped.
        OAScreens.tapRow(list, OAScreens.count(list) - 1);
        Intent card = shadowOf(search).getNextStartedActivity();
        // The card opens through FragmentLaunch and is identified by its fragment class name.
        assertEquals("com.taltevo.android.contacts.fragment.ContactInfoFragment", card.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
    }

    @Test
    public void selectResultOffersTheStylesPickersAndOpensThem() throws Exception {
        OAContactsDemoActivity demo = demo();
        // This style offers two pickers. The third operate button stays GONE.
        style(demo, "部门 + 标签");
        demo.findViewById(R.id.tv_sure).performClick();
        Intent next = shadowOf(demo).getNextStartedActivity();
        OAContactsSelectResultActivity result = Robolectric.buildActivity(OAContactsSelectResultActivity.class, next).setup().get();

        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.tv_operate_1).getVisibility());
        assertEquals(android.view.View.VISIBLE, result.findViewById(R.id.tv_operate_2).getVisibility());
        assertEquals(android.view.View.GONE, result.findViewById(R.id.tv_operate_3).getVisibility());
        // The second button opens the label picker in multi-select.
        result.findViewById(R.id.tv_operate_2).performClick();
        Intent picker = shadowOf(result).getNextStartedActivity();
        assertEquals(OAContactsLabelSelectActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(OAContactsConstants.OA_CONTACTS_TYPE_MULTI_SELECT, picker.getIntExtra(OAContactsConstants.OA_CONTACTS_SELECT_TYPE, 0));
    }

    @Test
    public void searchFromThePickerAddsAMemberThatTheSelectedListShows() throws Exception {
        contacts();
        OAContactsDemoActivity demo = demo();
        style(demo, "人员");
        demo.findViewById(R.id.mrb_mutile).performClick();
        demo.findViewById(R.id.tv_sure).performClick();
        OAContactsSelectActivity picker = Robolectric.buildActivity(OAContactsSelectActivity.class,
                shadowOf(demo).getNextStartedActivity()).setup().get();
        // The search is opened from the picker, so a pick made in it joins the picker's selection.
        picker.findViewById(R.id.ll_search_bar).performClick();
        OAContactsSearchActivity search = Robolectric.buildActivity(OAContactsSearchActivity.class,
                shadowOf(picker).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.edt_search)).setText("Lin");
        RecyclerView list = search.findViewById(R.id.rv_list);
        StandInData.waitFor(() -> OAScreens.count(list) > 0);
        OAScreens.tapRow(list, OAScreens.count(list) - 1);
        // The selected count opens the list of what has been picked so far.
        search.findViewById(R.id.tv_selected_count).performClick();

        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(OAContactsSelectedActivity.class.getName(), next.getComponent().getClassName());
        OAContactsSelectedActivity selected = Robolectric.buildActivity(OAContactsSelectedActivity.class, next).setup().get();
        assertEquals(1, OAScreens.count(selected.findViewById(R.id.rv_list)));
        assertTrue(OAScreens.rowTexts(selected.findViewById(R.id.rv_list)).contains("Lin"));
        // The confirm button there reflects the one pick made in search.
        assertEquals("确定(1)", ((android.widget.TextView) selected.findViewById(R.id.tv_sure)).getText().toString());
    }
}
