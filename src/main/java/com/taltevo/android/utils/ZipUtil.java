package com.taltevo.android.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacking of zip files (offline web apps).
 */
public class ZipUtil {

    /**
     * Unpacks the zip into the folder; entries that would land outside it are refused.
     */
    public static void unZipFolder(String zipFile, String outPath) throws Exception {
        File outDir = new File(outPath);
        if (!outDir.exists() && !outDir.mkdirs()) {
            throw new IOException("cannot create " + outPath);
        }
        // The trailing separator stops a sibling folder from passing the prefix test. For example,
        // "/data/app2/x" starts with "/data/app" but not with "/data/app/".
        String canonicalOut = outDir.getCanonicalPath() + File.separator;
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                // Canonical paths resolve "../" and links before the check, so "../evil" is
                // refused. The equals case lets through an entry that names the folder itself,
                // such as "./".
                if (!target.getCanonicalPath().startsWith(canonicalOut) && !target.getCanonicalPath().equals(outDir.getCanonicalPath())) {
                    throw new IOException("zip entry outside target: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                File parent = target.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                OutputStream out = new FileOutputStream(target);
                try {
                    int n;
                    // The zip stream returns -1 at the end of the current entry, so this copies
                    // exactly one entry's data.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            in.close();
        }
    }

    /**
     * The names of the top-level folders in the zip, in order of first appearance.
     */
    public static List<String> getFileRootFolderName(String zipFile) throws Exception {
        // The linked set drops repeated folder names and keeps the order in which each first
        // appeared.
        Set<String> names = new LinkedHashSet<>();
        ZipInputStream in = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipFile)));
        try {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                String name = entry.getName();
                int slash = name.indexOf('/');
                // A leading "/" (slash at 0) is not taken as a folder name. Plain top-level files
                // have no slash and are skipped.
                if (slash > 0) {
                    names.add(name.substring(0, slash));
                } else if (entry.isDirectory()) {
                    names.add(name);
                }
            }
        } finally {
            in.close();
        }
        return new ArrayList<>(names);
    }
}
