package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Checkbox field settings. options and defaultOptions are separate lists, and nothing here checks
 * that the defaults appear in options.
 */
public class GeneralFormCheckboxDTO {
    private String placeholder;
    private Byte displayType;
    @ItemType(String.class)
    private List<String> options;
    @ItemType(String.class)
    private List<String> defaultOptions;
    /**
     * optionsConfig is a String kept alongside the lists and is not parsed here.
     */
    private String optionsConfig;
    /**
     * Boxed Integers: unboxing a null maxNumFlag or maxNum into an int throws
     * NullPointerException.
     */
    private Integer maxNumFlag;
    private Integer maxNum;
    private String description;

    public String getPlaceholder() {
        return placeholder;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public Byte getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Byte displayType) {
        this.displayType = displayType;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getDefaultOptions() {
        return defaultOptions;
    }

    public void setDefaultOptions(List<String> defaultOptions) {
        this.defaultOptions = defaultOptions;
    }

    public String getOptionsConfig() {
        return optionsConfig;
    }

    public void setOptionsConfig(String optionsConfig) {
        this.optionsConfig = optionsConfig;
    }

    public Integer getMaxNumFlag() {
        return maxNumFlag;
    }

    public void setMaxNumFlag(Integer maxNumFlag) {
        this.maxNumFlag = maxNumFlag;
    }

    public Integer getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(Integer maxNum) {
        this.maxNum = maxNum;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
