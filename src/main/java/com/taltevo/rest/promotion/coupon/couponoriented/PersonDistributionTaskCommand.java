/*
 * Request to create a coupon distribution task aimed at people by phone number, whether typed in
 * or uploaded as a file. It combines the recipients, the coupons, the issue method and the
 * schedule settings. The taskType and intervalType codes match CouponTaskTypeEnum and
 * CouponTaskIntervalTypeEnum, whose fromCode maps any other value to INVALID.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.rest.promotion.coupon.enterprise.CouponEntityDTO;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public class PersonDistributionTaskCommand {
    private Integer namespaceId;//域空间Id
    private Integer merchantId;//租户Id
    /**
     * A single string, so a caller must split it on commas to get each number.
     */
    private String phoneNumber; //手机号,用逗号分隔
    private PhoneNumberExcel phoneNumberExcel;//手机表的实体类
    /**
     * Uploaded form file from Spring's multipart support, an alternative source of phone numbers
     * to the comma list.
     */
    private MultipartFile file; //表单
    private String remark;//备注
    private List<CouponEntityDTO> distributionList;//发放列表
    private Byte distributionType;//发放方式 ，0定向发放 ，1兑换码发放，5邀请好友
    /**
     * Code 0 and any value above 3 have no entry here and map to CouponTaskTypeEnum.INVALID.
     */
    private Byte taskType;//1立即发放，2预约发放，3周期发放
    /**
     * Kept as a raw string in +00:00 time; parsing and time-zone handling happen elsewhere.
     */
    private String startTime;//开始时间 ，如taskType为预约发放，传入+00:00时间，按时区进行筛选处理，为null则为立即发放
    /**
     * Used with taskType 3; for example intervalType 2 with startDay 5 describes weekly issue on
     * day 5 of the week.
     */
    private Byte intervalType;//周期类型 ，1每日发放，2每周发放，3每月发放
    /**
     * Its range depends on intervalType, a day of the week for weekly and a day of the month for
     * monthly, and nothing here checks it.
     */
    private Integer startDay;//周几或几号发放

    public MultipartFile getFile() {
        return file;
    }

    public void setFile(MultipartFile file) {
        this.file = file;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Integer getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Integer merchantId) {
        this.merchantId = merchantId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public PhoneNumberExcel getPhoneNumberExcel() {
        return phoneNumberExcel;
    }

    public void setPhoneNumberExcel(PhoneNumberExcel phoneNumberExcel) {
        this.phoneNumberExcel = phoneNumberExcel;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public Byte getTaskType() {
        return taskType;
    }

    public void setTaskType(Byte taskType) {
        this.taskType = taskType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Byte getIntervalType() {
        return intervalType;
    }

    public void setIntervalType(Byte intervalType) {
        this.intervalType = intervalType;
    }

    public Integer getStartDay() {
        return startDay;
    }

    public void setStartDay(Integer startDay) {
        this.startDay = startDay;
    }

    public List<CouponEntityDTO> getDistributionList() {
        return distributionList;
    }

    public void setDistributionList(List<CouponEntityDTO> distributionList) {
        this.distributionList = distributionList;
    }
}
