package com.taltevo.android.vendor.main.model;

import com.taltevo.rest.version.VersionDTO;

import java.io.File;

/**
 * One offline web cache: its folder under the web file directory, the folder's name (also the
 * preference key holding its version) and that version, if known.
 */
public class OfflineCache {

    public final File cacheFile;
    public final String cacheName;
    public final VersionDTO versionDTO;

    /**
     * cacheFile must not be null; the name is read from it at once.
     */
    public OfflineCache(File cacheFile, VersionDTO versionDTO) {
        this.cacheFile = cacheFile;
        this.cacheName = cacheFile.getName();
        this.versionDTO = versionDTO;
    }

    /**
     * "major.minor.revision", or null when the version is unknown.
     */
    public String getVersionName() {
        if (versionDTO == null || versionDTO.getMajor() == null) {
            return null;
        }
        return versionDTO.getMajor()
                + "." + (versionDTO.getMinor() == null ? 0 : versionDTO.getMinor())
                + "." + (versionDTO.getRevision() == null ? 0 : versionDTO.getRevision());
    }

    /**
     * The cache's name with its version, as shown to the user.
     */
    @Override
    public String toString() {
        // For example, a cache named "app" at version 1.2.0 shows as "app (1.2.0)". Without a
        // known version it shows the name alone.
        String version = getVersionName();
        return version == null ? cacheName : cacheName + " (" + version + ")";
    }
}
