/*
 * Models one row of a label picker: either a label group header or a single label, with the
 * constructor used fixing the row type. Rows carry expand state, a select type, a selection status
 * and a divider flag. Two rows are equal only when they have the same type and the ids of their
 * group or label match.
 */
package com.taltevo.android.oa.contacts.bean;

import com.taltevo.rest.neworganization.LabelDTO;
import com.taltevo.rest.neworganization.LabelGroupDTO;

public class OAContactsSelectLabel {

    public static final int ITEM_TYPE_GRAOUP = 1;
    public static final int ITEM_TYPE_LABEL = 2;

    private int type;
    private boolean isExpand;
    private LabelGroupDTO groupDTO;
    private LabelDTO labelDTO;
    /**
     * Defaults to 0 here, unlike the search item, which starts at 2.
     */
    private int selectType;
    private boolean hideDivide;
    private int selectStatus;

    public OAContactsSelectLabel(LabelGroupDTO groupDTO) {
        this.groupDTO = groupDTO;
        this.type = ITEM_TYPE_GRAOUP;
    }

    public OAContactsSelectLabel(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
        this.type = ITEM_TYPE_LABEL;
    }

    public LabelGroupDTO getGroupDTO() {
        return groupDTO;
    }

    public void setGroupDTO(LabelGroupDTO groupDTO) {
        this.groupDTO = groupDTO;
    }

    public LabelDTO getLabelDTO() {
        return labelDTO;
    }

    public void setLabelDTO(LabelDTO labelDTO) {
        this.labelDTO = labelDTO;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHideDivide() {
        return hideDivide;
    }

    public void setHideDivide(boolean hideDivide) {
        this.hideDivide = hideDivide;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public  int getSelectStatus() {
        return selectStatus;
    }

    public void setSelectStatus(int selectStatus) {
        this.selectStatus = selectStatus;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof OAContactsSelectLabel){
            OAContactsSelectLabel select = (OAContactsSelectLabel) o;
            int stype = select.getType();
            LabelGroupDTO sgroupDTO = select.getGroupDTO();
            LabelDTO sLabel = select.getLabelDTO();
            // Rows of different types are never equal, even when a group and a label share the
            // same id.
            if(type==stype){
                if(type==ITEM_TYPE_GRAOUP){
                    // A missing DTO on either side gives false rather than falling back to
                    // identity, so a row with no group is not even equal to itself.
                    return groupDTO==null||sgroupDTO==null?false:groupDTO.getId().equals(sgroupDTO.getId());
                }else if(type==ITEM_TYPE_LABEL){
                    return labelDTO==null||sLabel==null?false:labelDTO.getId().equals(sLabel.getId());
                }
            }
        }
        // Any other type value or any argument that is not a label row ends here as false.
        return false;
    }
}
