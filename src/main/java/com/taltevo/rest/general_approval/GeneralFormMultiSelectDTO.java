package com.taltevo.rest.general_approval;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Two separate lists. Nothing here keeps selectValue and pinYin the same length or order.
 */
public class GeneralFormMultiSelectDTO {
    @ItemType(String.class)
    private List<String> selectValue;
    @ItemType(String.class)
    private List<String> pinYin;

    public List<String> getSelectValue() {
        return selectValue;
    }

    public void setSelectValue(List<String> selectValue) {
        this.selectValue = selectValue;
    }

    public List<String> getPinYin() {
        return pinYin;
    }

    public void setPinYin(List<String> pinYin) {
        this.pinYin = pinYin;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
