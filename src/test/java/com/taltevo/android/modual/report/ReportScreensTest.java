package com.taltevo.android.modual.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.modual.form.Screens;
import com.taltevo.android.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The report screen (modual/report), reached by its route. */
@RunWith(RobolectricTestRunner.class)
public class ReportScreensTest extends ScreensTestBase {

    @Test
    public void reportRouteWantsAReasonThenSendsTheReportAndCloses() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://report/detail?target_id=88&target_type=1&feedback_type=0");
        ReportActivity screen = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // RadioButton is a Button, so radio buttons are filtered out before the label is matched.
        Button submit = Screens.all(screen.getWindow().getDecorView(), Button.class).stream()
                .filter(b -> !(b instanceof RadioButton) && "提交".contentEquals(b.getText())).findFirst().get();

        Screens.click(submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        // With no reason picked, only the toast appears and no feedback request is sent.
        assertNull(last("/user/feedback"));

        // The third radio button, index 2, is the reason expected as contentCategory below.
        Screens.all(screen.getWindow().getDecorView(), RadioButton.class).get(2).setChecked(true);
        // The surrounding spaces must be trimmed: "content" is expected as "fake prize".
        Screens.all(screen.getWindow().getDecorView(), EditText.class).get(0).setText(" fake prize ");
        Screens.click(submit);
        StandInData.waitFor(screen::isFinishing);
        StandInServer.Received sent = last("/user/feedback");
        // target_id and target_type from the route come back as targetId and targetType.
        assertEquals("88", sent.fields.get("targetId"));
        assertEquals("1", sent.fields.get("targetType"));
        assertEquals("欺诈", sent.fields.get("contentCategory"));
        assertEquals("fake prize", sent.fields.get("content"));
        assertTrue(screen.isFinishing());
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }
}
