/*
 * Returns a park menu for editing as two lists of ParkMenuTreeDTO, one for the tree and one for
 * uncategorized entries. It also carries an infoTimestamp, and toString renders everything as
 * JSON.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.sql.Timestamp;
import java.util.List;

public class GetParkMenuTree4EditResponse {
	@ItemType(ParkMenuTreeDTO.class)
    private List<ParkMenuTreeDTO> menuTree;
	
	/**
	 * Holds menu entries kept outside the tree, using the same DTO type as menuTree.
	 */
	@ItemType(ParkMenuTreeDTO.class)
    private List<ParkMenuTreeDTO> uncategorizedMenu;
	
    /**
     * This is a java.sql.Timestamp, whereas SaveParkMenuTreeCommand takes a field of the same name
     * as a Long.
     */
    private Timestamp infoTimestamp;
    
	public GetParkMenuTree4EditResponse() {
	}

	public List<ParkMenuTreeDTO> getMenuTree() {
		return menuTree;
	}

	public void setMenuTree(List<ParkMenuTreeDTO> menuTree) {
		this.menuTree = menuTree;
	}

	public List<ParkMenuTreeDTO> getUncategorizedMenu() {
		return uncategorizedMenu;
	}

	public void setUncategorizedMenu(List<ParkMenuTreeDTO> uncategorizedMenu) {
		this.uncategorizedMenu = uncategorizedMenu;
	}

	public Timestamp getInfoTimestamp() {
		return infoTimestamp;
	}

	public void setInfoTimestamp(Timestamp infoTimestamp) {
		this.infoTimestamp = infoTimestamp;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}
