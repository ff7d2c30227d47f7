package com.taltevo.android.oa.filemanager.fragment;

/**
 * A file the user may download but the app cannot show: save a copy.
 */
public class FileManagerCanDownloadAndNotOpenFragment extends FileManagerFileFragment {

    @Override
    protected boolean canDownload() {
        return true;
    }

    @Override
    protected boolean canOpen() {
        // Open is hidden and the hint shows the download-only message.
        return false;
    }
}
