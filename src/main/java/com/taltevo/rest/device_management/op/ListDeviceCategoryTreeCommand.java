/*
 * Request parameters for fetching a device category tree: an optional keyword filter plus a tree
 * type and a depth, both held as raw bytes. toString serializes the command as JSON.
 */
package com.taltevo.rest.device_management.op;

import com.taltevo.util.StringHelper;

public class ListDeviceCategoryTreeCommand {
    private String keyword;
    /**
     * Raw byte. Converting it with DeviceCategoryTreeTypeEnum.fromCode gives null for anything but
     * 0, 1 or 2.
     */
    private Byte treeType;
    private Byte treeDepth;
    
    public ListDeviceCategoryTreeCommand() {
    }
    
    public String getKeyword() {
        return keyword;
    }
    
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
    
    public Byte getTreeType() {
        return treeType;
    }
    
    public void setTreeType(Byte treeType) {
        this.treeType = treeType;
    }
    
    public Byte getTreeDepth() {
        return treeDepth;
    }
    
    public void setTreeDepth(Byte treeDepth) {
        this.treeDepth = treeDepth;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}
