package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

/**
 * Every field is an object type, so fields left unset stay null rather than taking a default.
 */
public class UpdateDoorAccessCommand {
    private Long id;
    /**
     * encryptedAesKey is held as a String and stored exactly as passed in.
     */
    private String encryptedAesKey;
    private String description;
    private String name;
    private String address;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEncryptedAesKey() {
        return encryptedAesKey;
    }

    public void setEncryptedAesKey(String encryptedAesKey) {
        this.encryptedAesKey = encryptedAesKey;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
