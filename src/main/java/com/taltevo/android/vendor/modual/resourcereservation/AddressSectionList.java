package com.taltevo.android.vendor.modual.resourcereservation;

import com.taltevo.android.contacts.widget.module.SectionList;
import com.taltevo.rest.rentalv2.CommunityDTO;

/**
 * The communities to filter reservable resources by, listed by name.
 */
public class AddressSectionList extends SectionList<CommunityDTO> {

    @Override
    public String getItemName(CommunityDTO dto) {
        // A null community gets an empty name, so no null reaches the list.
        return dto == null ? "" : dto.getCommunityName();
    }
}
