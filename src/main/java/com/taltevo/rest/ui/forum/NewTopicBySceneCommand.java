package com.taltevo.rest.ui.forum;

import com.taltevo.util.StringHelper;

public class NewTopicBySceneCommand {

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
