/*
 * Carries the input for updating a namespace. It mirrors CreateNamespaceCommand field for field
 * and adds a required Long id, and has only plain getters and setters. The constraint annotations
 * apply only when the caller validates the object.
 */
package com.taltevo.rest.namespace.admin;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class UpdateNamespaceCommand {

    @NotNull
    private Long id;

    @NotNull
    private Integer namespaceId;

    @NotBlank
    private String name;

    @NotBlank
    private String code;

    /**
     * The remaining fields are unconstrained, so a null here raises no validation error; what a
     * null means for the update is left to the code that reads this command.
     */
    private String mainDomain;

    private String pcDeskDomain;

    private String pcPortalDomain;

    private String fileTransferDomain;

    private String payDomain;

    private String smsDefaultSign;

    private String resourceType;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMainDomain() {
        return mainDomain;
    }

    public void setMainDomain(String mainDomain) {
        this.mainDomain = mainDomain;
    }

    public String getPcDeskDomain() {
        return pcDeskDomain;
    }

    public void setPcDeskDomain(String pcDeskDomain) {
        this.pcDeskDomain = pcDeskDomain;
    }

    public String getPcPortalDomain() {
        return pcPortalDomain;
    }

    public void setPcPortalDomain(String pcPortalDomain) {
        this.pcPortalDomain = pcPortalDomain;
    }

    public String getFileTransferDomain() {
        return fileTransferDomain;
    }

    public void setFileTransferDomain(String fileTransferDomain) {
        this.fileTransferDomain = fileTransferDomain;
    }

    public String getPayDomain() {
        return payDomain;
    }

    public void setPayDomain(String payDomain) {
        this.payDomain = payDomain;
    }

    public String getSmsDefaultSign() {
        return smsDefaultSign;
    }

    public void setSmsDefaultSign(String smsDefaultSign) {
        this.smsDefaultSign = smsDefaultSign;
    }

    public String getResourceType() {
        return resourceType;
    }

    public void setResourceType(String resourceType) {
        this.resourceType = resourceType;
    }
}
