package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Shop entry in map search results. contentType is a plain String, so nothing here checks its
 * value.
 */
public class CommunityMapShopDTO {
    private String shopName;
    @ItemType(CommunityMapBuildingDTO.class)
    private List<CommunityMapBuildingDTO> buildings;
    private String contentType;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public List<CommunityMapBuildingDTO> getBuildings() {
        return buildings;
    }

    public void setBuildings(List<CommunityMapBuildingDTO> buildings) {
        this.buildings = buildings;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
