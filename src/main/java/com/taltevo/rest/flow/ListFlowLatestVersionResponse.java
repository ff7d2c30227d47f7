/*
 * Response that carries a list of flow DTOs plus the byte code of the grouping used to list the
 * latest versions; toString gives JSON.
 */
package com.taltevo.rest.flow;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFlowLatestVersionResponse {

    /**
     * ItemType records FlowDTO as the list's element type, which generics alone do not keep at
     * runtime.
     */
    @ItemType(FlowDTO.class)
    private List<FlowDTO> flows;
    /**
     * Boxed, so it is null while unset.
     */
    private Byte listLatestVersionFlowType;

    @Override
    public String toString(){
        return StringHelper.toJsonString(this);
    }

    public Byte getListLatestVersionFlowType() {
        return listLatestVersionFlowType;
    }

    public void setListLatestVersionFlowType(Byte listLatestVersionFlowType) {
        this.listLatestVersionFlowType = listLatestVersionFlowType;
    }

    public List<FlowDTO> getFlows() {
        return flows;
    }

    public void setFlows(List<FlowDTO> flows) {
        this.flows = flows;
    }
}
