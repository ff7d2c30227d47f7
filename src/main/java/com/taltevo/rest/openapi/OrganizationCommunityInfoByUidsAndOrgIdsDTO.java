/*
 * Carries two independent lists side by side: per-user organization authorization entries and
 * per-organization community info entries. Neither list is initialized, so both read as null until
 * set, and each setter stores the passed list reference as it is.
 */
package com.taltevo.rest.openapi;

import java.util.List;

public class OrganizationCommunityInfoByUidsAndOrgIdsDTO {
    /**
     * No pairing between entries of this list and the other is enforced here; the two lists may
     * differ in length.
     */
    private List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList;
    private List<OrganizationCommunityInfoByOrgIdDTO> organizationCommunityInfoByOrgIdDTOList;

    public List<UserOrganizationAuthByUidDTO> getOrganizationAuthByUidDTOList() {
        return organizationAuthByUidDTOList;
    }

    public void setOrganizationAuthByUidDTOList(List<UserOrganizationAuthByUidDTO> organizationAuthByUidDTOList) {
        this.organizationAuthByUidDTOList = organizationAuthByUidDTOList;
    }

    public List<OrganizationCommunityInfoByOrgIdDTO> getOrganizationCommunityInfoByOrgIdDTOList() {
        return organizationCommunityInfoByOrgIdDTOList;
    }

    public void setOrganizationCommunityInfoByOrgIdDTOList(List<OrganizationCommunityInfoByOrgIdDTO> organizationCommunityInfoByOrgIdDTOList) {
        this.organizationCommunityInfoByOrgIdDTOList = organizationCommunityInfoByOrgIdDTOList;
    }
}
