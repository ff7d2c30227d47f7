/*
 * Wraps the list of change records for a form value so they travel as one object, and toString
 * renders it through StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValueChangeLogDTO {

    @ItemType(GeneralFormValueChangeRecord.class)
    private List<GeneralFormValueChangeRecord> records;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<GeneralFormValueChangeRecord> getRecords() {
        return records;
    }

    public void setRecords(List<GeneralFormValueChangeRecord> records) {
        this.records = records;
    }
}
