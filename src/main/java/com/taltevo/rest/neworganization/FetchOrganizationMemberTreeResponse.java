/*
 * Bundles an organization tree, a subtree picked out of it by organization id, a list of labels
 * and a list of label groups into one response. checkoutMyDepartmentTree derives myDepartmentTree
 * from organizationTree, so the full tree must be set before it is called. findLabelIds flattens
 * the labels of every group into a list of ids, and toString renders the whole object as JSON
 * through StringHelper.
 */
package com.taltevo.rest.neworganization;

import com.taltevo.rest.organization.OrganizationDTO;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class FetchOrganizationMemberTreeResponse {

    private List<LabelDTO> myLabels;

    private OrganizationDTO myDepartmentTree;

    private OrganizationDTO organizationTree;

    private List<LabelGroupDTO> labelGroups;

    public List<LabelDTO> getMyLabels() {
        return myLabels;
    }

    public void setMyLabels(List<LabelDTO> myLabels) {
        this.myLabels = myLabels;
    }

    public OrganizationDTO getMyDepartmentTree() {
        return myDepartmentTree;
    }

    public void setMyDepartmentTree(OrganizationDTO myDepartmentTree) {
        this.myDepartmentTree = myDepartmentTree;
    }

    public OrganizationDTO getOrganizationTree() {
        return organizationTree;
    }

    public void setOrganizationTree(OrganizationDTO organizationTree) {
        this.organizationTree = organizationTree;
    }

    public List<LabelGroupDTO> getLabelGroups() {
        return labelGroups;
    }

    public void setLabelGroups(List<LabelGroupDTO> labelGroups) {
        this.labelGroups = labelGroups;
    }

    /**
     * Leaves myDepartmentTree unchanged when either the id or the tree is null. Otherwise it
     * replaces the field with whatever checkoutOrganizationById returns for that id, with 1 passed
     * as the second argument.
     */
    public void checkoutMyDepartmentTree(Long organizationId) {
        if (organizationId != null && organizationTree != null) {
            this.myDepartmentTree = organizationTree.checkoutOrganizationById(organizationId, 1);
        }
    }



    /**
     * Builds a new list in group order, then label order: groups [[3,5],[],[5]] give [3,5,5].
     * Duplicates are kept, a null or empty label list inside a group is skipped, and a null or
     * empty group list gives an empty list, never null.
     */
    public List<Long> findLabelIds() {
        List<Long> labelIds = new ArrayList<>();
        if (CollectionUtils.isEmpty(labelGroups)) {
            return labelIds;
        }
        for (LabelGroupDTO labelGroupDTO : labelGroups) {
            if (CollectionUtils.isEmpty(labelGroupDTO.getLabels())) {
                continue;
            }
            for (LabelDTO label : labelGroupDTO.getLabels()) {
                labelIds.add(label.getId());
            }
        }
        return labelIds;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
