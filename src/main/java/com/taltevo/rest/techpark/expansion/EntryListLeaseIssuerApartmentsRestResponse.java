package com.taltevo.rest.techpark.expansion;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.address.AddressDTO;

import java.util.List;

public class EntryListLeaseIssuerApartmentsRestResponse extends RestResponseBase {
    @ItemType(AddressDTO.class)
    private List<AddressDTO> response;

    public List<AddressDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AddressDTO> response) {
        this.response = response;
    }
}
