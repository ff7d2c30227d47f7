/*
 * Holds one page of campaign obtain records as CampaignObtainCouponDTO elements plus a next-page
 * anchor, the same shape as the redemption response.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListCampaignObtainCouponResponse implements Serializable {
    /**
     * Matches the number in ListCampaignConsumeCouponResponse; serialization compares it only
     * within the same class, so the two do not interact.
     */
    private static final long serialVersionUID = 8373680389458676309L;

    @ItemType(CampaignObtainCouponDTO.class)
    private List<CampaignObtainCouponDTO> warefareObtainCouponRespList;

    private Long nextPageAnchor;

    public List<CampaignObtainCouponDTO> getWarefareObtainCouponRespList() {
        return warefareObtainCouponRespList;
    }

    public void setWarefareObtainCouponRespList(List<CampaignObtainCouponDTO> warefareObtainCouponRespList) {
        this.warefareObtainCouponRespList = warefareObtainCouponRespList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
