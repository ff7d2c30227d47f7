package com.taltevo.rest.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * How content (image) URLs are cached: the query parameters left out of the cache key.
 */
public class ContentCacheConfigDTO {
    /**
     * The element type String is recorded for reflection. The list starts as null, not empty.
     */
    @ItemType(String.class)
    private List<String> ignoreParameters;

    public List<String> getIgnoreParameters() {
        return ignoreParameters;
    }

    public void setIgnoreParameters(List<String> ignoreParameters) {
        this.ignoreParameters = ignoreParameters;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
