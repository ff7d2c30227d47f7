package com.taltevo.rest.common;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PhoneCallActionData {
    /**
     * ItemType repeats the element type String. Keep it in step with the List's generic argument.
     */
    @ItemType(String.class)
    private List<String> callPhones;

    public List<String> getCallPhones() {
        return callPhones;
    }

    public void setCallPhones(List<String> callPhones) {
        this.callPhones = callPhones;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
