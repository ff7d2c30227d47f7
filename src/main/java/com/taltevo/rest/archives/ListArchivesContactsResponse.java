package com.taltevo.rest.archives;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListArchivesContactsResponse {
    /**
     * Holds contacts only, with no paging anchor, unlike ListAnnouncementResponse.
     */
    @ItemType(ArchivesContactDTO.class)
    private List<ArchivesContactDTO> contacts;

    public List<ArchivesContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<ArchivesContactDTO> contacts) {
        this.contacts = contacts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
