package com.taltevo.rest.community_map;

import com.taltevo.util.StringHelper;

public class CommunityMapSearchTypeDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
