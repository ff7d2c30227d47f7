package com.taltevo.rest.contract;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.chargingitem.ContractChargingItemDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ContractDetailDTO {
    @ItemType(ContractChargingItemDTO.class)
    private List<ContractChargingItemDTO> chargingItems;

    public List<ContractChargingItemDTO> getChargingItems() {
        return chargingItems;
    }

    public void setChargingItems(List<ContractChargingItemDTO> chargingItems) {
        this.chargingItems = chargingItems;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
