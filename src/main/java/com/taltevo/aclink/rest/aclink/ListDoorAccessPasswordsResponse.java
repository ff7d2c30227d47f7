/*
 * One page of door-access password entries, split into a regular keys list and a separate topKeys
 * list, both holding DoorAuthDTO, plus nextAnchor for paging. Both lists carry @ItemType so their
 * element class is known despite generic erasure.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListDoorAccessPasswordsResponse {
    @ItemType(value = DoorAuthDTO.class)
    private List<DoorAuthDTO> keys;
    
    private Long nextAnchor;

    /**
     * Kept apart from keys, and nothing in this class orders the entries or removes duplicates
     * between the two lists.
     */
    @ItemType(value = DoorAuthDTO.class)
    private List<DoorAuthDTO> topKeys;

    public List<DoorAuthDTO> getTopKeys() {
        return topKeys;
    }

    public void setTopKeys(List<DoorAuthDTO> topKeys) {
        this.topKeys = topKeys;
    }

    public List<DoorAuthDTO> getKeys() {
        return keys;
    }
    
    public void setKeys(List<DoorAuthDTO> keys) {
        this.keys = keys;
    }
    
    public Long getNextAnchor() {
        return nextAnchor;
    }
    
    public void setNextAnchor(Long nextAnchor) {
        this.nextAnchor = nextAnchor;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}
