package com.taltevo.android.sdk.map;

import java.util.List;

/**
 * The result of one location fix: its type (the BDLocation type codes), time, coordinates,
 * accuracy radius, nearby points of interest and, for network fixes, the address.
 */
public class LocationMsg {

    private int locateType;
    private String locateTime;
    private double latitude;
    private double longitude;
    private float radius;
    private List<LocationPoi> poiList;
    private String address;
    private String country;
    private String countryCode;
    private String province;
    private String city;
    private String cityCode;
    private String district;
    private String street;
    private String streetNumber;
    private String describe;

    public int getLocateType() { return locateType; }
    public void setLocateType(int locateType) { this.locateType = locateType; }
    public String getLocateTime() { return locateTime; }
    public void setLocateTime(String locateTime) { this.locateTime = locateTime; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public float getRadius() { return radius; }
    public void setRadius(float radius) { this.radius = radius; }
    public List<LocationPoi> getPoiList() { return poiList; }
    public void setPoiList(List<LocationPoi> poiList) { this.poiList = poiList; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = district; }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = street; }
    public String getStreetNumber() { return streetNumber; }
    public void setStreetNumber(String streetNumber) { this.streetNumber = streetNumber; }
    public String getDescribe() { return describe; }
    public void setDescribe(String describe) { this.describe = describe; }

    /**
     * The name of the first nearby point of interest, or null when there is none.
     */
    public String getPoiName() {
        if (poiList == null || poiList.isEmpty() || poiList.get(0) == null) {
            return null;
        }
        return poiList.get(0).getPoiName();
    }
}
