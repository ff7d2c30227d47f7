package com.taltevo.rest.organization;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

public class OrganizationDTO {
    @ItemType(OrganizationDTO.class)
    private List<OrganizationDTO> childrens;
    @ItemType(OrganizationMemberDetailDTO.class)
    private List<OrganizationMemberDetailDTO> memberList;
    private Long directlyEnterpriseId;
    /**
     * groupType and organizationType are raw Bytes. OrganizationType.fromCode maps only 1 and 2.
     */
    private Byte groupType;
    private Long id;
    private String name;
    private Long parentId;
    private String parentName;
    private String path;
    private Byte level;
    private Byte organizationType;
    private String description;
    private String fullPathName;
    private String avatarUrl;

    public List<OrganizationDTO> getChildrens() {
        return childrens;
    }

    public void setChildrens(List<OrganizationDTO> childrens) {
        this.childrens = childrens;
    }

    public List<OrganizationMemberDetailDTO> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<OrganizationMemberDetailDTO> memberList) {
        this.memberList = memberList;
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

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Byte getLevel() {
        return level;
    }

    public void setLevel(Byte level) {
        this.level = level;
    }

    public Byte getOrganizationType() {
        return organizationType;
    }

    public void setOrganizationType(Byte organizationType) {
        this.organizationType = organizationType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFullPathName() {
        return fullPathName;
    }

    public void setFullPathName(String fullPathName) {
        this.fullPathName = fullPathName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    /**
     * Finds the organization with the given id in the tree under (and including) this node,
     * depth first; level is the depth of this node (1 for the root) and goes up by one per
     * step down. Returns null when no node has that id.
     */
    public OrganizationDTO checkoutOrganizationById(Long organizationId, int level) {
        // A null id matches nothing, not even a node whose own id is null, because equals is
        // called on the argument.
        if (organizationId == null) {
            return null;
        }
        // This node is checked before its children, so an ancestor wins over a descendant that has
        // the same id.
        if (organizationId.equals(id)) {
            return this;
        }
        // childrens may be null, and null entries inside it are skipped, so both leaf forms are
        // tolerated.
        if (childrens != null) {
            for (OrganizationDTO child : childrens) {
                if (child == null) {
                    continue;
                }
                // The first hit in child order returns at once and later siblings are not
                // searched. A cycle among childrens would recurse until the stack overflows.
                OrganizationDTO found = child.checkoutOrganizationById(organizationId, level + 1);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
