package com.taltevo.user.dingzhi.crland;

import com.taltevo.util.StringHelper;

/**
 * This type has no fields, so toString gives "{}".
 */
public class DingzhiIpAddressDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
