package com.taltevo.android.modual.region.adapter;

import com.taltevo.rest.region.RegionDTO;

/**
 * A row of the sectioned city list: a section header (a letter) or a region.
 */
public class RegionItem {

    /**
     * These are also the view types of RegionSectionListAdapter, so they must stay 0 and 1.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;

    public final int type;
    public final String text;
    /**
     * Null for section headers. In both cases, text is the row's label.
     */
    public final RegionDTO region;

    public RegionItem(int type, String text, RegionDTO region) {
        this.type = type;
        this.text = text;
        this.region = region;
    }

    @Override
    public String toString() {
        return text;
    }
}
