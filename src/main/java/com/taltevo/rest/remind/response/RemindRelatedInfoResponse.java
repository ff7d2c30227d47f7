/*
 * Gathers what relates to one reminder: the reminder itself, an origin reminder, other shared
 * reminders, and two lists of people, trustees and managers, both typed as RemindTrusteesDTO. The
 * fields are plain references with no checks, so any of them is null when left unset.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.RemindDTO;
import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class RemindRelatedInfoResponse {
    private RemindDTO remind;
    /**
     * A separate RemindDTO from remind; nothing here requires the two to differ or both to be
     * present.
     */
    private RemindDTO originRemind;
    private List<RemindDTO> otherSharedReminds;
    private List<RemindTrusteesDTO> remindTrusteesDTOS;
    /**
     * Uses the trustee element type too, so managers and trustees are told apart only by which
     * list holds them.
     */
    private List<RemindTrusteesDTO> remindManagerDTOS;
    public RemindDTO getRemind() {
        return remind;
    }
    public void setRemind(RemindDTO remind) {
        this.remind = remind;
    }
    public RemindDTO getOriginRemind() {
        return originRemind;
    }
    public void setOriginRemind(RemindDTO originRemind) {
        this.originRemind = originRemind;
    }
    public List<RemindDTO> getOtherSharedReminds() {
        return otherSharedReminds;
    }
    public void setOtherSharedReminds(List<RemindDTO> otherSharedReminds) {
        this.otherSharedReminds = otherSharedReminds;
    }


    public List<RemindTrusteesDTO> getRemindTrusteesDTOS() {
        return remindTrusteesDTOS;
    }

    public void setRemindTrusteesDTOS(List<RemindTrusteesDTO> remindTrusteesDTOS) {
        this.remindTrusteesDTOS = remindTrusteesDTOS;
    }

    public List<RemindTrusteesDTO> getRemindManagerDTOS() {
        return remindManagerDTOS;
    }

    public void setRemindManagerDTOS(List<RemindTrusteesDTO> remindManagerDTOS) {
        this.remindManagerDTOS = remindManagerDTOS;
    }
}
