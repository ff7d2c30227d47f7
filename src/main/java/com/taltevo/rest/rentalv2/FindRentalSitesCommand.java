package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * Command of /rental/findRentalSites: one page of the rental sites of a resource type in a community, optionally only those free in a time range (whole days or half days) and for a head count.
 */
public class FindRentalSitesCommand {
    /**
     * Every field is a wrapper type, so each filter left out of the request stays null rather than
     * taking 0.
     */
    private Long ownerId;
    private String ownerType;
    private Long resourceTypeId;
    private Byte rentalType;
    /**
     * startTime and endTime bound the optional range. startHalfDayPeriod and endHalfDayPeriod pick
     * the half day at each end when the range is in half days.
     */
    private Long startTime;
    private Long endTime;
    private Byte startHalfDayPeriod;
    private Byte endHalfDayPeriod;
    /**
     * Named anchor here but pageAnchor in the other commands. The response still returns it as
     * nextPageAnchor.
     */
    private Long anchor;
    /**
     * sceneType and allowRent have the same names and types as the fields of GetSceneTypeResponse.
     */
    private String sceneType;
    private Byte allowRent;
    private Integer pageSize;
    /**
     * An Integer here, while RentalSiteDTO.peopleSpec is a String, so the two cannot be compared
     * without converting one.
     */
    private Integer peopleSpec;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getResourceTypeId() {
        return resourceTypeId;
    }

    public void setResourceTypeId(Long resourceTypeId) {
        this.resourceTypeId = resourceTypeId;
    }

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Byte getStartHalfDayPeriod() {
        return startHalfDayPeriod;
    }

    public void setStartHalfDayPeriod(Byte startHalfDayPeriod) {
        this.startHalfDayPeriod = startHalfDayPeriod;
    }

    public Byte getEndHalfDayPeriod() {
        return endHalfDayPeriod;
    }

    public void setEndHalfDayPeriod(Byte endHalfDayPeriod) {
        this.endHalfDayPeriod = endHalfDayPeriod;
    }

    public Long getAnchor() {
        return anchor;
    }

    public void setAnchor(Long anchor) {
        this.anchor = anchor;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public Byte getAllowRent() {
        return allowRent;
    }

    public void setAllowRent(Byte allowRent) {
        this.allowRent = allowRent;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPeopleSpec() {
        return peopleSpec;
    }

    public void setPeopleSpec(Integer peopleSpec) {
        this.peopleSpec = peopleSpec;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
