package com.taltevo.android.vendor.module.aclink.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.router.Router;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.main.common.browser.WebViewActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceActivity;
import com.taltevo.android.vendor.module.aclink.main.face.FaceFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusApplyDeleteFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusAuditingFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusDeletedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusNotAuthFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusNotUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusTimeoutFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUnqualifiedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUnqualifiedWithOldFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceStatusUploadedFragment;
import com.taltevo.android.vendor.module.aclink.main.face.FaceSyncActivity;
import com.taltevo.android.vendor.module.aclink.main.face.ShotFaceActivity;
import com.taltevo.android.vendor.module.aclink.main.old.AccesscontrolActivity;
import com.taltevo.android.vendor.module.aclink.main.old.FaceAccessFragment;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The face-photo screens: the face route opens FaceActivity, whose FaceFragment shows one status
 * page per state of the user's photo list (/aclink/listFacialRecognitionPhotoByUser).
 */
@RunWith(RobolectricTestRunner.class)
public class FaceScreensTest extends ScreensTestBase {

    static final String PHOTOS = "aclink/listFacialRecognitionPhotoByUser";

    @After
    public void restoreReplies() throws Exception {
        Replies.restore();
    }

    /** Opens the face route and returns the status page FaceFragment shows once the list arrives. */
    static Fragment statusPage(Class<? extends Fragment> expected) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://face-recognition/index?displayName=Face");
        Intent intent = shadowOf(host).getNextStartedActivity();
        FaceActivity screen = Robolectric.buildActivity(FaceActivity.class, intent).setup().get();
        Fragment face = screen.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(face instanceof FaceFragment);
        StandInData.waitFor(() -> expected.isInstance(face.getChildFragmentManager().findFragmentById(R.id.content)));
        return face.getChildFragmentManager().findFragmentById(R.id.content);
    }

    static String photos(int hasFaceAuth, int... statuses) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < statuses.length; i++) {
            list.append(i > 0 ? "," : "").append("{\"id\":").append(30 + i).append(",\"imgUrl\":\"http://127.0.0.1/face.jpg\",\"status\":").append(statuses[i]).append("}");
        }
        return "{\"hasFaceAuth\":" + hasFaceAuth + ",\"listPhoto\":[" + list + "]}";
    }

    @Test
    public void noPhotoShowsTheUploadPage() throws Exception {
        Replies.give(PHOTOS, "{\"hasFaceAuth\":1,\"listPhoto\":[]}");
        Fragment page = statusPage(FaceStatusNotUploadedFragment.class);
        assertTrue(page instanceof FaceStatusNotUploadedFragment);
        StandInData.waitFor(() -> server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listFacialRecognitionPhotoByUser")));
        assertTrue(server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listFacialRecognitionPhotoByUser")));
        // upload waits for the privacy consent, then shows the upload introduction first
        CompoundButton consent = page.requireView().findViewById(R.id.checkbox);
        consent.setChecked(true);
        consent.setChecked(false);
        assertTrue(!page.requireView().findViewById(R.id.btn_upload).isEnabled());
        consent.setChecked(true);
        page.requireView().findViewById(R.id.btn_upload).performClick();
        Intent intro = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intro.getComponent().getClassName());
        assertTrue(intro.getBooleanExtra("next", false));
    }

    @Test
    public void aPhotoTakenAfterTheIntroIsSetAsTheFacePhotoAndThePageShowsItsState() throws Exception {
        Replies.give(PHOTOS, "{\"hasFaceAuth\":1,\"listPhoto\":[]}");
        Fragment page = statusPage(FaceStatusNotUploadedFragment.class);
        Activity screen = page.requireActivity();
        ((CompoundButton) page.requireView().findViewById(R.id.checkbox)).setChecked(true);
        page.requireView().findViewById(R.id.btn_upload).performClick();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK, null);

        // the shot: a camera app on the phone writes the photo, the user confirms it
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, camera());
        Intent shotIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShotFaceActivity.class.getName(), shotIntent.getComponent().getClassName());
        ShotFaceActivity shot = Robolectric.buildActivity(ShotFaceActivity.class, shotIntent).setup().get();
        Intent capture = shadowOf(shot).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(new File(shot.getExternalFilesDir(null), "aclink_face.jpg"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(shot).receiveResult(capture, Activity.RESULT_OK, null);
        ((ViewGroup) ((ViewGroup) shot.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // the server holds the uploaded file and, once it is set, lists the photo under audit
        Replies.give("upload/image", "{\"uri\":\"cs://1/image/face\",\"url\":\"http://127.0.0.1/face.jpg\"}");
        Replies.give(PHOTOS, photos(1, 2));
        shadowOf(screen).receiveResult(shotIntent, Activity.RESULT_OK, shadowOf(shot).getResultIntent());

        assertEquals("cs://1/image/face", sent("/aclink/setFacialRecognitionPhoto").fields.get("imgUri"));
        Fragment face = ((FaceActivity) screen).getSupportFragmentManager().findFragmentById(R.id.content);
        StandInData.waitFor(() -> face.getChildFragmentManager().findFragmentById(R.id.content) instanceof FaceStatusAuditingFragment);
        assertTrue(face.getChildFragmentManager().findFragmentById(R.id.content) instanceof FaceStatusAuditingFragment);
    }

    @Test
    public void photoWithoutFaceAuthShowsNotAuthorised() throws Exception {
        Replies.give(PHOTOS, photos(0, 2));
        assertTrue(statusPage(FaceStatusNotAuthFragment.class) instanceof FaceStatusNotAuthFragment);
    }

    @Test
    public void photoUnderAuditShowsAuditing() throws Exception {
        Replies.give(PHOTOS, photos(1, 2));
        assertTrue(statusPage(FaceStatusAuditingFragment.class) instanceof FaceStatusAuditingFragment);
    }

    @Test
    public void auditAfterTheTimeoutMarkShowsTimeout() throws Exception {
        MMKV.mmkvWithID("aclink").encode("is_face_timeout", true);
        Replies.give(PHOTOS, photos(1, 2));
        assertTrue(statusPage(FaceStatusTimeoutFragment.class) instanceof FaceStatusTimeoutFragment);
    }

    @Test
    public void oneRejectedPhotoAsksForARetake() throws Exception {
        Replies.give(PHOTOS, photos(1, 3));
        assertTrue(statusPage(FaceStatusUnqualifiedWithOldFragment.class) instanceof FaceStatusUnqualifiedWithOldFragment);
    }

    @Test
    public void rejectedNewPhotoBesideAnApprovedOneShowsUnqualified() throws Exception {
        Replies.give(PHOTOS, photos(1, 3, 1));
        assertTrue(statusPage(FaceStatusUnqualifiedFragment.class) instanceof FaceStatusUnqualifiedFragment);
    }

    @Test
    public void acknowledgedRejectionBesideAnApprovedPhotoShowsUploaded() throws Exception {
        MMKV.mmkvWithID("aclink").encode("is_i_know", true);
        Replies.give(PHOTOS, photos(1, 3, 1));
        Fragment page = statusPage(FaceStatusUploadedFragment.class);
        assertTrue(page instanceof FaceStatusUploadedFragment);

        // the approved (second) photo is the one shown: its doors open the sync screen for it
        View doors = page.requireView().findViewById(R.id.tv_support_doors);
        StandInData.waitFor(() -> doors.getVisibility() == View.VISIBLE);
        doors.performClick();
        Intent sync = shadowOf(page.requireActivity()).getNextStartedActivity();
        assertEquals(FaceSyncActivity.class.getName(), sync.getComponent().getClassName());
        assertEquals(31L, sync.getLongExtra("photoId", 0));
    }

    @Test
    public void deletingPhotoShowsTheDeleteApplication() throws Exception {
        Replies.give(PHOTOS, photos(1, 8));
        assertTrue(statusPage(FaceStatusApplyDeleteFragment.class) instanceof FaceStatusApplyDeleteFragment);
    }

    @Test
    public void deletedPhotoShowsDeleted() throws Exception {
        Replies.give(PHOTOS, photos(1, 10));
        assertTrue(statusPage(FaceStatusDeletedFragment.class) instanceof FaceStatusDeletedFragment);
    }

    @Test
    public void uploadButtonIsLabelledAndWaitsForTheConsentBox() throws Exception {
        Replies.give(PHOTOS, "{\"hasFaceAuth\":1,\"listPhoto\":[]}");
        Fragment page = statusPage(FaceStatusNotUploadedFragment.class);
        android.widget.Button upload = page.requireView().findViewById(R.id.btn_upload);
        assertEquals(page.getString(R.string.aclink_face_upload), upload.getText().toString());
        // before the box is ticked the button can't be used
        assertTrue(!upload.isEnabled());
        ((CompoundButton) page.requireView().findViewById(R.id.checkbox)).setChecked(true);
        assertTrue(upload.isEnabled());
    }

    @Test
    public void syncScreenListsTheDoorsOfThePhoto() throws Exception {
        Replies.give("aclink/listFacialRecognitionKeyByUser",
                "{\"aesUserKeys\":[{\"id\":1,\"doorId\":11,\"doorName\":\"Gate A\"},{\"id\":2,\"doorId\":12,\"doorName\":\"Gate B\"}]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceSyncActivity.actionActivity(host, 30L, (byte) 1);
        FaceSyncActivity screen = Robolectric.buildActivity(FaceSyncActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        StandInData.waitFor(() -> Rows.of(list) >= 2);

        assertTrue(server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/listFacialRecognitionKeyByUser")
                && "30".equals(r.fields.get("photoId"))));
        assertEquals(2, Rows.of(list));
    }

    @Test
    public void faceShotWithoutACameraAppSaysSo() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://face-recognition/home");
        Intent intent = shadowOf(host).getNextStartedActivity();
        ShotFaceActivity screen = Robolectric.buildActivity(ShotFaceActivity.class, intent).setup().get();

        assertEquals(screen.getString(R.string.aclink_lack_permissions), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    static IntentFilter camera() {
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        return filter;
    }

    @Test
    public void faceShotTakesThePhotoAndReturnsItsFile() throws Exception {
        // a camera app on the phone
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(camera, camera());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ShotFaceActivity.actionActivity(host);
        ShotFaceActivity screen = Robolectric.buildActivity(ShotFaceActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // the camera writes the photo where it was asked to
        File photo = new File(screen.getExternalFilesDir(null), "aclink_face.jpg");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(capture, Activity.RESULT_OK, null);
        Button confirm = (Button) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        assertTrue(screen.isFinishing());
        assertEquals(photo.getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra("path"));
    }

    @Test
    public void syncScreenResyncsThePhotoAfterConfirming() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FaceSyncActivity.actionActivity(host, 31L, (byte) 1);
        FaceSyncActivity screen = Robolectric.buildActivity(FaceSyncActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        screen.findViewById(R.id.btn_sync).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        ((androidx.appcompat.app.AlertDialog) confirm).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInData.waitFor(() -> server.getReceived().stream().anyMatch(r -> r.path.equals("/aclink/syncFailedFacialAuth")));

        assertEquals("31", server.getReceived().stream().filter(r -> r.path.equals("/aclink/syncFailedFacialAuth")).reduce((x, y) -> y).get().fields.get("photoId"));
    }

    @Test
    public void oldFacePageWithARejectedPhotoAndANewOneNotYetApprovedAsksForARetake() throws Exception {
        // the old page reads the first photo's status as a sync code (4, audit failed) and looks
        // for an uploaded (2) second photo; this one is still under audit
        Replies.give(PHOTOS, photos(1, 4, 3));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Router.open(host, "zl://access-control/main/old?isSupportQR=1&isSupportSmart=1&displayName=Old%20door");
        AccesscontrolActivity screen = Robolectric.buildActivity(AccesscontrolActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        StandInData.waitFor(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceAccessFragment));
        Fragment face = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FaceAccessFragment).findFirst().get();
        StandInData.waitFor(() -> face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusUnqualifiedWithOldFragment));

        assertTrue(face.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FaceStatusUnqualifiedWithOldFragment));
    }
}
