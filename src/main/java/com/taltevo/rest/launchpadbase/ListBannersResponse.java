package com.taltevo.rest.launchpadbase;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.banner.BannerDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Payload of ListBannersRestResponse: the banners and the router of the "more" action.
 */
public class ListBannersResponse {
    @ItemType(BannerDTO.class)
    private List<BannerDTO> dtos;
    /**
     * Set independently of dtos, so either may be null while the other is set.
     */
    private String moreRouter;

    public List<BannerDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<BannerDTO> dtos) {
        this.dtos = dtos;
    }

    public String getMoreRouter() {
        return moreRouter;
    }

    public void setMoreRouter(String moreRouter) {
        this.moreRouter = moreRouter;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
