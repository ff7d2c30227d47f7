/*
 * Models one row of a contacts search list: a title row holding only a name, a department row
 * holding an organization, or a contact row holding a member detail. The constructor used fixes
 * itemType, and equals reads that type from the argument to decide which id to compare. Rows also
 * carry a select type, a selection status and a divider flag.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactsSearchItem {

    public static final int ITEM_TYPE_TITLE = 1;
    public static final int ITEM_TYPE_DEPARTMENT = 2;
    public static final int ITEM_TYPE_CONTACT = 3;

    private String name;
    private OrganizationDTO organizationDTO;
    private OrganizationMemberDetailDTO contactDTO;
    /**
     * Defaults to 2 here rather than in a constructor, so all three constructors start with the
     * same select type.
     */
    private int selectType = 2;
    private boolean hideDivide;
    private int selectStatus;
    private int itemType;

    public OAContactsSearchItem(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
        this.itemType = ITEM_TYPE_CONTACT;
    }

    public OAContactsSearchItem(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.itemType = ITEM_TYPE_DEPARTMENT;
    }

    public OAContactsSearchItem(String name) {
        this.name = name;
        this.itemType = ITEM_TYPE_TITLE;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OrganizationDTO getOrganizationDTO() {
        return organizationDTO;
    }

    public void setOrganizationDTO(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
    }

    public OrganizationMemberDetailDTO getContactDTO() {
        return contactDTO;
    }

    public void setContactDTO(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public boolean isHideDivide() {
        return hideDivide;
    }

    public void setHideDivide(boolean hideDivide) {
        this.hideDivide = hideDivide;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object obj) {
        if( obj instanceof  OAContactsSearchItem){
            OAContactsSearchItem select = (OAContactsSearchItem) obj;
            // The branch is picked from the argument's item type, not this row's; comparing a
            // contact row with a department argument therefore checks organizationDTO fields,
            // which are null on a contact row unless set, and so falls back to identity.
            int itemType = select.getItemType();
            OrganizationDTO sdto = select.getOrganizationDTO();
            OrganizationMemberDetailDTO cdto = select.getContactDTO();
            if(itemType==ITEM_TYPE_DEPARTMENT){
                if(organizationDTO==null||sdto==null){
                    return super.equals(obj);
                }
                Long id = sdto.getId();
                Long id2 = organizationDTO.getId();
                // Departments match by organization id compared as Long values; a null id on the
                // argument gives false.
                return id!=null&&id.equals(id2);

            }else if(itemType==ITEM_TYPE_CONTACT){
                if(contactDTO==null||cdto==null){
                    return super.equals(obj);
                }
                // Contacts match by detail id, so two rows for the same member detail are equal
                // even when they are separate instances.
                Long id2 = contactDTO.getDetailId();
                Long id3 = cdto.getDetailId();
                return id2!=null&&id2.equals(id3);
            }
        }
        // Title rows and any other item type reach this line, so two titles with the same name are
        // still different rows.
        return super.equals(obj);
    }
}
