package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * Holds one text string, and null is stored as is.
 */
public class PostGeneralFormTextValue {
    private String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
