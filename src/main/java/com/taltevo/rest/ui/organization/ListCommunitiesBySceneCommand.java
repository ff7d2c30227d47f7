package com.taltevo.rest.ui.organization;

import com.taltevo.util.StringHelper;

public class ListCommunitiesBySceneCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
