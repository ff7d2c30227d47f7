package com.taltevo.rest.workReport;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload for saving a report value. Every field is boxed, so a value left out of the request
 * stays null instead of becoming 0.
 */
public class PostWorkReportValCommand {
    private Long reportId;
    private Long reportValId;
    private Long ownerId;
    private String ownerType;
    /**
     * This is the generalformv2 GeneralFormFieldDTO, the same class as WorkReportValDTO.values_v2
     * and not the one WorkReportValDTO.values uses.
     */
    @ItemType(GeneralFormFieldDTO.class)
    private List<GeneralFormFieldDTO> values;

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

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public List<GeneralFormFieldDTO> getValues() {
        return values;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through here.
     */
    public void setValues(List<GeneralFormFieldDTO> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
