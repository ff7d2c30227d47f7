package com.taltevo.rest.dingzhi.inno;

import com.taltevo.util.StringHelper;

/**
 * Declares no fields. Its only member overrides toString through StringHelper.toJsonString.
 */
public class PopupAdvertisementConfigDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
