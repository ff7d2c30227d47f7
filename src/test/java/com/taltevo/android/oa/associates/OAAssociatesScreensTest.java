package com.taltevo.android.oa.associates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.associates.activity.AssociatesDebugActivity;
import com.taltevo.android.oa.associates.activity.AssociatesImgViewerActivity;
import com.taltevo.android.oa.associates.activity.OAAssocaitesEditDynamicActivity;
import com.taltevo.android.oa.associates.activity.OAAssociatesMainActivity;
import com.taltevo.android.oa.associates.bean.DebugPic;
import com.taltevo.android.oa.associates.utils.DebugPicList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import standin.StandInServer;

/** Screens of the colleague circle (associates). */
@RunWith(RobolectricTestRunner.class)
public class OAAssociatesScreensTest extends ScreensTestBase {

    @Test
    public void momentsRouteAsksForTheNewestPageAndListsIt() throws Exception {
        Intent intent = OAScreens.route("zl://moments/index?organizationId=1001&appId=9");
        OAAssociatesMainActivity screen = Robolectric.buildActivity(OAAssociatesMainActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        // a header, the progress row and the footer besides the moments
        StandInData.waitFor(() -> OAScreens.count(list) == 5);

        StandInServer.Received sent = last("/enterpriseMoment/listMoments");
        assertEquals("1001", sent.fields.get("organizationId"));
        assertEquals("9", sent.fields.get("appId"));
        // No pageAnchor means the newest page is asked for.
        assertEquals(null, sent.fields.get("pageAnchor"));
        assertEquals(5, OAScreens.count(list));
        assertEquals("同事圈", screen.getTitle().toString());
    }

    @Test
    public void publishWantsContentAndSendsIt() throws Exception {
        Activity host = OAScreens.host();
        OAAssocaitesEditDynamicActivity.actionActivityForResult(host, 1001L, 9L, 1);
        OAAssocaitesEditDynamicActivity screen = Robolectric.buildActivity(OAAssocaitesEditDynamicActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The count is taken before the empty save, so that save can be shown to send nothing.
        int before = server.getReceived().size();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入动态内容", ShadowToast.getTextOfLatestToast());
        // An empty content is refused on the screen, without a request.
        assertEquals(before, server.getReceived().size());

        ((EditText) screen.findViewById(R.id.edt_content)).setText("Hello colleagues");
        // Lets enough time pass that the second save tap is not dropped as too close to the first.
        StandInData.waitPastClickGap();
        screen.findViewById(R.id.tv_save).performClick();
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/enterpriseMoment/createMoment");
        assertEquals("Hello colleagues", sent.fields.get("content"));
        assertEquals("1001", sent.fields.get("organizationId"));
        // The screen returns RESULT_OK only after the create request.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void imageViewerCountsThePagesFromTheStartingOne() {
        Activity host = OAScreens.host();
        AssociatesImgViewerActivity.activeActivity(host,
                new ArrayList<>(Arrays.asList("/none/a.jpg", "/none/b.jpg", "/none/c.jpg")), 1);
        AssociatesImgViewerActivity screen = Robolectric.buildActivity(AssociatesImgViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("2/3", ((TextView) screen.findViewById(R.id.tv_count_limit)).getText().toString());
    }

    @Test
    public void debugScreenListsTheLoggedPicturesAndCopiesOne() {
        DebugPic pic = new DebugPic();
        pic.setUrl("https://img.example/a.jpg");
        pic.setTimes(1L);
        // The picture is logged before the screen starts, so its list holds this one row.
        DebugPicList.addDebugPic(pic);
        Activity host = OAScreens.host();
        AssociatesDebugActivity.actionActivity(host);
        AssociatesDebugActivity screen = Robolectric.buildActivity(AssociatesDebugActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        assertEquals(1, OAScreens.count(list));
        // Tapping a row copies text containing its URL to the clipboard.
        OAScreens.tapRow(list, 0);

        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("https://img.example/a.jpg"));
    }

    @Test
    public void momentRowShowsTheCreatorTheTextAndTheLikes() throws Exception {
        Intent intent = OAScreens.route("zl://moments/index?organizationId=1001&appId=9");
        OAAssociatesMainActivity screen = Robolectric.buildActivity(OAAssociatesMainActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_list);
        StandInData.waitFor(() -> OAScreens.count(list) == 5);

        java.util.List<String> shown = OAScreens.rowTexts(list);
        assertTrue(shown.toString(), shown.contains("Lin"));
        assertTrue(shown.toString(), shown.contains("Team lunch"));
        // The likes count shows as its own text "3".
        assertTrue(shown.toString(), shown.contains("3"));
    }
}
