/*
 * Holds one page of campaign redemption records as CampaignConsumeCouponDTO elements, together
 * with the anchor for the next page. Both fields are only stored and returned.
 */
package com.taltevo.rest.promotion.coupon.enterprise;

import com.taltevo.discover.ItemType;

import java.io.Serializable;
import java.util.List;

public class ListCampaignConsumeCouponResponse implements Serializable {
    private static final long serialVersionUID = 8373680389458676309L;

    @ItemType(CampaignConsumeCouponDTO.class)
    private List<CampaignConsumeCouponDTO> campaignConsumeCouponRespList;

    /**
     * Boxed so it can stay null; this class sets no rule for what value marks the last page.
     */
    private Long nextPageAnchor;

    public List<CampaignConsumeCouponDTO> getCampaignConsumeCouponRespList() {
        return campaignConsumeCouponRespList;
    }

    public void setCampaignConsumeCouponRespList(List<CampaignConsumeCouponDTO> campaignConsumeCouponRespList) {
        this.campaignConsumeCouponRespList = campaignConsumeCouponRespList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}
