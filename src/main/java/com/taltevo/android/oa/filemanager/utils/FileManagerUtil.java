package com.taltevo.android.oa.filemanager.utils;

import android.content.Context;
import android.os.Bundle;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerSuperFileFragment;
import com.taltevo.android.oa.filemanager.fragment.FileManagerVideoFragment;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.filemanagement.FileCatalogDTO;
import com.taltevo.rest.filemanagement.FileContentDTO;
import com.taltevo.rest.filemanagement.ListFileCatalogsResponse;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * File types of the file library and the pieces shared by its screens.
 */
public class FileManagerUtil {
    /**
     * Preferences key of the last catalog list (JSON of ListFileCatalogsResponse).
     */
    public static final String KEY_LIST_FILE_CATALOG_RESPONSE = "list_file_catalog_response";

    /**
     * Entries must be lower case, because getExtension lowercases before the lookup.
     */
    private static final Set<String> IMAGE = new HashSet<>(Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp"));
    private static final Set<String> VIDEO = new HashSet<>(Arrays.asList("mp4", "3gp", "mkv", "webm"));
    private static final Set<String> AUDIO = new HashSet<>(Arrays.asList("mp3", "wav", "amr", "aac", "m4a"));
    private static final Set<String> WORD = new HashSet<>(Arrays.asList("doc", "docx"));
    private static final Set<String> EXCEL = new HashSet<>(Arrays.asList("xls", "xlsx"));
    private static final Set<String> PPT = new HashSet<>(Arrays.asList("ppt", "pptx"));
    private static final Set<String> PDF = new HashSet<>(Arrays.asList("pdf"));
    private static final Set<String> TXT = new HashSet<>(Arrays.asList("txt"));
    /**
     * Archives only get an icon; canOpen never opens them.
     */
    private static final Set<String> ZIP = new HashSet<>(Arrays.asList("zip", "rar", "7z"));

    /**
     * The extension of a file name or a content type such as "image/png", in lower case; "" when
     * there is none.
     */
    private static String getExtension(String name) {
        if (Utils.isNullString(name)) {
            return "";
        }
        // The later of '.' and '/' wins, so "Report.PDF" gives "pdf", "image/png" gives "png", and
        // "a.b/c" gives "c".
        int dot = Math.max(name.lastIndexOf('.'), name.lastIndexOf('/'));
        // With neither '.' nor '/', the whole name is the extension, so a bare "pdf" counts as a
        // PDF. A name ending in '.' gives "".
        return dot < 0 ? name.toLowerCase(Locale.ROOT) : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    public static boolean isImage(String name) {
        return IMAGE.contains(getExtension(name));
    }

    public static boolean isVideo(String name) {
        return VIDEO.contains(getExtension(name));
    }

    /**
     * Images and audio are not documents here, so canOpen is false for them.
     */
    private static boolean isDocument(String name) {
        String ext = getExtension(name);
        return WORD.contains(ext) || EXCEL.contains(ext) || PPT.contains(ext) || PDF.contains(ext) || TXT.contains(ext);
    }

    /**
     * Whether the app can show the file itself: documents (in the X5 file view) and videos.
     */
    public static boolean canOpen(String name) {
        return isDocument(name) || isVideo(name);
    }

    /**
     * The icon of a file by the type its name (or content type) tells.
     */
    public static int getAttachmentTypeImageResId(String name) {
        // Each extension sits in at most one set, so the order of these checks only matters if the
        // sets are made to overlap.
        String ext = getExtension(name);
        if (IMAGE.contains(ext)) {
            return R.drawable.ic_file_image;
        } else if (VIDEO.contains(ext)) {
            return R.drawable.ic_file_video;
        } else if (AUDIO.contains(ext)) {
            return R.drawable.ic_file_audio;
        } else if (WORD.contains(ext)) {
            return R.drawable.ic_file_word;
        } else if (EXCEL.contains(ext)) {
            return R.drawable.ic_file_excel;
        } else if (PPT.contains(ext)) {
            return R.drawable.ic_file_ppt;
        } else if (PDF.contains(ext)) {
            return R.drawable.ic_file_pdf;
        } else if (TXT.contains(ext)) {
            return R.drawable.ic_file_txt;
        } else if (ZIP.contains(ext)) {
            return R.drawable.ic_file_zip;
        }
        return R.drawable.ic_file_other;
    }

    /**
     * The cache key (file name) of the content at the URI.
     */
    public static String getKeyByUri(String uri) {
        // The same URI always gives the same key, so a file downloaded once is found again under
        // that name.
        return Md5Utils.getMd5FileNameByUri(uri);
    }

    /**
     * The viewer for a downloaded plain file: the video player for videos, the X5 file view for
     * documents, null for a file the app cannot show (the listener hears unsupport()).
     */
    public static BaseFragment newInstanceOpenFragment(Context context, String filePath, String fileName, FileManagerOpenListener listener) {
        // Videos go to the player. The video and document sets do not overlap, so checking videos
        // first changes nothing.
        if (isVideo(fileName)) {
            return FileManagerVideoFragment.newInstance(filePath);
        }
        if (isDocument(fileName)) {
            return FileManagerSuperFileFragment.newInstance(filePath);
        }
        // Callers must handle the null return; the listener, when given, hears unsupport() before
        // it.
        if (listener != null) {
            listener.unsupport();
        }
        return null;
    }

    /**
     * The viewer arguments of a file of the library.
     */
    public static Bundle getFileBundle(FileContentDTO file) {
        Bundle bundle = new Bundle();
        bundle.putLong("file_id", file.getId() == null ? 0 : file.getId());
        bundle.putLong("catalog_id", file.getCatalogId() == null ? 0 : file.getCatalogId());
        bundle.putString("file_name", file.getName());
        bundle.putString("file_url", file.getContentUrl());
        bundle.putString("file_uri", file.getContentUri());
        bundle.putString("file_icon_url", file.getIconUrl());
        bundle.putLong("file_size", file.getContentSize() == null ? 0 : file.getContentSize());
        bundle.putLong("file_create_time", file.getCreateTime() == null ? 0 : file.getCreateTime());
        return bundle;
    }

    /**
     * Whether the user may download the files of the catalog, as the last loaded catalog list
     * says (a download permission of 1); false when the catalog is not in it.
     */
    public static boolean havePermission(Context context, Long catalogId) {
        // A null catalog is never downloadable.
        if (catalogId == null) {
            return false;
        }
        // The saved catalog list is read and parsed again on every call. Before any list is saved,
        // every catalog is denied.
        String json = LocalPreferences.getString(context, KEY_LIST_FILE_CATALOG_RESPONSE, "");
        ListFileCatalogsResponse response = Utils.isNullString(json) ? null : GsonHelper.fromJson(json, ListFileCatalogsResponse.class);
        if (response == null || response.getCatalogs() == null) {
            return false;
        }
        // The first catalog with a matching id decides; any later duplicate is ignored.
        for (FileCatalogDTO catalog : response.getCatalogs()) {
            if (catalog != null && catalogId.equals(catalog.getId())) {
                // Only a permission of exactly 1 allows download; null or any other value denies
                // it.
                return catalog.getDownloadPermission() != null && catalog.getDownloadPermission() == 1;
            }
        }
        return false;
    }
}
