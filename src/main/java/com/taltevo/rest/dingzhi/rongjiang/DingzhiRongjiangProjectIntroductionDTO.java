package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

/**
 * Digest text and a cover URL string. No format check is made on coverUrl.
 */
public class DingzhiRongjiangProjectIntroductionDTO {
    private String digest;
    private String coverUrl;

    public String getDigest() {
        return digest;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
