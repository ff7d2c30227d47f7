/*
 * Carries the options for exporting form values: a file name, an Integer size and three Byte flags
 * named currentFormOnly, includeFile and formTogether. Every field is boxed and may be null, and
 * the class only stores and returns them, with toString delegating to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormValuesExportSettingDTO {

    //文件名
    private String fileName;

    /**
     * No unit or range is checked here, and as a boxed Integer it is null whenever it was never
     * set.
     */
    private Integer size;

    private Byte currentFormOnly;

    private Byte includeFile;

    private Byte formTogether;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public GeneralFormValuesExportSettingDTO() {
    }

    /**
     * Sets four fields, so formTogether is left null and must be set through its setter.
     */
    public GeneralFormValuesExportSettingDTO(String fileName, Integer size, Byte currentFormOnly, Byte includeFile) {
        this.fileName = fileName;
        this.size = size;
        this.currentFormOnly = currentFormOnly;
        this.includeFile = includeFile;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Byte getCurrentFormOnly() {
        return currentFormOnly;
    }

    public void setCurrentFormOnly(Byte currentFormOnly) {
        this.currentFormOnly = currentFormOnly;
    }

    public Byte getIncludeFile() {
        return includeFile;
    }

    public void setIncludeFile(Byte includeFile) {
        this.includeFile = includeFile;
    }

    public Byte getFormTogether() {
        return formTogether;
    }

    public void setFormTogether(Byte formTogether) {
        this.formTogether = formTogether;
    }
}
