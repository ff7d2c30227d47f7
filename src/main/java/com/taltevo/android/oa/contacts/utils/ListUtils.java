package com.taltevo.android.oa.contacts.utils;

import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups in the contact lists and conversions between the row types of the pickers. The static
 * lists carry selections between the picker screens (set before a screen starts, read after it
 * returns), instead of the Intent.
 */
public class ListUtils {

    /** The selection a picker returns to its caller, and the picks shown by the selected-list screen. */
    public static List<OAContactsSelected> selectedStaticList;
    /** The selection handed to and returned by the contacts search screen. */
    public static List<OAContactsSearchItem> contactsSearchStaticList;
    /** The contacts already chosen, handed to the contacts picker. */
    public static List<OAContactsMultipleItem> contactsMultipleStaticList;

    /**
     * Index of the member with the same detail id, or -1 (also for a null list or id).
     */
    public static int indexOf1(OrganizationMemberDetailDTO dto, List<OrganizationMemberDetailDTO> list) {
        // Members match by detail id, not by identity, so two objects for the same member match. A
        // member with a null id is never found.
        if (dto == null || dto.getDetailId() == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            OrganizationMemberDetailDTO item = list.get(i);
            // Null entries in the list are skipped rather than failing the lookup.
            if (item != null && dto.getDetailId().equals(item.getDetailId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the label with the same id, or -1.
     */
    public static int indexOf(LabelDTO label, List<LabelDTO> list) {
        if (label == null || label.getId() == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            LabelDTO item = list.get(i);
            // Labels match by id; null entries and labels with a null id never match.
            if (item != null && label.getId().equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the search row holding the department with the same id, or -1.
     */
    public static int indexOf(OrganizationDTO organizationDTO, List<OAContactsSearchItem> list) {
        if (organizationDTO == null || organizationDTO.getId() == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            OAContactsSearchItem item = list.get(i);
            // Contact rows carry no department, so they are passed over here.
            OrganizationDTO dto = item == null ? null : item.getOrganizationDTO();
            if (dto != null && organizationDTO.getId().equals(dto.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Index of the search row holding the member with the same detail id, or -1.
     */
    public static int indexOfSearchItem(OrganizationMemberDetailDTO contactDTO, List<OAContactsSearchItem> list) {
        if (contactDTO == null || contactDTO.getDetailId() == null || list == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            OAContactsSearchItem item = list.get(i);
            // Department rows carry no member, so only contact rows can match.
            OrganizationMemberDetailDTO dto = item == null ? null : item.getContactDTO();
            if (dto != null && contactDTO.getDetailId().equals(dto.getDetailId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Walks the tree depth first and collects every department (the root included) and every
     * member of them.
     */
    public static void getOrganizationDTO(OrganizationDTO organizationDTO, List<OrganizationDTO> list,
                                          List<OrganizationMemberDetailDTO> memberList) {
        // A null child is skipped. Both output lists must be non-null, since they are only
        // appended to.
        if (organizationDTO == null) {
            return;
        }
        // Each department is added before its members and its children, so a parent always comes
        // before its descendants. Members are not deduplicated: a member listed under two
        // departments appears twice.
        list.add(organizationDTO);
        if (organizationDTO.getMemberList() != null) {
            memberList.addAll(organizationDTO.getMemberList());
        }
        if (organizationDTO.getChildrens() != null) {
            for (OrganizationDTO child : organizationDTO.getChildrens()) {
                getOrganizationDTO(child, list, memberList);
            }
        }
    }

    /**
     * Gives every non-null pick the same status. A null list does nothing.
     */
    public static void setListByItemStatus(int status, List<OAContactsSelected> list) {
        if (list == null) {
            return;
        }
        for (OAContactsSelected selected : list) {
            if (selected != null) {
                selected.setSelectStatus(status);
            }
        }
    }

    /** Department rows of a search selection, with their select status. */
    public static List<OAContactsDepartmentSelectItem> getDepartmentSelectItemBySearchList(List<OAContactsSearchItem> list) {
        // Always returns a new list, which is empty for null input. Contact rows (no department)
        // are left out.
        List<OAContactsDepartmentSelectItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsSearchItem item : list) {
            if (item != null && item.getOrganizationDTO() != null) {
                OAContactsDepartmentSelectItem selectItem = new OAContactsDepartmentSelectItem(item.getOrganizationDTO());
                selectItem.setSelectedStatus(item.getSelectStatus());
                result.add(selectItem);
            }
        }
        return result;
    }

    /** Contact rows of a search selection, with their select status and select type. */
    public static List<OAContactsMultipleItem> getMultipleItemSelectItemBySearchList(List<OAContactsSearchItem> list) {
        List<OAContactsMultipleItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsSearchItem item : list) {
            // Department rows have no contact and are left out. The select type is copied along
            // with the status.
            if (item != null && item.getContactDTO() != null) {
                OAContactsMultipleItem multipleItem = new OAContactsMultipleItem(item.getContactDTO());
                multipleItem.setSelectStatus(item.getSelectStatus());
                multipleItem.setSelectType(item.getSelectType());
                result.add(multipleItem);
            }
        }
        return result;
    }

    /**
     * Each department row becomes a department pick. Only its selected status carries over.
     */
    public static List<OAContactsSelected> getSelectedListByDepartment(List<OAContactsDepartmentSelectItem> list) {
        List<OAContactsSelected> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsDepartmentSelectItem item : list) {
            if (item != null && item.getOrganizationDTO() != null) {
                OAContactsSelected selected = new OAContactsSelected(item.getOrganizationDTO());
                selected.setSelectStatus(item.getSelectedStatus());
                result.add(selected);
            }
        }
        return result;
    }

    /** Departments, labels and contacts of the rows, in order, with their select status. */
    public static List<OAContactsSelected> getSelectedListByOAContactsMultipleItem(List<OAContactsMultipleItem> list) {
        List<OAContactsSelected> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsMultipleItem item : list) {
            if (item == null) {
                continue;
            }
            OAContactsSelected selected = null;
            // Only contact and department rows carry over. A row of any other type, or one whose
            // DTO is null, is dropped.
            if (item.getType() == OAContactsMultipleItem.TYPE_CONTACT && item.getContactDTO() != null) {
                selected = new OAContactsSelected(item.getContactDTO());
            } else if (item.getType() == OAContactsMultipleItem.TYPE_DEPARTMENT && item.getOrganizationDTO() != null) {
                selected = new OAContactsSelected(item.getOrganizationDTO());
            }
            if (selected != null) {
                selected.setSelectStatus(item.getSelectStatus());
                result.add(selected);
            }
        }
        return result;
    }

    /**
     * Uses select type 2 (multi).
     */
    public static List<OAContactsMultipleItem> getOAContactsOAContactsMultipleItem(List<OAContactsSelected> list) {
        return getOAContactsOAContactsMultipleItem(list, 2);
    }

    /**
     * The contacts of a selection as contact rows of the given select type (1 single, 2 multi),
     * keeping each one's select status.
     */
    public static List<OAContactsMultipleItem> getOAContactsOAContactsMultipleItem(List<OAContactsSelected> list, int selectType) {
        List<OAContactsMultipleItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsSelected selected : list) {
            // Department picks, and contact picks with no detail, are left out.
            if (selected != null && selected.getType() == OAContactsSelected.ITEM_TYPE_CONTACT && selected.getDetailDTO() != null) {
                OAContactsMultipleItem item = new OAContactsMultipleItem(selected.getDetailDTO());
                item.setSelectStatus(selected.getSelectStatus());
                item.setSelectType(selectType);
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Contact rows become search rows. Each row's own select type is replaced by selectType; the
     * select status is kept.
     */
    public static List<OAContactsSearchItem> getSearchListByOAContactsMultipleItem(List<OAContactsMultipleItem> list, int selectType) {
        List<OAContactsSearchItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsMultipleItem item : list) {
            if (item != null && item.getContactDTO() != null) {
                OAContactsSearchItem searchItem = new OAContactsSearchItem(item.getContactDTO());
                searchItem.setSelectStatus(item.getSelectStatus());
                searchItem.setSelectType(selectType);
                result.add(searchItem);
            }
        }
        return result;
    }

    /**
     * The departments of a selection as picker rows, keeping each one's select status.
     */
    public static List<OAContactsDepartmentSelectItem> getOAContactsDepartmentSelectItem(List<OAContactsSelected> list, int selectType) {
        List<OAContactsDepartmentSelectItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsSelected selected : list) {
            // Only department picks with a department are turned into rows.
            if (selected != null && selected.getType() == OAContactsSelected.ITEM_TYPE_DEPARTMENT && selected.getOrganizationDTO() != null) {
                OAContactsDepartmentSelectItem item = new OAContactsDepartmentSelectItem(selected.getOrganizationDTO());
                item.setSelectedStatus(selected.getSelectStatus());
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Department rows become search rows with the given select type, keeping their selected
     * status.
     */
    public static List<OAContactsSearchItem> getSearchListByDepartmentSelectItem(List<OAContactsDepartmentSelectItem> list, int selectType) {
        List<OAContactsSearchItem> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (OAContactsDepartmentSelectItem item : list) {
            if (item != null && item.getOrganizationDTO() != null) {
                OAContactsSearchItem searchItem = new OAContactsSearchItem(item.getOrganizationDTO());
                searchItem.setSelectStatus(item.getSelectedStatus());
                searchItem.setSelectType(selectType);
                result.add(searchItem);
            }
        }
        return result;
    }
}
