/*
 * Pairs the form value of a flow case with its list of track records, so that both can be returned
 * as one object.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormValueDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class FlowCaseTrackWithFormValueDTO {
    
    private GeneralFormValueDTO formValue;
    
    @ItemType(FlowCaseTrackWithFormValueRecord.class)
    private List<FlowCaseTrackWithFormValueRecord> records;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public GeneralFormValueDTO getFormValue() {
        return formValue;
    }

    public void setFormValue(GeneralFormValueDTO formValue) {
        this.formValue = formValue;
    }

    public List<FlowCaseTrackWithFormValueRecord> getRecords() {
        return records;
    }

    public void setRecords(List<FlowCaseTrackWithFormValueRecord> records) {
        this.records = records;
    }
}
