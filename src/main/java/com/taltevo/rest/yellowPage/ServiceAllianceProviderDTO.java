package com.taltevo.rest.yellowPage;

import com.taltevo.util.StringHelper;

public class ServiceAllianceProviderDTO {
    /**
     * customerId and id are separate Long ids, and neither may stand in for the other.
     */
    private Long customerId;
    private Long id;
    private String name;
    private String mail;

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMail() {
        return mail;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
