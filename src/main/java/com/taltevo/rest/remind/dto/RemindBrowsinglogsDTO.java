package com.taltevo.rest.remind.dto;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.organization.OrganizationJobPositionDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One browsing-log entry with id, contactAvatar, contactName and job positions. All fields are
 * nullable, and the job position list is held by reference.
 */
public class RemindBrowsinglogsDTO {
    private Long id;
    private String contactAvatar;
    private String contactName;
    @ItemType(OrganizationJobPositionDTO.class)
    private List<OrganizationJobPositionDTO> jobPositionDTOList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContactAvatar() {
        return contactAvatar;
    }

    public void setContactAvatar(String contactAvatar) {
        this.contactAvatar = contactAvatar;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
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
