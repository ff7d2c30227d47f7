package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.ArrayList;

/**
 * The people chosen inside one manager or position selection; choosenAll means the whole selection
 * was taken instead of single people.
 */
public class ChoosenStaffData {
    private boolean choosenAll;
    /**
     * Names the element class, which the list's generic type does not carry at runtime.
     */
    @ItemType(ChoosenStaff.class)
    private ArrayList<ChoosenStaff> choosenList = new ArrayList<>();

    public boolean isChoosenAll() {
        return choosenAll;
    }

    public void setChoosenAll(boolean choosenAll) {
        this.choosenAll = choosenAll;
    }

    public ArrayList<ChoosenStaff> getChoosenList() {
        return choosenList;
    }

    public void setChoosenList(ArrayList<ChoosenStaff> choosenList) {
        this.choosenList = choosenList;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
