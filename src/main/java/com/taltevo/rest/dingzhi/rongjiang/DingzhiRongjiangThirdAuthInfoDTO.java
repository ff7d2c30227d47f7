/*
 * Holds six nullable string fields, each with a plain getter and setter, and toString delegates to
 * StringHelper.toJsonString. The field names use upper-case underscore spelling, and the accessor
 * names repeat that spelling exactly, so renaming a field means renaming its getter and setter
 * together.
 */
package com.taltevo.rest.dingzhi.rongjiang;

import com.taltevo.util.StringHelper;

public class DingzhiRongjiangThirdAuthInfoDTO {

    /**
     * The capitals carry into the accessor names, such as getSTAFF_NO. Under JavaBeans
     * decapitalization, a name whose first two letters are capitals stays as written, so a
     * bean-based mapper sees this property as STAFF_NO.
     */
    private String STAFF_NO;

    private String SITE_TYPE;

    private String SITE_NO;

    private String SITE_NAME;

    private String FUNCTIONAL_NAME;

    private String REAL_NAME;

    public String getSTAFF_NO() {
        return STAFF_NO;
    }

    public void setSTAFF_NO(String STAFF_NO) {
        this.STAFF_NO = STAFF_NO;
    }

    public String getSITE_TYPE() {
        return SITE_TYPE;
    }

    public void setSITE_TYPE(String SITE_TYPE) {
        this.SITE_TYPE = SITE_TYPE;
    }

    public String getSITE_NO() {
        return SITE_NO;
    }

    public void setSITE_NO(String SITE_NO) {
        this.SITE_NO = SITE_NO;
    }

    public String getSITE_NAME() {
        return SITE_NAME;
    }

    public void setSITE_NAME(String SITE_NAME) {
        this.SITE_NAME = SITE_NAME;
    }

    public String getFUNCTIONAL_NAME() {
        return FUNCTIONAL_NAME;
    }

    public void setFUNCTIONAL_NAME(String FUNCTIONAL_NAME) {
        this.FUNCTIONAL_NAME = FUNCTIONAL_NAME;
    }

    public String getREAL_NAME() {
        return REAL_NAME;
    }

    public void setREAL_NAME(String REAL_NAME) {
        this.REAL_NAME = REAL_NAME;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
