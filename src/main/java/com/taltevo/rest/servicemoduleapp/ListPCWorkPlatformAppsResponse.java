package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.portal.PCWorkPlatformAppDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Response bean grouping the apps shown on a PC work platform: single DTOs for remind, task and
 * enterprise notice entries plus a list of further app DTOs, all of the same PCWorkPlatformAppDTO
 * type. Fields are filled by setters with no checks and toString renders the whole structure as
 * JSON through StringHelper.
 */
public class ListPCWorkPlatformAppsResponse {
    private PCWorkPlatformAppDTO remindPlatformDTO;

    @ItemType(PCWorkPlatformAppDTO.class)
    private PCWorkPlatformAppDTO taskPlatformDTO;

    @ItemType(PCWorkPlatformAppDTO.class)
    private List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS;

    /**
     * 企业公告
     */
    private PCWorkPlatformAppDTO enterpriseNoticePlatformDTO;

    public PCWorkPlatformAppDTO getRemindPlatformDTO() {
        return remindPlatformDTO;
    }

    public void setRemindPlatformDTO(PCWorkPlatformAppDTO remindPlatformDTO) {
        this.remindPlatformDTO = remindPlatformDTO;
    }

    public PCWorkPlatformAppDTO getTaskPlatformDTO() {
        return taskPlatformDTO;
    }

    public void setTaskPlatformDTO(PCWorkPlatformAppDTO taskPlatformDTO) {
        this.taskPlatformDTO = taskPlatformDTO;
    }

    public List<PCWorkPlatformAppDTO> getPcWorkPlatformAppDTOS() {
        return pcWorkPlatformAppDTOS;
    }

    public void setPcWorkPlatformAppDTOS(List<PCWorkPlatformAppDTO> pcWorkPlatformAppDTOS) {
        this.pcWorkPlatformAppDTOS = pcWorkPlatformAppDTOS;
    }

    public PCWorkPlatformAppDTO getEnterpriseNoticePlatformDTO() {
        return enterpriseNoticePlatformDTO;
    }

    public void setEnterpriseNoticePlatformDTO(PCWorkPlatformAppDTO enterpriseNoticePlatformDTO) {
        this.enterpriseNoticePlatformDTO = enterpriseNoticePlatformDTO;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        // Nested DTOs and the list are serialized too, so the text can grow with the size of
        // pcWorkPlatformAppDTOS.
        return StringHelper.toJsonString(this);
    }
}
