package com.taltevo.android.oa.filemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.ScreensTestBase;
import com.taltevo.android.StandInData;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.oa.OAScreens;
import com.taltevo.android.oa.filemanager.activity.FileManagerListActivity;
import com.taltevo.android.oa.filemanager.activity.FileManagerMainActivity;
import com.taltevo.android.oa.filemanager.fragment.FileManagerViewerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The file library: catalogs (fileManagement/listFileCatalogs.json: Handbooks with download
 * permission, Contracts without), a catalog's contents, the search, and the file viewer's pages.
 */
@RunWith(RobolectricTestRunner.class)
public class OAFileManagerScreensTest extends ScreensTestBase {

    /**
     * Opens the library through actionActivity from a host, so the extras are built the way the
     * app builds them. It then waits for three things: the catalogs request, a shown catalog list,
     * and its 2 rows (Handbooks and Contracts).
     */
    static FileManagerMainActivity library() throws Exception {
        Activity host = OAScreens.host();
        Bundle args = new Bundle();
        args.putLong("organizationId", 1001L);
        args.putString("displayName", "Files");
        FileManagerMainActivity.actionActivity(host, args);
        FileManagerMainActivity screen = Robolectric.buildActivity(FileManagerMainActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // The shown check matters because the hidden search page has a list with the same id.
        // Counting that one would never reach 2.
        StandInData.waitFor(() -> last("/fileManagement/listFileCatalogs") != null
                && OAScreens.shown(screen.getWindow().getDecorView(), R.id.rv_filemanager_list) != null
                && OAScreens.count(catalogs(screen)) == 2);
        return screen;
    }

    /** The catalog list of the library (its search page, hidden, has a list of the same id). */
    static RecyclerView catalogs(Activity screen) {
        return OAScreens.shown(screen.getWindow().getDecorView(), R.id.rv_filemanager_list);
    }

    /** The file viewer as its route opens it, for a file name and the operation type the route gives. */
    static FragmentLaunch viewer(String name, int operationType) {
        // the file's content comes from the stand-in server
        String content = System.getProperty("base_config.core_server") + "/evh/files/" + name;
        // contentUrl and contentUri are Base64 with NO_WRAP, so no line break enters the query.
        // They are then URI-encoded because Base64 output can hold '+', '/' and '=', which would
        // otherwise be read as query syntax. Only name and operationType vary between tests;
        // fileSize is always 2048.
        String url = "zl://file-management/preview-details?name=" + Uri.encode(name) + "&fileType=file&fileSize=2048"
                + "&operationType=" + operationType
                + "&contentUrl=" + Uri.encode(Base64.encodeToString(content.getBytes(), Base64.NO_WRAP))
                + "&contentUri=" + Uri.encode(Base64.encodeToString(("cs://1/" + name).getBytes(), Base64.NO_WRAP));
        // The route starts the generic fragment host, which shows the viewer fragment the route
        // names.
        return Robolectric.buildActivity(FragmentLaunch.class, OAScreens.route(url)).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void libraryAsksForTheCatalogsAndOpensOne() throws Exception {
        FileManagerMainActivity screen = library();
        assertEquals("1001", last("/fileManagement/listFileCatalogs").fields.get("organizationId"));
        RecyclerView list = catalogs(screen);
        assertTrue(OAScreens.rowTexts(list).contains("Handbooks"));
        // Row 0 is the Handbooks catalog, id 41.
        OAScreens.tapRow(list, 0);
        // the catalog opens from a background task
        StandInData.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);

        // The wait above only peeks, so the started intent is still queued and can be taken here.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(FileManagerListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41L, next.getLongExtra("catalog_id", 0));
        assertEquals("Handbooks", next.getStringExtra("file_name"));
    }

    @Test
    public void catalogListsItsContentsAndAFolderOpensItsOwnList() throws Exception {
        FileManagerMainActivity library = library();
        OAScreens.tapRow(catalogs(library), 0);
        // The catalog intent is started from a background task, like in the test above, so it is
        // polled before it is taken.
        StandInData.waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
        FileManagerListActivity catalog = Robolectric.buildActivity(FileManagerListActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        RecyclerView list = catalog.findViewById(R.id.rv_filemanager_list);
        StandInData.waitFor(() -> OAScreens.count(list) == 2);

        assertEquals("41", last("/fileManagement/listFileContents").fields.get("catalogId"));
        // The catalog name tapped in the library becomes the catalog screen's title.
        assertEquals("Handbooks", catalog.getTitle().toString());
        OAScreens.tapRow(list, 0);
        // Unlike a catalog, a folder's intent is read straight after the tap, so the folder opens
        // on the click itself.
        Intent folder = shadowOf(catalog).getNextStartedActivity();
        assertEquals(FileManagerListActivity.class.getName(), folder.getComponent().getClassName());
        assertEquals(51L, folder.getLongExtra("folder_id", 0));
    }

    @Test
    public void aFileOfACatalogWithDownloadPermissionOpensTheViewerWithIt() throws Exception {
        FileManagerMainActivity library = library();
        OAScreens.tapRow(catalogs(library), 0);
        StandInData.waitFor(() -> shadowOf(library).peekNextStartedActivity() != null);
        FileManagerListActivity catalog = Robolectric.buildActivity(FileManagerListActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        RecyclerView list = catalog.findViewById(R.id.rv_filemanager_list);
        StandInData.waitFor(() -> OAScreens.count(list) == 2);
        // Row 1 is the file handbook.pdf. Its catalog has download permission, so the viewer
        // intent must carry the permission flag as true.
        OAScreens.tapRow(list, 1);

        Intent file = shadowOf(catalog).getNextStartedActivity();
        assertEquals(FileManagerViewerFragment.class.getName(), file.getStringExtra(FragmentLaunch.KEY_FRAGMENT_NAME));
        assertEquals("handbook.pdf", file.getStringExtra("file_name"));
        assertTrue(file.getBooleanExtra("download_permision", false));
    }

    @Test
    public void searchSendsTheKeywordAndListsCatalogsAndFiles() throws Exception {
        FileManagerMainActivity screen = library();
        // Tapping the hint container opens the search page. The keyword field is the search view's
        // search_src_text if it exists, otherwise the view that took focus.
        screen.findViewById(R.id.linear_filemanager_search_hint_container).performClick();
        android.widget.EditText keyword = screen.findViewById(androidx.appcompat.R.id.search_src_text);
        if (keyword == null) {
            keyword = (android.widget.EditText) screen.getCurrentFocus();
        }
        keyword.setText("hand");
        // Simulates the keyboard's search key on the keyword field.
        keyword.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // catalogs(screen) now returns the search page's list, because it is the shown one. The 2
        // rows it waits for are one catalog and one file.
        StandInData.waitFor(() -> last("/fileManagement/searchFiles") != null
                && OAScreens.count(catalogs(screen)) == 2);

        assertEquals("hand", last("/fileManagement/searchFiles").fields.get("keyword"));
        // fileManagement/searchFiles.json: the catalog Handbooks and the file handbook.pdf
        assertTrue(OAScreens.rowTexts(catalogs(screen)).containsAll(java.util.Arrays.asList("Handbooks", "handbook.pdf")));
    }

    @Test
    public void aDocumentWithDownloadRightsOffersPreviewAndDownload() {
        // In these viewer tests the file name decides whether a preview exists (pdf yes, bin no).
        // The operation type decides download rights: 1 and 4 with rights, 0 and 2 without.
        FragmentLaunch screen = viewer("handbook.pdf", 1);
        assertEquals("handbook.pdf", text(screen, R.id.tv_filemanager_file_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_filemanager_file_open).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_filemanager_file_download).getVisibility());
    }

    @Test
    public void aDocumentWithoutDownloadRightsIsOnlyPreviewed() {
        // Without rights the download button is GONE and the hint explains it, while preview
        // stays.
        FragmentLaunch screen = viewer("handbook.pdf", 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_filemanager_file_open).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_filemanager_file_download).getVisibility());
        assertEquals("你没有该文件的下载权限，仅可预览", text(screen, R.id.tv_filemanager_file_hint));
    }

