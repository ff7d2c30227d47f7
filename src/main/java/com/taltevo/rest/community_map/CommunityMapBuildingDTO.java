package com.taltevo.rest.community_map;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.ApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A building on the community map with its geo points and apartments. The coordinates stay as
 * strings and are never parsed here.
 */
public class CommunityMapBuildingDTO {
    private String name;
    /**
     * Element types are declared because erasure removes them from these List fields at runtime.
     */
    @ItemType(CommunityMapBuildingGeoDTO.class)
    private List<CommunityMapBuildingGeoDTO> geos;
    @ItemType(ApartmentDTO.class)
    private List<ApartmentDTO> apartments;
    private Long id;
    private String aliasName;
    private String address;
    /**
     * The centre is stored separately from geos and is not computed from them here.
     */
    private String centerLatitude;
    private String centerLongitude;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CommunityMapBuildingGeoDTO> getGeos() {
        return geos;
    }

    public void setGeos(List<CommunityMapBuildingGeoDTO> geos) {
        this.geos = geos;
    }

    public List<ApartmentDTO> getApartments() {
        return apartments;
    }

    /**
     * The setters keep the caller's list reference, so later edits to that list show through.
     */
    public void setApartments(List<ApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCenterLatitude() {
        return centerLatitude;
    }

    public void setCenterLatitude(String centerLatitude) {
        this.centerLatitude = centerLatitude;
    }

    public String getCenterLongitude() {
        return centerLongitude;
    }

    public void setCenterLongitude(String centerLongitude) {
        this.centerLongitude = centerLongitude;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
