package com.taltevo.android.statistics.filter;

import java.io.File;
import java.io.FileFilter;

/**
 * Log files still being written: plain files named "*.log".
 */
public class LogFileFilter implements FileFilter {

    @Override
    public boolean accept(File file) {
        // Archives end in ".archive", so they never match here.
        return file.isFile() && file.getName().endsWith(".log");
    }
}
