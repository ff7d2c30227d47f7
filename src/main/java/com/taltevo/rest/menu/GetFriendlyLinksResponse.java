/*
 * Response carrying a button label and a list of FriendlyLinkDetail entries. Both are set through
 * setters, and toString serializes the object to JSON.
 */
package com.taltevo.rest.menu;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetFriendlyLinksResponse{
    /**
     * <pre>
     * 按钮名称
     * </pre>
     */
    private String buttonName;
    
	/**
	 * Declares FriendlyLinkDetail as the element class of the list, which is otherwise erased at
	 * runtime.
	 */
	@ItemType(FriendlyLinkDetail.class)
    private List<FriendlyLinkDetail> linkList;

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

	public List<FriendlyLinkDetail> getLinkList() {
		return linkList;
	}

	public void setLinkList(List<FriendlyLinkDetail> linkList) {
		this.linkList = linkList;
	}

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
