package com.taltevo.android.statistics.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Archived log files, waiting for upload: plain files named "*.log.archive".
 */
public class ArchiveLogFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        // The active "event_0.log" never matches, so it is never taken for upload.
        return file.isFile() && file.getName().endsWith(".log.archive");
    }
}
