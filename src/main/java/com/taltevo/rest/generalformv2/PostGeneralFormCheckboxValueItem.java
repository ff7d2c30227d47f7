package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

/**
 * One chosen option. text and value are independent strings that nothing here keeps consistent,
 * and user may be null.
 */
public class PostGeneralFormCheckboxValueItem {
    private String text;
    private String value;
    private PostGeneralFormValueUser user;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PostGeneralFormValueUser getUser() {
        return user;
    }

    public void setUser(PostGeneralFormValueUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
