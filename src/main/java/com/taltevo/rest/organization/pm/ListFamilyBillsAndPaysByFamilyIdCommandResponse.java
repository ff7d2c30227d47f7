package com.taltevo.rest.organization.pm;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFamilyBillsAndPaysByFamilyIdCommandResponse {
    /**
     * ItemType records PmBillsDTO as the element class of this list.
     */
    @ItemType(PmBillsDTO.class)
    private List<PmBillsDTO> requests;
    private String zlTelephone;
    private String orgTelephone;
    /**
     * orgIsExist is a Byte flag, not a Boolean. Its values are not fixed in this class, and it may
     * be null.
     */
    private Byte orgIsExist;

    public List<PmBillsDTO> getRequests() {
        return requests;
    }

    public void setRequests(List<PmBillsDTO> requests) {
        this.requests = requests;
    }

    public String getZlTelephone() {
        return zlTelephone;
    }

    public void setZlTelephone(String zlTelephone) {
        this.zlTelephone = zlTelephone;
    }

    public String getOrgTelephone() {
        return orgTelephone;
    }

    public void setOrgTelephone(String orgTelephone) {
        this.orgTelephone = orgTelephone;
    }

    public Byte getOrgIsExist() {
        return orgIsExist;
    }

    public void setOrgIsExist(Byte orgIsExist) {
        this.orgIsExist = orgIsExist;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
