package com.taltevo.rest.general_approval;

import com.taltevo.util.StringHelper;

/**
 * Single text value, null when unset.
 */
public class PostApprovalFormTextValue {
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
