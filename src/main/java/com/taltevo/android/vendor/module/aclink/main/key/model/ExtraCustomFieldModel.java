package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The custom form fields of a door's temporary authorisation, passed as JSON to the authorise
 * screen.
 */
public class ExtraCustomFieldModel {
    private List<AclinkFormTitlesDTO> data;

    public List<AclinkFormTitlesDTO> getData() {
        return data;
    }

    public void setData(List<AclinkFormTitlesDTO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // toString is the JSON form handed on as the extra. The authorise screen reads this shape,
        // so change both together.
        return StringHelper.toJsonString(this);
    }
}
