package com.taltevo.rest;

import com.taltevo.discover.ItemType;

import java.util.List;

public class LongListRestResponse extends RestResponseBase {
    /**
     * Erasure strips Long from the List at runtime, and the annotation repeats it. Change both
     * together.
     */
    @ItemType(Long.class)
    private List<Long> response;

    public List<Long> getResponse() {
        return response;
    }

    public void setResponse(List<Long> response) {
        this.response = response;
    }
}
