/*
 * Adds the business serial number string ywlsh to what GangwanyijiApartThirdRespData provides, and
 * toString renders the object through StringHelper.toJsonString.
 */
package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

public class GangwanyijiApartThirdApplyResultDTO extends GangwanyijiApartThirdRespData{
    //Y	业务流水号
    private String ywlsh;

    @Override
    public String toString() {
    	return StringHelper.toJsonString(this);
    }

    public String getYwlsh() {
        return ywlsh;
    }

    public void setYwlsh(String ywlsh) {
        this.ywlsh = ywlsh;
    }
}
