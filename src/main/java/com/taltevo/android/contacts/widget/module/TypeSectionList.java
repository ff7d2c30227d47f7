package com.taltevo.android.contacts.widget.module;

/** Types to pick from, by their name. */
public class TypeSectionList extends SectionList<String> {

    @Override
    public String getItemName(String dto) {
        // A null type shows as empty text.
        return dto == null ? "" : dto;
    }
}
