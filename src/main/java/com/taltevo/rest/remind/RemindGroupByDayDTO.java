/*
 * Pairs a date-identifier string with the list of RemindDTO items filed under it; the same field
 * name appears in RemindSearchDTO, which carries a single item.
 */
package com.taltevo.rest.remind;

import java.util.List;

public class RemindGroupByDayDTO {
    private String remindGroupDateIdentify;
    private List<RemindDTO> dtos;

    public RemindGroupByDayDTO(String remindGroupDateIdentify, List<RemindDTO> dtos) {
        this.remindGroupDateIdentify = remindGroupDateIdentify;
        this.dtos = dtos;
    }

    /**
     * The no-argument constructor leaves both fields null, so they must be filled through the
     * setters.
     */
    public RemindGroupByDayDTO() {
    }

    public String getRemindGroupDateIdentify() {
        return remindGroupDateIdentify;
    }

    public void setRemindGroupDateIdentify(String remindGroupDateIdentify) {
        this.remindGroupDateIdentify = remindGroupDateIdentify;
    }

    public List<RemindDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<RemindDTO> dtos) {
        this.dtos = dtos;
    }
}
