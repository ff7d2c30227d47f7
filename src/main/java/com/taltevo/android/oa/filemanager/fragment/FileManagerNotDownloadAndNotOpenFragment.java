package com.taltevo.android.oa.filemanager.fragment;

/**
 * A file the app cannot show and the user may not download: only its name and size.
 */
public class FileManagerNotDownloadAndNotOpenFragment extends FileManagerFileFragment {

    /**
     * Returns false for every file, whatever download permission the catalog grants.
     */
    @Override
    protected boolean canDownload() {
        return false;
    }

    /**
     * Returns false for every file, even where FileManagerUtil.canOpen says the app could show it.
     */
    @Override
    protected boolean canOpen() {
        return false;
    }
}
