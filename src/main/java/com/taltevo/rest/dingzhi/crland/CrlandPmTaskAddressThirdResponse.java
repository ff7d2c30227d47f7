/*
 * Wraps the list of top-level address nodes; each is a CrlandPmTaskAddressDTO whose children nest
 * further, and toString renders the whole tree as JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandPmTaskAddressThirdResponse {
    private List<CrlandPmTaskAddressDTO> SpaceTrees;

    public CrlandPmTaskAddressThirdResponse() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<CrlandPmTaskAddressDTO> getSpaceTrees() {
        return SpaceTrees;
    }

    public void setSpaceTrees(List<CrlandPmTaskAddressDTO> spaceTrees) {
        SpaceTrees = spaceTrees;
    }
}
