/*
 * Pairs a campaign id with a list of UserCampaignCouponDTO entries as a serializable bean.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import java.io.Serializable;
import java.util.List;

public class UserCampaignCouponResponse implements Serializable {
    private static final long serialVersionUID = 3043339188512859475L;

    private Long campaignId;

    /**
     * Package-private rather than private, so classes in this package can read or replace the list
     * without the accessors.
     */
    List<UserCampaignCouponDTO> userCampaignCouponDTOList;

    public List<UserCampaignCouponDTO> getUserCampaignCouponDTOList() {
        return userCampaignCouponDTOList;
    }

    public void setUserCampaignCouponDTOList(List<UserCampaignCouponDTO> userCampaignCouponDTOList) {
        this.userCampaignCouponDTOList = userCampaignCouponDTOList;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public void setCampaignId(Long campaignId) {
        this.campaignId = campaignId;
    }
}
