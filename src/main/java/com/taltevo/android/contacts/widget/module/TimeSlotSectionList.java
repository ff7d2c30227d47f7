package com.taltevo.android.contacts.widget.module;

/** Time slots to pick from, by their name. */
public class TimeSlotSectionList extends SectionList<String> {

    @Override
    public String getItemName(String dto) {
        // A null slot shows as empty text.
        return dto == null ? "" : dto;
    }
}
