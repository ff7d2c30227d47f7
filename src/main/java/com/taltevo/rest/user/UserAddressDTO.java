package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.address.AddressDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UserAddressDTO {
    private String name;
    @ItemType(AddressDTO.class)
    private List<AddressDTO> addressDTOS;
    private Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<AddressDTO> getAddressDTOS() {
        return addressDTOS;
    }

    public void setAddressDTOS(List<AddressDTO> addressDTOS) {
        this.addressDTOS = addressDTOS;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
