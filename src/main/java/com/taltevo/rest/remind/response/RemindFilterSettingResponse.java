/*
 * Bundles the options for filtering reminders: source types, category tags, creator types as raw
 * byte codes, and trustees. Each field keeps the reference it is given, so a getter returns the
 * same list the setter received, and later changes to that list show through.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.dto.RemindSourceDTO;
import com.taltevo.rest.remind.dto.RemindTagsDTO;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class RemindFilterSettingResponse {

    private List<RemindSourceDTO> sourceTypeList;
    private List<RemindTagsDTO> categoryTagsList;
    /**
     * Raw byte codes rather than an enum, so callers map them themselves; nothing here limits
     * their values.
     */
    private List<Byte> creatorTypeList;
    /**
     * Reuses RemindTrusteesDTO, so each entry carries ids plus a display name and avatar.
     */
    private List<RemindTrusteesDTO> trusteesList;

    public List<RemindSourceDTO> getSourceTypeList() {
        return sourceTypeList;
    }

    public void setSourceTypeList(List<RemindSourceDTO> sourceTypeList) {
        this.sourceTypeList = sourceTypeList;
    }

    public List<RemindTagsDTO> getCategoryTagsList() {
        return categoryTagsList;
    }

    public void setCategoryTagsList(List<RemindTagsDTO> categoryTagsList) {
        this.categoryTagsList = categoryTagsList;
    }

    public List<Byte> getCreatorTypeList() {
        return creatorTypeList;
    }

    public void setCreatorTypeList(List<Byte> creatorTypeList) {
        this.creatorTypeList = creatorTypeList;
    }

    public List<RemindTrusteesDTO> getTrusteesList() {
        return trusteesList;
    }

    public void setTrusteesList(List<RemindTrusteesDTO> trusteesList) {
        this.trusteesList = trusteesList;
    }
}
