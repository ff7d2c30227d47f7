package com.taltevo.android.vendor.main.model;

import com.taltevo.android.modual.address.standard.AddressModel;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.modual.address.standard.CommunityModel;
import com.taltevo.util.StringHelper;

/**
 * One row of the address switcher: either one of the user's addresses within one of its
 * communities (community false), or a community alone (community true).
 */
public class AddressCategory {

    /**
     * True for a row that stands for a community alone; addressModel is then not part of the row.
     */
    private boolean community;
    private AddressModel addressModel;
    private CommunityModel communityModel;
    private long communityId;
    private String titleName;
    private byte communityType;
    private boolean showTitle;
    private boolean selected;

    public boolean isCommunity() {
        return community;
    }

    public void setCommunity(boolean community) {
        this.community = community;
    }

    public AddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(AddressModel addressModel) {
        this.addressModel = addressModel;
    }

    public CommunityModel getCommunityModel() {
        return communityModel;
    }

    public void setCommunityModel(CommunityModel communityModel) {
        this.communityModel = communityModel;
    }

    public long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(long communityId) {
        this.communityId = communityId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public byte getCommunityType() {
        return communityType;
    }

    public void setCommunityType(byte communityType) {
        this.communityType = communityType;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Whether this row's community is the nearest one found for the device's location.
     */
    public boolean isMostNear() {
        return CommunityHelper.nearbyCommunity != null && CommunityHelper.nearbyCommunity.getId() != null
                && CommunityHelper.nearbyCommunity.getId() == communityId;
    }

    @Override
    public String toString() {
        // The row as JSON, through StringHelper.
        return StringHelper.toJsonString(this);
    }
}
