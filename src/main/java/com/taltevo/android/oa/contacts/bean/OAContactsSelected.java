/*
 * Records one chosen entry of a contacts selection: a department, a label row or a contact, with
 * the constructor used fixing the type. Each entry also carries an undeletable flag, a creation
 * time and a selection status. Equality needs the same type and then compares department id,
 * delegates to the label row's own equals, or compares contact detail id.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsSelected {

    /**
     * These type numbers differ from OAContactsSearchItem, where department is 2, so a type value
     * cannot be copied between the two classes unchanged.
     */
    public static final int ITEM_TYPE_DEPARTMENT = 1;
    public static final int ITEM_TYPE_LABEL = 2;
    public static final int ITEM_TYPE_CONTACT = 3;

    private OrganizationDTO organizationDTO;
    private OAContactsSelectLabel label;
    private OrganizationMemberDetailDTO detailDTO;
    private int type;
    private boolean isUnDelete;
    /**
     * Zero until set.
     */
    private long createTimes;
    /**
     * Starts at 3, while the other selection beans start their status at 0.
     */
    private int selectStatus = 3;

    public OAContactsSelected(OAContactsSelectLabel label) {
        this.label = label;
        this.type = ITEM_TYPE_LABEL;
    }

    public OAContactsSelected(OrganizationMemberDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
        this.type = ITEM_TYPE_CONTACT;
    }

    public OAContactsSelected(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.type = ITEM_TYPE_DEPARTMENT;
    }

    public OAContactsSelectLabel getLabel() {
        return label;
    }

    public void setLabel(OAContactsSelectLabel label) {
        this.label = label;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrganizationMemberDetailDTO getDetailDTO() {
        return detailDTO;
    }

    public void setDetailDTO(OrganizationMemberDetailDTO detailDTO) {
        this.detailDTO = detailDTO;
    }

    public boolean isUnDelete() {
        return isUnDelete;
    }

    public void setUnDelete(boolean unDelete) {
        isUnDelete = unDelete;
    }

    public long getCreateTimes() {
        return createTimes;
    }

    public void setCreateTimes(long createTimes) {
        this.createTimes = createTimes;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof OAContactsSelected) {
            OAContactsSelected select = (OAContactsSelected) obj;
            int stype = select.getType();
            OrganizationMemberDetailDTO cdto = select.getDetailDTO();
            OAContactsSelectLabel groupDTO = select.getLabel();
            OrganizationDTO sDto = select.getOrganizationDTO();
            // Entries of different types are never equal.
            if (type == stype) {
                if (type == ITEM_TYPE_DEPARTMENT) {

                    // A missing organization on either side gives false; otherwise the argument's
                    // id is compared with this one's by value.
                    return organizationDTO == null || sDto == null ? false : sDto.getId().equals(organizationDTO.getId());

                } else if (type == ITEM_TYPE_LABEL) {
                    // Label entries are equal when OAContactsSelectLabel.equals holds, which needs
                    // the same label type and id; a null label here gives false.
                    return label != null && label.equals(groupDTO);
                } else if (type == ITEM_TYPE_CONTACT) {
                    // Contacts match by member detail id; a missing detail on either side gives
                    // false.
                    return detailDTO == null || cdto == null ? false : detailDTO.getDetailId().equals(cdto.getDetailId());
                }
            }
        }
        // With no identity fallback, an entry whose DTO is null never equals anything, itself
        // included, so List.contains cannot find it.
        return false;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }
}
