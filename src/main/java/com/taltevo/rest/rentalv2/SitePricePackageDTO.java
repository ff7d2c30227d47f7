package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

/**
 * priceStr is display text, not a number, so packages carry no price to sum or compare.
 */
public class SitePricePackageDTO {
    private Long id;
    private String name;
    private String priceStr;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
