package com.taltevo.android.oa.filemanager.utils;

/**
 * What a viewer of a downloaded file reports back to the page that opened it.
 */
public interface FileManagerOpenListener {
    /**
     * Closes the viewing screen; whether the plain copy of the file is deleted then.
     */
    void finishActivity(boolean destroyNeedDelFile);

    /**
     * The file could not be opened or shown; success() reports the opposite.
     */
    void failure();

    void success();

    /**
     * The file cannot be shown here.
     */
    void unsupport();
}
