package com.taltevo.rest.news;

import com.taltevo.util.StringHelper;

public class BriefNewsDTO {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
