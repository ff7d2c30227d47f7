/*
 * Carries the settings of a single-choice form control between client and server: a placeholder, a
 * display mode, a raw configuration string, custom data, the option titles with a default, cascade
 * options, a filter flag and a description. It is a plain bean with a no-argument constructor, one
 * convenience constructor, getters, setters and a toString that delegates to
 * StringHelper.toJsonString, and it holds no logic that ties the fields together.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormRadioDTO {
    //占位文本：用户在使用中填写的提示内容
    private String placeholder;

    //1：列表形式  2：弹窗形式
    private Byte displayType;

    //后台存放当前控件的配置 json
    private String optionsConfig;

    //自定义中的数据
    private String radioCustomData;

    //下拉单选项 标题
    @ItemType(String.class)
    private List<String> options;

    //默认选项
    private String defaultOption;

    @ItemType(GeneralFormFieldCascadeOptionDTO.class)
    private List<GeneralFormFieldCascadeOptionDTO> cascadeOptions;

    //筛选标识 0：不开启筛选 1：开启筛选
    private Byte filterFlag;

    //描述信息
    private String description;



    public GeneralFormRadioDTO() {
    }

    /**
     * Sets seven of the nine fields, so cascadeOptions and description stay null until their
     * setters are called. The lists are stored by reference, so later changes to the caller's list
     * show through the getters.
     */
    public GeneralFormRadioDTO(String placeholder, Byte displayType, String optionsConfig, String radioCustomData, List<String> options, String defaultOption, Byte filterFlag) {
        this.placeholder = placeholder;
        this.displayType = displayType;
        this.optionsConfig = optionsConfig;
        this.radioCustomData = radioCustomData;
        this.options = options;
        this.defaultOption = defaultOption;
        this.filterFlag = filterFlag;
    }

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

    public Byte getDisplayType() {
        return displayType;
    }

    public void setDisplayType(Byte displayType) {
        this.displayType = displayType;
    }

    public String getOptionsConfig() {
        return optionsConfig;
    }

    public void setOptionsConfig(String optionsConfig) {
        this.optionsConfig = optionsConfig;
    }

    public String getRadioCustomData() {
        return radioCustomData;
    }

    public void setRadioCustomData(String radioCustomData) {
        this.radioCustomData = radioCustomData;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public void setDefaultOption(String defaultOption) {
        this.defaultOption = defaultOption;
    }

    public List<GeneralFormFieldCascadeOptionDTO> getCascadeOptions() {
        return cascadeOptions;
    }

    public void setCascadeOptions(List<GeneralFormFieldCascadeOptionDTO> cascadeOptions) {
        this.cascadeOptions = cascadeOptions;
    }

    public Byte getFilterFlag() {
        return filterFlag;
    }

    public void setFilterFlag(Byte filterFlag) {
        this.filterFlag = filterFlag;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
