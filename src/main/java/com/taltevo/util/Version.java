package com.taltevo.util;

/**
 * A dotted version "major.minor.revision" (missing parts count as 0), comparable part by part.
 */
public class Version implements Comparable<Version> {
    private int major;
    private int minor;
    private int revision;

    /**
     * Gives 0.0.0.
     */
    public Version() {
    }

    public Version(int major, int minor, int revision) {
        this.major = major;
        this.minor = minor;
        this.revision = revision;
    }

    public static Version fromVersionString(String versionString) {
        if (versionString == null || versionString.trim().isEmpty()) {
            return null;
        }
        String[] parts = versionString.trim().split("\\.");
        int[] values = new int[3];
        for (int i = 0; i < parts.length && i < 3; i++) {
            // Drops everything from the first non-digit on: "3-beta" gives 3, and "x" gives "",
            // which counts as 0.
            String digits = parts[i].replaceAll("[^0-9].*$", "");
            values[i] = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        }
        return new Version(values[0], values[1], values[2]);
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getRevision() {
        return revision;
    }

    @Override
    public int compareTo(Version o) {
        if (major != o.major) return Integer.compare(major, o.major);
        if (minor != o.minor) return Integer.compare(minor, o.minor);
        return Integer.compare(revision, o.revision);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Version && compareTo((Version) o) == 0;
    }

    @Override
    public int hashCode() {
        // Gives 1.2.3 the hash 1002003. Versions that compare equal always hash alike.
        return (major * 1000 + minor) * 1000 + revision;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + revision;
    }
}
