package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

/**
 * Moves an account from oldIdentifier to newIdentifier. Each identifier has its own region code,
 * so each pair must be kept together.
 */
public class CreateResetIdentifierAppealCommand {
    private String oldIdentifier;
    private String newIdentifier;
    private String name;
    private String email;
    private String remarks;
    /**
     * Both region codes are boxed Integers. They arrive as null when omitted, and unboxing them
     * then throws NullPointerException.
     */
    private Integer oldRegionCode;
    private Integer newRegionCode;

    public String getOldIdentifier() {
        return oldIdentifier;
    }

    public void setOldIdentifier(String oldIdentifier) {
        this.oldIdentifier = oldIdentifier;
    }

    public String getNewIdentifier() {
        return newIdentifier;
    }

    public void setNewIdentifier(String newIdentifier) {
        this.newIdentifier = newIdentifier;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public Integer getOldRegionCode() {
        return oldRegionCode;
    }

    public void setOldRegionCode(Integer oldRegionCode) {
        this.oldRegionCode = oldRegionCode;
    }

    public Integer getNewRegionCode() {
        return newRegionCode;
    }

    public void setNewRegionCode(Integer newRegionCode) {
        this.newRegionCode = newRegionCode;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
