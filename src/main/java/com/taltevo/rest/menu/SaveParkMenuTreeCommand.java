/*
 * Request to save a park menu tree, holding a namespace, a location type, the list of
 * ParkMenuTreeNode entries and an info timestamp. toString renders the request as JSON.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class SaveParkMenuTreeCommand {
    @NotNull
    private Integer namespaceId;

    @NotNull
    private Byte locationType;
    
    @ItemType(ParkMenuTreeNode.class)
	private List<ParkMenuTreeNode> treeNodeList;
    
    /**
     * This is a Long here, not the java.sql.Timestamp that GetParkMenuTree4EditResponse exposes.
     */
    @NotNull
    private Long infoTimestamp;
    
    public SaveParkMenuTreeCommand() {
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

	public List<ParkMenuTreeNode> getTreeNodeList() {
		return treeNodeList;
	}

	public void setTreeNodeList(List<ParkMenuTreeNode> treeNodeList) {
		this.treeNodeList = treeNodeList;
	}

	public Long getInfoTimestamp() {
		return infoTimestamp;
	}

	public void setInfoTimestamp(Long infoTimestamp) {
		this.infoTimestamp = infoTimestamp;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
    
}
