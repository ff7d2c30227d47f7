package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One share target. It carries a userId plus a separate sourceId and sourceName, which this class
 * does not link or validate.
 */
public class ShareMemberDTO {
    private Long userId;
    private Long sourceId;
    private String sourceName;
    private String contactAvatar;
    /**
     * The element type is given explicitly because the List's type argument is erased at runtime.
     * The list stays null until set.
     */
    @ItemType(OrganizationJobPositionDTO.class)
    private List<OrganizationJobPositionDTO> jobPositionDTOList;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public List<OrganizationJobPositionDTO> getJobPositionDTOList() {
        return jobPositionDTOList;
    }

    public void setJobPositionDTOList(List<OrganizationJobPositionDTO> jobPositionDTOList) {
        this.jobPositionDTOList = jobPositionDTOList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
