package com.taltevo.android.vendor.modual.park.apply.event;

/**
 * Posted by BrandActivity when the user picked a car brand and series.
 */
public class GetBrandEvent {
    public String carBrand;
    public String name;
    public long id;

    /**
     * The constructor copies the values as given; nothing is checked for null.
     */
    public GetBrandEvent(String carBrand, String name, long id) {
        this.carBrand = carBrand;
        this.name = name;
        this.id = id;
    }
}
