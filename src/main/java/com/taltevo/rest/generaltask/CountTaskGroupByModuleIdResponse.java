/*
 * Response wrapping a list of CountTaskGroupByModuleIdDTO entries, with toString producing JSON
 * via StringHelper.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class CountTaskGroupByModuleIdResponse {

    /**
     * ItemType records the element class on the field, because List's type argument is erased at
     * runtime; the setter stores the given list without copying.
     */
    @ItemType(CountTaskGroupByModuleIdDTO.class)
    private List<CountTaskGroupByModuleIdDTO> groups;

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public List<CountTaskGroupByModuleIdDTO> getGroups() {
        return groups;
    }

    public void setGroups(List<CountTaskGroupByModuleIdDTO> groups) {
        this.groups = groups;
    }
    
}
