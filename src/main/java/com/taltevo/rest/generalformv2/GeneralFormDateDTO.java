/*
 * Holds the settings of a date field as a mutable bean. It covers two placeholder strings, a
 * format string with a format type, a mode string, a default value with its type, a filter flag
 * with a filter type, a description, and a selectable-date byte with a list of Long bounds. Only
 * the implicit no-argument constructor exists, so every field starts null and is filled through
 * setters.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormDateDTO {
    private String placeholder;
    private String placeholderB;
    private String format;
    private Byte formatType;
    private String mode;

    private String defaultValue;
    private Byte defaultValueType;

    private Byte filterFlag;
    /**
     * filterType is free text here; GeneralFormFieldFilterType.fromCode can map a matching code
     * such as EQUAL or RANGE to a constant and returns null otherwise.
     */
    private String filterType;

    private String description;

    /**
     * selectableDate is kept as a raw Byte. GeneralFormDateSelectType.fromCode can turn it into a
     * constant, and a null or unknown value becomes NOT_LIMITED there.
     */
    private Byte selectableDate;
    /**
     * The list is stored by reference, and nothing here checks its length or order against
     * selectableDate.
     */
    private List<Long> selectableDateRange;

    /**
     * toString serializes the whole bean, including null fields as StringHelper handles them, into
     * JSON.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public String getPlaceholderB() {
        return placeholderB;
    }

    public void setPlaceholderB(String placeholderB) {
        this.placeholderB = placeholderB;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public Byte getFormatType() {
        return formatType;
    }

    public void setFormatType(Byte formatType) {
        this.formatType = formatType;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Byte getDefaultValueType() {
        return defaultValueType;
    }

    public void setDefaultValueType(Byte defaultValueType) {
        this.defaultValueType = defaultValueType;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getSelectableDate() {
        return selectableDate;
    }

    public void setSelectableDate(Byte selectableDate) {
        this.selectableDate = selectableDate;
    }

    public List<Long> getSelectableDateRange() {
        return selectableDateRange;
    }

    public void setSelectableDateRange(List<Long> selectableDateRange) {
        this.selectableDateRange = selectableDateRange;
    }
}
