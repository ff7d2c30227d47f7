package com.taltevo.rest.ui.user;

import com.taltevo.rest.business.ShopDTO;
import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Shop results tagged with the content type and search type name they belong to, plus the anchor
 * for the next page.
 */
public class ShopSearchResult {
    private String contentType;
    private String searchTypeName;
    private Long nextPageAnchor;
    /**
     * ShopDTO is named here because erasure removes it from the List type at runtime.
     */
    @ItemType(ShopDTO.class)
    private List<ShopDTO> shopDTOs;

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getSearchTypeName() {
        return searchTypeName;
    }

    public void setSearchTypeName(String searchTypeName) {
        this.searchTypeName = searchTypeName;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<ShopDTO> getShopDTOs() {
        return shopDTOs;
    }

    public void setShopDTOs(List<ShopDTO> shopDTOs) {
        this.shopDTOs = shopDTOs;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
