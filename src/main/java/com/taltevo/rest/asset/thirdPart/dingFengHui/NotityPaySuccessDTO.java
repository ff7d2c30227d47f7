/*
 * Pairs a string ENo with a list of NotifyFeeItemDTO entries; toString renders it as JSON.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

import java.util.List;

public class NotityPaySuccessDTO {
    private String ENo;
    /**
     * A field named List beside the type java.util.List compiles because Java tells types and
     * variables apart by context.
     */
    private List<NotifyFeeItemDTO> List;


    public String getENo() {
        return ENo;
    }

    public void setENo(String ENo) {
        this.ENo = ENo;
    }

    public List<NotifyFeeItemDTO> getList() {
        return List;
    }

    public void setList(List<NotifyFeeItemDTO> List) {
        this.List = List;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
