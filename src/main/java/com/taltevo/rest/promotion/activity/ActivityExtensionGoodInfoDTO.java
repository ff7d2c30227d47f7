/*
 * Carries one good as shown in a promotion-activity listing. It holds the display picture,
 * description and name, the original and discounted prices, and the activity's start and end time.
 * It also holds limit, supply and remaining counts, the activity's id, type codes and discount
 * amount, a service type and its name, a namespace, and six free tag strings. It is a flat bean:
 * each field is set and read on its own, and nothing here derives the discounted price from the
 * price and the discount.
 */
package com.taltevo.rest.promotion.activity;

import java.math.BigDecimal;
import java.sql.Timestamp;

public class ActivityExtensionGoodInfoDTO {

    private String goodInfoPic;
    private String goodDescription;
    private String goodName;
    /**
     * Prices are BigDecimal, while discountAmount below is a Long, so anything combining them has
     * to convert between the two types.
     */
    private BigDecimal price;
    private BigDecimal afterDiscountPrice;

    /**
     * The activity's validity window, kept as SQL timestamps. No check here requires startTime to
     * precede endTime.
     */
    private Timestamp startTime;
    private Timestamp endTime;
    /**
     * Boxed counts, so each reads null until set. Nothing here keeps remainAmount at or below
     * supplyCount.
     */
    private Long limitCount;
    private Long supplyCount;
    private Long remainAmount;

    /**
     * Primitive ints, so unset codes read 0. If activityLimitType is resolved through
     * ActivityLimitType.fromCode, 0 gives NOLIMIT and 1 gives PERSONANDKINDGOOD.
     */
    private int activityType;
    private int activityLimitType;
    private int activityDiscountType;

    /**
     * Boxed id of the activity the good belongs to, null until set.
     */
    private Long activityId;

    //满减，金额折扣
    private Long discountAmount;

    /**
     * Service type code string. Its display name is kept separately in serveTypeName and is not
     * looked up from it here.
     */
    private String serveType;

    private String serveTypeName;

    //其他参数
    private int namespaceId;

    /**
     * A single goods tag plus the five numbered slots below. All six are independent strings with
     * no rule tying them together.
     */
    private String goodsTag;

    private String tag1;
    private String tag2;
    private String tag3;
    private String tag4;
    private String tag5;

    public String getGoodInfoPic() {
        return goodInfoPic;
    }

    public void setGoodInfoPic(String goodInfoPic) {
        this.goodInfoPic = goodInfoPic;
    }

    public String getGoodDescription() {
        return goodDescription;
    }

    public void setGoodDescription(String goodDescription) {
        this.goodDescription = goodDescription;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getAfterDiscountPrice() {
        return afterDiscountPrice;
    }

    public void setAfterDiscountPrice(BigDecimal afterDiscountPrice) {
        this.afterDiscountPrice = afterDiscountPrice;
    }

    public Timestamp getStartTime() {
        return startTime;
    }

    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    public Timestamp getEndTime() {
        return endTime;
    }

    public void setEndTime(Timestamp endTime) {
        this.endTime = endTime;
    }

    public Long getLimitCount() {
        return limitCount;
    }

    public void setLimitCount(Long limitCount) {
        this.limitCount = limitCount;
    }

    /**
     * Returns the raw int code; no enum is resolved here.
     */
    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    public int getActivityLimitType() {
        return activityLimitType;
    }

    public void setActivityLimitType(int activityLimitType) {
        this.activityLimitType = activityLimitType;
    }

    public int getActivityDiscountType() {
        return activityDiscountType;
    }

    public void setActivityDiscountType(int activityDiscountType) {
        this.activityDiscountType = activityDiscountType;
    }

    public Long getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Long discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getServeType() {
        return serveType;
    }

    public void setServeType(String serveType) {
        this.serveType = serveType;
    }

    public String getServeTypeName() {
        return serveTypeName;
    }

    public void setServeTypeName(String serveTypeName) {
        this.serveTypeName = serveTypeName;
    }

    public int getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(int namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getGoodsTag() {
        return goodsTag;
    }

    public void setGoodsTag(String goodsTag) {
        this.goodsTag = goodsTag;
    }

    public String getTag1() {
        return tag1;
    }

    public void setTag1(String tag1) {
        this.tag1 = tag1;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public String getTag3() {
        return tag3;
    }

    public void setTag3(String tag3) {
        this.tag3 = tag3;
    }

    public String getTag4() {
        return tag4;
    }

    public void setTag4(String tag4) {
        this.tag4 = tag4;
    }

    public String getTag5() {
        return tag5;
    }

    public void setTag5(String tag5) {
        this.tag5 = tag5;
    }

    public Long getSupplyCount() {
        return supplyCount;
    }

    public void setSupplyCount(Long supplyCount) {
        this.supplyCount = supplyCount;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(Long remainAmount) {
        this.remainAmount = remainAmount;
    }
}
