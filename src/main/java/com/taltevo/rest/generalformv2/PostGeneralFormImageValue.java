package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Images use the same field name, files, as PostGeneralFormFileValue but hold a different item
 * type.
 */
public class PostGeneralFormImageValue {
    @ItemType(PostGeneralFormImageValueItem.class)
    private List<PostGeneralFormImageValueItem> files;

    public List<PostGeneralFormImageValueItem> getFiles() {
        return files;
    }

    public void setFiles(List<PostGeneralFormImageValueItem> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
