package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Holds only a key, and a null key is not rejected here.
 */
public class GeneralFormSingleLineTextRulesDTO {
    private String key;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
