package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.BuildingAttachmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Extra detail for one map building: its attachments, description, organizations and shops. Each
 * organization holds CommunityMapBuildingDTO entries, so buildings can nest inside the detail.
 */
public class CommunityMapBuildingDetailDTO {
    /**
     * The annotations name each list's element type, which erasure drops at runtime.
     */
    @ItemType(BuildingAttachmentDTO.class)
    private List<BuildingAttachmentDTO> attachments;
    private String description;
    @ItemType(CommunityMapOrganizationDTO.class)
    private List<CommunityMapOrganizationDTO> organizations;
    @ItemType(CommunityMapShopDTO.class)
    private List<CommunityMapShopDTO> shops;

    public List<BuildingAttachmentDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<BuildingAttachmentDTO> attachments) {
        this.attachments = attachments;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<CommunityMapOrganizationDTO> getOrganizations() {
        return organizations;
    }

    public void setOrganizations(List<CommunityMapOrganizationDTO> organizations) {
        this.organizations = organizations;
    }

    public List<CommunityMapShopDTO> getShops() {
        return shops;
    }

    public void setShops(List<CommunityMapShopDTO> shops) {
        this.shops = shops;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
