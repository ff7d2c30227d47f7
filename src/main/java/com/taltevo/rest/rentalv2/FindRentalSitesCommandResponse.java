package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Carries option lists beside the page of sites. peopleSpecList and rentalTypeList hold the same
 * types as the peopleSpec and rentalType fields of FindRentalSitesCommand. Each list is null until
 * set.
 */
public class FindRentalSitesCommandResponse {
    @ItemType(Integer.class)
    private List<Integer> peopleSpecList;
    @ItemType(Byte.class)
    private List<Byte> rentalTypeList;
    @ItemType(CommunityDTO.class)
    private List<CommunityDTO> communityList;
    /**
     * Named nextPageAnchor here, though the request field it pairs with is called anchor.
     */
    private Long nextPageAnchor;
    @ItemType(RentalSiteDTO.class)
    private List<RentalSiteDTO> rentalSites;

    public List<Integer> getPeopleSpecList() {
        return peopleSpecList;
    }

    public void setPeopleSpecList(List<Integer> peopleSpecList) {
        this.peopleSpecList = peopleSpecList;
    }

    public List<Byte> getRentalTypeList() {
        return rentalTypeList;
    }

    public void setRentalTypeList(List<Byte> rentalTypeList) {
        this.rentalTypeList = rentalTypeList;
    }

    public List<CommunityDTO> getCommunityList() {
        return communityList;
    }

    public void setCommunityList(List<CommunityDTO> communityList) {
        this.communityList = communityList;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<RentalSiteDTO> getRentalSites() {
        return rentalSites;
    }

    public void setRentalSites(List<RentalSiteDTO> rentalSites) {
        this.rentalSites = rentalSites;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
