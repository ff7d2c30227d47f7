package com.taltevo.rest.relocation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * Flat request record. Every field is a nullable reference or wrapper and starts null, so
 * consumers must check each one before use.
 */
public class RelocationRequestDTO {
    private String qrCodeUrl;
    private String requestorName;
    /**
     * createTime and relocationDate are mutable java.sql.Timestamp values. The getters hand back
     * the stored instance, so a caller who changes it changes this DTO.
     */
    private Timestamp createTime;
    private Timestamp relocationDate;
    private String requestorEnterpriseName;
    private String requestorEnterpriseAddress;
    /**
     * The element type is named explicitly because the List's type argument is erased at runtime.
     * Keep it matching RelocationRequestItemDTO.
     */
    @ItemType(RelocationRequestItemDTO.class)
    private List<RelocationRequestItemDTO> items;
    private String requestNo;
    private String contactPhone;
    private String remark;
    private Long requestorEnterpriseId;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public void setQrCodeUrl(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
    }

    public String getRequestorName() {
        return requestorName;
    }

    public void setRequestorName(String requestorName) {
        this.requestorName = requestorName;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public Timestamp getRelocationDate() {
        return relocationDate;
    }

    public void setRelocationDate(Timestamp relocationDate) {
        this.relocationDate = relocationDate;
    }

    public String getRequestorEnterpriseName() {
        return requestorEnterpriseName;
    }

    public void setRequestorEnterpriseName(String requestorEnterpriseName) {
        this.requestorEnterpriseName = requestorEnterpriseName;
    }

    public String getRequestorEnterpriseAddress() {
        return requestorEnterpriseAddress;
    }

    public void setRequestorEnterpriseAddress(String requestorEnterpriseAddress) {
        this.requestorEnterpriseAddress = requestorEnterpriseAddress;
    }

    public List<RelocationRequestItemDTO> getItems() {
        return items;
    }

    /**
     * Stores the caller's list reference as is, so later edits to that list show through here.
     */
    public void setItems(List<RelocationRequestItemDTO> items) {
        this.items = items;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRequestorEnterpriseId() {
        return requestorEnterpriseId;
    }

    public void setRequestorEnterpriseId(Long requestorEnterpriseId) {
        this.requestorEnterpriseId = requestorEnterpriseId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
