package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.business.ShopDTO;
import com.taltevo.rest.launchpad.LaunchPadItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Results of a scene search, split into three lists by kind: contents, launch pad items and shops.
 * One nextPageAnchor serves the whole response, not each list.
 */
public class SearchContentsBySceneReponse {
    /**
     * The annotation names each list's element type, because generic erasure hides it from
     * reflection at runtime.
     */
    @ItemType(ContentBriefDTO.class)
    private List<ContentBriefDTO> dtos;
    @ItemType(LaunchPadItemDTO.class)
    private List<LaunchPadItemDTO> launchPadItemDtos;
    @ItemType(ShopDTO.class)
    private List<ShopDTO> shopDTOs;
    private Long nextPageAnchor;

    public List<ContentBriefDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ContentBriefDTO> dtos) {
        this.dtos = dtos;
    }

    public List<LaunchPadItemDTO> getLaunchPadItemDtos() {
        return launchPadItemDtos;
    }

    public void setLaunchPadItemDtos(List<LaunchPadItemDTO> launchPadItemDtos) {
        this.launchPadItemDtos = launchPadItemDtos;
    }

    public List<ShopDTO> getShopDTOs() {
        return shopDTOs;
    }

    public void setShopDTOs(List<ShopDTO> shopDTOs) {
        this.shopDTOs = shopDTOs;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
