package com.taltevo.rest.region;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * Tree node: children holds nodes of this same type, so depth is limited only by the data. The
 * list starts null, so leaves may have null instead of an empty list.
 */
public class RegionTreeDTO {
    private Long id;
    private String name;
    private String path;
    @ItemType(RegionTreeDTO.class)
    private List<RegionTreeDTO> children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public List<RegionTreeDTO> getChildren() {
        return children;
    }

    public void setChildren(List<RegionTreeDTO> children) {
        this.children = children;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
