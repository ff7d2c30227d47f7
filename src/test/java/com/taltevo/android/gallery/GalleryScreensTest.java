package com.taltevo.android.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.gallery.module.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

/** The gallery's viewers: previewing a picture and removing pictures from a pick. */
@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest extends ScreensTestBase {

    @Test
    public void albumPreviewShowsTheOnePictureWithoutEditing() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AlbumPreviewActivity.activeActivity(host, "/sdcard/DCIM/lamp.jpg");
        AlbumPreviewActivity screen = Robolectric.buildActivity(AlbumPreviewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        assertEquals("1/1", ((TextView) screen.findViewById(R.id.tv_index)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_delete).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button_apply).getVisibility());
    }

    @Test
    public void imageViewerInDeleteModeRemovesPicturesAndClosesOnTheLast() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageViewerActivity.activeActivity(host, new ArrayList<>(Arrays.asList(
                new Image("/sdcard/DCIM/a.jpg"), new Image("/sdcard/DCIM/b.jpg"))), 1, ImageViewerActivity.ACTION_DELETE);
        ImageViewerActivity screen = Robolectric.buildActivity(ImageViewerActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        TextView index = screen.findViewById(R.id.tv_index);
        assertEquals("2/2", index.getText().toString());

        screen.findViewById(R.id.btn_delete).performClick();
        assertEquals("1/1", index.getText().toString());
        screen.findViewById(R.id.btn_delete).performClick();
        assertTrue(screen.isFinishing());
    }
    /** The phone's pictures as MediaStore lists them (Robolectric has no media provider of its own). */
    static void pictures(String... paths) {
        org.robolectric.shadows.ShadowContentResolver.registerProviderInternal(android.provider.MediaStore.AUTHORITY,
                new android.content.ContentProvider() {
                    @Override public boolean onCreate() { return true; }
                    @Override public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
                        android.database.MatrixCursor cursor = new android.database.MatrixCursor(new String[]{android.provider.MediaStore.Images.Media.DATA});
                        for (String path : paths) {
                            cursor.addRow(new Object[]{path});
                        }
                        return cursor;
                    }
                    @Override public String getType(android.net.Uri uri) { return null; }
                    @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) { return null; }
                    @Override public int delete(android.net.Uri uri, String selection, String[] args) { return 0; }
                    @Override public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) { return 0; }
                });
    }

    @Test
    public void imageChooserListsThePhonesAlbumsWithTheirPictureCounts() throws Exception {
        pictures("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg", "/sdcard/Download/c.jpg");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageChooserActivity screen = Robolectric.buildActivity(ImageChooserActivity.class,
                new android.content.Intent(host, ImageChooserActivity.class).putExtra(ImageChooserActivity.IMG_REQUEST_NUM, 3)).setup().get(); // as EditNewImage starts it
        androidx.recyclerview.widget.RecyclerView list = screen.findViewById(R.id.image_multi_chooser_list);
        StandInData.waitFor(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        java.util.List<String> shown = com.taltevo.android.modual.form.Screens.texts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Camera", "2", "Download", "1")));
    }

    @Test
    public void imageChooserWithoutPicturesSaysThereAreNone() throws Exception {
        pictures();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageChooserActivity screen = Robolectric.buildActivity(ImageChooserActivity.class,
                new android.content.Intent(host, ImageChooserActivity.class)).setup().get();
        View root = screen.getWindow().getDecorView();
        StandInData.waitFor(() -> com.taltevo.android.modual.form.Screens.texts(root).contains("暂无可选择的图片"));

        assertTrue(com.taltevo.android.modual.form.Screens.texts(root).contains("暂无可选择的图片"));
    }

    @Test
    public void imageGridPicksUpToItsLimitAndReturnsThePicks() throws Exception {
        com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal album = new com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal();
        album.filename = "Camera";
        album.filecontent = new ArrayList<>(Arrays.asList("/sdcard/DCIM/Camera/a.jpg", "/sdcard/DCIM/Camera/b.jpg"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageChooserGridActivity.activeActivity(host, 1, Integer.MAX_VALUE, true, album); // as the album list does on a tap
        ImageChooserGridActivity screen = Robolectric.buildActivity(ImageChooserGridActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        androidx.recyclerview.widget.RecyclerView grid = screen.findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 480, 1600);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertTrue(!screen.findViewById(R.id.button_apply).isEnabled());

        com.taltevo.android.modual.form.Screens.click(grid.getChildAt(0).findViewById(R.id.check_view));
        com.taltevo.android.modual.form.Screens.click(grid.getChildAt(1).findViewById(R.id.check_view));
        assertTrue(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()),
                String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()).contains("1"));
        com.taltevo.android.modual.form.Screens.click(screen.findViewById(R.id.button_apply));
        assertTrue(screen.isFinishing());
        ArrayList<Image> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra(ImageChooserActivity.KEY_FILES);
        assertEquals(1, picked.size());
        assertEquals("/sdcard/DCIM/Camera/a.jpg", picked.get(0).urlPath);
    }
    @Test
    public void imageGridOfALargeAlbumKeepsItsPicturesWhenRecreated() throws Exception {
        com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal album = new com.taltevo.android.sdk.widget.multiimagechooser.FileTraversal();
        album.filename = "Camera";
        for (int i = 0; i < 101; i++) {
            album.filecontent.add("/sdcard/DCIM/Camera/" + i + ".jpg");
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImageChooserGridActivity.activeActivity(host, 9, Integer.MAX_VALUE, true, album); // as the album list does on a tap
        org.robolectric.android.controller.ActivityController<ImageChooserGridActivity> screen =
                Robolectric.buildActivity(ImageChooserGridActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        assertEquals(101, ((androidx.recyclerview.widget.RecyclerView) screen.get().findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        screen.recreate(); // as a rotation does
        assertEquals(101, ((androidx.recyclerview.widget.RecyclerView) screen.get().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        assertEquals("Camera", screen.get().getTitle().toString());
    }
    @Test
    public void albumPickGoesToTheCropWithTheCallersAspectWhereRotatingEnablesGoingBackToTheOriginal() throws Exception {
        java.io.File picked = java.io.File.createTempFile("pick", ".jpg");
        java.io.File avatar = new java.io.File(picked.getParentFile(), "avatar-crop.jpg");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        com.taltevo.android.gallery.picturepicker.PicturePicker.action(host, 1,
                com.taltevo.android.gallery.picturepicker.PicturePicker.TYPE.TYPE_ALBUM, 1024, 1024, 1, 1, avatar.getPath()); // as the account page does
        com.taltevo.android.gallery.picturepicker.PicturePicker picker = Robolectric.buildActivity(
                com.taltevo.android.gallery.picturepicker.PicturePicker.class, shadowOf(host).getNextStartedActivity()).setup().get();
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new android.content.Intent()
                .putExtra(com.taltevo.android.gallery.picturepicker.PicturePickerWithoutCrop.KEY_RESULT_PATH, picked.getPath()));
        android.content.Intent crop = shadowOf(picker).getNextStartedActivity();
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(1, crop.getIntExtra("aspectX", 0));

        ImageCropActivity screen = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View original = screen.findViewById(R.id.original_text);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag(com.yalantis.ucrop.UCropFragment.TAG).isAdded());
        assertTrue(!original.isEnabled());
        com.taltevo.android.modual.form.Screens.click(screen.findViewById(R.id.img_rotate));
        assertTrue(original.isEnabled());
    }
}
