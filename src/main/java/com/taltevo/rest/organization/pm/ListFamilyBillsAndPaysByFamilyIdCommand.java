package com.taltevo.rest.organization.pm;

import com.taltevo.util.StringHelper;

/**
 * Query for one family's bills and payments within a community. Paging uses an Integer page size
 * and a Long offset. Any field may be null, and billDate stays an unparsed string.
 */
public class ListFamilyBillsAndPaysByFamilyIdCommand {
    private Long communityId;
    private String billDate;
    private Integer pageSize;
    private Long pageOffset;
    private Long familyId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Long getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Long pageOffset) {
        this.pageOffset = pageOffset;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
