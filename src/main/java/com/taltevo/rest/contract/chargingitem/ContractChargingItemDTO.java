package com.taltevo.rest.contract.chargingitem;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.contract.BuildingApartmentDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * One charging item of a contract. Start and expired times are Long. The item's own apartments
 * list is separate from the apartments on each adjust or free.
 */
public class ContractChargingItemDTO {
    private String chargingItemName;
    /**
     * A single String here, while ChargingVariablesDTO holds a list of PaymentVariable.
     */
    private String chargingVariables;
    private Long chargingStartTime;
    private Long chargingExpiredTime;
    @ItemType(BuildingApartmentDTO.class)
    private List<BuildingApartmentDTO> apartments;
    /**
     * Free text, with no parsing or checking here.
     */
    private String formula;
    /**
     * adjusts and frees share ContractChargingChangeDTO, so only the field they sit in tells them
     * apart.
     */
    @ItemType(ContractChargingChangeDTO.class)
    private List<ContractChargingChangeDTO> adjusts;
    @ItemType(ContractChargingChangeDTO.class)
    private List<ContractChargingChangeDTO> frees;

    public String getChargingItemName() {
        return chargingItemName;
    }

    public void setChargingItemName(String chargingItemName) {
        this.chargingItemName = chargingItemName;
    }

    public String getChargingVariables() {
        return chargingVariables;
    }

    public void setChargingVariables(String chargingVariables) {
        this.chargingVariables = chargingVariables;
    }

    public Long getChargingStartTime() {
        return chargingStartTime;
    }

    public void setChargingStartTime(Long chargingStartTime) {
        this.chargingStartTime = chargingStartTime;
    }

    public Long getChargingExpiredTime() {
        return chargingExpiredTime;
    }

    public void setChargingExpiredTime(Long chargingExpiredTime) {
        this.chargingExpiredTime = chargingExpiredTime;
    }

    public List<BuildingApartmentDTO> getApartments() {
        return apartments;
    }

    public void setApartments(List<BuildingApartmentDTO> apartments) {
        this.apartments = apartments;
    }

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    public List<ContractChargingChangeDTO> getAdjusts() {
        return adjusts;
    }

    public void setAdjusts(List<ContractChargingChangeDTO> adjusts) {
        this.adjusts = adjusts;
    }

    public List<ContractChargingChangeDTO> getFrees() {
        return frees;
    }

    public void setFrees(List<ContractChargingChangeDTO> frees) {
        this.frees = frees;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
