/*
 * Response holder for listing user auth forms: it carries the identity of the currently active
 * form, the organization's form list and paging values, all exposed through plain getters and
 * setters. Every field starts as null until set, and nothing checks that the active form appears
 * in the list. toString serializes the whole object to JSON through StringHelper.
 */
package com.taltevo.rest.community.admin.user_auth;

import com.taltevo.rest.generalformv2.GeneralFormDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListUserAuthFormsDTO {
    /**
     * The active form is described by three separate fields, its id, name and origin id, which the
     * caller sets independently, so they are not kept consistent by this class.
     */
    private Long                    activeFormId;
    private String                  activeFormName;
    private Long                    activeFormOriginId;

    /**
     * Holds the list reference as given, so it can be null or empty when no forms were set.
     */
    private List<GeneralFormDTO>    organizationUserAuthForms;

    //分页的参数
    private Long nextPageAnchor;
    /**
     * A Long, not a long, so it stays null until set rather than defaulting to 0.
     */
    private Long totalNum;

    public Long getActiveFormOriginId() {
        return this.activeFormOriginId;
    }

    public void setActiveFormOriginId(Long activeFormOriginId) {
        this.activeFormOriginId = activeFormOriginId;
    }

    public Long getNextPageAnchor() {
        return this.nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public Long getTotalNum() {
        return this.totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getActiveFormId() {
        return this.activeFormId;
    }

    public void setActiveFormId(Long activeFormId) {
        this.activeFormId = activeFormId;
    }

    public String getActiveFormName() {
        return this.activeFormName;
    }

    public void setActiveFormName(String activeFormName) {
        this.activeFormName = activeFormName;
    }

    public List<GeneralFormDTO> getOrganizationUserAuthForms() {
        return this.organizationUserAuthForms;
    }

    public void setOrganizationUserAuthForms(List<GeneralFormDTO> organizationUserAuthForms) {
        this.organizationUserAuthForms = organizationUserAuthForms;
    }

    /**
     * Output depends on StringHelper serializing the getters, so a new field appears in the output
     * only if the helper picks it up.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
