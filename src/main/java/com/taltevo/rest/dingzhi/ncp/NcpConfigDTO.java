/*
 * Groups one configuration record tied to a namespaceId and an organizationId. It holds an
 * isolation day count, three Byte flags (healthFlag, healthDetailFlag, isDefault) and a list of
 * NcpFormConfigDTO form settings. All members are nullable wrappers with plain accessors, so
 * absent values stay null and no defaults are applied here.
 */
package com.taltevo.rest.dingzhi.ncp;

import com.taltevo.util.StringHelper;

import java.util.List;

public class NcpConfigDTO {
    private Integer namespaceId;
    private Long organizationId;
    /**
     * isolationDays is a plain Integer with no range check, so zero or negative values are stored
     * as given.
     */
    private Integer isolationDays;
    private Byte healthFlag;
    private Byte healthDetailFlag;
    /**
     * The setter stores the given list reference and the getter returns it, so changes made
     * through either side show up in this object.
     */
    private List<NcpFormConfigDTO> formConfigDTOList;
    private Byte isDefault;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Integer getIsolationDays() {
        return isolationDays;
    }

    public void setIsolationDays(Integer isolationDays) {
        this.isolationDays = isolationDays;
    }

    public Byte getHealthFlag() {
        return healthFlag;
    }

    public void setHealthFlag(Byte healthFlag) {
        this.healthFlag = healthFlag;
    }

    public Byte getHealthDetailFlag() {
        return healthDetailFlag;
    }

    public void setHealthDetailFlag(Byte healthDetailFlag) {
        this.healthDetailFlag = healthDetailFlag;
    }

    public List<NcpFormConfigDTO> getFormConfigDTOList() {
        return formConfigDTOList;
    }

    public void setFormConfigDTOList(List<NcpFormConfigDTO> formConfigDTOList) {
        this.formConfigDTOList = formConfigDTOList;
    }

    public Byte getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Byte isDefault) {
        this.isDefault = isDefault;
    }
}
