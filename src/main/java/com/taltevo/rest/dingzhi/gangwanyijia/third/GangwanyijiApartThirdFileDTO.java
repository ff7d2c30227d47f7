package com.taltevo.rest.dingzhi.gangwanyijia.third;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class GangwanyijiApartThirdFileDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
