package com.taltevo.rest.rentalv2;

import com.taltevo.util.StringHelper;

import java.math.BigDecimal;

/**
 * counts and itemPrice may each be null. If a caller multiplies them, BigDecimal.multiply adds the
 * scales: 3 times 2.50 gives 7.50.
 */
public class SiteItemDTO {
    private Integer counts;
    private BigDecimal itemPrice;
    private String imgUrl;
    private String itemName;
    private Long id;

    public Integer getCounts() {
        return counts;
    }

    public void setCounts(Integer counts) {
        this.counts = counts;
    }

    public BigDecimal getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(BigDecimal itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
