/*
 * Response to a date-range query of the caller's reminders: a list of per-day groups plus info on
 * the user whose reminders are shown, both null until set.
 */
package com.taltevo.rest.remind.response;

import com.taltevo.rest.remind.RemindGroupByDayDTO;
import com.taltevo.rest.remind.RemindUserInfoDTO;

import java.util.List;

/**
 * <ul>
 *     <li>dtos: dtos</li>
 * </ul>
 */
public class GetSelfRemindsByDateRangeResponse {
    /**
     * Each element groups one day's reminders; the list keeps whatever order the setter receives.
     */
    private List<RemindGroupByDayDTO> dtos;
    private RemindUserInfoDTO targetUserInfo;

    public RemindUserInfoDTO getTargetUserInfo() {
        return targetUserInfo;
    }

    public void setTargetUserInfo(RemindUserInfoDTO targetUserInfo) {
        this.targetUserInfo = targetUserInfo;
    }

    public List<RemindGroupByDayDTO> getDtos() { return dtos; }
    public void setDtos(List<RemindGroupByDayDTO> dtos) { this.dtos = dtos; }
}
