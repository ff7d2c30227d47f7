package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Region entry. id is a boxed Long, so it is null until set and must be checked before unboxing.
 */
public class RegionDTO {
    private String name;
    private Long id;
    private String pinyinName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPinyinName() {
        return pinyinName;
    }

    public void setPinyinName(String pinyinName) {
        this.pinyinName = pinyinName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
