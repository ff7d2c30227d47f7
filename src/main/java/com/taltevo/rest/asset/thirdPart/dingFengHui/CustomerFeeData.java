/*
 * Groups a customer id and name and a resource id and name with a list of FeeItem entries;
 * toString renders it as JSON.
 */
package com.taltevo.rest.asset.thirdPart.dingFengHui;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CustomerFeeData {

    /**
     * Fields start with capitals while accessors follow bean naming (getCstID), so the key names a
     * serializer emits depend on whether it reads fields or getters; renaming either can change
     * them.
     */
    private Long CstID;
    private String CstName;
    private String ResID;
    private String ResName;
    private List<FeeItem> Data;


    public Long getCstID() {
        return CstID;
    }

    public void setCstID(Long CstID) {
        this.CstID = CstID;
    }

    public String getCstName() {
        return CstName;
    }

    public void setCstName(String CstName) {
        this.CstName = CstName;
    }

    public String getResID() {
        return ResID;
    }

    public void setResID(String ResID) {
        this.ResID = ResID;
    }

    public String getResName() {
        return ResName;
    }

    public void setResName(String ResName) {
        this.ResName = ResName;
    }

    public List<FeeItem> getData() {
        return Data;
    }

    public void setData(List<FeeItem> Data) {
        this.Data = Data;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
