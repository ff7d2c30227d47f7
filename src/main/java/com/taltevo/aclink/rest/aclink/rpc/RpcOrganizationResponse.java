/*
 * Carries three organization lists, simple, member and full DTOs, as one response object, with
 * plain accessors and JSON text from toString. Each list is independent, and any of them may be
 * null.
 */
package com.taltevo.aclink.rest.aclink.rpc;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.rest.organization.OrganizationMemberDTO;
import com.taltevo.rest.organization.OrganizationSimpleDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RpcOrganizationResponse {
    @ItemType(OrganizationSimpleDTO.class)
    private List<OrganizationSimpleDTO> organizationSimpleDTOS;
    @ItemType(OrganizationMemberDTO.class)
    private List<OrganizationMemberDTO> organizationMemberDTOS;
    @ItemType(OrganizationDTO.class)
    private List<OrganizationDTO> organizationDTOS;

    /**
     * The no-argument constructor leaves all three lists null, so callers must null-check each
     * getter before iterating.
     */
    public RpcOrganizationResponse() {
    }

    public List<OrganizationSimpleDTO> getOrganizationSimpleDTOS() {
        return organizationSimpleDTOS;
    }

    public void setOrganizationSimpleDTOS(List<OrganizationSimpleDTO> organizationSimpleDTOS) {
        // The given list reference is stored as is. Later changes to that list through the
        // caller's reference show up in the getter.
        this.organizationSimpleDTOS = organizationSimpleDTOS;
    }

    public List<OrganizationDTO> getOrganizationDTOS() {
        return organizationDTOS;
    }

    public void setOrganizationDTOS(List<OrganizationDTO> organizationDTOS) {
        this.organizationDTOS = organizationDTOS;
    }

    public List<OrganizationMemberDTO> getOrganizationMemberDTOS() {
        return organizationMemberDTOS;
    }

    public void setOrganizationMemberDTOS(List<OrganizationMemberDTO> organizationMemberDTOS) {
        this.organizationMemberDTOS = organizationMemberDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
