package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.community.CommunityInfoDTO;
import com.taltevo.rest.community.OrganizationExtraInfo;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * An address holder with its sites, its communities and optional organization details.
 */
public class AddressUserDTO {
    /**
     * A raw byte code. AddressUserType.fromCode maps only 1 and 2 and returns null for any other
     * value, so unknown codes still deserialize here.
     */
    private Byte type;
    /**
     * Element types are recorded for reflection, since erasure drops them from the List type.
     */
    @ItemType(AddressSiteDTO.class)
    private List<AddressSiteDTO> addressSiteDtos;
    /**
     * status is a raw byte. No enum in this class restricts its values.
     */
    private Byte status;
    private String name;
    private OrganizationExtraInfo organizationExtraInfo;
    @ItemType(CommunityInfoDTO.class)
    private List<CommunityInfoDTO> communityInfoDtos;
    private Long id;

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public List<AddressSiteDTO> getAddressSiteDtos() {
        return addressSiteDtos;
    }

    public void setAddressSiteDtos(List<AddressSiteDTO> addressSiteDtos) {
        this.addressSiteDtos = addressSiteDtos;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrganizationExtraInfo getOrganizationExtraInfo() {
        return organizationExtraInfo;
    }

    public void setOrganizationExtraInfo(OrganizationExtraInfo organizationExtraInfo) {
        this.organizationExtraInfo = organizationExtraInfo;
    }

    public List<CommunityInfoDTO> getCommunityInfoDtos() {
        return communityInfoDtos;
    }

    public void setCommunityInfoDtos(List<CommunityInfoDTO> communityInfoDtos) {
        this.communityInfoDtos = communityInfoDtos;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
