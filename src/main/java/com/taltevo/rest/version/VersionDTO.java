package com.taltevo.rest.version;

import com.taltevo.util.StringHelper;

/**
 * Three boxed parts, any of which may be null. Comparing versions part by part must check for null
 * before unboxing.
 */
public class VersionDTO {
    private Integer major;
    private Integer minor;
    private Integer revision;

    public Integer getMajor() {
        return major;
    }

    public void setMajor(Integer major) {
        this.major = major;
    }

    public Integer getMinor() {
        return minor;
    }

    public void setMinor(Integer minor) {
        this.minor = minor;
    }

    public Integer getRevision() {
        return revision;
    }

    public void setRevision(Integer revision) {
        this.revision = revision;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
