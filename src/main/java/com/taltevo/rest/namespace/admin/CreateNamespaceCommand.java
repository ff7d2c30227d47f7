/*
 * Carries the input for creating a namespace: an id, a name and a code annotated for bean
 * validation, plus optional domain settings, a default SMS signature and a resource type. All of
 * it is read and written through plain getters and setters, and the annotations take effect only
 * when the caller runs a validator on the object.
 */
package com.taltevo.rest.namespace.admin;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

public class CreateNamespaceCommand {
    @NotNull
    private Integer namespaceId;
 
    @NotBlank
    private String name;
    
    @NotBlank
    private String code;
    
    /**
     * From here down the fields carry no constraints and stay null when the request leaves them
     * out.
     */
    private String mainDomain;
    
    private String pcDeskDomain;
    
    private String pcPortalDomain;
    
    private String fileTransferDomain;
    
    private String payDomain;
    
    private String smsDefaultSign;
    
    private String ResourceType;
    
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

	/**
	 * The getter and setter pair exposes the bean property as resourceType, whatever the field
	 * itself is called.
	 */
	public String getResourceType() {
		return ResourceType;
	}

	public void setResourceType(String resourceType) {
		ResourceType = resourceType;
	}
}
