package com.taltevo.rest.user;

import com.taltevo.rest.enterprise.EnterpriseDTO;
import com.taltevo.rest.group.GroupMemberStatus;
import com.taltevo.util.StringHelper;

/**
 * User-facing organization summary. The enterprise details are nested as an EnterpriseDTO.
 */
public class UserAndOrganizationInfoDTO {
    private String orgAvatarUrl;
    private String organizationName;
    /**
     * The member count is held as a String, not a number, so callers must parse it before doing
     * any arithmetic.
     */
    private String orgMemberCount;
    private Byte memberStatus;
    /**
     * The field is spelled enterpriesDTO, and its accessors keep that spelling (getEnterpriesDTO
     * and setEnterpriesDTO).
     */
    private EnterpriseDTO enterpriesDTO;

    public String getOrgAvatarUrl() {
        return orgAvatarUrl;
    }

    public void setOrgAvatarUrl(String orgAvatarUrl) {
        this.orgAvatarUrl = orgAvatarUrl;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public String getOrgMemberCount() {
        return orgMemberCount;
    }

    public void setOrgMemberCount(String orgMemberCount) {
        this.orgMemberCount = orgMemberCount;
    }

    public Byte getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(Byte memberStatus) {
        this.memberStatus = memberStatus;
    }

    public EnterpriseDTO getEnterpriesDTO() {
        return enterpriesDTO;
    }

    public void setEnterpriesDTO(EnterpriseDTO enterpriesDTO) {
        this.enterpriesDTO = enterpriesDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
