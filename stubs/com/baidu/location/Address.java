// Stand-in for the Baidu Location SDK (com.baidu.location): not on Maven Central, and its positioning
// needs Baidu's native code and servers. Written from the app's callers.
package com.baidu.location;

/** The structured address of a fix. */
public final class Address {

    public final String country;
    public final String countryCode;
    public final String province;
    public final String city;
    public final String cityCode;
    public final String district;
    public final String street;
    public final String streetNumber;
    public final String address;

    public Address(String country, String countryCode, String province, String city, String cityCode,
                   String district, String street, String streetNumber, String address) {
        this.country = country;
        this.countryCode = countryCode;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
        this.address = address;
    }
}
