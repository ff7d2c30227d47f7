package com.taltevo.android.utils;

import android.os.Environment;

/**
 * The app's folders, relative to the external storage root (PATH_DOWNLOAD_PICTURE is absolute).
 */
public interface FileConstants {
    /**
     * Every path below except PATH_DOWNLOAD_PICTURE starts with this folder name, so renaming it
     * moves all of them.
     */
    String PATH_ROOT = "taltevo";
    String PATH_FILES = PATH_ROOT + "/files";
    String PATH_AVATAR = PATH_ROOT + "/avatar";
    String PATH_CACHE_PICTURE = PATH_ROOT + "/picture";
    String PATH_CRASH_FILE = PATH_ROOT + "/crash";
    String PATH_DEVELOPER_FILE = PATH_ROOT + "/developer";
    String PATH_LOG = PATH_ROOT + "/log";
    String PATH_RESOURCES = PATH_ROOT + "/resources";
    String PATH_TEMP_FILE = PATH_ROOT + "/temp";
    String PATH_VOICE_FILE = PATH_ROOT + "/voice";
    String PATH_WEB_FILE = PATH_ROOT + "/web";
    /**
     * Folders of earlier versions, deleted at start.
     */
    String OLD_PATH_RESOURCES = "resources";
    /**
     * These sit directly under the storage root, outside PATH_ROOT.
     */
    String OLD_PATH_WEB_FILE = "web";
    /**
     * Computed once, when the interface is first loaded.
     */
    String PATH_DOWNLOAD_PICTURE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + "/" + PATH_ROOT;
}