    @Test
    public void anUnknownFileTypeCanOnlyBeDownloaded() {
        // An unknown type hides preview but keeps download when rights are given.
        FragmentLaunch screen = viewer("data.bin", 4);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_filemanager_file_open).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_filemanager_file_download).getVisibility());
        assertEquals("该文件暂不支持预览，可下载后用其他应用打开", text(screen, R.id.tv_filemanager_file_hint));
    }

    @Test
    public void anUnknownFileTypeWithoutRightsOffersNothing() {
        // With neither preview nor rights, both buttons are GONE and the hint names both reasons.
        FragmentLaunch screen = viewer("data.bin", 2);
        assertEquals(View.GONE, screen.findViewById(R.id.tv_filemanager_file_open).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.tv_filemanager_file_download).getVisibility());
        assertEquals("该文件暂不支持预览，且你没有下载权限", text(screen, R.id.tv_filemanager_file_hint));
    }

    @Test
    public void previewDownloadsTheVideoAndPlaysItInTheVideoPage() throws Exception {
        // A video with download rights; tapping preview fetches the file from /files/clip.mp4.
        FragmentLaunch screen = viewer("clip.mp4", 1);
        screen.findViewById(R.id.tv_filemanager_file_open).performClick();
        // downloaded into the encrypted cache, then opened (after a second) in the video page
        StandInData.waitFor(() -> last("/files/clip.mp4") != null && screen.findViewById(R.id.frame_filemanager_preview) != null);
        // The video page is posted about a second after the download. Each poll advances the
        // paused main looper by 200 ms so that delayed post can run; waiting alone would not move
        // the looper's clock.
        StandInData.waitFor(() -> {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            return screen.findViewById(R.id.vv_filemanager_video) != null;
        });

        assertTrue(screen.findViewById(R.id.vv_filemanager_video) != null);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame_filemanager_preview).getVisibility());
    }
}
