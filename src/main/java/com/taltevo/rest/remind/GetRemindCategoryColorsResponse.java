package com.taltevo.rest.remind;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetRemindCategoryColorsResponse {
    /**
     * Spelled colours; the getter and setter follow that spelling, so callers must use getColours.
     */
    @ItemType(String.class)
    private List<String> colours;

    public List<String> getColours() {
        return colours;
    }

    public void setColours(List<String> colours) {
        this.colours = colours;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
