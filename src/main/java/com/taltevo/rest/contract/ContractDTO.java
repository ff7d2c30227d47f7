package com.taltevo.rest.contract;

import com.taltevo.util.StringHelper;

/**
 * Summary of a contract. contractNumber is a String here but an Integer in FindContractCommand, so
 * passing it across needs parsing.
 */
public class ContractDTO {
    private Long id;
    private String contractNumber;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
