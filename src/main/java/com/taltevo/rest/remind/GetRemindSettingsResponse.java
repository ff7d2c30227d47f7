package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetRemindSettingsResponse {
    /**
     * Despite the name remindTypes, the elements are RemindSettingDTO entries, each pairing a type
     * id with a display name.
     */
    @ItemType(RemindSettingDTO.class)
    private List<RemindSettingDTO> remindTypes;

    public List<RemindSettingDTO> getRemindTypes() {
        return remindTypes;
    }

    public void setRemindTypes(List<RemindSettingDTO> remindTypes) {
        this.remindTypes = remindTypes;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
