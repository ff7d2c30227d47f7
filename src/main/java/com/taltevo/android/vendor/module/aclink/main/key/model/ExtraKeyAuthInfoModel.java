package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The name/value rows describing a key's authorisation, passed as JSON to AuthorizeInfoActivity.
 */
public class ExtraKeyAuthInfoModel {
    private List<KeyAuthInfoDTO> object;

    public List<KeyAuthInfoDTO> getObject() {
        return object;
    }

    public void setObject(List<KeyAuthInfoDTO> object) {
        this.object = object;
    }

    @Override
    public String toString() {
        // toString is the JSON form passed to AuthorizeInfoActivity, so that screen depends on
        // this shape.
        return StringHelper.toJsonString(this);
    }
}
