/*
 * Holds the identity fields shared by coupon campaign requests (campaign, namespace, organization
 * and creator) as plain values. CreateCouponCampaignCommand extends it to add the campaign's time
 * window and per-coupon limits.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;

public class CouponCampaignCommand implements Serializable{
    private static final long serialVersionUID = 3258052612998811771L;

    /**
     * Every field is a boxed type or String, so an omitted value stays null rather than defaulting
     * to zero.
     */
    private Long campaignId;

    private Integer namespaceId;

    private Long organizationId;

    private Long creatorUid;

    private String organizationName;

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getCreatorUid() {
        return creatorUid;
    }

    public void setCreatorUid(Long creatorUid) {
        this.creatorUid = creatorUid;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }
}
