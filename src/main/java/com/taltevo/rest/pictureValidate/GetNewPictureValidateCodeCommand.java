package com.taltevo.rest.pictureValidate;

import com.taltevo.util.StringHelper;

public class GetNewPictureValidateCodeCommand {
    private String identifier;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
