package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

/**
 * One service alliance entry. Every field is boxed or a reference, so anything not set stays null.
 */
public class ServiceAllianceDTO {
    private String posterUrl;
    private String description;
    private String jumpServiceAllianceRouting;
    /**
     * An Integer height; this class fixes no unit for it.
     */
    private Integer descriptionHeight;
    private String detailUrl;
    private Integer commentCount;
    /**
     * Held as a String, so leading zeros and symbols are kept.
     */
    private String contactMobile;
    private String buttonTitle;
    /**
     * A Long to match JumpType codes (0 NONE, 1 TEMPLATE, 2 MODULE). JumpType.fromCode returns
     * null for any other value.
     */
    private Long jumpType;
    /**
     * onlineServiceUid and onlineServiceUname are set separately. Nothing here ties the name to
     * the id.
     */
    private Long onlineServiceUid;
    private String commentToken;
    private String onlineServiceUname;
    /**
     * A Byte; the class itself places no limit on its values.
     */
    private Byte supportType;
    private String name;
    private String summaryDescription;
    private String discountDesc;

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getJumpServiceAllianceRouting() {
        return jumpServiceAllianceRouting;
    }

    public void setJumpServiceAllianceRouting(String jumpServiceAllianceRouting) {
        this.jumpServiceAllianceRouting = jumpServiceAllianceRouting;
    }

    public Integer getDescriptionHeight() {
        return descriptionHeight;
    }

    public void setDescriptionHeight(Integer descriptionHeight) {
        this.descriptionHeight = descriptionHeight;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public Integer getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public Long getJumpType() {
        return jumpType;
    }

    public void setJumpType(Long jumpType) {
        this.jumpType = jumpType;
    }

    public Long getOnlineServiceUid() {
        return onlineServiceUid;
    }

    public void setOnlineServiceUid(Long onlineServiceUid) {
        this.onlineServiceUid = onlineServiceUid;
    }

    public String getCommentToken() {
        return commentToken;
    }

    public void setCommentToken(String commentToken) {
        this.commentToken = commentToken;
    }

    public String getOnlineServiceUname() {
        return onlineServiceUname;
    }

    public void setOnlineServiceUname(String onlineServiceUname) {
        this.onlineServiceUname = onlineServiceUname;
    }

    public Byte getSupportType() {
        return supportType;
    }

    public void setSupportType(Byte supportType) {
        this.supportType = supportType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummaryDescription() {
        return summaryDescription;
    }

    public void setSummaryDescription(String summaryDescription) {
        this.summaryDescription = summaryDescription;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public void setDiscountDesc(String discountDesc) {
        this.discountDesc = discountDesc;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
