package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * One row of the contacts lists; the type tells the adapters which holder shows it: 1 department,
 * 2 contact, 3 department title, 4 label, 5 letter section, 6 select all, 7 quit select.
 */
public class OAContactsMultipleItem {

    /**
     * These values select the view holder and drive equals, so they must stay distinct.
     */
    public static final int TYPE_DEPARTMENT = 1;
    public static final int TYPE_CONTACT = 2;
    public static final int TYPE_DEPARTMENT_TITLE = 3;
    public static final int TYPE_LABEL = 4;
    public static final int TYPE_LETTER = 5;
    public static final int TYPE_ALL_SELECT = 6;
    public static final int TYPE_QUIT_SELECT = 7;

    private int type;
    private OrganizationDTO organizationDTO;
    private OrganizationMemberDetailDTO contactDTO;
    private LabelDTO labelDTO;
    private OADepartmentTitle departmentTitle;
    private String letterStr;
    private boolean hideDivide;
    private boolean myDepartment;
    /**
     * Label rows: 0 the label alone, 1 the label with the show-all link, 2 hidden.
     */
    private int labelType;
    /**
     * See OAContactsConstants.ITEM_STATUS_*: 0 not selected, 1 selected, 2 and 3 locked.
     */
    private int selectStatus;
    /**
     * 1 single select, 2 multi select.
     */
    private int selectType;

    /**
     * For rows without a payload, such as select all (6) or quit select (7). These rows equal only
     * themselves.
     */
    public OAContactsMultipleItem(int type) {
        this.type = type;
    }

    public OAContactsMultipleItem(OrganizationDTO organizationDTO) {
        this.organizationDTO = organizationDTO;
        this.type = TYPE_DEPARTMENT;
    }

    public OAContactsMultipleItem(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
        this.type = TYPE_CONTACT;
    }

    public OAContactsMultipleItem(OADepartmentTitle departmentTitle) {
        this.departmentTitle = departmentTitle;
        this.type = TYPE_DEPARTMENT_TITLE;
    }

    public OAContactsMultipleItem(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
        this.type = TYPE_LABEL;
    }

    /**
     * Letter rows compare by identity, so two "A" rows are never equal.
     */
    public OAContactsMultipleItem(String letterStr) {
        this.letterStr = letterStr;
        this.type = TYPE_LETTER;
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

    public OrganizationMemberDetailDTO getContactDTO() {
        return contactDTO;
    }

    public void setContactDTO(OrganizationMemberDetailDTO contactDTO) {
        this.contactDTO = contactDTO;
    }

    public LabelDTO getLabelDTO() {
        return labelDTO;
    }

    public void setLabelDTO(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
    }

    public OADepartmentTitle getDepartmentTitle() {
        return departmentTitle;
    }

    public void setDepartmentTitle(OADepartmentTitle departmentTitle) {
        this.departmentTitle = departmentTitle;
    }

    public String getLetterStr() {
        return letterStr;
    }

    public void setLetterStr(String letterStr) {
        this.letterStr = letterStr;
    }

    public boolean isHideDivide() {
        return hideDivide;
    }

    public void setHideDivide(boolean hideDivide) {
        this.hideDivide = hideDivide;
    }

    public boolean isMyDepartment() {
        return myDepartment;
    }

    public void setMyDepartment(boolean myDepartment) {
        this.myDepartment = myDepartment;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Departments match on organization id, contacts on detail id, labels on label id; other rows
     * only match themselves.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAContactsMultipleItem)) {
            return false;
        }
        OAContactsMultipleItem other = (OAContactsMultipleItem) obj;
        // A department and a contact that share an id value never match, because the types differ.
        if (type != other.type) {
            return false;
        }
        // Rows with a null payload or a null id never equal another row, not even one with a null
        // id, so indexOf will not find them.
        switch (type) {
            case TYPE_DEPARTMENT:
                // Two rows built from different DTO objects with the same id, e.g. 42, are equal.
                return organizationDTO != null && other.organizationDTO != null
                        && organizationDTO.getId() != null && organizationDTO.getId().equals(other.organizationDTO.getId());
            case TYPE_CONTACT:
                return contactDTO != null && other.contactDTO != null
                        && contactDTO.getDetailId() != null && contactDTO.getDetailId().equals(other.contactDTO.getDetailId());
            case TYPE_LABEL:
                return labelDTO != null && other.labelDTO != null
                        && labelDTO.getId() != null && labelDTO.getId().equals(other.labelDTO.getId());
            // Letters, titles, select all and quit select compare by identity.
            default:
                return false;
        }
    }

    /**
     * Must stay consistent with equals: id based for departments, contacts and labels, identity
     * for the others. A null id hashes to 0, which is harmless because such rows equal only
     * themselves.
     */
    @Override
    public int hashCode() {
        switch (type) {
            case TYPE_DEPARTMENT:
                return organizationDTO == null || organizationDTO.getId() == null ? 0 : organizationDTO.getId().hashCode();
            case TYPE_CONTACT:
                return contactDTO == null || contactDTO.getDetailId() == null ? 0 : contactDTO.getDetailId().hashCode();
            case TYPE_LABEL:
                return labelDTO == null || labelDTO.getId() == null ? 0 : labelDTO.getId().hashCode();
            default:
                return System.identityHashCode(this);
        }
    }
}
