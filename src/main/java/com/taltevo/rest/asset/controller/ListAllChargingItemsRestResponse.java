/*
 * Wraps a list of ChargingItemDTO as the payload on top of RestResponseBase; the list stays null,
 * not empty, until setResponse stores a reference to one.
 */
package com.taltevo.rest.asset.controller;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.asset.ChargingItemDTO;

import java.util.List;

public class ListAllChargingItemsRestResponse extends RestResponseBase {

    private List<ChargingItemDTO> response;

    public ListAllChargingItemsRestResponse() {

    }

    public List<ChargingItemDTO> getResponse() {
        return response;
    }

    public void setResponse(List<ChargingItemDTO> response) {
        this.response = response;
    }
}
