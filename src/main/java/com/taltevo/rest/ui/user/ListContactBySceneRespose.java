package com.taltevo.rest.ui.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListContactBySceneRespose {
    /**
     * Element type named for runtime use because List generics are erased; contacts may be null.
     */
    @ItemType(SceneContactDTO.class)
    private List<SceneContactDTO> contacts;

    public List<SceneContactDTO> getContacts() {
        return contacts;
    }

    public void setContacts(List<SceneContactDTO> contacts) {
        this.contacts = contacts;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
