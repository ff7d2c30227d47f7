package com.taltevo.rest.yellowPage;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Holds the provider list that ListServiceAllianceProvidersRestResponse wraps.
 */
public class ListServiceAllianceProvidersResponse {
    /**
     * Names the element type of the erased generic. Change it together with the list type.
     */
    @ItemType(ServiceAllianceProviderDTO.class)
    private List<ServiceAllianceProviderDTO> providers;

    public List<ServiceAllianceProviderDTO> getProviders() {
        return providers;
    }

    public void setProviders(List<ServiceAllianceProviderDTO> providers) {
        this.providers = providers;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
