package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * The building can be given by id or by name, alongside communityId.
 */
public class ListEnterpriseDetailCommand {
    private String buildingName;
    private Long buildingId;
    private Long communityId;
    /**
     * allFlag is a nullable Byte whose codes are not defined in this class, so null must be
     * handled apart from any flag value.
     */
    private Byte allFlag;

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public Long getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(Long buildingId) {
        this.buildingId = buildingId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Byte getAllFlag() {
        return allFlag;
    }

    public void setAllFlag(Byte allFlag) {
        this.allFlag = allFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
