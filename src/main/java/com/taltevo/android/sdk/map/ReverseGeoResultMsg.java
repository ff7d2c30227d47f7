package com.taltevo.android.sdk.map;

/**
 * The address found for a coordinate, with its parts.
 */
public class ReverseGeoResultMsg {

    /**
     * The parts of an address.
     */
    public static class AddressComponent {
        /**
         * These fields are public and null until they are filled.
         */
        public String province;
        public String city;
        public String district;
        public String street;
        public String streetNumber;
    }

    private String address;
    private double latitude;
    private double longitude;
    /**
     * The component starts empty, so getAddressComponent is non-null unless
     * setAddressComponent(null) is called.
     */
    private AddressComponent addressComponent = new AddressComponent();

    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public AddressComponent getAddressComponent() { return addressComponent; }
    public void setAddressComponent(AddressComponent addressComponent) { this.addressComponent = addressComponent; }
}
