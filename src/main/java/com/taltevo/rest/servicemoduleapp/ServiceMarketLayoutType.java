/*
 * Enumerates seven service market layout types, each with an integer code, a Chinese display label
 * and a module id. Three lookups find a constant by code, by label or by module id, and each
 * returns NAVIGATOR when the input is null, blank or unmatched, so none of them returns null.
 * toString is overridden to give JSON, so the constant name is only available through name().
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.util.StringHelper;

import org.apache.commons.lang.StringUtils;

public enum ServiceMarketLayoutType {
    BANNER(0, "广告", 10400L),
    NAVIGATOR(1, "容器", 1L),
    BULLETIN(2, "公告", 10300L),
    FORUM(3, "论坛", 10100L),
    GROUP_PURCHASE(4, "园区团购", 92100L),
    /**
     * Module id 0 belongs to BIZ, so fromModuleId(0L) returns BIZ rather than the fallback.
     */
    BIZ(5, "电商入口", 0L),
    NEWS_FLASH(6, "园区快讯", 10800L);

    private Integer code;
    private String name;
    private Long moduleId;

    ServiceMarketLayoutType(Integer code, String name, Long moduleId) {
        this.code = code;
        this.name = name;
        this.moduleId = moduleId;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the label field, not the constant name from name(); for BANNER it gives the label,
     * not the text BANNER.
     */
    public String getName() {
        return name;
    }

    public Long getModuleId() {
        return moduleId;
    }

    /**
     * 转json
     */
    @Override
    public String toString() {
        // String concatenation and logging of these constants therefore print JSON, not the
        // constant name, so use name() when the identifier is needed.
        return StringHelper.toJsonString(this);
    }

    /**
     * Compares primitive int values, so Integer caching does not matter; fromCode(4) returns
     * GROUP_PURCHASE, while fromCode(9) or fromCode(null) returns NAVIGATOR.
     */
    public static ServiceMarketLayoutType fromCode(Integer status) {
        if (status != null) {
            for (ServiceMarketLayoutType as: ServiceMarketLayoutType.values()) {
                if (status.intValue() == as.getCode().intValue()) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Exact, case-sensitive match on the label; a blank, null or unknown name yields NAVIGATOR, so
     * a miss cannot be told apart from a real NAVIGATOR match.
     */
    public static ServiceMarketLayoutType fromName(String name) {
        if (!StringUtils.isBlank(name)) {
            for (ServiceMarketLayoutType as: ServiceMarketLayoutType.values()) {
                if (name.equals(as.getName())) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }

    /**
     * Long.equals compares values, so any Long equal to 10300 returns BULLETIN; a null or
     * unmatched id returns NAVIGATOR.
     */
    public static ServiceMarketLayoutType fromModuleId(Long moduleId) {
        if (moduleId != null) {
            for (ServiceMarketLayoutType as: ServiceMarketLayoutType.values()) {
                if (moduleId.equals(as.getModuleId())) {
                    return as;
                }
            }
        }
        return NAVIGATOR;
    }
}
