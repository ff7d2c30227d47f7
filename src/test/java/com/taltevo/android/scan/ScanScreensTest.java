package com.taltevo.android.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.scan.logon.LogonCaptureActivity;
import com.taltevo.android.scan.logon.LogonSucByScanEvent;
import com.taltevo.android.scan.logon.PcLogonStepActivity;
import com.taltevo.android.scan.logon.ScanLogonActivity;
import com.taltevo.android.scan.logon.ScanLogonIdSucEvent;
import com.taltevo.android.scan.upload.FileUploadActivity;
import com.taltevo.android.scan.upload.FileUploadBaseActivity;
import com.taltevo.android.scan.upload.FileUploadDialogActivity;
import com.taltevo.android.scan.upload.PcDownloadStepActivity;
import com.taltevo.android.scan.upload.ScanUploadIdSucEvent;
import com.taltevo.android.scan.upload.SyncUploadFileActivity;
import com.taltevo.android.scan.upload.UploadCaptureActivity;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.user.SystemInfoResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Scan to log on on a PC, and scan to hand files to a PC. */
@RunWith(RobolectricTestRunner.class)
public class ScanScreensTest extends ScreensTestBase {

    @Before
    public void grantCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private static <T extends Activity> T open(Class<T> type, Activity host) {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static class Events {
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(ScanLogonIdSucEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(ScanUploadIdSucEvent e) {
            got.add(e);
        }

        @Subscribe
        public void on(LogonSucByScanEvent e) {
            got.add(e);
        }
    }

    @Test
    public void pcLogonStepShowsTheLogonSiteAndAScannedCodeGoesOnToTheLogon() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LocalPreferences.saveUserSystemInfo(host, GsonHelper.fromJson("{\"scanForLogonServer\":\"pc.example/logon\"}", SystemInfoResponse.class));
        PcLogonStepActivity.actionActivity(host, "{\"appKey\":\"a1\"}");
        PcLogonStepActivity screen = open(PcLogonStepActivity.class, host);
        assertEquals("pc.example/logon", ((TextView) screen.findViewById(R.id.tv_link)).getText().toString());

        screen.findViewById(R.id.btn_scan).performClick();
        assertEquals(LogonCaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        EventBus.getDefault().post(new ScanLogonIdSucEvent("pc-123"));
        Intent logon = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanLogonActivity.class.getName(), logon.getComponent().getClassName());
        assertEquals("pc-123", logon.getStringExtra("subjectId"));
    }

    @Test
    public void logonScannerHandsTheDecodedCodeBackAndCloses() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LogonCaptureActivity.actionActivity(host);
        LogonCaptureActivity screen = open(LogonCaptureActivity.class, host);
        screen.handleDecode(new Result("pc-123", null, null, BarcodeFormat.QR_CODE), null);

        assertTrue(screen.isFinishing());
        assertEquals("pc-123", ((ScanLogonIdSucEvent) events.got.get(0)).getLogonId());
    }

    @Test
    public void scanLogonFetchesTheKeyThenSignsThePcIn() throws Exception {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ScanLogonActivity.actionActivity(host, "pc-123", "{\"appKey\":\"a1\"}");
        ScanLogonActivity screen = open(ScanLogonActivity.class, host);
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);

        assertEquals("{\"appKey\":\"a1\"}", last("/messaging/getSercetKeyForScan").fields.get("args"));
        assertEquals("secret-1", last("/messaging/blockingEvent").fields.get("message"));
        assertEquals("pc-123", last("/messaging/blockingEvent").fields.get("subjectId"));
        assertTrue(events.got.get(0) instanceof LogonSucByScanEvent);
    }

    @Test
    public void refusedScanLogonShowsTheServersReason() throws Exception {
        File refusal = new File(StandInData.dir(), "messaging/blockingEvent.envelope.json");
        Files.write(refusal.toPath(), "{\"errorCode\":10010,\"errorDescription\":\"code expired\"}".getBytes("UTF-8"));
        try {
            Activity host = Robolectric.buildActivity(Activity.class).setup().get();
            ScanLogonActivity.actionActivity(host, "pc-123", "{\"appKey\":\"a1\"}");
            ScanLogonActivity screen = open(ScanLogonActivity.class, host);
            StandInData.waitFor(() -> screen.findViewById(R.id.layout_failed).getVisibility() == View.VISIBLE);

            assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_failed).getVisibility());
            assertEquals("code expired", ((TextView) screen.findViewById(R.id.tv_failed_des)).getText().toString());
        } finally {
            refusal.delete();
        }
    }

    @Test
    public void pcDownloadStepScansAndGoesOnToSendTheFiles() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PcDownloadStepActivity.actionActivity(host, "{\"title\":\"Contract\"}");
        PcDownloadStepActivity screen = open(PcDownloadStepActivity.class, host);
        screen.findViewById(R.id.btn_scan).performClick();
        assertEquals(UploadCaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        EventBus.getDefault().post(new ScanUploadIdSucEvent("up-7"));
        Intent sync = shadowOf(screen).getNextStartedActivity();
        assertEquals(SyncUploadFileActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals("up-7", sync.getStringExtra("uploadId"));
    }

    @Test
    public void uploadScannerHandsTheDecodedCodeBackAndCloses() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UploadCaptureActivity.actionActivity(host);
        UploadCaptureActivity screen = open(UploadCaptureActivity.class, host);
        screen.handleDecode(new Result("up-7", null, null, BarcodeFormat.QR_CODE), null);

        assertTrue(screen.isFinishing());
        assertEquals("up-7", ((ScanUploadIdSucEvent) events.got.get(0)).getUploadId());
    }

    @Test
    public void syncUploadSendsTheFileListToThePcAndShowsTheTask() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SyncUploadFileActivity.actionActivity(host, "{\"title\":\"Contract\",\"limitCount\":3}", "up-7");
        SyncUploadFileActivity screen = open(SyncUploadFileActivity.class, host);
        StandInData.waitFor(() -> screen.findViewById(R.id.layout_success).getVisibility() == View.VISIBLE);

        assertEquals("up-7", last("/messaging/signalScanEvent").fields.get("uploadId"));
        assertEquals(screen.getString(R.string.upload_task_id, "up-7"), ((TextView) screen.findViewById(R.id.tv_task_id)).getText().toString());
    }

    @Test
    public void uploadChoiceForAPcOnlyUploadOffersOnlyThePc() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = new Intent(host, FileUploadDialogActivity.class).putExtra(FileUploadBaseActivity.KEY_JSON_STRING, "{\"uploadType\":2}");
        FileUploadDialogActivity screen = Robolectric.buildActivity(FileUploadDialogActivity.class, intent).setup().get();

        assertEquals(View.GONE, screen.findViewById(R.id.phone_upload).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pc_upload).getVisibility());
        screen.findViewById(R.id.pc_upload).performClick();
        assertEquals(UploadCaptureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fileUploadListsTheFilesAlreadyUploaded() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileUploadActivity.actionActivityForResult(host, "{\"title\":\"Contract\",\"infos\":[{\"fileName\":\"a.pdf\",\"size\":10},"
                + "{\"fileName\":\"b.pdf\",\"size\":20}]}", 1);
        FileUploadActivity screen = open(FileUploadActivity.class, host);
        ListView list = screen.findViewById(R.id.list_view);

        // the header row and the two files
        assertEquals(3, list.getAdapter().getCount());
    }
}
