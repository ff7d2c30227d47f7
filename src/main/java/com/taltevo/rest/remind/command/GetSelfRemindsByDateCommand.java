package com.taltevo.rest.remind.command;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.remind.dto.RemindTagsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Filters reminds for one date. dateTime is a plain String, so its format is whatever caller and
 * reader agree on; nothing here parses it.
 */
public class GetSelfRemindsByDateCommand {
    private Long ownerId;
    private Long targetId;
    @ItemType(RemindTagsDTO.class)
    private List<RemindTagsDTO> includedRemindTagsList;
    @ItemType(String.class)
    private List<String> includedSourceTypesList;
    @ItemType(Byte.class)
    private List<Byte> includedCreatorTypesList;
    private String dateTime;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public List<RemindTagsDTO> getIncludedRemindTagsList() {
        return includedRemindTagsList;
    }

    public void setIncludedRemindTagsList(List<RemindTagsDTO> includedRemindTagsList) {
        this.includedRemindTagsList = includedRemindTagsList;
    }

    public List<String> getIncludedSourceTypesList() {
        return includedSourceTypesList;
    }

    public void setIncludedSourceTypesList(List<String> includedSourceTypesList) {
        this.includedSourceTypesList = includedSourceTypesList;
    }

    public List<Byte> getIncludedCreatorTypesList() {
        return includedCreatorTypesList;
    }

    /**
     * Keeps the caller's list by reference. A null list and an empty list stay distinct values.
     */
    public void setIncludedCreatorTypesList(List<Byte> includedCreatorTypesList) {
        this.includedCreatorTypesList = includedCreatorTypesList;
    }

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
