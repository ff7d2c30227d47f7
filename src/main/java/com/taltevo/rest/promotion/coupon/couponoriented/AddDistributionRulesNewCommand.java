/*
 * Request body for adding a coupon distribution: the coupons to issue, the tenant and namespace
 * they belong to, the target phone number and member level, and how the coupons are issued. It
 * only holds values; checking and using them happens elsewhere.
 */
package com.taltevo.rest.promotion.coupon.couponoriented;

import com.taltevo.rest.promotion.coupon.enterprise.CouponEntityDTO;

import java.util.List;

public class AddDistributionRulesNewCommand {
    /**
     * One entry per coupon to issue; the list can be null or empty since nothing here checks it.
     */
    private List<CouponEntityDTO> distributionList;//发放的数据列表
    /**
     * Long here, while the task commands in this package carry merchantId as Integer, so values
     * must be converted when passed between them.
     */
    private Long merchantId;//租户Id
    private String phoneNumber;//手机号
    private String remark;//备注
    private Byte suitableMemberLevel;//0非会员 1白银会员 2黄金会员 3钻石会员
    /**
     * Same code set as distributionType in PersonDistributionTaskCommand: 0 directed, 1 redeem
     * code, 5 invite a friend.
     */
    private Byte distributionType;//发放方式，0定向发放，1兑换码   5邀请好友
    private Integer namespaceId;//域空间Id
    private Byte eventPlatform;


    public List<CouponEntityDTO> getDistributionList() {
        return distributionList;
    }

    public void setDistributionList(List<CouponEntityDTO> distributionList) {
        this.distributionList = distributionList;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Byte getSuitableMemberLevel() {
        return suitableMemberLevel;
    }

    public void setSuitableMemberLevel(Byte suitableMemberLevel) {
        this.suitableMemberLevel = suitableMemberLevel;
    }

    public Byte getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Byte getEventPlatform() {
        return eventPlatform;
    }

    public void setEventPlatform(Byte eventPlatform) {
        this.eventPlatform = eventPlatform;
    }
}
