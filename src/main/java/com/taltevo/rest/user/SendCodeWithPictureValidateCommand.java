package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Carries the picture code with the identifier, namespace and region; it only holds these values
 * and checks none of them. Boxed numbers stay null when unset.
 */
public class SendCodeWithPictureValidateCommand {
    private String identifier;
    private Integer namespaceId;
    private String pictureCode;
    private Integer regionCode;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getPictureCode() {
        return pictureCode;
    }

    public void setPictureCode(String pictureCode) {
        this.pictureCode = pictureCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
