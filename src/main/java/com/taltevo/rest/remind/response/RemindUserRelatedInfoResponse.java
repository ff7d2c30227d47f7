/*
 * Holds only the trustee and manager lists, the same pair RemindRelatedInfoResponse carries beside
 * its reminder data; both use RemindTrusteesDTO and are null until set.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.dto.RemindTrusteesDTO;

import java.util.List;

public class RemindUserRelatedInfoResponse {

    private List<RemindTrusteesDTO> remindTrusteesDTOS;
    private List<RemindTrusteesDTO> remindManagerDTOS;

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
