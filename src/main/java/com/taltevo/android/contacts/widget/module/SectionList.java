package com.taltevo.android.contacts.widget.module;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of a drop-down section picker (SectionSelectView) and how they look: list and row
 * colours, the colours of the selected row and its dot, and which entry is selected.
 */
public abstract class SectionList<D> {

    public int listBackgroundColor;
    public int defaultItemColor;
    public int defaultTextColor;
    public int selectedItemColor;
    public int selectedTextColor;
    public int selectedDotColor;
    /**
     * Entries in display order. SectionSelectView shows no rows when this is null.
     */
    public List<D> dtoList = new ArrayList<>();
    /**
     * Index into dtoList, 0 by default. An index outside the list marks no row. Unset colours stay
     * 0, which is fully transparent.
     */
    public int currentSelectedPosition;

    /** The text of an entry. */
    public abstract String getItemName(D dto);
}
