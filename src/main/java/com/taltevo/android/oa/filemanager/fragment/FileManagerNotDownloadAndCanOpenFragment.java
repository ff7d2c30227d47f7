package com.taltevo.android.oa.filemanager.fragment;

/**
 * A file the app can show but the user may not download: preview only.
 */
public class FileManagerNotDownloadAndCanOpenFragment extends FileManagerFileFragment {

    /**
     * Returns false for every file, whatever download permission the catalog grants.
     */
    @Override
    protected boolean canDownload() {
        return false;
    }

    /**
     * Returns true for every file, even where FileManagerUtil.canOpen says otherwise.
     */
    @Override
    protected boolean canOpen() {
        return true;
    }
}
