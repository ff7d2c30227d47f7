package com.taltevo.rest.filemanagement;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;
import java.util.List;

public class ListFileContentsResponse {
    @ItemType(FileContentDTO.class)
    private List<FileContentDTO> contents;

    public List<FileContentDTO> getContents() {
        return contents;
    }

    public void setContents(List<FileContentDTO> contents) {
        this.contents = contents;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
