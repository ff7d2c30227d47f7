package com.taltevo.rest.workReport;

import com.taltevo.rest.general_approval.GeneralFormFieldDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

/**
 * One report value; ListWorkReportsValResponse carries pages of these. Every field is boxed or a
 * reference, so unset fields are null.
 */
public class WorkReportValDTO {
    /**
     * Same Byte type WorkReportReadStatus.fromCode takes: 0 is UNREAD, 1 is READ, and anything
     * else maps to null there.
     */
    private Byte readStatus;
    private Long reportId;
    private Long reportValId;
    private Long applierUserId;
    private Long applierDetailId;
    private String title;
    /**
     * A java.sql.Timestamp, unlike the plain Long times in ExtraAllianceEventDTO.
     */
    private Timestamp updateTime;
    private String reportTimeText;
    /**
     * receiverDtos and receiverNames are set independently. Nothing here keeps the names string in
     * step with the list.
     */
    @ItemType(WorkReportReceiverDTO.class)
    private List<WorkReportReceiverDTO> receiverDtos;
    private String receiverNames;
    private String ownerToken;
    private Timestamp createTime;
    private String applierUserAvatar;
    private String applierName;
    /**
     * Same Byte type WorkReportType.fromCode takes.
     */
    private Byte reportType;
    /**
     * This GeneralFormFieldDTO is the imported general_approval class. It is not the generalformv2
     * class used by values_v2 and by PostWorkReportValCommand.
     */
    @ItemType(GeneralFormFieldDTO.class)
    private List<GeneralFormFieldDTO> values;
    /**
     * Fully qualified because the simple name is taken by the import. The annotation and the list
     * must name the same generalformv2 class.
     */
    @ItemType(com.taltevo.rest.generalformv2.GeneralFormFieldDTO.class)
    private List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2;
    private String iconUrl;

    public Byte getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Byte readStatus) {
        this.readStatus = readStatus;
    }

    public Long getReportId() {
        return reportId;
    }

    public void setReportId(Long reportId) {
        this.reportId = reportId;
    }

    public Long getReportValId() {
        return reportValId;
    }

    public void setReportValId(Long reportValId) {
        this.reportValId = reportValId;
    }

    public Long getApplierUserId() {
        return applierUserId;
    }

    public void setApplierUserId(Long applierUserId) {
        this.applierUserId = applierUserId;
    }

    public Long getApplierDetailId() {
        return applierDetailId;
    }

    public void setApplierDetailId(Long applierDetailId) {
        this.applierDetailId = applierDetailId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Timestamp getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Timestamp updateTime) {
        this.updateTime = updateTime;
    }

    public String getReportTimeText() {
        return reportTimeText;
    }

    public void setReportTimeText(String reportTimeText) {
        this.reportTimeText = reportTimeText;
    }

    public List<WorkReportReceiverDTO> getReceiverDtos() {
        return receiverDtos;
    }

    public void setReceiverDtos(List<WorkReportReceiverDTO> receiverDtos) {
        this.receiverDtos = receiverDtos;
    }

    public String getReceiverNames() {
        return receiverNames;
    }

    public void setReceiverNames(String receiverNames) {
        this.receiverNames = receiverNames;
    }

    public String getOwnerToken() {
        return ownerToken;
    }

    public void setOwnerToken(String ownerToken) {
        this.ownerToken = ownerToken;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public String getApplierUserAvatar() {
        return applierUserAvatar;
    }

    public void setApplierUserAvatar(String applierUserAvatar) {
        this.applierUserAvatar = applierUserAvatar;
    }

    public String getApplierName() {
        return applierName;
    }

    public void setApplierName(String applierName) {
        this.applierName = applierName;
    }

    public Byte getReportType() {
        return reportType;
    }

    public void setReportType(Byte reportType) {
        this.reportType = reportType;
    }

    public List<GeneralFormFieldDTO> getValues() {
        return values;
    }

    public void setValues(List<GeneralFormFieldDTO> values) {
        this.values = values;
    }

    /**
     * Under JavaBeans naming, this getter and its setter map to the property values_v2. Renaming
     * the accessors without the field breaks that pairing.
     */
    public List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> getValues_v2() {
        return values_v2;
    }

    public void setValues_v2(List<com.taltevo.rest.generalformv2.GeneralFormFieldDTO> values_v2) {
        this.values_v2 = values_v2;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
