package com.taltevo.android.vendor.modual.communitymap.model;

import com.taltevo.util.StringHelper;

/**
 * One row of the community map search results (an enterprise, building or shop): its type code
 * and type name (category), what it is (subject, content), where (latitude, longitude), the
 * found item as JSON, and whether the row opens (header) or closes (footer) a run of one type.
 */
public class SearchResultDTO {
    /**
     * Plain public fields, read and written directly, with no checks.
     */
    public String contentType;
    public String category;
    public Long id;
    public String subject;
    public String content;
    /**
     * Latitude and longitude are held as strings, not numbers.
     */
    public String latitude;
    public String longitude;
    public String json;
    public boolean isShowHeader;
    public boolean isShowFooter;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
