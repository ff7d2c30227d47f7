package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AclinkLogCreateCommand {
    /**
     * The annotation repeats the element type lost to erasure. The list is stored and returned as
     * given rather than copied, so caller changes show through.
     */
    @ItemType(AclinkLogItem.class)
    private List<AclinkLogItem> items;

    public List<AclinkLogItem> getItems() {
        return items;
    }

    public void setItems(List<AclinkLogItem> items) {
        this.items = items;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
