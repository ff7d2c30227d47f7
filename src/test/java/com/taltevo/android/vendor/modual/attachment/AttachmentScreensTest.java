package com.taltevo.android.vendor.modual.attachment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.StandInData;
import com.taltevo.android.vendor.modual.servicealliance.Screens;
import com.taltevo.android.ScreensTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Attachments: the owner's list (listAttachments) and one attachment's page. */
@RunWith(RobolectricTestRunner.class)
public class AttachmentScreensTest extends ScreensTestBase {

    @Test
    public void attachmentRouteListsTheOwnersFilesAndOpensOne() throws Exception {
        Activity screen = Screens.route("zl://attachment/detail?ownerId=5&businessType=1");
        ListView list = screen.findViewById(R.id.list_attachments);
        // Waits until both listed attachments are shown. The count and the click below rely on
        // this wait.
        StandInData.waitFor(() -> list.getCount() == 2);

        assertEquals("5", sent("/attachment/listAttachments").fields.get("ownerId"));
        assertEquals("1", last("/attachment/listAttachments").fields.get("businessType"));
        assertEquals(2, list.getCount());
        // A null view is passed, so only position 0 selects which attachment opens.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AttachmentInfoActivity.class.getName(), next.getComponent().getClassName());

        Activity info = Screens.open(next);
        assertEquals("Site plan.pdf", info.getTitle().toString());
        assertTrue(Screens.texts(info).contains("Site plan.pdf"));
        // The opened attachment has an address, so the open button is enabled. Compare the test
        // without an address, where it stays disabled.
        assertTrue(info.findViewById(R.id.tv_attachment_open).isEnabled());
        info.findViewById(R.id.tv_attachment_open).performClick();
        assertNotNull(shadowOf(info).getNextStartedActivity());
    }

    @Test
    public void aRefusedListShowsTheErrorPageAndRetries() throws Exception {
        // The refusal replaces the listAttachments reply only until the file is deleted. The
        // finally block removes it even if the wait fails, so the retry gets the normal two-item
        // reply.
        File refusal = Screens.envelope("/attachment/listAttachments",
                "{\"errorCode\":10001,\"errorDescription\":\"server busy\"}");
        Activity screen = Screens.route("zl://attachment/detail?ownerId=6&businessType=1");
        try {
            StandInData.waitFor(() -> Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
        } finally {
            refusal.delete();
        }
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.error_view_text)));
        assertEquals(View.GONE, screen.findViewById(R.id.list_attachments).getVisibility());
        // Counting before the click lets sent + 1 prove the navigator button sent exactly one new
        // request.
        int sent = server.getReceived().size();
        screen.findViewById(R.id.btn_navigator).performClick();
        ListView list = screen.findViewById(R.id.list_attachments);
        StandInData.waitFor(() -> list.getCount() == 2);
        assertEquals(sent + 1, server.getReceived().size());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void anAttachmentWithoutAnAddressCannotBeOpened() {
        com.taltevo.rest.yellowPage.AttachmentDTO dto = new com.taltevo.rest.yellowPage.AttachmentDTO();
        dto.setName("Draft.txt");
        // The DTO has a name but no address, so the page shows the name with the open button
        // disabled.
        Activity info = Screens.start(host -> AttachmentInfoActivity.actionActivity(host, dto, 0));
        assertTrue(Screens.texts(info).contains("Draft.txt"));
        assertEquals(false, info.findViewById(R.id.tv_attachment_open).isEnabled());
    }
}
