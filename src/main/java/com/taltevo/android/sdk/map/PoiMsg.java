package com.taltevo.android.sdk.map;

/**
 * A point of interest found by a search: name, address, city and coordinates.
 */
public class PoiMsg {

    /**
     * All string fields are null until they are set.
     */
    private String itemId;
    private String name;
    private String address;
    private String city;
    /**
     * The coordinates read 0.0 until they are set.
     */
    private double latitude;
    private double longitude;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
