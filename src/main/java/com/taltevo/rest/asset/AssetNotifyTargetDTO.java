/*
 * Groups notice configurations with the bills a notice covers, and can also split bills into
 * current-period and past-period lists. The two-argument constructor sets the configurations and
 * bills, the one-argument one sets only the configurations, and the no-argument one sets nothing,
 * so any list not set stays null until its setter runs. Lists are kept and returned by reference,
 * and toString renders the object with StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.asset.bill.ListBillsDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AssetNotifyTargetDTO {
    private List<NoticeConfig> noticeConfigList;
    private List<ListBillsDTO> noticeBillList;

    /**
     * No constructor sets these two lists; they are filled only through setCurrentPeriodBills and
     * setPastPeriodBills.
     */
    private List<ListBillsDTO> currentPeriodBills;
    private List<ListBillsDTO> pastPeriodBills;

    public List<NoticeConfig> getNoticeConfigList() {
        return noticeConfigList;
    }

    public void setNoticeConfigList(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    public List<ListBillsDTO> getNoticeBillList() {
        return noticeBillList;
    }

    public void setNoticeBillList(List<ListBillsDTO> noticeBillList) {
        this.noticeBillList = noticeBillList;
    }

    public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList, List<ListBillsDTO> noticeBillList) {
        this.noticeConfigList = noticeConfigList;
        this.noticeBillList = noticeBillList;
    }
    public AssetNotifyTargetDTO(List<NoticeConfig> noticeConfigList) {
        this.noticeConfigList = noticeConfigList;
    }

    public AssetNotifyTargetDTO() {
    }

    public List<ListBillsDTO> getCurrentPeriodBills() {
        return currentPeriodBills;
    }

    public void setCurrentPeriodBills(List<ListBillsDTO> currentPeriodBills) {
        this.currentPeriodBills = currentPeriodBills;
    }

    public List<ListBillsDTO> getPastPeriodBills() {
        return pastPeriodBills;
    }

    public void setPastPeriodBills(List<ListBillsDTO> pastPeriodBills) {
        this.pastPeriodBills = pastPeriodBills;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
