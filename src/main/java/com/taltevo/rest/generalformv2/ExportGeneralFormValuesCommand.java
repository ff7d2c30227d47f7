/*
 * Collects the parameters for exporting form values: a form id, a required export type and a
 * nested SearchGeneralFormValuesCommand.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ExportGeneralFormValuesCommand {
    private Long formId;

    @NotNull
    private String exportType;

    private SearchGeneralFormValuesCommand searchValues;

    public ExportGeneralFormValuesCommand() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public Long getFormId() {
        return formId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public String getExportType() {
        return exportType;
    }

    public void setExportType(String exportType) {
        this.exportType = exportType;
    }


    public SearchGeneralFormValuesCommand getSearchValues() {
        return searchValues;
    }

    public void setSearchValues(SearchGeneralFormValuesCommand searchValues) {
        this.searchValues = searchValues;
    }
}
