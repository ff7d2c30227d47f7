/*
 * Pairs the yunding room and home ids, both strings, with a Long zuolin address id. The class has
 * only plain getters and setters and no toString override, so Object.toString applies.
 */
package com.taltevo.rest.energy;

/**
 * 云丁使用
 */
public class InsertMappingCommand {
    private String yundingRoomId;
    private String yundingHomeId;
    /**
     * Boxed Long, so null stays distinct from any real id.
     */
    private Long zuolinAddressId;

    public String getYundingRoomId() {
        return yundingRoomId;
    }

    public void setYundingRoomId(String yundingRoomId) {
        this.yundingRoomId = yundingRoomId;
    }

    public String getYundingHomeId() {
        return yundingHomeId;
    }

    public void setYundingHomeId(String yundingHomeId) {
        this.yundingHomeId = yundingHomeId;
    }

    public Long getZuolinAddressId() {
        return zuolinAddressId;
    }

    public void setZuolinAddressId(Long zuolinAddressId) {
        this.zuolinAddressId = zuolinAddressId;
    }
}
