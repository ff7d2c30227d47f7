package com.taltevo.android.modual.address.model;

import java.io.Serializable;

/**
 * A place picked on the map or by search: city, name, street address and coordinates (0, 0 when
 * not located). Passed between screens as a Serializable extra.
 */
public class Address implements Serializable {

    /**
     * Fixed so that an Address serialized into an Intent extra stays readable while its fields are
     * kept compatible.
     */
    private static final long serialVersionUID = -2561937400918843021L;

    /**
     * The five-argument constructor leaves cityID at 0 until setCityID is called.
     */
    private long cityID;
    private String cityName;
    private String name;
    private String address;
    /**
     * Latitude and longitude are both 0 when the place was not located, so (0, 0) doubles as "no
     * coordinates".
     */
    private double latitude;
    private double longitude;

    public Address() {
    }

    public Address(String cityName, String name, String address, double latitude, double longitude) {
        this.cityName = cityName;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getCityID() {
        return cityID;
    }

    public void setCityID(long cityID) {
        this.cityID = cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
