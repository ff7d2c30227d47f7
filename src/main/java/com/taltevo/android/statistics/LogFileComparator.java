package com.taltevo.android.statistics;

import java.io.File;
import java.util.Comparator;

/**
 * Oldest log file first: by the archive number in the name ("x_12.log.archive" is 12, read between
 * the last "_" and the first "."), then by modification time. A name without a number sorts as 0.
 */
public class LogFileComparator implements Comparator<File> {

    @Override
    public int compare(File f1, File f2) {
        int c = Integer.compare(index(f1.getName()), index(f2.getName()));
        if (c != 0) {
            return c;
        }
        // Files with the same number, including all unnumbered ones (0), fall back to oldest
        // modification first.
        return Long.compare(f1.lastModified(), f2.lastModified());
    }

    private static int index(String name) {
        // With no "_", lastIndexOf gives -1 and start becomes 0, the no-number case.
        int start = name.lastIndexOf('_') + 1;
        // The first "." ends the number: "event_3.log.archive" gives "3"; a "." before the "_"
        // gives 0.
        int end = name.indexOf('.');
        if (start <= 0 || end <= start) {
            return 0;
        }
        try {
            return Integer.parseInt(name.substring(start, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
