package com.taltevo.android.contacts.widget.module;

import com.taltevo.rest.region.RegionDTO;

/** Regions (cities, districts) to pick from, by name. */
public class CitySectionList extends SectionList<RegionDTO> {

    @Override
    public String getItemName(RegionDTO dto) {
        // A null region shows as empty text.
        return dto == null ? "" : dto.getName();
    }
}
