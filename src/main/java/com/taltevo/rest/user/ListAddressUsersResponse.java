package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * List of address holders. The list starts as null, not empty.
 */
public class ListAddressUsersResponse {
    /**
     * The element type is kept for reflection.
     */
    @ItemType(AddressUserDTO.class)
    private List<AddressUserDTO> dtos;

    public List<AddressUserDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<AddressUserDTO> dtos) {
        this.dtos = dtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
