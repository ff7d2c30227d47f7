package com.taltevo.rest.rentalv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class RentalSiteDTO {
    /**
     * The site's own rentalType. Each SitePriceRuleDTO carries its own rentalType too, so a rule's
     * value can differ from this one.
     */
    private Byte rentalType;
    @ItemType(SitePriceRuleDTO.class)
    private List<SitePriceRuleDTO> sitePriceRules;
    private Long rentalSiteId;
    private String detailUrl;
    /**
     * Already formatted text, not a number, so it gives nothing to compute or sort with.
     */
    private String avgPriceStr;
    private String spec;
    private String coverUrl;
    private String siteName;
    private String address;
    private String refundTip;
    /**
     * A String here, but an Integer in FindRentalSitesCommand and in peopleSpecList. Converting
     * between them is up to the caller.
     */
    private String peopleSpec;
    @ItemType(SiteStructureDTO.class)
    private List<SiteStructureDTO> structures;
    /**
     * RangeDTO pairs carry no check that start comes before end, nor that the ranges are sorted or
     * disjoint.
     */
    @ItemType(RangeDTO.class)
    private List<RangeDTO> enableTimeRanges;

    public Byte getRentalType() {
        return rentalType;
    }

    public void setRentalType(Byte rentalType) {
        this.rentalType = rentalType;
    }

    public List<SitePriceRuleDTO> getSitePriceRules() {
        return sitePriceRules;
    }

    public void setSitePriceRules(List<SitePriceRuleDTO> sitePriceRules) {
        this.sitePriceRules = sitePriceRules;
    }

    public Long getRentalSiteId() {
        return rentalSiteId;
    }

    public void setRentalSiteId(Long rentalSiteId) {
        this.rentalSiteId = rentalSiteId;
    }

    public String getDetailUrl() {
        return detailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        this.detailUrl = detailUrl;
    }

    public String getAvgPriceStr() {
        return avgPriceStr;
    }

    public void setAvgPriceStr(String avgPriceStr) {
        this.avgPriceStr = avgPriceStr;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRefundTip() {
        return refundTip;
    }

    public void setRefundTip(String refundTip) {
        this.refundTip = refundTip;
    }

    public String getPeopleSpec() {
        return peopleSpec;
    }

    public void setPeopleSpec(String peopleSpec) {
        this.peopleSpec = peopleSpec;
    }

    public List<SiteStructureDTO> getStructures() {
        return structures;
    }

    public void setStructures(List<SiteStructureDTO> structures) {
        this.structures = structures;
    }

    public List<RangeDTO> getEnableTimeRanges() {
        return enableTimeRanges;
    }

    public void setEnableTimeRanges(List<RangeDTO> enableTimeRanges) {
        this.enableTimeRanges = enableTimeRanges;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
