/*
 * Wraps one organization as a row of a department selection list, together with a row type and an
 * integer selection status. Equality goes by the wrapped organization's id, so list lookups such
 * as contains or indexOf match a department whichever wrapper instance holds it.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsDepartmentSelectItem {

    public static final int ITEM_TYPE_MY_DEPARTMENT = 1;
    public static final int ITEM_TYPE_ORGANIZATION = 2;

    private int type;
    private OrganizationDTO organizationDTO;
    private int selectedStatus;

    /**
     * Every item built here starts as ITEM_TYPE_ORGANIZATION; the my-department type can only be
     * set afterwards through setType.
     */
    public OAContactsDepartmentSelectItem(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.type = ITEM_TYPE_ORGANIZATION;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public int getSelectedStatus() {
        return selectedStatus;
    }

    public void setSelectedStatus(int selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj instanceof  OAContactsDepartmentSelectItem){
            OAContactsDepartmentSelectItem select = (OAContactsDepartmentSelectItem) obj;
            OrganizationDTO selectDto = select.getOrganizationDTO();
            // With no organization on either side there is no id to compare, so equality falls
            // back to object identity.
            if(selectDto==null||organizationDTO==null){
                return super.equals(obj);
            }
            Long id = selectDto.getId();
            Long id2 = organizationDTO.getId();
            // Ids are compared as Long values, not by reference, so 42 equals 42 across boxes; a
            // null id on the argument always gives false.
            return id!=null&&id.equals(id2);
        }
        return super.equals(obj);
    }
}
