/*
 * Response bean carrying three app counts, for OA, community and platform apps, with toString
 * rendering it as JSON.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

public class GetServiceModuleAppCountResponse {

    /**
     * Integer rather than int, so an unset count stays null instead of reading as 0; callers must
     * unbox with care.
     */
    private Integer oaAppCount;

    private Integer communityAppCount;

    private Integer platformAppCount;

    public Integer getOaAppCount() {
        return oaAppCount;
    }

    public void setOaAppCount(Integer oaAppCount) {
        this.oaAppCount = oaAppCount;
    }

    public Integer getCommunityAppCount() {
        return communityAppCount;
    }

    public void setCommunityAppCount(Integer communityAppCount) {
        this.communityAppCount = communityAppCount;
    }

    public Integer getPlatformAppCount() {
        return platformAppCount;
    }

    public void setPlatformAppCount(Integer platformAppCount) {
        this.platformAppCount = platformAppCount;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
