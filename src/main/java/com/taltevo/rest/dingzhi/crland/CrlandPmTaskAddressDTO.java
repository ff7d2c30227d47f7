/*
 * A node in an address tree: each node carries an identifier, a name, a room flag and child nodes
 * of the same type, so a whole space hierarchy nests in one object. toString renders the node and
 * its subtree as JSON.
 */
package com.taltevo.rest.dingzhi.crland;

import com.taltevo.util.StringHelper;

import java.util.List;

public class CrlandPmTaskAddressDTO {
    private String RowGuid;
    private String Name;
    private Boolean IsRoom;
    private List<CrlandPmTaskAddressDTO> Children;

    public CrlandPmTaskAddressDTO() {
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    /**
     * Returns the boxed flag, so it is null when it was never set, and callers that unbox it must
     * check first.
     */
    public Boolean isRoom() {
        return IsRoom;
    }

    public void setIsRoom(Boolean room) {
        IsRoom = room;
    }

    public String getRowGuid() {
        return RowGuid;
    }

    public void setRowGuid(String rowGuid) {
        RowGuid = rowGuid;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<CrlandPmTaskAddressDTO> getChildren() {
        return Children;
    }

    public void setChildren(List<CrlandPmTaskAddressDTO> children) {
        Children = children;
    }
}
