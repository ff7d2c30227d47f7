package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * The list field is named files, and the annotation's class must match its element type.
 */
public class PostGeneralFormFileValue {
    @ItemType(PostGeneralFormFileValueItem.class)
    private List<PostGeneralFormFileValueItem> files;

    public List<PostGeneralFormFileValueItem> getFiles() {
        return files;
    }

    public void setFiles(List<PostGeneralFormFileValueItem> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
