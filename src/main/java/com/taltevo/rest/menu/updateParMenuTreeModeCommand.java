/*
 * Request that sets a Byte enableCustomFlag for a namespace and location type. All three fields
 * are @NotNull, so validation rejects a request that omits any of them, and toString renders JSON.
 */
package com.taltevo.rest.menu;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class updateParMenuTreeModeCommand {
    @NotNull
    private Integer namespaceId;

    @NotNull
    private Byte locationType;
    
    @NotNull
    private Byte enableCustomFlag;
    
    public updateParMenuTreeModeCommand() {
    }
    
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }
    
    public Byte getLocationType() {
        return locationType;
    }

    public void setLocationType(Byte locationType) {
        this.locationType = locationType;
    }

	public Byte getEnableCustomFlag() {
		return enableCustomFlag;
	}

	public void setEnableCustomFlag(Byte enableCustomFlag) {
		this.enableCustomFlag = enableCustomFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
    
}
