/*
 * Top-level apply command grouping the base, education and work details with a list of co-resident
 * entries; toString renders the whole nested tree as JSON through StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

public class GangwanyijiaApartThirdApplyCommand {
    /**
     * baseInfo, educationInfo and workInfo stay null until their setters run, since no default
     * object is created for them.
     */
    private GangwanyijiaApartThirdApplyBaseInfoDTO baseInfo;
    private GangwanyijiaApartThirdApplyEducationInfoDTO educationInfo;
    private GangwanyijiaApartThirdApplyWorkInfoDTO workInfo;
    /**
     * Starts as an empty list with capacity 1, so an application with no co-residents still holds
     * a list rather than null.
     */
    private List<GangwanyijiaApartThirdApplyCommInfoDTO> commInfo = new ArrayList<>(1);

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public GangwanyijiaApartThirdApplyBaseInfoDTO getBaseInfo() {
        return baseInfo;
    }

    public void setBaseInfo(GangwanyijiaApartThirdApplyBaseInfoDTO baseInfo) {
        this.baseInfo = baseInfo;
    }

    public GangwanyijiaApartThirdApplyEducationInfoDTO getEducationInfo() {
        return educationInfo;
    }

    public void setEducationInfo(GangwanyijiaApartThirdApplyEducationInfoDTO educationInfo) {
        this.educationInfo = educationInfo;
    }

    public GangwanyijiaApartThirdApplyWorkInfoDTO getWorkInfo() {
        return workInfo;
    }

    public void setWorkInfo(GangwanyijiaApartThirdApplyWorkInfoDTO workInfo) {
        this.workInfo = workInfo;
    }

    public List<GangwanyijiaApartThirdApplyCommInfoDTO> getCommInfo() {
        return commInfo;
    }

    public void setCommInfo(List<GangwanyijiaApartThirdApplyCommInfoDTO> commInfo) {
        this.commInfo = commInfo;
    }
}
