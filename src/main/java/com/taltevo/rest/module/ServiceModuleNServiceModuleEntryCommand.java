/*
 * Groups one service module with its entries and privilege categories in a single command object.
 * Scalar fields such as parent id, app type, instance configuration, host, flags and status sit
 * beside two typed lists. The only behaviour besides getters and setters is toString, which passes
 * the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.acl.ServiceModulePrivilegeCategory;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ServiceModuleNServiceModuleEntryCommand {
    private Long id;
    private Long parentId;
    private String name;
    /**
     * These codes are boxed Bytes, so each may be null when it was never supplied. Any caller that
     * unboxes one must check for null first.
     */
    private Byte appType;
    private String instanceConfig;
    private String host;

    private Byte clientHandlerType;
    private Byte multipleFlag;
    private Byte enableEnterprisePayFlag;
    private Byte status;

    private String iconUri;
	/**
	 * The ItemType annotation records ServiceModuleEntryCommand as the element class next to the
	 * generic List declaration. The categories list below carries the same annotation for its own
	 * element class.
	 */
	@ItemType(ServiceModuleEntryCommand.class)
	private List<ServiceModuleEntryCommand> entryList;
	@ItemType(ServiceModulePrivilegeCategory.class)
	private List<ServiceModulePrivilegeCategory> categories;

    
    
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

    public Byte getAppType() {
        return appType;
    }

    public void setAppType(Byte appType) {
        this.appType = appType;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getInstanceConfig() {
        return instanceConfig;
    }

    public void setInstanceConfig(String instanceConfig) {
        this.instanceConfig = instanceConfig;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }

    public Byte getMultipleFlag() {
        return multipleFlag;
    }

    public void setMultipleFlag(Byte multipleFlag) {
        this.multipleFlag = multipleFlag;
    }


    public Byte getEnableEnterprisePayFlag() {
        return enableEnterprisePayFlag;
    }

    public void setEnableEnterprisePayFlag(Byte enableEnterprisePayFlag) {
        this.enableEnterprisePayFlag = enableEnterprisePayFlag;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public String getIconUri() {
        return iconUri;
    }

    public void setIconUri(String iconUri) {
        this.iconUri = iconUri;
    }

	public List<ServiceModuleEntryCommand> getEntryList() {
		return entryList;
	}

	public void setEntryList(List<ServiceModuleEntryCommand> entryList) {
		this.entryList = entryList;
	}
	
	public List<ServiceModulePrivilegeCategory> getCategories() {
		return categories;
	}
	
	public void setCategories(List<ServiceModulePrivilegeCategory> categories) {
		this.categories = categories;
	}

	/**
	 * The text comes entirely from StringHelper.toJsonString applied to this object. Nested entry
	 * and category lists therefore go through that helper as well.
	 */
	@Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
