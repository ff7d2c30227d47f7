package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * A recursive tree: trees holds child nodes of the same type. Leaves may have a null trees list.
 */
public class OrganizationTreeDTO {
    private String organizationName;
    private Long organizationId;
    /**
     * parentId and path are stored as given. Nothing here checks them against the actual nesting
     * in trees.
     */
    private Long parentId;
    private String path;
    private Long directlyEnterpriseId;
    private Byte groupType;
    @ItemType(OrganizationTreeDTO.class)
    private List<OrganizationTreeDTO> trees;

    public String getOrganizationName() {
        return organizationName;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Long getDirectlyEnterpriseId() {
        return directlyEnterpriseId;
    }

    public void setDirectlyEnterpriseId(Long directlyEnterpriseId) {
        this.directlyEnterpriseId = directlyEnterpriseId;
    }

    public Byte getGroupType() {
        return groupType;
    }

    public void setGroupType(Byte groupType) {
        this.groupType = groupType;
    }

    public List<OrganizationTreeDTO> getTrees() {
        return trees;
    }

    public void setTrees(List<OrganizationTreeDTO> trees) {
        this.trees = trees;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
