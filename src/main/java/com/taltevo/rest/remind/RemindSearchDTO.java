/*
 * Holds one RemindDTO search hit together with the date-identifier string of the group it belongs
 * to, the same key that RemindGroupByDayDTO uses.
 */
package com.taltevo.rest.remind;

public class RemindSearchDTO {
    private RemindDTO remindDTO;
    private String remindGroupDateIdentify;

    public RemindDTO getRemindDTO() {
        return remindDTO;
    }

    public void setRemindDTO(RemindDTO remindDTO) {
        this.remindDTO = remindDTO;
    }

    public String getRemindGroupDateIdentify() {
        return remindGroupDateIdentify;
    }

    public void setRemindGroupDateIdentify(String remindGroupDateIdentify) {
        this.remindGroupDateIdentify = remindGroupDateIdentify;
    }
}
