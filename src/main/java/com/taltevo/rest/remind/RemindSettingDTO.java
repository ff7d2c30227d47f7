package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Pairs a remind type id with its display name. remindTypeId uses the same Integer width as
 * RemindDTO.
 */
public class RemindSettingDTO {
    private Integer remindTypeId;
    private String remindDisplayName;

    public Integer getRemindTypeId() {
        return remindTypeId;
    }

    public void setRemindTypeId(Integer remindTypeId) {
        this.remindTypeId = remindTypeId;
    }

    public String getRemindDisplayName() {
        return remindDisplayName;
    }

    public void setRemindDisplayName(String remindDisplayName) {
        this.remindDisplayName = remindDisplayName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
