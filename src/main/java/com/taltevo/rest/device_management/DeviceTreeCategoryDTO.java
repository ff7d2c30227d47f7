/*
 * Forms one node of a category tree. Each node holds its id and name, a children list of nested
 * DeviceTreeCategoryDTO nodes and a list of DeviceTreeDeviceDTO entries at that node. The
 * structure is recursive, with no depth limit or cycle check here. Code that walks children must
 * therefore stop on null or empty lists and rely on the builder never placing a node among its own
 * descendants.
 */
package com.taltevo.rest.device_management;

import com.taltevo.util.StringHelper;

import java.util.List;

public class DeviceTreeCategoryDTO {
    private Long categoryId;
    private String categoryName;
    /**
     * Same type as this class, which makes the tree recursive. A leaf may hold null or an empty
     * list, depending on the code that built it.
     */
    private List<DeviceTreeCategoryDTO> children;
    private List<DeviceTreeDeviceDTO> devices;

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<DeviceTreeCategoryDTO> getChildren() {
        return children;
    }

    public void setChildren(List<DeviceTreeCategoryDTO> children) {
        this.children = children;
    }

    public List<DeviceTreeDeviceDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DeviceTreeDeviceDTO> devices) {
        this.devices = devices;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
