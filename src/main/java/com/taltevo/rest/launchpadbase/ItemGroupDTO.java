package com.taltevo.rest.launchpadbase;

import com.taltevo.util.StringHelper;

public class ItemGroupDTO {
    private String widget;
    private Long groupId;
    private Object instanceConfig;
    private Integer separatorFlag;
    private Integer separatorHeight;
    private String title;
    private String subTitle;
    private String titleUrl;
    private Byte titleSize;
    private Byte titleStyle;
    private Byte titleMoreFlag;
    private Byte titleFlag;
    private String style;
    private Integer columnCount;
    private String groupName;
    private Long moduleId;

    public String getWidget() {
        return widget;
    }

    public void setWidget(String widget) {
        this.widget = widget;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Object getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(Object instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public Integer getSeparatorFlag() {
        return separatorFlag;
    }

    public void setSeparatorFlag(Integer separatorFlag) {
        this.separatorFlag = separatorFlag;
    }

    public Integer getSeparatorHeight() {
        return separatorHeight;
    }

    public void setSeparatorHeight(Integer separatorHeight) {
        this.separatorHeight = separatorHeight;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public Byte getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(Byte titleSize) {
        this.titleSize = titleSize;
    }

    public Byte getTitleStyle() {
        return titleStyle;
    }

    public void setTitleStyle(Byte titleStyle) {
        this.titleStyle = titleStyle;
    }

    public Byte getTitleMoreFlag() {
        return titleMoreFlag;
    }

    public void setTitleMoreFlag(Byte titleMoreFlag) {
        this.titleMoreFlag = titleMoreFlag;
    }

    public Byte getTitleFlag() {
        return titleFlag;
    }

    public void setTitleFlag(Byte titleFlag) {
        this.titleFlag = titleFlag;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public Integer getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(Integer columnCount) {
        this.columnCount = columnCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
