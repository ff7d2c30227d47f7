package com.taltevo.android.oa.filemanager.fragment;

/**
 * A file the user may download and the app can show: preview it or save a copy.
 */
public class FileManagerCanDownloadAndCanOpenFragment extends FileManagerFileFragment {

    /**
     * Both actions are shown, so the hint is left as laid out.
     */
    @Override
    protected boolean canDownload() {
        return true;
    }

    @Override
    protected boolean canOpen() {
        return true;
    }
}
