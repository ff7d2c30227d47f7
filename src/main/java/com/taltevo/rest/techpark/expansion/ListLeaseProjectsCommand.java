package com.taltevo.rest.techpark.expansion;

import com.taltevo.util.StringHelper;

/**
 * Filters lease projects by city, area, category and keyword, and pages them by pageAnchor and
 * pageSize. Every filter is a boxed type, so an omitted one arrives as null rather than zero or an
 * empty string.
 */
public class ListLeaseProjectsCommand {
    private Long cityId;
    private Long areaId;
    private String keyword;
    private Long categoryId;
    private Integer pageSize;

    public Long getCityId() {
        return cityId;
    }

    public void setCityId(Long cityId) {
        this.cityId = cityId;
    }

    public Long getAreaId() {
        return areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    private Long pageAnchor;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
