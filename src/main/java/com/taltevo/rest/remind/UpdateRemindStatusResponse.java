package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Holds two RemindDTOs side by side. repeatRemindDTO may stay null, since nothing here requires it
 * to be set.
 */
public class UpdateRemindStatusResponse {
    private RemindDTO originRemindDTO;
    private RemindDTO repeatRemindDTO;

    public RemindDTO getOriginRemindDTO() {
        return originRemindDTO;
    }

    public void setOriginRemindDTO(RemindDTO originRemindDTO) {
        this.originRemindDTO = originRemindDTO;
    }

    public RemindDTO getRepeatRemindDTO() {
        return repeatRemindDTO;
    }

    public void setRepeatRemindDTO(RemindDTO repeatRemindDTO) {
        this.repeatRemindDTO = repeatRemindDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
